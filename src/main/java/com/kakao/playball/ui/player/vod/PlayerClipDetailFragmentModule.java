/*
 * Supplies the two per-fragment bindings, the presenter and the message dialog, each built from
 * the fragment held weakly by the FragmentModule base. The remaining presenter dependencies come
 * from the component graph.
 */
package com.kakao.playball.ui.player.vod;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.module.base.FragmentModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ClipLinkProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class PlayerClipDetailFragmentModule extends FragmentModule {

    /**
     * The fragment goes to the base class, which keeps it in fragmentWeakReference for the
     * provider methods below.
     */
    public PlayerClipDetailFragmentModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Provides
    @PerFragment
    public PlayerClipDetailFragmentPresenter provideClipDetailFragmentPresenter(
            @NonNull CompositeDisposable subscription,
            @NonNull ClipLinkProvider clipLinkProvider,
            @NonNull UserProvider userProvider,
            @NonNull Bus bus,
            @NonNull AuthPref authPref,
            @NonNull SettingPref settingPref,
            @NonNull Tracker tracker) {
        // The fragment is passed first, followed by the seven injected dependencies in parameter
        // order; @PerFragment keeps one presenter per component.
        return new PlayerClipDetailFragmentPresenterImpl(
                fragmentWeakReference.get(),
                subscription,
                clipLinkProvider,
                userProvider,
                bus,
                authPref,
                settingPref,
                tracker
        );
    }

    @Provides @PerFragment
    public PlayballMessageDialog providePlayballMessageDialog() {
        // The dialog is built with the fragment's context, so it belongs to the fragment's host
        // screen.
        return new PlayballMessageDialog(fragmentWeakReference.get().getContext());
    }
}
