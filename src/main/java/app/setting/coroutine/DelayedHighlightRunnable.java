package app.setting.coroutine;

import app.util.UiUtils;

import com.kakao.playball.ui.setting.SettingActivity;

import app.databinding.ActivitySettingBinding;

/**
 * Highlights the timer menu item. It is posted with a delay so it runs once the picker is
 * gone.
 */
public final class DelayedHighlightRunnable implements Runnable {
    public final SettingActivity activity;

    public DelayedHighlightRunnable(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SettingActivity settingActivity = this.activity;
        UiUtils.highlightMenuItem(settingActivity, ((ActivitySettingBinding) settingActivity.getBinding()).aboutSection.itemFour);
    }
}
