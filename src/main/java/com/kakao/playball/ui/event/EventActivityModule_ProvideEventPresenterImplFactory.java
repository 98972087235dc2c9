/*
 * Bridges the module's provider method to the Provider interface. get reads the three dependency
 * providers and passes their values to EventActivityModule.provideEventPresenterImpl, rejecting a
 * null result. A new presenter is built on each get; reuse comes only from the DoubleCheck wrapper
 * the component places around this factory.
 */
package com.kakao.playball.ui.event;

import com.google.gson.Gson;
import com.kakao.playball.preferences.TemporaryPref;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventActivityModule_ProvideEventPresenterImplFactory
    implements Factory<EventActivityPresenterImpl> {
  private final EventActivityModule module;

  private final Provider<TemporaryPref> temporaryPrefProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Bus> busProvider;

  public EventActivityModule_ProvideEventPresenterImplFactory(
      EventActivityModule module,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<Gson> gsonProvider,
      Provider<Bus> busProvider) {
    this.module = module;
    this.temporaryPrefProvider = temporaryPrefProvider;
    this.gsonProvider = gsonProvider;
    this.busProvider = busProvider;
  }

  @Override
  public EventActivityPresenterImpl get() {
    return provideInstance(module, temporaryPrefProvider, gsonProvider, busProvider);
  }

  /**
   * Static path usable without a factory instance; each of the three providers is read once per
   * call, in argument order.
   */
  public static EventActivityPresenterImpl provideInstance(
      EventActivityModule module,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<Gson> gsonProvider,
      Provider<Bus> busProvider) {
    return proxyProvideEventPresenterImpl(
        module, temporaryPrefProvider.get(), gsonProvider.get(), busProvider.get());
  }

  public static EventActivityModule_ProvideEventPresenterImplFactory create(
      EventActivityModule module,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<Gson> gsonProvider,
      Provider<Bus> busProvider) {
    return new EventActivityModule_ProvideEventPresenterImplFactory(
        module, temporaryPrefProvider, gsonProvider, busProvider);
  }

  /**
   * Proxies {@link EventActivityModule#provideEventPresenterImpl(TemporaryPref, Gson, Bus)}.
   */
  public static EventActivityPresenterImpl proxyProvideEventPresenterImpl(
      EventActivityModule instance, TemporaryPref temporaryPref, Gson gson, Bus eventBus) {
    // A null return from the module method fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideEventPresenterImpl(temporaryPref, gson, eventBus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
