package app.data

import android.graphics.Bitmap
import android.widget.ImageView
import app.emoticon.core.callback.EmoticonLoadListener
import kotlin.coroutines.Continuation

/**
 * Draws the loaded image into [view] while [url] is still the view's latest request (a recycled row
 * may have asked for another since), then tells the listener. The continuation argument is the
 * compiled lambda's; none is kept.
 */
class ImageSuccessCallback(
    private val view: ImageView,
    private val url: String,
    private val listener: EmoticonLoadListener?,
    continuation: Continuation<*>?
) : suspend (Bitmap?) -> Unit {
    override suspend fun invoke(bitmap: Bitmap?) {
        if (EmoticonResourceLoader.isKeyCurrent(view, url)) {
            view.setImageBitmap(bitmap)
        }
        listener?.onLoadSuccess()
    }
}
