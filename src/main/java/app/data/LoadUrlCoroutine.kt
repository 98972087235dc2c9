package app.data

import android.graphics.Bitmap
import kotlin.coroutines.Continuation

/**
 * The task of a launch that draws an outside address's image into a view (EmoticonDownloadAdapter's
 * banner): the image at [url]. The continuation argument is the compiled lambda's; none is kept.
 */
class LoadUrlCoroutine(private val url: String, continuation: Continuation<*>?) : suspend () -> Bitmap? {
    override suspend fun invoke(): Bitmap? = loadUrl(url)
}
