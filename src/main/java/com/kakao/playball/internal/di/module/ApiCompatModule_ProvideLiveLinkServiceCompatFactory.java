/*
 * Dagger factory for LiveLinkServiceCompat. get hands the module and both providers to
 * provideInstance, which fetches a LiveLinkServiceV1 and a LiveLinkServiceV2 and passes them to
 * the module method through proxyProvideLiveLinkServiceCompat. A null result from the module is
 * rejected with the message shown. The class keeps only its three constructor arguments, so each
 * get fetches both services and builds the wrapper again.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.LiveLinkServiceCompat;
import com.kakao.playball.api.v1.LiveLinkServiceV1;
import com.kakao.playball.api.v2.LiveLinkServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiCompatModule_ProvideLiveLinkServiceCompatFactory
    implements Factory<LiveLinkServiceCompat> {

  public final ApiCompatModule module;
  public final Provider<LiveLinkServiceV1> liveLinkServiceV1Provider;
  public final Provider<LiveLinkServiceV2> liveLinkServiceV2Provider;

  public ApiCompatModule_ProvideLiveLinkServiceCompatFactory(
      ApiCompatModule module,
      Provider<LiveLinkServiceV1> liveLinkServiceV1Provider,
      Provider<LiveLinkServiceV2> liveLinkServiceV2Provider) {
    this.module = module;
    this.liveLinkServiceV1Provider = liveLinkServiceV1Provider;
    this.liveLinkServiceV2Provider = liveLinkServiceV2Provider;
  }

  public static ApiCompatModule_ProvideLiveLinkServiceCompatFactory create(
      ApiCompatModule module,
      Provider<LiveLinkServiceV1> liveLinkServiceV1Provider,
      Provider<LiveLinkServiceV2> liveLinkServiceV2Provider) {
    return new ApiCompatModule_ProvideLiveLinkServiceCompatFactory(
        module, liveLinkServiceV1Provider, liveLinkServiceV2Provider);
  }

  public static LiveLinkServiceCompat provideInstance(
      ApiCompatModule module,
      Provider<LiveLinkServiceV1> liveLinkServiceV1Provider,
      Provider<LiveLinkServiceV2> liveLinkServiceV2Provider) {
    // Java evaluates arguments left to right, so the V1 provider is called before the V2 provider
    // on every get.
    return proxyProvideLiveLinkServiceCompat(
        module, liveLinkServiceV1Provider.get(), liveLinkServiceV2Provider.get());
  }

  public static LiveLinkServiceCompat proxyProvideLiveLinkServiceCompat(
      ApiCompatModule instance,
      LiveLinkServiceV1 liveLinkServiceV1,
      LiveLinkServiceV2 liveLinkServiceV2) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so a null wrapper never reaches an injection site.
    return Preconditions.checkNotNull(
        instance.provideLiveLinkServiceCompat(liveLinkServiceV1, liveLinkServiceV2),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LiveLinkServiceCompat get() {
    return provideInstance(module, liveLinkServiceV1Provider, liveLinkServiceV2Provider);
  }
}
