/*
 * Full-width tooltip showing the donation plus-cookie layout as inflated; its initView does
 * nothing, so any change to the content belongs in the XML layout.
 */
package com.kakao.playball.ui.tooltip

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.kakao.playball.R

class DonationPlusCookieToolTip(context: Context) : ToolTip(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {

    override val layoutResourceId: Int
        get() = R.layout.layout_donation_plus_cookie_tool_tip

    override fun initView(view: View) {
        // do nothing
    }
}
