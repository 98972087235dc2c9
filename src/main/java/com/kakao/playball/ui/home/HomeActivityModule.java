/*
 * Supplies HomeActivity's presenter and message dialog, both bound to the activity given to the
 * constructor and held by the base ActivityModule. The @PerActivity scope makes the component
 * cache each result, so these methods run at most once per component.
 */
package com.kakao.playball.ui.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kakao.playball.internal.di.annotation.ApplicationContext;
import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.module.base.ActivityModule;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.ClipLinkProvider;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public class HomeActivityModule extends ActivityModule {
    public HomeActivityModule(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    /**
     * The component resolves the ten parameters from the application component. The activity is
     * read from activityWeakReference when this method runs, at first injection, and passed as the
     * second constructor argument between context and eventBus.
     */
    @PerActivity
    @Provides
    public HomeActivityPresenterImpl provideHomeActivityPresenterImpl(
        @ApplicationContext @NonNull Context context,
        @NonNull Bus eventBus,
        @NonNull LiveLinkProvider liveLinkProvider,
        @NonNull ClipLinkProvider clipLinkProvider,
        @NonNull PushApiProvider pushApiProvider,
        @NonNull CookieProvider cookieProvider,
        @NonNull CompositeDisposable subscription,
        @NonNull SettingPref settingPref,
        @NonNull TemporaryPref temporary,
        @NonNull Tracker tracker) {
        return new HomeActivityPresenterImpl(context,
            activityWeakReference.get(),
            eventBus,
            liveLinkProvider,
            clipLinkProvider,
            pushApiProvider,
            cookieProvider,
            subscription,
            settingPref,
            temporary,
            tracker);
    }

    /**
     * Takes no dependencies, so its factory needs only this module.
     */
    @PerActivity
    @Provides
    public PlayballMessageDialog providePlayballMessageDialog() {
        // The dialog is tied to the same activity the presenter receives, read at the time of the
        // call.
        return new PlayballMessageDialog(activityWeakReference.get());
    }
}
