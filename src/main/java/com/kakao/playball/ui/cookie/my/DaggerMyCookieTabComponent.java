/*
 * Wires the my-cookie tab's dependencies. The Builder collects an ApplicationComponent and a
 * MyCookieTabModule. initialize wraps four application-level objects in Provider adapters: the
 * cookie, user and channel providers and a CompositeDisposable. It passes them with the module to
 * the presenter factory and caches the result with DoubleCheck. inject gives the fragment only the
 * base tracker and that cached presenter, so the other four objects reach the screen only through
 * the presenter.
 */
package com.kakao.playball.ui.cookie.my;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.provider.UserProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerMyCookieTabComponent implements MyCookieTabComponent {
  /**
   * Read directly by injectMyCookieTabFragment to fetch the tracker; the adapters below keep their
   * own reference.
   */
  public ApplicationComponent applicationComponent;

  public CookieProviderProvider getCookieProvider;

  public UserProviderProvider getUserProvider;

  public ChannelProviderProvider getChannelProvider;

  public CompositeSubscriptionProvider getCompositeSubscriptionProvider;

  public Provider<MyCookieTabPresenterImpl> providePresenterProvider;

  private DaggerMyCookieTabComponent(Builder builder) {  
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    // None of these adapters calls the application component yet; each forwards to it when its
    // get() runs, which first happens when the presenter is built.
    this.getCookieProvider = new CookieProviderProvider(builder.applicationComponent);
    this.getUserProvider = new UserProviderProvider(builder.applicationComponent);
    this.getChannelProvider = new ChannelProviderProvider(builder.applicationComponent);
    this.getCompositeSubscriptionProvider = new CompositeSubscriptionProvider(builder.applicationComponent);
    // The provider arguments must follow the factory's order: cookie, user, channel, disposable.
    // DoubleCheck makes every inject call on this component share one presenter.
    this.providePresenterProvider = DoubleCheck.provider(MyCookieTabModule_ProvidePresenterFactory.create(builder.myCookieTabModule, getCookieProvider, getUserProvider, getChannelProvider, getCompositeSubscriptionProvider));
  }

  @Override
  public void inject(MyCookieTabFragment fragment) {
    injectMyCookieTabFragment(fragment);
  }

  @CanIgnoreReturnValue
  private MyCookieTabFragment injectMyCookieTabFragment(MyCookieTabFragment instance) {
    // Unlike the cookie history component, nothing beyond the tracker and presenter is injected
    // into this fragment.
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    MyCookieTabFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;

    public MyCookieTabModule myCookieTabModule;
    
    private Builder() {  
    }
    
    /**
     * The module is checked first, so a Builder missing both reports the module.
     */
    public MyCookieTabComponent build() {
      if (myCookieTabModule == null) {
        throw new IllegalStateException(MyCookieTabModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCookieTabComponent(this);
    }
    
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
    
    /**
     * A null module is refused here, so build() only sees null when this setter was never called.
     */
    public Builder myCookieTabModule(MyCookieTabModule myCookieTabModule) {
      this.myCookieTabModule = Preconditions.checkNotNull(myCookieTabModule);
      return this;
    }
  }

  private static class CookieProviderProvider implements Provider<CookieProvider> {
    public final ApplicationComponent applicationComponent;
    
    public CookieProviderProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public CookieProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getCookieProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts the application component's user provider, raising NullPointerException if it returns
   * null.
   */
  private static class UserProviderProvider implements Provider<UserProvider> {
    public final ApplicationComponent applicationComponent;
    
    public UserProviderProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public UserProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts the application component's channel provider with the same null check.
   */
  private static class ChannelProviderProvider implements Provider<ChannelProvider> {
    public final ApplicationComponent applicationComponent;
    
    public ChannelProviderProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public ChannelProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getChannelProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the application component's getCompositeSubscription() result, typed as
   * CompositeDisposable. Because the presenter is cached, this is read once per component
   * instance.
   */
  private static class CompositeSubscriptionProvider implements Provider<CompositeDisposable> {
    public final ApplicationComponent applicationComponent;
    
    public CompositeSubscriptionProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(applicationComponent.getCompositeSubscription(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
