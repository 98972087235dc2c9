/*
 * Fills the tracker field of a bottom-sheet dialog fragment from a Tracker provider.
 */
package com.kakao.playball.base.dialog;

import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector
        implements MembersInjector<BaseBottomSheetDialogFragment> {
    public final Provider<Tracker> trackerProvider;

    public BaseBottomSheetDialogFragment_MembersInjector(Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<BaseBottomSheetDialogFragment> create(
            Provider<Tracker> trackerProvider) {
        return new BaseBottomSheetDialogFragment_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(BaseBottomSheetDialogFragment instance) {
        // The field is declared in BaseDialogFragment, so that class's static setter is reused,
        // and the provider is asked once per injected instance.
        BaseDialogFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    }

}
