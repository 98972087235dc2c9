/*
 * Sends the tracking event for moving to the My page from the main activity.
 */
package com.kakao.playball.ui.main

import androidx.lifecycle.z_2
import command.Action

class TrackLaunchMy : Action
{
    override suspend fun execute(owner: z_2)
    {
        val activity = owner as MainActivity
        activity.trackEvent("MY_MY페이지이동", "my")
    }
}
