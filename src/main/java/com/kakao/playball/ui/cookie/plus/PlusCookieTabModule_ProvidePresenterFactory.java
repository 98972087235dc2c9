/*
 * Creates a PlusCookiePresenterImpl by pulling one value from each of six providers and passing
 * them to PlusCookieTabModule.providePresenter. get() serves the component graph, where it is
 * wrapped for reuse. The static proxyProvidePresenter takes ready values, and provideInstance
 * resolves providers and delegates to it. Every path throws NullPointerException if the module
 * method returns null.
 */
package com.kakao.playball.ui.cookie.plus;

import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PlusCookieTabModule_ProvidePresenterFactory implements Factory<PlusCookiePresenterImpl> {
  /**
   * The module whose providePresenter builds the presenter. It must be non-null, which the
   * component's builder enforces before create is called.
   */
  public final PlusCookieTabModule module;

  public final Provider<CookieProvider> cookieProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<ChannelProvider> channelProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<Bus> busProvider;

  public final Provider<Executor> executorProvider;

  public PlusCookieTabModule_ProvidePresenterFactory(PlusCookieTabModule module, Provider<CookieProvider> cookieProvider, Provider<UserProvider> userProvider, Provider<ChannelProvider> channelProvider, Provider<Tracker> trackerProvider, Provider<Bus> busProvider, Provider<Executor> executorProvider) {
    this.module = module;
    this.cookieProvider = cookieProvider;
    this.userProvider = userProvider;
    this.channelProvider = channelProvider;
    this.trackerProvider = trackerProvider;
    this.busProvider = busProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Each call resolves all six providers afresh and asks the module for a new presenter, so reuse
   * comes only from a wrapper such as DoubleCheck. Arguments are read in constructor order:
   * cookie, user, channel, tracker, bus, executor.
   */
  @Override
  public PlusCookiePresenterImpl get() {
    return Preconditions.checkNotNull(module.providePresenter(cookieProvider.get(), userProvider.get(), channelProvider.get(), trackerProvider.get(), busProvider.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlusCookieTabModule_ProvidePresenterFactory create(PlusCookieTabModule module, Provider<CookieProvider> cookieProvider, Provider<UserProvider> userProvider, Provider<ChannelProvider> channelProvider, Provider<Tracker> trackerProvider, Provider<Bus> busProvider, Provider<Executor> executorProvider) {
      return new PlusCookieTabModule_ProvidePresenterFactory(module, cookieProvider, userProvider, channelProvider, trackerProvider, busProvider, executorProvider);
  }

  public static PlusCookiePresenterImpl proxyProvidePresenter(PlusCookieTabModule instance, CookieProvider cookieProvider, UserProvider userProvider, ChannelProvider channelProvider, Tracker tracker, Bus bus, Executor executor) {
    return Preconditions.checkNotNull(instance.providePresenter(cookieProvider, userProvider, channelProvider, tracker, bus, executor), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as get() but needs no factory object, for callers that hold the module
   * and providers directly.
   */
  public static PlusCookiePresenterImpl provideInstance(PlusCookieTabModule module, Provider<CookieProvider> cookieProvider, Provider<UserProvider> userProvider, Provider<ChannelProvider> channelProvider, Provider<Tracker> trackerProvider, Provider<Bus> busProvider, Provider<Executor> executorProvider) {
    return proxyProvidePresenter(module, cookieProvider.get(), userProvider.get(), channelProvider.get(), trackerProvider.get(), busProvider.get(), executorProvider.get());
  }
}
