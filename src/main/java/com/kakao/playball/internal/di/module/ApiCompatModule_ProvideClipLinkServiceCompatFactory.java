/*
 * Dagger factory for ClipLinkServiceCompat. get passes the stored module and provider to
 * provideInstance, which pulls a ClipLinkService from the provider and calls the module method
 * through proxyProvideClipLinkServiceCompat. A null result from the module throws with the message
 * shown. Nothing is cached in this class, so each get repeats the provider call and the module
 * call.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.ClipLinkServiceCompat;
import com.kakao.playball.api.v1.ClipLinkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiCompatModule_ProvideClipLinkServiceCompatFactory implements Factory<ClipLinkServiceCompat> {

  public final ApiCompatModule module;
  public final Provider<ClipLinkService> clipLinkServiceProvider;

  public ApiCompatModule_ProvideClipLinkServiceCompatFactory(
      ApiCompatModule module, Provider<ClipLinkService> clipLinkServiceProvider) {
    this.module = module;
    this.clipLinkServiceProvider = clipLinkServiceProvider;
  }

  public static ApiCompatModule_ProvideClipLinkServiceCompatFactory create(
      ApiCompatModule module, Provider<ClipLinkService> clipLinkServiceProvider) {
    return new ApiCompatModule_ProvideClipLinkServiceCompatFactory(module, clipLinkServiceProvider);
  }

  public static ClipLinkServiceCompat provideInstance(
      ApiCompatModule module, Provider<ClipLinkService> clipLinkServiceProvider) {
    // The provider is resolved before the module method runs, so an error while building
    // ClipLinkService is thrown from here rather than from the module.
    return proxyProvideClipLinkServiceCompat(module, clipLinkServiceProvider.get());
  }

  public static ClipLinkServiceCompat proxyProvideClipLinkServiceCompat(
      ApiCompatModule instance, ClipLinkService clipLinkService) {
    return Preconditions.checkNotNull(
        instance.provideClipLinkServiceCompat(clipLinkService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ClipLinkServiceCompat get() {
    return provideInstance(module, clipLinkServiceProvider);
  }
}
