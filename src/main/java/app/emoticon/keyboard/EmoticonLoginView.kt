/*
 * Builds a login prompt by inflating a layout into this frame and hands clicks on the login button
 * to a LoginButtonClickListener that receives this view.
 */
package app.emoticon.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.emoticon.callback.EmoticonDismissCallback
import app.media.support.StringUtils
import com.kakao.playball.R

@SuppressLint("ViewConstructor")
class EmoticonLoginView(
    context: Context,
    val message: String?,
    val buttonText: String?,
    val callback: EmoticonDismissCallback?
) : FrameLayout(context, null, 0) {

    init {
        removeAllViews()
        val view = inflate(context, R.layout.emoticon_login_item, this)

        // A null or blank message or button label leaves the layout's own text in place, so
        // callers can pass null to keep the defaults.
        if (StringUtils.isNotBlank(message)) {
            view.findViewById<TextView>(R.id.tv_login_msg)?.text = message
        }
        if (StringUtils.isNotBlank(buttonText)) {
            view.findViewById<TextView>(R.id.com_kakao_login_btn)?.text = buttonText
        }
        view.findViewById<View>(R.id.btn_login)?.setOnClickListener(LoginButtonClickListener(this))
    }
}
