/*
 * Sends one HTTP request with HttpURLConnection and collects the whole reply into an HttpResponse.
 * A Builder gathers the URL, method, headers, form params, body and timeouts, and HttpRequest
 * copies them when built. execute() opens the connection, adds User-Agent, Accept-Language and
 * gzip headers, writes the encoded body for PUT, POST and PATCH, then reads the status, headers,
 * cookies and the body. The body is gunzipped when the server reports gzip.
 */
package app.http.request

import app.net.tls.TlsSocketFactory
import app.network.response.HttpResponse
import app.player.util.SupportedLocales
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.HttpCookie
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale
import java.util.zip.GZIPInputStream
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * Instances come only from Builder.build(). The headers and params fields refer to the builder's
 * own maps, so a change made through one side shows in the other.
 */
class HttpRequest private constructor(builder: Builder) {

    companion object RequestFactory {

        fun builder(url: String): Builder {

            return Builder(url)
        }
    }

    var url: String = builder.url

    val headers: MutableMap<String, String> = builder.headers

    var params: MutableMap<String, String> = builder.params

    var body: String = builder.body

    var method: String = builder.method

    var readTimeout: Int = builder.readTimeout

    var connectTimeout: Int = builder.connectTimeout

    val buffer = StringBuilder()


    /**
     * Does nothing when the key is empty or the value is null or empty. Otherwise it overwrites
     * any earlier value under the same key.
     */
    fun addHeader(key: String, value: String?) {

        if (key.isNotEmpty() && value?.isNotEmpty() == true) {

            headers[key] = value
        }
    }

    /**
     * Form params win over body whenever any are set. For example, params {q: "a b"} encode to
     * "q=a+b&" as UTF-8 bytes, and body is ignored.
     */
    @Throws(UnsupportedEncodingException::class)
    fun encodeBody(): ByteArray {

        var bytes: ByteArray

        if (params.isNotEmpty()) {

            bytes = try {

                val bodyBuffer = StringBuilder()

                for ((key, value) in params) {

                    bodyBuffer.append(URLEncoder.encode(key, "UTF-8"))
                    bodyBuffer.append('=')
                    bodyBuffer.append(URLEncoder.encode(value, "UTF-8"))
                    bodyBuffer.append('&')
                }

                bodyBuffer.toString().toByteArray(charset("UTF-8"))

            } catch (e: UnsupportedEncodingException) {

                throw RuntimeException("Encoding not supported: UTF-8", e)
            }

        } else {

            // An empty body gives an empty array, and execute() then writes no request body.
            bytes = body.toByteArray(charset("UTF-8"))
        }

        return bytes
    }

