/*
 * Fills a BaseFragment's tracker field from a Tracker provider; the static injectTracker is reused
 * by subclass injectors such as the one for TabFragment.
 */
package com.kakao.playball.base.fragment;

import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    public final Provider<Tracker> trackerProvider;

    public BaseFragment_MembersInjector(Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<BaseFragment> create(Provider<Tracker> trackerProvider) {
        return new BaseFragment_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // The provider is looked up once per injected instance.
        injectTracker(instance, trackerProvider.get());
    }

    public static void injectTracker(BaseFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }
}
