/*
 * Full-width tooltip that reuses the shared two-line broadcast layout and fills it with the two
 * tough help strings when the base constructor calls initView.
 */
package com.kakao.playball.ui.tooltip

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.kakao.playball.R

class ToughToolTip(context: Context) : ToolTip(context,
        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {

    override val layoutResourceId: Int
        get() = R.layout.layout_broadcast_tool_tip

    override fun initView(view: View) {
        val theContext = view.context

        val textView1 = view.findViewById<View>(R.id.text_view1) as TextView
        val textView2 = view.findViewById<View>(R.id.text_view2) as TextView

        // The layout is shared with the ad, donation and replay upload tooltips, so its ids must
        // stay text_view1 and text_view2 for all four.
        textView1.text = theContext.getString(R.string.broadcast_tough_tool_tip1)
        textView2.text = theContext.getString(R.string.broadcast_tough_tool_tip2)
    }
}
