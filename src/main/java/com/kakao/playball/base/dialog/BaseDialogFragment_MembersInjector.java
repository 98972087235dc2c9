/*
 * Fills a BaseDialogFragment's tracker field from a Tracker provider; injectTracker is static so
 * that the injectors of subclasses can reuse it.
 */
package com.kakao.playball.base.dialog;

import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
    public final Provider<Tracker> trackerProvider;

    public BaseDialogFragment_MembersInjector(Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<BaseDialogFragment> create(Provider<Tracker> trackerProvider) {
        return new BaseDialogFragment_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(BaseDialogFragment instance) {
        // The provider is asked once per injected instance.
        injectTracker(instance, trackerProvider.get());
    }

    public static void injectTracker(BaseDialogFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }
}
