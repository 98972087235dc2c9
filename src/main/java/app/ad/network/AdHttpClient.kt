/*
 * Sends ad GET and POST requests on the coroutine scope that HttpProvider supplies, so each call
 * returns at once while the request runs in a launched coroutine. Both methods copy the timeouts
 * and headers from HttpConfig into an HttpRequest. A successful response is delivered to the
 * callback on the main dispatcher. Failures go through parseError and then notifyError. parseError
 * is overridden so that requests asking for XML turn into an ad-specific exception.
 */
package app.ad.network

import com.kakao.tv.ad.exception.KTVAdXmlException
import app.http.request.HttpRequest
import app.network.http.HttpConfig
import app.network.http.HttpRequestSender
import app.network.http.HttpResponse
import app.player.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.access.HttpProvider

class AdHttpClient : HttpProvider(), HttpRequestSender {

    /**
     * Non-blocking: the callback fires later from the launched coroutine, and onSuccess runs on
     * Dispatchers.Main.
     */
    override fun get(url: String, param: HttpConfig, callback: HttpRequestSender.ResponseCallback) {
        val request = HttpRequest.Builder(url).apply {
            connectTimeout = param.connectTimeout
            readTimeout = param.readTimeout
            headers = param.headers
        }.build()

        launch {
            try {
                val response = request.execute()
                if (response.isSuccessful()) {
                    val httpResponse = HttpResponse(response.request.headers, response.statusCode, response.getBodyString())
                    withContext(Dispatchers.Main) {
                        callback.onSuccess(httpResponse)
                    }
                    return@launch
                }

                // For an unsuccessful status, a null from parseError means neither callback is
                // invoked and only a debug log is written.
                val error = parseError(response)
                if (error != null) {
                    notifyError(error, callback::onFailure)
                } else {
                    Logger.d("invoke unhandled error response $response")
                }
            } catch (e: Exception) {
                // Catches failures from execute and from reading the body, and also any exception
                // thrown by onSuccess itself, which then reaches onFailure too.
                notifyError(e, callback::onFailure)
            }
        }
    }

    /**
     * Follows the same flow as get, except that the string body is attached and the method is set
     * to POST.
     */
    override fun post(url: String, param: HttpConfig, body: String, callback: HttpRequestSender.ResponseCallback) {
        val request = HttpRequest.Builder(url).apply {
            connectTimeout = param.connectTimeout
            readTimeout = param.readTimeout
            headers = param.headers
            setBody(body)
            method = "POST"
        }.build()

        launch {
            try {
                val response = request.execute()
                if (response.isSuccessful()) {
                    val httpResponse = HttpResponse(response.request.headers, response.statusCode, response.getBodyString())
                    withContext(Dispatchers.Main) {
                        callback.onSuccess(httpResponse)
                    }
                    return@launch
                }

                val error = parseError(response)
                if (error != null) {
                    notifyError(error, callback::onFailure)
                } else {
                    Logger.d("invoke unhandled error response $response")
                }
            } catch (e: Exception) {
                notifyError(e, callback::onFailure)
            }
        }
    }

    // Requests that asked for XML get an ad-specific error carrying the status and body.
    override fun parseError(response: app.network.response.HttpResponse): Throwable? {
        // Both the key and the value must match exactly, so an Accept of "application/xml;
        // charset=utf-8" falls through to the parent's parsing.
        val xml = response.request.headers.any { it.key == "Accept" && it.value == "application/xml" }
        return if (xml) {
            KTVAdXmlException(response.statusCode, response.getBodyString())
        } else {
            super.parseError(response)
        }
    }
}
