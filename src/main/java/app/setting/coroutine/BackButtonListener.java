/*
 * Handles a tap on the settings screen's back button. It first sends a click event through the
 * activity's tracker, then hands off to the activity's onBackPressed.
 */
package app.setting.coroutine;

import android.view.View;

import app.analytics.tracking.TrackingKt;

import com.kakao.playball.ui.setting.SettingActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final SettingActivity activity;

    public BackButtonListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrackingKt.click(this.activity.getTracker(), "setting", "setting_gnb", "gnb", "back", "뒤로가기 버튼 클릭");
        this.activity.onBackPressed();
    }
}
