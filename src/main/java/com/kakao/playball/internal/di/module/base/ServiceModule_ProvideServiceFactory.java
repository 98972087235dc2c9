/*
 * Supplies the Service held by ServiceModule. get() forwards through provideInstance to the static
 * proxy, which null-checks the result.
 */
package com.kakao.playball.internal.di.module.base;

import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideServiceFactory implements Factory<Service> {
  public final ServiceModule module;

  public ServiceModule_ProvideServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Service get() {
    return provideInstance(module);
  }

  public static Service provideInstance(ServiceModule module) {
    return proxyProvideService(module);
  }

  public static ServiceModule_ProvideServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideServiceFactory(module);
  }

  public static Service proxyProvideService(ServiceModule instance) {
    // The weak reference in ServiceModule makes null possible here. In that case checkNotNull
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
