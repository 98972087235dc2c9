/*
 * Supplies SettingActivity's presenter and two dialogs, each scoped per activity and built around
 * the activity passed to the constructor. The presenter method takes application-level objects as
 * parameters, which the component resolves from ApplicationComponent. It forwards them to the
 * presenter constructor together with that activity, read back through activityWeakReference.
 */
package com.kakao.playball.ui.setting;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.module.base.ActivityModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.NoticeProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.provider.VarProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.utils.AppDestroyTime;
import com.squareup.otto.Bus;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public class SettingActivityModule extends ActivityModule {
    /**
     * The activity goes to the base module, from which all three provider methods read it through
     * activityWeakReference.
     */
    public SettingActivityModule(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    /**
     * (Loading)Dialog
     */

    // LoadingDialog
    @PerActivity
    @Provides
    public LoadingDialog provideLoadingDialog() {
        // Called once per component, because the component wraps this method's factory in
        // DoubleCheck; calling it directly creates a new dialog each time.
        return new LoadingDialog(activityWeakReference.get());
    }

    //PlayballMessageDialog
    @PerActivity
    @Provides
    public PlayballMessageDialog providePlayballMessageDialog() {
        // Same scope and activity source as the loading dialog.
        return new PlayballMessageDialog(activityWeakReference.get());
    }

    /**
     * SettingActivity
     */

    @PerActivity
    @Provides
    public SettingActivityPresenterImpl provideSettingActivityPresenterImpl(
            @NonNull VarProvider varProvider,
            @NonNull NoticeProvider noticeProvider,
            @NonNull SettingPref settingPref,
            @NonNull AuthPref authPref,
            @NonNull TemporaryPref temporaryPref,
            @NonNull Bus eventBus,
            @NonNull UserProvider userProvider,
            @NonNull CompositeDisposable compositeSubscription,
            @NonNull KakaoOpenSDK kakaoOpenSDK,
            @NonNull PushApiProvider pushApiProvider,
            @NonNull Tracker tracker,
            @NonNull AppDestroyTime appDestroyTime) {
        // The constructor takes pushApiProvider before compositeSubscription, the reverse of this
        // method's parameter order, so keep the argument order matched to the constructor when
        // editing.
        return new SettingActivityPresenterImpl(
                varProvider,
                noticeProvider,
                settingPref,
                authPref,
                temporaryPref,
                eventBus,
                userProvider,
                pushApiProvider,
                compositeSubscription,
                kakaoOpenSDK,
                tracker,
                activityWeakReference.get(),
                appDestroyTime);
    }

}
