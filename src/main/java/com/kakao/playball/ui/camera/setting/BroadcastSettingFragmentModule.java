/*
 * Dagger module that supplies per-fragment objects for the broadcast setting screen: a message
 * dialog built on the fragment's context, the presenter made from a CompositeDisposable and a
 * ChannelProvider, and a BadKeywordManager backed by TemporaryPref's badKeywords preference. Each
 * is marked @PerFragment, so a component creates it once and reuses it.
 */
package com.kakao.playball.ui.camera.setting;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.module.base.FragmentModule;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class BroadcastSettingFragmentModule extends FragmentModule {
    public BroadcastSettingFragmentModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    @PerFragment
    @Provides
    public PlayballMessageDialog providePlayballMessageDialog() {
        // The fragment must still be referenced when the dialog is first provided, because a
        // cleared weak reference makes get() return null here.
        return new PlayballMessageDialog(fragmentWeakReference.get().getContext());
    }

    @PerFragment
    @Provides
    public BroadcastSettingFragmentPresenterImpl provideBroadcastSettingFragmentPresenterImpl(@NonNull CompositeDisposable compositeDisposable,
                                                                                       @NonNull ChannelProvider channelProvider) {
        return new BroadcastSettingFragmentPresenterImpl(compositeDisposable, channelProvider);
    }

    @PerFragment
    @Provides
    public BadKeywordManager provideBadKeywordManager(@NonNull TemporaryPref placementPref,
                                               @NonNull SimpleRequestProvider simpleRequestProvider,
                                               @NonNull Gson gson) {
        // The keyword set lives in TemporaryPref, so stored keywords outlive this module, and the
        // manager's constructor compiles them straight away.
        return new BadKeywordManager(placementPref.badKeywords(), simpleRequestProvider, gson);
    }
}
