/*
 * Opens a video from the My screen's like or purchase list. MainActivity is brought up with the
 * video id as its link id, then MyActivity finishes, and a tracking event records which list was
 * clicked. Exceptions are logged, not rethrown.
 */
package com.kakao.playball.ui.my

import android.content.Intent
import androidx.lifecycle.z_2
import logging.AppLog
import command.Action
import com.kakao.playball.ui.main.MainActivity

class MyPlayVideoCommand(
    private val videoId: Long,
    private val isLikeMode: Boolean
) : Action
{
    override suspend fun execute(owner: z_2)
    {
        val activity = owner as MyActivity
        try
        {
            val intent = Intent(activity, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("TYPE", "player")
                putExtra("LINK_ID", videoId)
            }
            activity.startActivity(intent)
            activity.finish()
            // isLikeMode true sends my_like with like_list; false sends my_purchase with
            // purchase_list.
            activity.tracker.sendEvent(
                "my",
                if (isLikeMode) "my_like" else "my_purchase",
                if (isLikeMode) "like_list" else "purchase_list",
                null,
                null,
                "영상 리스트 클릭"
            )
        }
        catch (throwable: Throwable)
        {
            AppLog.Logger.error(throwable.toString())
        }
    }
}
