/*
 * Wraps MyActivityModule.provideMyActivityPresenterImpl() as a Factory holding the module and
 * providers for its two inputs. Each get() resolves a Bus and an AuthPref, then asks the module
 * for a new presenter and rejects a null return. DaggerMyActivityComponent wraps this factory in
 * DoubleCheck so that the presenter is built only once.
 */
package com.kakao.playball.ui.my;

import com.kakao.playball.preferences.AuthPref;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyActivityModule_ProvideMyActivityPresenterImplFactory
    implements Factory<MyActivityPresenterImpl> {
  public final MyActivityModule module;

  public final Provider<Bus> busProvider;

  public final Provider<AuthPref> authPrefProvider;

  public MyActivityModule_ProvideMyActivityPresenterImplFactory(
      MyActivityModule module, Provider<Bus> busProvider, Provider<AuthPref> authPrefProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.authPrefProvider = authPrefProvider;
  }

  @Override
  public MyActivityPresenterImpl get() {
    return provideInstance(module, busProvider, authPrefProvider);
  }

  public static MyActivityPresenterImpl provideInstance(
      MyActivityModule module, Provider<Bus> busProvider, Provider<AuthPref> authPrefProvider) {
    // Both providers are resolved on every call and the module builds a new presenter each time,
    // so calling this factory twice without a caching wrapper gives two presenters.
    return proxyProvideMyActivityPresenterImpl(module, busProvider.get(), authPrefProvider.get());
  }

  public static MyActivityModule_ProvideMyActivityPresenterImplFactory create(
      MyActivityModule module, Provider<Bus> busProvider, Provider<AuthPref> authPrefProvider) {
    // Only stores the three references; nothing is resolved until get() is called.
    return new MyActivityModule_ProvideMyActivityPresenterImplFactory(
        module, busProvider, authPrefProvider);
  }

  /**
   * Forwards the already resolved values to the module and throws a NullPointerException if the
   * module returns null.
   */
  public static MyActivityPresenterImpl proxyProvideMyActivityPresenterImpl(
      MyActivityModule instance, Bus bus, AuthPref authPref) {
    return Preconditions.checkNotNull(
        instance.provideMyActivityPresenterImpl(bus, authPref),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
