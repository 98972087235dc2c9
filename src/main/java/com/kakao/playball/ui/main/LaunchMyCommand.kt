/*
 * Starts MyActivity from the main activity with a custom transition: the new screen slides in from
 * the right while the current one holds still. FLAG_ACTIVITY_NO_USER_ACTION keeps onUserLeaveHint
 * from being called on the activity being left.
 */
package com.kakao.playball.ui.main

import android.app.ActivityOptions
import android.content.Intent
import androidx.lifecycle.z_2
import command.Action
import com.kakao.playball.R
import com.kakao.playball.ui.my.MyActivity

class LaunchMyCommand : Action
{
    override suspend fun execute(owner: z_2)
    {
        val activity = owner as MainActivity
        val intent = Intent(activity, MyActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        }
        val options = ActivityOptions
            .makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.hold)
            .toBundle()
        activity.startActivity(intent, options)
    }
}
