/*
 * Produces EditAlarmFragmentPresenterImpl instances for the injection graph by drawing each
 * dependency from its Provider and handing them to EditAlarmFragmentModule's provider method. get
 * goes through provideInstance, which resolves each Provider, and then through
 * proxyEditAlarmFragmentPresenterImpl, which calls the module and rejects a null result. The
 * static entry points let callers skip construction when they already hold the values.
 */
package com.kakao.playball.ui.my.edit;

import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds no instance state beyond the module and the providers, so every get call resolves every
 * provider again and builds a new presenter.
 */
public final class EditAlarmFragmentModule_EditAlarmFragmentPresenterImplFactory implements Factory<EditAlarmFragmentPresenterImpl> {
  public final EditAlarmFragmentModule module;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<Bus> busProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<Scheduler> apiSchedulerProvider;

  public final Provider<Tracker> trackerProvider;

  public EditAlarmFragmentModule_EditAlarmFragmentPresenterImplFactory(
      EditAlarmFragmentModule module,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Bus> busProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> apiSchedulerProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.subscriptionProvider = subscriptionProvider;
    this.busProvider = busProvider;
    this.userProvider = userProvider;
    this.apiSchedulerProvider = apiSchedulerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static EditAlarmFragmentModule_EditAlarmFragmentPresenterImplFactory create(
      EditAlarmFragmentModule module,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Bus> busProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> apiSchedulerProvider,
      Provider<Tracker> trackerProvider) {
    return new EditAlarmFragmentModule_EditAlarmFragmentPresenterImplFactory(
        module,
        subscriptionProvider,
        busProvider,
        userProvider,
        apiSchedulerProvider,
        trackerProvider);
  }

  @Override
  public EditAlarmFragmentPresenterImpl get() {
    // Calls the module method again on each call. Any reuse of the presenter within the fragment
    // scope has to come from whoever holds this factory.
    return provideInstance(
        module,
        subscriptionProvider,
        busProvider,
        userProvider,
        apiSchedulerProvider,
        trackerProvider);
  }

  public static EditAlarmFragmentPresenterImpl provideInstance(
      EditAlarmFragmentModule module,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Bus> busProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> apiSchedulerProvider,
      Provider<Tracker> trackerProvider) {
    // The providers are resolved in parameter order: disposables, bus, user provider, scheduler,
    // tracker.
    return proxyEditAlarmFragmentPresenterImpl(
        module,
        subscriptionProvider.get(),
        busProvider.get(),
        userProvider.get(),
        apiSchedulerProvider.get(),
        trackerProvider.get());
  }

  public static EditAlarmFragmentPresenterImpl proxyEditAlarmFragmentPresenterImpl(
      EditAlarmFragmentModule instance,
      CompositeDisposable subscription,
      Bus bus,
      UserProvider userProvider,
      Scheduler scheduler,
      Tracker tracker) {
    // A null from the module method fails here with this message instead of reaching the fragment.
    return Preconditions.checkNotNull(
        instance.EditAlarmFragmentPresenterImpl(
            subscription, bus, userProvider, scheduler, tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
