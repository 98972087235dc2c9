/*
 * Handles confirmation in the logout dialog. It logs a logout click, sets the view model's loading
 * flag to true, then starts the logout through SettingLogout.
 */
package app.setting.coroutine;

import android.content.DialogInterface;

import app.analytics.tracking.TrackingKt;
import app.request.CoroutineViewModel;

import com.kakao.playball.ui.setting.SettingActivity;
import com.kakao.playball.ui.setting.SettingViewModel;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public LogoutClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        TrackingKt.click(this.activity.getTracker(), "setting", "setting_home", "logout", null, "로그아웃 클릭");
        SettingViewModel viewModel = this.activity.getViewModel();
        // Loading is raised before the launch, so any observer of the flag sees it before logout
        // work begins.
        viewModel.mutableLoading.setValue(Boolean.TRUE);
        SettingLogout.launchSettingLogout(viewModel);
    }
}
