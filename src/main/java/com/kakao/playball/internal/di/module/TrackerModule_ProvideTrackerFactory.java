/*
 * Supplies a Tracker by resolving a KinsightTrackingAdapter from its provider and passing it to
 * TrackerModule.provideTracker. get() forwards to the static provideInstance, which resolves the
 * adapter and calls the static proxy. Nothing is cached in this class.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.tracking.KinsightTrackingAdapter;
import com.kakao.playball.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerModule_ProvideTrackerFactory implements Factory<Tracker> {
  public final TrackerModule module;

  public final Provider<KinsightTrackingAdapter> kinsightTrackingAdapterProvider;

  public TrackerModule_ProvideTrackerFactory(TrackerModule module,
      Provider<KinsightTrackingAdapter> kinsightTrackingAdapterProvider) {
    this.module = module;
    this.kinsightTrackingAdapterProvider = kinsightTrackingAdapterProvider;
  }

  @Override
  public Tracker get() {
    // Passing the provider defers resolving the adapter until a Tracker is actually requested.
    return provideInstance(module, kinsightTrackingAdapterProvider);
  }

  public static Tracker provideInstance(TrackerModule module,
      Provider<KinsightTrackingAdapter> kinsightTrackingAdapterProvider) {
    // Each call resolves the adapter again. If that provider is scoped, every Tracker built here
    // shares the same adapter instance.
    return proxyProvideTracker(module, kinsightTrackingAdapterProvider.get());
  }

  public static TrackerModule_ProvideTrackerFactory create(TrackerModule module,
      Provider<KinsightTrackingAdapter> kinsightTrackingAdapterProvider) {
    return new TrackerModule_ProvideTrackerFactory(module, kinsightTrackingAdapterProvider);
  }

  public static Tracker proxyProvideTracker(TrackerModule instance,
      KinsightTrackingAdapter kinsightTrackingAdapter) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTracker(kinsightTrackingAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
