/*
 * Changes a channel's alarm subscription from the main screen, choosing the step by how many links
 * the alarm carries and by its current mode. With exactly three links, an OFF alarm subscribes
 * straight to SMART, while ALL or SMART go to AlarmSelector.setAlarm. With any other count, or
 * null links, OFF subscribes to ALL and ALL or SMART unsubscribe to OFF. After a direct subscribe
 * or unsubscribe, onClickAlarm receives the new mode; the same callback is also handed to the
 * selector.
 */
package com.kakao.playball.ui.main

import androidx.lifecycle.z_2
import command.Action
import com.kakao.playball.domain.model.home.ChannelAlarm
import com.kakao.playball.domain.model.home.ChannelAlarm.Mode
import alarm.AlarmSelector

class SubscribeChannelCommand(
    private val channelId: Long,
    private val channelName: String,
    private val alarm: ChannelAlarm,
    private val onClickAlarm: (ChannelAlarm.Mode) -> Unit
) : Action
{
    override suspend fun execute(owner: z_2)
    {
        val activity = owner as MainActivity
        val selector = AlarmSelector(context = activity, mainViewModel = activity.getMainViewModel(), onClickAlarm = onClickAlarm)
        val links = alarm._links
        val mode = alarm.mode
        // Example: three links with mode OFF subscribes through alarmSmartLink as SMART, while two
        // links with mode OFF uses alarmAllLink as ALL instead.
        if (links != null && 3 == links.size)
        {
            when (mode)
            {
                Mode.OFF   ->
                {
                    // If the needed link is null, no request is sent and onClickAlarm is not
                    // called, here and in each direct branch below.
                    alarm.alarmSmartLink?.also { link ->
                        activity.getMainViewModel().subscribeChannel(
                            channelId = channelId,
                            subscribeEndPoint = link,
                            newMode = Mode.SMART
                        )
                        onClickAlarm(Mode.SMART)
                    }
                }
                Mode.ALL   -> selector.setAlarm(channelId = channelId, channelName = channelName, alarm = alarm)
                Mode.SMART -> selector.setAlarm(channelId = channelId, channelName = channelName, alarm = alarm)
            }
        }
        else
        {
            when (mode)
            {
                Mode.OFF   ->
                {
                    activity.getMainViewModel().also {
                       alarm.alarmAllLink?.also { link ->
                            it.subscribeChannel(channelId = channelId, subscribeEndPoint = link, newMode = Mode.ALL)
                            onClickAlarm(Mode.ALL)
                        }
                    }
                }
                Mode.SMART ->
                {
                    activity.getMainViewModel().also {
                        alarm.alarmOffLink?.also { link ->
                            it.unsubscribeChannel(channelId = channelId, unsubscribeEndPoint = link, newMode = Mode.OFF)
                            onClickAlarm(Mode.OFF)
                        }
                    }
                }
                Mode.ALL   ->
                {
                    activity.getMainViewModel().also {
                        alarm.alarmOffLink?.also { link ->
                            it.unsubscribeChannel(channelId = channelId, unsubscribeEndPoint = link, newMode = Mode.OFF)
                            onClickAlarm(Mode.OFF)
                        }
                    }
                }
            }
        }
    }
}
