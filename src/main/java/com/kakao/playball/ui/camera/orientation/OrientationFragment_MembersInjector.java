/*
 * Writes dependencies into an OrientationFragment's fields. injectMembers takes one value from
 * each provider and assigns the tracker (through BaseFragment's injector), presenter, bus and
 * orientation delegator. The static inject methods each do a single assignment, and the component
 * calls them directly.
 */
package com.kakao.playball.ui.camera.orientation;

import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.OrientationDelegator;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrientationFragment_MembersInjector
    implements MembersInjector<OrientationFragment> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<OrientationFragmentPresenterImpl> presenterProvider;

  public final Provider<Bus> busProvider;

  public final Provider<OrientationDelegator> orientationDelegatorProvider;

  public OrientationFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<OrientationFragmentPresenterImpl> presenterProvider,
      Provider<Bus> busProvider,
      Provider<OrientationDelegator> orientationDelegatorProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
    this.orientationDelegatorProvider = orientationDelegatorProvider;
  }

  public static MembersInjector<OrientationFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<OrientationFragmentPresenterImpl> presenterProvider,
      Provider<Bus> busProvider,
      Provider<OrientationDelegator> orientationDelegatorProvider) {
    return new OrientationFragment_MembersInjector(
        trackerProvider, presenterProvider, busProvider, orientationDelegatorProvider);
  }

  @Override
  public void injectMembers(OrientationFragment instance) {
    // Every call calls get() on each provider, so whether instances are shared depends on the
    // providers passed in. No null check is made here.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
    instance.orientationDelegator = orientationDelegatorProvider.get();
  }

  /**
   * These static setters assign without checks; the component null-checks the application-level
   * values before passing them in.
   */
  public static void injectPresenter(
      OrientationFragment instance, OrientationFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectBus(OrientationFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectOrientationDelegator(
      OrientationFragment instance, OrientationDelegator orientationDelegator) {
    instance.orientationDelegator = orientationDelegator;
  }
}
