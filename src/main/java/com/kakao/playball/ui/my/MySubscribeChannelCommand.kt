/*
 * Applies the same alarm steps as the main screen's subscribe command, but on the My screen and
 * through MyActivity's view model. AlarmSelector gets an empty onClickAlarm, and no callback
 * reports the new mode. With exactly three links, OFF subscribes to SMART and ALL or SMART open
 * the selector. Otherwise OFF subscribes to ALL, and SMART or ALL unsubscribe to OFF.
 */
package com.kakao.playball.ui.my

import androidx.lifecycle.z_2
import command.Action
import com.kakao.playball.domain.model.home.ChannelAlarm
import com.kakao.playball.domain.model.home.ChannelAlarm.Mode
import alarm.AlarmSelector

class MySubscribeChannelCommand(
    private val channelId: Long,
    private val channelName: String,
    private val alarm: ChannelAlarm
) : Action
{
    override suspend fun execute(owner: z_2)
    {
        val activity = owner as MyActivity
        val selector = AlarmSelector(context = activity, myViewModel = activity.getViewModel(), onClickAlarm = {})
        val links = alarm._links
        val mode = alarm.mode
        // Null links take the else branch, as does any size other than three; for example, two
        // links with mode SMART unsubscribe through alarmOffLink.
        if (links != null && 3 == links.size)
        {
            when (mode)
            {
                Mode.OFF   ->
                {
                    // When the chosen link is null the branch does nothing and no request is sent,
                    // here and in the direct branches below.
                    alarm.alarmSmartLink?.also { link ->
                        activity.getViewModel().subscribeChannel(
                            channelId = channelId,
                            subscribeEndPoint = link,
                            newMode = Mode.SMART
                        )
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
                    activity.getViewModel().also {
                        alarm.alarmAllLink?.also { link ->
                            it.subscribeChannel(channelId = channelId, subscribeEndPoint = link, newMode = Mode.ALL)
                        }
                    }
                }
                Mode.SMART ->
                {
                    activity.getViewModel().also {
                        alarm.alarmOffLink?.also { link ->
                            it.unsubscribeChannel(channelId = channelId, unsubscribeEndPoint = link, newMode = Mode.OFF)
                        }
                    }
                }
                Mode.ALL   ->
                {
                    activity.getViewModel().also {
                        alarm.alarmOffLink?.also { link ->
                            it.unsubscribeChannel(channelId = channelId, unsubscribeEndPoint = link, newMode = Mode.OFF)
                        }
                    }
                }
            }
        }
    }
}
