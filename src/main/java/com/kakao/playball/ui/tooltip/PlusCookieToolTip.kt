/*
 * Full-width tooltip for the plus-cookie layout whose detail text is underlined in code and acts
 * as a link: tapping it passes the guide address and the help guide title to
 * NavigationUtils.goWebViewActivity, then closes the tooltip.
 */
package com.kakao.playball.ui.tooltip

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.kakao.playball.R
import com.kakao.playball.utils.NavigationUtils

class PlusCookieToolTip(context: Context) : ToolTip(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {

    override val layoutResourceId: Int
        get() = R.layout.layout_plus_cookie_tool_tip


    override fun initView(view: View) {
        val theContext = view.context

        val showDetailText = theContext.getString(R.string.cookie_box_show_detail)
        val contentString = SpannableString(showDetailText)
        // The underline covers the whole string, from index 0 to its length; EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge from inheriting it.
        contentString.setSpan(UnderlineSpan(), 0, contentString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val showDetailView = view.findViewById<View>(R.id.text_show_detail) as TextView
        showDetailView.text = contentString
        showDetailView.setOnClickListener {
            NavigationUtils.goWebViewActivity(theContext, "https://help.example/cookie-guide",
                    theContext.getString(R.string.help_guide))
            // Dismissing here closes the popup after navigation starts, so it does not stay
            // showing after the tap.
            dismiss()
        }
    }
}
