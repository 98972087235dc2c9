/*
 * Full-width tooltip explaining the rank labels: it fills the player and support text views with
 * their help strings, each passed through AndroidUtils.fromHtml before display.
 */
package com.kakao.playball.ui.tooltip

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.kakao.playball.R
import com.kakao.playball.utils.AndroidUtils

class RankToolTip(context: Context) : ToolTip(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {

    override val layoutResourceId: Int
        get() = R.layout.popup_rank_message_window

    override fun initView(view: View) {
        val theContext = view.context

        val playerTextView = view.findViewById<View>(R.id.text_view_player) as TextView
        val supportTextView = view.findViewById<View>(R.id.text_view_support) as TextView

        val descForPlayer = theContext.getString(R.string.rank_player_help_label)
        // BufferType.SPANNABLE makes the view store its text as a Spannable, so spans carried by
        // the converted text are kept and can be changed later on the view.
        playerTextView.setText(AndroidUtils.fromHtml(descForPlayer), TextView.BufferType.SPANNABLE)

        val descForSupport = theContext.getString(R.string.rank_support_help_label)
        supportTextView.setText(AndroidUtils.fromHtml(descForSupport), TextView.BufferType.SPANNABLE)
    }
}
