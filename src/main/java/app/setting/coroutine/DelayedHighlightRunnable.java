package app.setting.coroutine;

import app.util.UiUtils;

import com.kakao.playball.ui.setting.SettingActivity;

import app.databinding.SettingBinding5;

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
        UiUtils.highlightMenuItem(settingActivity, ((SettingBinding5) settingActivity.getBinding()).aboutSection.itemFour);
    }
}
