/*
 * Injection hook that BaseSettingActivity calls on its generated component before onCreate.
 */
package app.setting.coroutine;

import com.kakao.playball.ui.setting.SettingActivity;

public interface SettingActivityInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
