/*
 * Plays a video from the My screen. The link id is taken from the end of a URL and handed to
 * MainActivity, and then MyActivity finishes. Any exception is logged, and the My screen stays
 * open.
 */
package com.kakao.playball.ui.my

import android.content.Intent
import androidx.lifecycle.z_2
import logging.AppLog
import command.Action
import com.kakao.playball.ui.main.MainActivity

class MyPlayVideoByUrlCommand(val url: String) : Action
{
    override suspend fun execute(owner: z_2)
    {
        val activity = owner as MyActivity
        try
        {
            // The link id is the last path segment of the url
            val subscribeEndPoint = url.subSequence(url.lastIndexOf("/") + 1, url.length).toString()
            val intent = Intent(activity, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("TYPE", "player")
                // Example: a URL ending in /123 gives 123, but an empty or non-numeric segment
                // makes toLong throw before any activity starts.
                putExtra("LINK_ID", subscribeEndPoint.toLong())
            }
            activity.startActivity(intent)
            activity.finish()
        }
        catch (throwable: Throwable)
        {
            AppLog.Logger.error(throwable.toString())
        }
    }
}
