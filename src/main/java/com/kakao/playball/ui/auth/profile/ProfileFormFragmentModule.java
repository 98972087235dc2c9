/*
 * Supplies the profile edit fragment's presenter and its two dialogs to the fragment-scoped
 * component. Each provider takes the fragment from the weak reference held by FragmentModule. Each
 * provider is PerFragment, so one component hands out one shared instance of each. The fragment
 * must still be reachable, and attached for the dialog providers, when the component resolves
 * these.
 */
package com.kakao.playball.ui.auth.profile;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.module.base.FragmentModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.provider.VarProvider;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class ProfileFormFragmentModule extends FragmentModule {

    /**
     * The superclass keeps the fragment weakly, so this module does not by itself keep the
     * fragment alive.
     */
    public ProfileFormFragmentModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    @PerFragment
    @Provides
    public ProfileFormEditFragmentPresenterImpl provideProfileFormEditFragmentPresenterImpl(@NonNull final Bus bus
            , @NonNull final AuthPref authPref
            , @NonNull final UserProvider userProvider
            , @NonNull final VarProvider varProvider
            , @NonNull final CompositeDisposable subscription) {
        // Passes the fragment along with the other dependencies, which all come from the component
        // graph rather than from this module.
        return new ProfileFormEditFragmentPresenterImpl(this.fragmentWeakReference.get()
                , bus
                , authPref
                , userProvider
                , varProvider
                , subscription);
    }

    @PerFragment
    @Provides
    public LoadingDialog provideLoadingDialog() {
        // getContext gives the host context only while the fragment is attached, so injection has
        // to happen after attachment.
        return new LoadingDialog(this.fragmentWeakReference.get().getContext());
    }

    @PerFragment
    @Provides
    public PlayballMessageDialog providePlayballMessageDialog() {
        // Built on the same fragment context as the loading dialog.
        return new PlayballMessageDialog(this.fragmentWeakReference.get().getContext());
    }
}
