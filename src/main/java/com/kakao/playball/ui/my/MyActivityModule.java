/*
 * Dagger module for the MyActivity screen. It creates its dialogs from the activity held by
 * ActivityModule and builds the presenter from a Bus and an AuthPref. Each binding is
 * @PerActivity, so a component built with this module creates each object at most once.
 */
package com.kakao.playball.ui.my;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.module.base.ActivityModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

@Module
public class MyActivityModule extends ActivityModule {

    public MyActivityModule(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @Provides
    @PerActivity
    public LoadingDialog provideLoadingDialog() {
        // Reads the activity through the weak reference held by the base module, so the module
        // itself does not keep the activity alive.
        return new LoadingDialog(activityWeakReference.get());
    }

    @Provides
    @PerActivity
    public MyActivityPresenterImpl provideMyActivityPresenterImpl(@NonNull Bus bus,
                                                @NonNull AuthPref authPref) {
        // Both arguments are supplied by the component; in DaggerMyActivityComponent they come
        // from the application component.
        return new MyActivityPresenterImpl(bus, authPref);
    }

    @Provides
    @PerActivity
    public PlayballMessageDialog providePlayballMessageDialog() {
        // Built from the same weak activity reference as the loading dialog.
        return new PlayballMessageDialog(activityWeakReference.get());
    }
}
