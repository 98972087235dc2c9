/*
 * Full-width tooltip whose content is the cancel-cookie layout exactly as inflated; initView does
 * no work, so every text and style comes from the XML.
 */
package com.kakao.playball.ui.tooltip

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.kakao.playball.R

class CancelCookieToolTip(context: Context) : ToolTip(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {

    override val layoutResourceId: Int
        get() = R.layout.layout_cancel_cookie_tool_tip

    override fun initView(view: View) {
        // do nothing
    }
}
