/*
 * Dagger module that creates the alarm settings presenter once per fragment scope. It takes the
 * preferences, the push API provider and the tracker from the graph, and takes the context from
 * the fragment passed to the constructor.
 */
package com.kakao.playball.ui.setting.alarm;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.module.base.FragmentModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.Module;
import dagger.Provides;

@Module
public class AlarmSetFragmentModule extends FragmentModule {

  public AlarmSetFragmentModule(@NonNull Fragment fragment) {
    super(fragment);
  }

  @Provides @PerFragment
  public AlarmSetFragmentPresenterImpl provideAlarmSetFragmentPresenterImpl(
      @NonNull SettingPref settingPref,
      @NonNull AuthPref authPref,
      @NonNull TemporaryPref temporaryPref,
      @NonNull PushApiProvider pushApiProvider,
      @NonNull Tracker tracker) {
    // The context is read when the presenter is first provided, during the fragment's inject call.
    // The fragment held by the base module must still be reachable and attached at that point, or
    // the presenter gets a null context.
    return new AlarmSetFragmentPresenterImpl(fragmentWeakReference.get().getContext(),
        settingPref, authPref, temporaryPref, pushApiProvider, tracker);
  }
}
