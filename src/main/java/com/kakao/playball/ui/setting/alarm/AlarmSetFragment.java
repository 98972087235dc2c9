/*
 * Screen with two push-notification switches, one for ad information and one for broadcasts,
 * backed by a presenter and a SettingPref that Dagger injects in injectComponent. The presenter is
 * bound and unbound through bindingPresenter and unBindingPresenter. It reports states back
 * through onPushCheck, which sets both switches. A switch change goes to the presenter only when
 * it differs from the saved preference. On each resume the fragment checks whether the system
 * allows notifications and shows a guide layout when they are blocked.
 */
package com.kakao.playball.ui.setting.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.utils.NavigationUtils;

import javax.inject.Inject;

@ScreenName(id = "설정 - 알림 설정")
public class AlarmSetFragment extends BaseFragment implements AlarmSetFragmentView {
  @Inject public AlarmSetFragmentPresenterImpl presenter;
  @Inject public SettingPref settingPref;

  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.switch_ad_info_push) public SwitchCompat switchAdInfoPush;
  @BindView(R.id.switch_broadcast_push) public SwitchCompat switchBroadcastPush;
  @BindView(R.id.layout_setting_guide) public View layoutSettingGuideView;

  /**
   * The arguments bundle is empty, and nothing in this class reads from it.
   */
  public static AlarmSetFragment newInstance() {
    Bundle args = new Bundle();
    AlarmSetFragment fragment = new AlarmSetFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutResource() {
    return R.layout.fragment_alarm_set;
  }

  @Override public void injectComponent() {
    DaggerAlarmSetFragmentComponent
        .builder()
        .applicationComponent(getApplicationComponent())
        .alarmSetFragmentModule(new AlarmSetFragmentModule(this))
        .build()
        .inject(this);
  }

  @Override public void bindingPresenter() {
    presenter.bindView(this);
  }

  @Nullable @Override public Presenter getViewListener() {
    return presenter;
  }

  @Override public void unBindingPresenter() {
    presenter.unbindView(this);
  }

  @Override public void onInitView(View rootView) {
    // The toolbar's navigation arrow hands off to the activity's back handling.
    toolbar.setNavigationOnClickListener(v -> {
      getActivity().onBackPressed();
    });
  }

  @Override public void onUnInitView() {

  }

  /**
   * One handler serves both switches and picks the branch by view id.
   */
  @OnCheckedChanged({R.id.switch_ad_info_push, R.id.switch_broadcast_push })
  public void onCheckedChanged(CompoundButton view, boolean isChecked) {
    switch(view.getId()) {
      case R.id.switch_ad_info_push:
        // Returns early when the new state equals the stored preference, so a setChecked that only
        // repeats the saved value does not call the presenter. For example, if adInfoPush holds
        // true and the switch reports true, nothing is sent; a report of false calls
        // updateEventPushClient(false).
        if(settingPref.adInfoPush().get() == isChecked) return;
        presenter.updateEventPushClient(isChecked);
        break;
      case R.id.switch_broadcast_push:
        if(settingPref.liveBroadcastPush().get() == isChecked) return;
        presenter.updateBroadcastPushClient(isChecked);
        break;
    }
  }

  @OnClick(R.id.layout_device_setting)
  public void onClickDeviceSetting(View view) {
    // Opens the system notification settings. onResume re-evaluates the guide when the user comes
    // back.
    NavigationUtils.goToNotificationSettings(view.getContext());
  }

  @Override public void onPushCheck(boolean adInfo, boolean broadcastInfo) {
    // setChecked fires onCheckedChanged, where the comparison with the preference decides whether
    // the presenter is called again.
    switchBroadcastPush.setChecked(broadcastInfo);
    switchAdInfoPush.setChecked(adInfo);
  }

  @Override public void onResume() {
    super.onResume();
    // Checked on every resume rather than once, because the system notification setting can change
    // while the fragment is hidden, for example in the settings screen opened by
    // onClickDeviceSetting.
    boolean enabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
    if (enabled) {
      layoutSettingGuideView.setVisibility(View.GONE);
    } else {
      layoutSettingGuideView.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onPause() {
    super.onPause();
  }
}
