/*
 * Keeps a play/pause control's spoken label current: when accessibility focus lands on the host,
 * its content description becomes the pause label if the PlayPauseView is selected and the play
 * label otherwise, and then default handling proceeds.
 */
package app.player.ui;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.kakao.playball.R;
import com.kakao.tv.player.widget.PlayPauseView;
import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseAccessibilityDelegate extends View.AccessibilityDelegate {
    public final PlayPauseView playPauseView;

    public PlayPauseAccessibilityDelegate(PlayPauseView playPauseView) {
        this.playPauseView = playPauseView;
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        Intrinsics.checkNotNullParameter(host, "host");
        if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
            host.setContentDescription(this.playPauseView.getResources().getString(this.playPauseView.isSelected() ? R.string.content_description_pause : R.string.content_description_play));
        }

        // Runs for every action, focus included, so the default behaviour is kept.
        return super.performAccessibilityAction(host, action, args);
    }
}