    /**
     * Blocks until the entire response body has been read into memory. Connection failures
     * propagate as IOException, apart from the authentication case handled below.
     */
    @Throws(SocketTimeoutException::class, IOException::class, Exception::class)
    fun execute(): HttpResponse {

        val url = URL(this.url)
        val connection = url.openConnection() as HttpURLConnection

        // Copies the JVM-wide redirect setting onto this connection.
        connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        connection.connectTimeout = connectTimeout
        connection.readTimeout = readTimeout
        connection.useCaches = false
        connection.doInput = true
        connection.defaultUseCaches = false

        //https
        if ("https" == url.protocol) {

            // The URL's protocol is "https", so the connection returned for it can be cast to
            // HttpsURLConnection.
            val httpsConnection = connection as HttpsURLConnection

            val socketFactory = TlsSocketFactory()

            httpsConnection.sslSocketFactory = socketFactory
            httpsConnection.hostnameVerifier = DefaultHostnameVerifier
        }
        // These headers go into the shared headers map, so they stay in it after the call.
        addHeader("User-Agent", UserAgent.userAgent)

        val userLocale: Locale = Locale.getDefault()
        // If the default locale is fr-FR and any supported locale has language "fr", the header is
        // "fr-FR". Otherwise it falls back to "en-US".
        var validLocales = SupportedLocales.locales.any { it.getLanguage() == userLocale.getLanguage() }

        val language = if (validLocales) userLocale.toLanguageTag() else Locale.US.toLanguageTag()

        addHeader("Accept-Language", language)
        addHeader("accept-encoding", "gzip")

        for ((key, value) in headers) {

            connection.addRequestProperty(key, value)
        }

        connection.requestMethod = method

        // Other methods never send a body, and these three send one only when encodeBody() yields
        // bytes.
        if ((method == "PUT" || method == "POST" || method == "PATCH") && encodeBody().isNotEmpty()) {

            connection.doOutput = true
            // Uses the same test as encodeBody(), so the declared type matches the bytes that are
            // written.
            val contentType = if (params.isNotEmpty()) "application/x-www-form-urlencoded;charset=utf-8" else "application/json;charset=utf-8"
            connection.addRequestProperty("Content-Type", contentType)

            val dataOutputStream = DataOutputStream(connection.outputStream)

            dataOutputStream.use {

                it.write(encodeBody())
            }
        }

        connection.connect()

        var responseCode = 200

        try {

            // Reading the code sends the request if it has not been sent yet.
            responseCode = connection.responseCode

        } catch (e: IOException) {

            var message = e.message

            if (message.isNullOrEmpty() || message.contains("authentication challenge").not()) {

                throw e
            }

            // the connection reports a missing authentication challenge as an exception
            responseCode = 401
        }

        val headerFields = connection.headerFields
        // The status line comes back under a null key, so that entry is skipped. Several values
        // for one name are joined with " : ".
        val responseHeaders = if (headerFields != null && headerFields.isNotEmpty()) {

            val responseHeaders = HashMap<String, String>()

            for ((key, value) in headerFields) {

                if (key?.isNotEmpty() == true && key != "null") {

                    var content = if (value?.isNotEmpty() == true) value!! else listOf<String>()
                    responseHeaders[key] = content.joinToString(" : ")
                }
            }

            responseHeaders

        } else {

            HashMap<String, String>()
        }

        // Keys keep the server's casing, so both common spellings are tried.
        val contentEncoding = responseHeaders.get("Content-Encoding") ?: responseHeaders.get("content-encoding")

        val isGzip = contentEncoding?.contains("gzip") ?: false

        //cookies
        val cookieFields = connection.headerFields
        val cookies: List<HttpCookie> = if (cookieFields != null) {

            val cookieHeader = cookieFields.get("Set-Cookie")
            // Each Set-Cookie value may hold several cookies. Cookies with a null or empty value
            // are dropped.
            cookieHeader?.flatMap { HttpCookie.parse(it) }?.filter { it.value?.isNotEmpty() ?: false }?.toMutableList() ?: emptyList()

        } else {

            emptyList()
        }


        val inputStream = responseStream(connection)

        val responseInputStream = if (isGzip) GZIPInputStream(inputStream) else inputStream

        val bufferedStream = BufferedInputStream(responseInputStream)
        val outputStream = ByteArrayOutputStream()

        // Copies the stream in 1024-byte chunks until read() returns -1.
        val responseBytes = try {

            val chunk = ByteArray(1024)

            while (true) {

                val read = bufferedStream.read(chunk, 0, 1024)

                if (read < 0) {
                    break
                }

                outputStream.write(chunk, 0, read)
            }

            outputStream.toByteArray()

        } finally {

            // Errors while closing are ignored, so a body that was fully read is still returned.
            try {
                outputStream.close()
                bufferedStream.close()
            } catch (e: IOException) {
            }
        }

        val response = HttpResponse(
            this,
            responseCode,
            responseHeaders,
            cookies,
            responseBytes
        )

        return response
    }

    /**
     * Status codes below 400 read from inputStream, and all others from errorStream. If that
     * stream is null, an empty stream is used so the caller still gets an empty body.
     */
    @Throws(IOException::class)
    private fun responseStream(httpURLConnection: HttpURLConnection): InputStream {

        val errorStream: InputStream?

        // execute() has already rethrown any other failure, so one here is the authentication challenge.
        val code = try { httpURLConnection.responseCode } catch (e: IOException) { 401 }

        if (code < 400) {

            errorStream = httpURLConnection.inputStream

        } else {

            errorStream = httpURLConnection.errorStream
        }

        return errorStream ?: ByteArrayInputStream(ByteArray(0))
    }


    /**
     * Starts as a GET with no headers, params or body, and with 5000 ms connect and read timeouts.
     */
    class Builder(url: String) {

        val url: String = url

        @set:JvmSynthetic
        var headers: MutableMap<String, String> = HashMap()

        var params: MutableMap<String, String> = HashMap()

        @set:JvmSynthetic
        var body: String = ""

        @set:JvmSynthetic
        var method: String = "GET"

        var readTimeout: Int = 5000

        var connectTimeout: Int = 5000

        var extra = ""

        /**
         * Merges the given headers into the existing ones, overwriting duplicate keys. Null is
         * ignored.
         */
        fun setHeaders(headers: Map<String, String>?): Builder {

            if (headers != null) {
                this.headers.putAll(headers)
            }

            return this
        }

        fun setBody(body: String): Builder {
            this.body = body

            return this
        }

        fun setMethod(method: String): Builder {

            this.method = method
            return this
        }

        fun build(): HttpRequest {

            return HttpRequest(this)
        }
    }

    /**
     * Delegates every check to whatever default verifier HttpsURLConnection holds at the moment of
     * the call.
     */
    object DefaultHostnameVerifier : HostnameVerifier {

        override fun verify(hostname: String?, session: SSLSession?): Boolean {

            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }
}
