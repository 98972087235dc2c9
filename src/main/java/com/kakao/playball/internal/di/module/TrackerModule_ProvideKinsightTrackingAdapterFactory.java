/*
 * Supplies a KinsightTrackingAdapter by resolving a Foreground and a KinsightSession from their
 * providers and passing both to TrackerModule.provideKinsightTrackingAdapter. get() forwards to
 * the static provideInstance, which resolves the two inputs and calls the static proxy. This
 * factory caches nothing, so the @Singleton scope declared on the module method must be applied by
 * whatever wraps this factory.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.kinsight.sdk.android.KinsightSession;
import com.kakao.playball.common.Foreground;
import com.kakao.playball.tracking.KinsightTrackingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerModule_ProvideKinsightTrackingAdapterFactory implements Factory<KinsightTrackingAdapter> {
  public final TrackerModule module;

  public final Provider<Foreground> foregroundProvider;

  public final Provider<KinsightSession> kinsightSessionProvider;

  public TrackerModule_ProvideKinsightTrackingAdapterFactory(TrackerModule module,
      Provider<Foreground> foregroundProvider, Provider<KinsightSession> kinsightSessionProvider) {
    this.module = module;
    this.foregroundProvider = foregroundProvider;
    this.kinsightSessionProvider = kinsightSessionProvider;
  }

  @Override
  public KinsightTrackingAdapter get() {
    // The call passes the stored providers, not resolved values, so dependencies are fetched only
    // when an adapter is actually requested.
    return provideInstance(module, foregroundProvider, kinsightSessionProvider);
  }

  public static KinsightTrackingAdapter provideInstance(TrackerModule module,
      Provider<Foreground> foregroundProvider, Provider<KinsightSession> kinsightSessionProvider) {
    // The foreground is resolved before the session, and both are resolved before the module
    // method runs, so an exception in either provider stops construction.
    return proxyProvideKinsightTrackingAdapter(module, foregroundProvider.get(), kinsightSessionProvider.get());
  }

  public static TrackerModule_ProvideKinsightTrackingAdapterFactory create(TrackerModule module,
      Provider<Foreground> foregroundProvider, Provider<KinsightSession> kinsightSessionProvider) {
    return new TrackerModule_ProvideKinsightTrackingAdapterFactory(module, foregroundProvider, kinsightSessionProvider);
  }

  public static KinsightTrackingAdapter proxyProvideKinsightTrackingAdapter(TrackerModule instance,
      Foreground foreground, KinsightSession kinsightSession) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideKinsightTrackingAdapter(foreground, kinsightSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
