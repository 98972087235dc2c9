/*
 * Opens a URL in WebActivity from the main activity, with an empty title. The header is shown by
 * default, and the caller can turn it off. With CLEAR_TOP, if a WebActivity is already in the
 * task, the activities above it are closed when this intent arrives.
 */
package com.kakao.playball.ui.main

import android.content.Intent
import androidx.lifecycle.z_2
import command.Action
import com.kakao.playball.ui.web.WebActivity

class LaunchWebCommand(
    private val url: String,
    private val isVisibleHeader: Boolean = true
) : Action
{
    override suspend fun execute(owner: z_2)
    {
        val activity = owner as MainActivity
        activity.startActivity(Intent(activity, WebActivity::class.java).apply {

            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            putExtra("URL", url)
            putExtra("TITLE", "")
            putExtra("webview_mode", 1)
            putExtra("WEBVIEW_HEADER_VISIBLE", isVisibleHeader)
        })

    }
}
