/*
 * Supplies the two per-fragment objects, the presenter implementation and the message dialog, both
 * built from the fragment held in the inherited fragmentWeakReference. Under @PerFragment each
 * component makes them once, so the fragment reuses a single presenter and a single dialog. The
 * other presenter dependencies come from the application component or other modules.
 */
package com.kakao.playball.ui.player.live.channel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.module.base.FragmentModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class PlayerLiveChannelFragmentModule extends FragmentModule  {

    public PlayerLiveChannelFragmentModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Provides
    @PerFragment
    public PlayerLiveChannelFragmentPresenter providePlayerLiveChannelFragmentPresenter(@NonNull CompositeDisposable subscription,
                                                                                        @NonNull ChannelProvider channelProvider,
                                                                                        @NonNull UserProvider userProvider,
                                                                                        @NonNull Bus bus,
                                                                                        @NonNull AuthPref authPref,
                                                                                        @NonNull Tracker tracker) {
        // The presenter gets the fragment itself as its view-side reference; the weak reference is
        // read while injection runs, when the fragment is still held by its caller.
        return new PlayerLiveChannelFragmentPresenterImpl(fragmentWeakReference.get(), subscription, channelProvider, userProvider, bus, authPref, tracker);
    }

    @Provides
    @PerFragment
    public PlayballMessageDialog providePlayballMessageDialog() {
        // Uses the fragment's Context, which Fragment.getContext returns only while the fragment
        // is attached, so injection must run after attachment.
        return new PlayballMessageDialog(fragmentWeakReference.get().getContext());
    }
}
