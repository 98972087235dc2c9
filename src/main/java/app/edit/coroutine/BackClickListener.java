/*
 * Toolbar navigation handler for the edit screen: logs a back-button click under the
 * my_favorite_edit_gnb label, then hands off to the activity's back handling.
 */
package app.edit.coroutine;

import android.view.View;

import app.analytics.tracking.TrackingKt;

public final class BackClickListener implements View.OnClickListener {
    public final EditAlarmFragment editFragment;

    @Override
    public final void onClick(View view) {
        TrackingKt.click(editFragment.getTracker(), "my", "my_favorite_edit_gnb", "gnb", "back",
                "뒤로가기 버튼 클릭");
        editFragment.requireActivity().onBackPressed();
    }

    public BackClickListener(EditAlarmFragment editAlarmFragment) {
        this.editFragment = editAlarmFragment;
    }
}
