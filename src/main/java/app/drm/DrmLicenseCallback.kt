/*
 * Serves ExoPlayer's DRM license and provisioning requests over HTTP. executeKeyRequest sends the
 * player's key request as a form-encoded body carrying the token and provider from drmInfo.
 * executeProvisionRequest puts the provisioning data into the URL instead. Both go through
 * executePost and share one data source factory.
 */
package app.drm

import android.net.Uri
import android.util.Base64
import app.http.request.UserAgent
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.upstream.DataSourceInputStream
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.kakao.tv.player.model.DrmInfo
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder
import java.util.UUID

class MDrmCallback(val drmInfo: DrmInfo) : MediaDrmCallback {

    companion object {
        // POSTs to the url; a JSON response carrying a base64 "payload" is unwrapped, anything else is returned as is.
        @Throws(IOException::class)
        private fun executePost(
            dataSourceFactory: HttpDataSource.Factory,
            url: String,
            httpBody: ByteArray?,
            requestProperties: Map<String, String>?
        ): ByteArray {
            val dataSource = dataSourceFactory.createDataSource()
            if (requestProperties != null) {
                for ((key, value) in requestProperties) {
                    dataSource.setRequestProperty(key, value)
                }
            }

            val dataSpec = DataSpec(Uri.parse(url), 2, httpBody, 0L, 0L, -1L, null, 1)
            return DataSourceInputStream(dataSource, dataSpec).use {
                var response = Util.toByteArray(it)
                val body = String(response, Charsets.UTF_8)
                try {
                    val payload = JSONObject(body).getString("payload")
                    response = Base64.decode(payload, Base64.NO_WRAP)
                } catch (e: Exception) {
                    // A failure here is only logged, so the caller gets the raw bytes with no sign
                    // that unwrapping was skipped.
                    e.printStackTrace()
                }
                response
            }
        }
    }

    /**
     * One factory serves both requests, with 8000 ms connect and read timeouts.
     */
    private val mediaDrmCallback: DefaultHttpDataSourceFactory =
        UserAgent.userAgent.let { DefaultHttpDataSourceFactory(it, null, 8000, 8000, false) }

    @Throws(IOException::class)
    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        val reqProperties = mapOf("Content-Type" to "application/x-www-form-urlencoded")
        // The key request is base64 encoded without line breaks and then URL encoded, because
        // base64 output can hold +, / and =, which would change meaning in a form body.
        val base64En = Base64.encodeToString(request.data, Base64.NO_WRAP)
        val message = "token=${drmInfo.token}&provider=${drmInfo.provider}&payload=${URLEncoder.encode(base64En, "UTF-8")}"

        // Used when drmInfo has no license URL.
        val url = drmInfo.licenseUrl ?: "https://drm-license.dev.video-service.example/v1/license"

        val res = executePost(
            mediaDrmCallback,
            url,
            message.toByteArray(Charsets.UTF_8),
            reqProperties
        )

        return res
    }

    @Throws(IOException::class)
    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        // signedRequest is joined with &, so defaultUrl must already carry a query string; this
        // request has no body and no extra headers.
        val url = request.defaultUrl + "&signedRequest=" + Util.fromUtf8Bytes(request.data)

        val res = executePost(
            mediaDrmCallback,
            url,
            null,
            null
        )

        return res
    }
}
