/*
 * Dagger Factory that makes a BadKeywordManager by taking a TemporaryPref, a SimpleRequestProvider
 * and a Gson from their providers and passing them to
 * BroadcastSettingFragmentModule.provideBadKeywordManager. create builds the factory,
 * provideInstance resolves the providers, and proxyProvideBadKeywordManager makes the module call
 * and rejects a null result. The factory holds no instance of its own, so each get builds a new
 * manager.
 */
package com.kakao.playball.ui.camera.setting;

import com.google.gson.Gson;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.SimpleRequestProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastSettingFragmentModule_ProvideBadKeywordManagerFactory implements Factory<BadKeywordManager> {
  /**
   * The module whose provide method is called. The three Provider fields are read only when get
   * runs, not when the factory is built.
   */
  public final BroadcastSettingFragmentModule module;

  public final Provider<TemporaryPref> temporaryPrefProvider;

  public final Provider<SimpleRequestProvider> simpleRequestProvider;

  public final Provider<Gson> gsonProvider;

  public BroadcastSettingFragmentModule_ProvideBadKeywordManagerFactory(
      BroadcastSettingFragmentModule module,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.temporaryPrefProvider = temporaryPrefProvider;
    this.simpleRequestProvider = simpleRequestProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BadKeywordManager get() {
    return provideInstance(module, temporaryPrefProvider, simpleRequestProvider, gsonProvider);
  }

  public static BadKeywordManager provideInstance(
      BroadcastSettingFragmentModule module,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<Gson> gsonProvider) {
    // All three providers are resolved on every call, in the order TemporaryPref,
    // SimpleRequestProvider, Gson.
    return proxyProvideBadKeywordManager(module, temporaryPrefProvider.get(), simpleRequestProvider.get(), gsonProvider.get());
  }

  public static BroadcastSettingFragmentModule_ProvideBadKeywordManagerFactory create(
      BroadcastSettingFragmentModule module,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<Gson> gsonProvider) {
    return new BroadcastSettingFragmentModule_ProvideBadKeywordManagerFactory(module, temporaryPrefProvider, simpleRequestProvider, gsonProvider);
  }

  public static BadKeywordManager proxyProvideBadKeywordManager(
      BroadcastSettingFragmentModule instance,
      TemporaryPref placementPref,
      SimpleRequestProvider simpleRequestProvider,
      Gson gson) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBadKeywordManager(placementPref, simpleRequestProvider, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
