/*
 * Opens a sub-action's link from the main activity. The link is first offered, as a parsed URI, to
 * whatever app handles the custom OPEN_CHANNEL intent action. If no activity matches, the same URL
 * is shown in WebActivity with the tooltip as its title and the header visible. Nothing happens
 * when the sub-action has no link.
 */
package com.kakao.playball.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.z_2
import command.Action
import com.kakao.playball.domain.model.home.ChannelWithVideoSlot
import com.kakao.playball.ui.web.WebActivity

class ExecuteSubActionCommand(private val action: ChannelWithVideoSlot.Item.SubAction) : Action
{
    override suspend fun execute(owner: z_2)
    {
        // The cast throws ClassCastException for any owner other than MainActivity, so this
        // command must only run there.
        val activity = owner as MainActivity
        action.linkUrl?.also { url ->
            try
            {
                val uri = Uri.parse(url)
                // startActivity throws ActivityNotFoundException when no activity resolves this
                // intent, and that exception is what selects the web view below.
                activity.startActivity(Intent("ktv.intent.action.OPEN_CHANNEL", uri))
            }
            catch (exception: ActivityNotFoundException)
            {
                // No app handles the link, so it is opened in the in-app web view
                val title = action.tooltip
                activity.startActivity(Intent(activity, WebActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                    putExtra("URL", url)
                    putExtra("TITLE", title)
                    putExtra("webview_mode", 1)
                    putExtra("WEBVIEW_HEADER_VISIBLE", true)
                })
            }
        }
    }
}
