/*
 * Handles a failed load by showing the emoticon placeholder on the view on the main thread, then
 * notifying the listener; the error argument is not used.
 */
package app.data

import app.emoticon.net.ApiError
import app.emoticon.core.callback.EmoticonLoadListener
import com.kakao.emoticon.model.DrawType
import com.kakao.emoticon.ui.widget.EmoticonView as EmoticonView2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadEmoticonResult(error: ApiError, emoticonView: EmoticonView2?, listener: EmoticonLoadListener?) {
    emoticonView?.let { v ->
        withContext(Dispatchers.Main) {
            v.setImageResource(DrawType.EMOTICON.placeHolder)
        }
    }
    listener?.onLoadFailure()
}
