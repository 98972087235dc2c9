/*
 * Accessibility delegate for a view linked to a ProgressController: on one accessibility action it
 * rebuilds the host's spoken description from the controller's current-time and duration texts,
 * then leaves the action itself to the default handling.
 */
package app.player.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kakao.playball.R;

import app.player.util.PlayerUtilsKt;

import java.util.Arrays;

public final class ProgressAccessibilityDelegate extends View.AccessibilityDelegate {
    public final ProgressController controller;

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch(action) {
            // There is no break, so after the description is refreshed this case falls through to
            // default, and the superclass still performs the action and supplies the return value.
            case 64:
                View currentTimeView = this.controller.currentTimeText;
                TextView currentTimeText = currentTimeView instanceof TextView ? (TextView)currentTimeView : null;
                String currentTimeString = String.valueOf(currentTimeText != null ? currentTimeText.getText() : null) ;
                TextView durationText = this.controller.durationText instanceof TextView ? (TextView)this.controller.durationText : null;
                String durationTimeString = String.valueOf(durationText != null ? durationText.getText() : null);
                String resourceString = this.controller.getResources().getString(R.string.content_description_progress);
                // Both times go through PlayerUtilsKt.formatKoreanTime before being inserted,
                // current time first and duration second, as the two format arguments of the
                // progress description string.
                String contentDescription = String.format(resourceString, Arrays.copyOf(new Object[]{PlayerUtilsKt.formatKoreanTime(currentTimeString), PlayerUtilsKt.formatKoreanTime(durationTimeString)}, 2));
                host.setContentDescription(contentDescription);
            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }

    public ProgressAccessibilityDelegate(ProgressController controller) {
        super();
        this.controller = controller;
    }
}
