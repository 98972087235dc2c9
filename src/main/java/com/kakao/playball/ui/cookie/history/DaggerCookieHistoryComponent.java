/*
 * Wires the cookie history screen's dependencies. The Builder requires an ApplicationComponent and
 * a CookieHistoryModule. initialize wraps the application component's cookie provider and API
 * executor in small Provider adapters and feeds them to the presenter factory. inject sets the
 * base tracker, the presenter, the cookie provider and the fragment tracker in that order. The
 * three non-presenter values are read straight from the application component and checked for
 * null.
 */
package com.kakao.playball.ui.cookie.history;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.provider.CookieProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DaggerCookieHistoryComponent implements CookieHistoryComponent {
  /**
   * Kept so that inject can read the tracker and cookie provider at injection time, outside the
   * provider chain.
   */
  public ApplicationComponent applicationComponent;

  public CookieProviderProvider getCookieProvider;

  public ApiExecutorProvider getApiExecutorProvider;

  public Provider<CookieHistoryPresenterImpl> providePresenterProvider;

  private DaggerCookieHistoryComponent(Builder builder) {  
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    // The adapters only store the application component; they query it each time their get() runs.
    this.getCookieProvider = new CookieProviderProvider(builder.applicationComponent);
    this.getApiExecutorProvider = new ApiExecutorProvider(builder.applicationComponent);
    // DoubleCheck caches the first presenter built, so every fragment injected by this component
    // instance receives the same presenter.
    this.providePresenterProvider = DoubleCheck.provider(CookieHistoryModule_ProvidePresenterFactory.create(builder.cookieHistoryModule, getCookieProvider, getApiExecutorProvider));
  }

  @Override
  public void inject(CookieHistoryTabFragment fragment) {
    injectCookieHistoryTabFragment(fragment);
  }

  @CanIgnoreReturnValue
  private CookieHistoryTabFragment injectCookieHistoryTabFragment(CookieHistoryTabFragment instance) {
    // The tracker is read from the application component twice, once here and once for the
    // fragment's own field below.
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    CookieHistoryTabFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    CookieHistoryTabFragment_MembersInjector.injectCookieProvider(instance, Preconditions.checkNotNull(applicationComponent.getCookieProvider(), "Cannot return null from a non-@Nullable component method"));
    CookieHistoryTabFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;

    public CookieHistoryModule cookieHistoryModule;
    
    private Builder() {  
    }
    
    /**
     * The module is checked before the application component, so a Builder given neither reports
     * the module as missing.
     */
    public CookieHistoryComponent build() {
      if (cookieHistoryModule == null) {
        throw new IllegalStateException(CookieHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCookieHistoryComponent(this);
    }
    
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejecting null here means build() only fails for a setter that was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
    
    public Builder cookieHistoryModule(CookieHistoryModule cookieHistoryModule) {
      this.cookieHistoryModule = Preconditions.checkNotNull(cookieHistoryModule);
      return this;
    }
  }

  /**
   * Adapts the application component's cookie provider to Provider, raising NullPointerException
   * if it returns null.
   */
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
   * Supplies the application component's API executor as the Executor the presenter factory
   * expects, with the same null check.
   */
  private static class ApiExecutorProvider implements Provider<Executor> {
    public final ApplicationComponent applicationComponent;
    
    public ApiExecutorProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public Executor get() {
      return Preconditions.checkNotNull(applicationComponent.getApiExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
