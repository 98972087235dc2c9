/*
 * Asks the main activity to open the channel with the given id; any other owner type makes the
 * cast throw ClassCastException.
 */
package com.kakao.playball.ui.main

import androidx.lifecycle.z_2
import command.Action

class OpenChannelCommand(private val channelId: Long) : Action
{
    override suspend fun execute(owner: z_2)
    {
        val activity = owner as MainActivity
        activity.openChannel(channelId = channelId)
    }
}
