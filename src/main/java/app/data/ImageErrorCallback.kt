package app.data

import android.widget.ImageView
import app.emoticon.core.callback.EmoticonLoadListener
import app.emoticon.net.ApiError
import kotlin.coroutines.Continuation

/**
 * A failed image load: [view] shows no image (a recycled row keeps none of its last one), and the
 * listener is told. The continuation argument is the compiled lambda's; none is kept.
 */
class ImageErrorCallback(
    private val view: ImageView,
    private val listener: EmoticonLoadListener?,
    continuation: Continuation<*>?
) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) {
        view.setImageDrawable(null)
        listener?.onLoadFailure()
    }
}
