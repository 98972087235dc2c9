/*
 * Injects the tracker into TabFragment instances; the only injected field they have is inherited
 * from BaseFragment.
 */
package com.kakao.playball.base.fragment;

import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabFragment_MembersInjector implements MembersInjector<TabFragment> {
    public final Provider<Tracker> trackerProvider;

    public TabFragment_MembersInjector(Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<TabFragment> create(Provider<Tracker> trackerProvider) {
        return new TabFragment_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(TabFragment instance) {
        // Delegates to BaseFragment's setter because the field is declared there.
        BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    }
}
