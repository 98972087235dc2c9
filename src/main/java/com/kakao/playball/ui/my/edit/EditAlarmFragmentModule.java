/*
 * Supplies the objects that are specific to the subscription-edit screen, namely its presenter and
 * confirmation dialog, and builds on FragmentModule, which holds the fragment. Both are marked
 * @PerFragment, which ties them to the fragment component's scope.
 */
package com.kakao.playball.ui.my.edit;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.module.base.FragmentModule;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

@Module
public class EditAlarmFragmentModule extends FragmentModule {

    public EditAlarmFragmentModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    @PerFragment
    @Provides
    public EditAlarmFragmentPresenterImpl EditAlarmFragmentPresenterImpl( @NonNull CompositeDisposable subscription,
                                                                   @NonNull Bus bus,
                                                                   @NonNull UserProvider userProvider,
                                                                   @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
                                                                   @NonNull Tracker tracker){
        // The scheduler passed in is the one qualified as ApiScheduler, which the presenter uses
        // for its paged loads.
        return new EditAlarmFragmentPresenterImpl(subscription, bus ,userProvider , scheduler, tracker );
    }


    @PerFragment
    @Provides
    public PlayballMessageDialog providePlayballMessageDialog() {
        // The dialog is built with the context of the fragment held by the weak reference, so it
        // must be requested while the fragment is alive.
        return new PlayballMessageDialog(fragmentWeakReference.get().getContext());
    }
}
