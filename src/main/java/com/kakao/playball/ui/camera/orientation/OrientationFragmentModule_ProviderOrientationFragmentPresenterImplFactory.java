/*
 * Adapts OrientationFragmentModule's presenter method to the Factory interface. get() goes through
 * provideInstance to the proxy method, which calls the module and rejects a null result with a
 * NullPointerException. Caching comes only from the wrapper the component puts around this
 * factory.
 */
package com.kakao.playball.ui.camera.orientation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrientationFragmentModule_ProviderOrientationFragmentPresenterImplFactory
    implements Factory<OrientationFragmentPresenterImpl> {
  public final OrientationFragmentModule module;

  public OrientationFragmentModule_ProviderOrientationFragmentPresenterImplFactory(
      OrientationFragmentModule module) {
    this.module = module;
  }

  @Override
  public OrientationFragmentPresenterImpl get() {
    return provideInstance(module);
  }

  public static OrientationFragmentPresenterImpl provideInstance(OrientationFragmentModule module) {
    return proxyProviderOrientationFragmentPresenterImpl(module);
  }

  public static OrientationFragmentModule_ProviderOrientationFragmentPresenterImplFactory create(
      OrientationFragmentModule module) {
    return new OrientationFragmentModule_ProviderOrientationFragmentPresenterImplFactory(module);
  }

  public static OrientationFragmentPresenterImpl proxyProviderOrientationFragmentPresenterImpl(
      OrientationFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.providerOrientationFragmentPresenterImpl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
