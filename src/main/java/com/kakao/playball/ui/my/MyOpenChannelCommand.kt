/*
 * Returns from the My screen to MainActivity to show a channel's home, passing the channel id and
 * name plus an empty from value. With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the
 * task receives the intent in onNewIntent rather than being recreated.
 */
package com.kakao.playball.ui.my

import android.content.Intent
import androidx.lifecycle.z_2
import command.Action
import com.kakao.playball.ui.main.MainActivity

class MyOpenChannelCommand(
    private val id: Long,
    private val title: String
) : Action
{
    override suspend fun execute(owner: z_2)
    {
        val activity = owner as MyActivity
        val intent = Intent(activity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        intent.putExtra("TYPE", "channelHome")
        intent.putExtra("CHANNEL_ID", id)
        intent.putExtra("CHANNEL_NAME", title)
        intent.putExtra("from", "")

        activity.startActivity(intent)
    }
}
