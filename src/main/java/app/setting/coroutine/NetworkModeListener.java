/*
 * Turns a bottom-sheet selection into the view model's auto-play setting: item 5000 sets it false
 * and item 5001 sets it true.
 */
package app.setting.coroutine;

import app.ui.bottomsheet.OnItemSelectedListener;

import com.kakao.playball.ui.setting.SettingActivity;

public final class NetworkModeListener implements OnItemSelectedListener {
    public final SettingActivity activity;

    public NetworkModeListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // app.ui.bottomsheet.OnItemSelectedListener
    public final void onItemSelected(int itemId) {
        // Any other item id falls through and leaves auto-play unchanged.
        if (itemId == 5000) {
            this.activity.getViewModel().setAutoPlay(false);
        } else if (itemId == 5001) {
            this.activity.getViewModel().setAutoPlay(true);
        }
    }
}
