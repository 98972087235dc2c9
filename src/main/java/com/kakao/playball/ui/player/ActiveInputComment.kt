/*
 * Action that, when run against a PlayerFragment owner, opens the comment input anchored at
 * targetView, or first shows a dialog offering to open it, cancel, or read the comment policy.
 */
package com.kakao.playball.ui.player

import android.view.View
import androidx.lifecycle.LifecycleOwner
import action.Action
import com.kakao.playball.R
import com.kakao.playball.ui.DialogHelper

class ActiveInputComment(val targetView: View) : Action {
    override suspend fun perform(owner: LifecycleOwner) {
        // The owner must be a PlayerFragment; any other LifecycleOwner makes this cast throw
        // ClassCastException.
        val fragment = owner as PlayerFragment
        // Once the comment guide has been seen, open the input directly; otherwise show the guide dialog.
        if (fragment.tempPreferences.booleanPreference("PREF_USED_GUIDE_COMMENT_INPUT", false).get() as Boolean) {
            fragment.commentInputController().show(targetView)
        } else {
            // The positive button opens the same input as the branch above, cancel passes a null
            // handler, and the third button opens the comment policy instead of the input.
            DialogHelper(fragment).showWithResources(
                fragment.requireContext(),
                { },
                Pair(R.string.player_alert_positive_default, { fragment.commentInputController().show(targetView) }),
                Pair(R.string.cancel, null),
                Pair(R.string.player_alert_comment_op_policy, { fragment.openCommentPolicy() }))
        }
    }
}
