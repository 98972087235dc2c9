/*
 * Builds a MyCookieTabPresenterImpl through MyCookieTabModule. It resolves a cookie provider, user
 * provider, channel provider and CompositeDisposable from their Provider sources. get() goes
 * through provideInstance, which fetches the four values, and then proxyProvidePresenter, which
 * calls the module and rejects a null result. No instance is cached here;
 * DaggerMyCookieTabComponent adds that with DoubleCheck.
 */
package com.kakao.playball.ui.cookie.my;

import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.provider.UserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyCookieTabModule_ProvidePresenterFactory implements Factory<MyCookieTabPresenterImpl> {
  public final MyCookieTabModule module;

  public final Provider<CookieProvider> cookieProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<ChannelProvider> channelProvider;

  /**
   * Fed by the component's adapter over getCompositeSubscription(), so the disposable name and the
   * subscription name refer to the same object.
   */
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public MyCookieTabModule_ProvidePresenterFactory(
      MyCookieTabModule module,
      Provider<CookieProvider> cookieProvider,
      Provider<UserProvider> userProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.cookieProvider = cookieProvider;
    this.userProvider = userProvider;
    this.channelProvider = channelProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MyCookieTabPresenterImpl get() {
    // Each get() builds through the module again; repeated calls yield a shared presenter only if
    // providePresenter returns one.
    return provideInstance(module, cookieProvider, userProvider, channelProvider, compositeDisposableProvider);
  }

  public static MyCookieTabModule_ProvidePresenterFactory create(
      MyCookieTabModule module,
      Provider<CookieProvider> cookieProvider,
      Provider<UserProvider> userProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MyCookieTabModule_ProvidePresenterFactory(module, cookieProvider, userProvider, channelProvider, compositeDisposableProvider);
  }

  public static MyCookieTabPresenterImpl provideInstance(
      MyCookieTabModule module,
      Provider<CookieProvider> cookieProvider,
      Provider<UserProvider> userProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The four values are fetched in argument order on every call, so a failing source stops
    // construction before providePresenter is reached.
    return proxyProvidePresenter(module, cookieProvider.get(), userProvider.get(), channelProvider.get(), compositeDisposableProvider.get());
  }

  public static MyCookieTabPresenterImpl proxyProvidePresenter(
      MyCookieTabModule instance,
      CookieProvider cookieProvider,
      UserProvider userProvider,
      ChannelProvider channelProvider,
      CompositeDisposable compositeSubscription) {
    // A null presenter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePresenter(cookieProvider, userProvider, channelProvider, compositeSubscription),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
