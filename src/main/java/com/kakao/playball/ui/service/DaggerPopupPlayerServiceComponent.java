/*
 * Injects PopupPlayerService. The parent ApplicationComponent is wrapped in small Provider
 * adapters that call one of its getters on every get(). The presenter is built from the module's
 * factory out of those adapters and then cached. Builder.build requires both the module and the
 * parent component before the constructor stores the parent and runs initialize. Each adapter, and
 * each direct parent lookup in the injection method, throws NullPointerException when the parent
 * returns null.
 */
package com.kakao.playball.ui.service;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.common.delegator.GoogleAdidDeletator;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.AdRequestProvider;
import com.kakao.playball.provider.ClipLinkProvider;
import com.kakao.playball.provider.KlimtApiProvider;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerPopupPlayerServiceComponent implements PopupPlayerServiceComponent {
  /**
   * Like every Get* field below, this adapter caches nothing itself; whether repeated calls return
   * the same object depends only on the parent component.
   */
  public GetContext getContextProvider;

  public GetDefaultIOScheduler getDefaultIOSchedulerProvider;

  public GetSettingPref getSettingPrefProvider;

  public GetDebugPref getDebugPrefProvider;

  public GetEventBus getEventBusProvider;

  public GetLiveLinkProvider getLiveLinkProvider;

  public GetClipLinkProvider getClipLinkProvider;

  public GetAdRequestProvider getAdRequestProvider;

  public GetKlimtApiProvider getKlimtApiProvider;

  public GetSimpleRequestProvider getSimpleRequestProvider;

  public GetGoogleAdidDeletator getGoogleAdidDeletatorProvider;

  public GetAuthPref getAuthPrefProvider;

  public GetCompositeSubscription getCompositeSubscriptionProvider;

  public GetCrashReporter getCrashReporterProvider;

  public GetTracker getTrackerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the presenter and every later get() on this
   * component returns that same instance, even when called from several threads.
   */
  public Provider<PopupPlayerServicePresenterImpl> providePopupPlayerServicePresenterImplProvider;

  /**
   * Used by injectPopupPlayerService, which reads the bus and crash reporter straight from the
   * parent instead of going through the adapters.
   */
  public ApplicationComponent applicationComponent;

  /**
   * Private, so instances only come from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerPopupPlayerServiceComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The adapter constructors only store the parent component, so no parent getter runs here. The
   * adapters are created first because the presenter factory on the last line takes all fifteen of
   * them in its argument order.
   */
  private void initialize(final Builder builder) {
    this.getContextProvider = new GetContext(builder.applicationComponent);
    this.getDefaultIOSchedulerProvider = new GetDefaultIOScheduler(builder.applicationComponent);
    this.getSettingPrefProvider = new GetSettingPref(builder.applicationComponent);
    this.getDebugPrefProvider = new GetDebugPref(builder.applicationComponent);
    this.getEventBusProvider = new GetEventBus(builder.applicationComponent);
    this.getLiveLinkProvider = new GetLiveLinkProvider(builder.applicationComponent);
    this.getClipLinkProvider = new GetClipLinkProvider(builder.applicationComponent);
    this.getAdRequestProvider = new GetAdRequestProvider(builder.applicationComponent);
    this.getKlimtApiProvider = new GetKlimtApiProvider(builder.applicationComponent);
    this.getSimpleRequestProvider = new GetSimpleRequestProvider(builder.applicationComponent);
    this.getGoogleAdidDeletatorProvider = new GetGoogleAdidDeletator(builder.applicationComponent);
    this.getAuthPrefProvider = new GetAuthPref(builder.applicationComponent);
    this.getCompositeSubscriptionProvider = new GetCompositeSubscription(builder.applicationComponent);
    this.getCrashReporterProvider = new GetCrashReporter(builder.applicationComponent);
    this.getTrackerProvider = new GetTracker(builder.applicationComponent);
    // Example: the first inject call triggers get(), which makes the factory create a presenter
    // from the module and the fifteen providers; a later inject for another PopupPlayerService on
    // this component receives that same presenter.
    this.providePopupPlayerServicePresenterImplProvider = DoubleCheck.provider(PopupPlayerServiceModule_ProvidePopupPlayerServicePresenterImplFactory.create(builder.popupPlayerServiceModule, getContextProvider, getDefaultIOSchedulerProvider, getSettingPrefProvider, getDebugPrefProvider, getEventBusProvider, getLiveLinkProvider, getClipLinkProvider, getAdRequestProvider, getKlimtApiProvider, getSimpleRequestProvider, getGoogleAdidDeletatorProvider, getAuthPrefProvider, getCompositeSubscriptionProvider, getCrashReporterProvider, getTrackerProvider));
  }

  /**
   * Returns the instance only for convenience; inject ignores the result.
   */
  @CanIgnoreReturnValue
  private PopupPlayerService injectPopupPlayerService(PopupPlayerService instance) {
    // The bus is read from the parent on each injection, not cached; a null result throws
    // NullPointerException with the given message.
    PopupPlayerService_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    // Every service injected through this component shares one presenter because the provider is
    // double-checked.
    PopupPlayerService_MembersInjector.injectPresenter(instance, providePopupPlayerServicePresenterImplProvider.get());
    // Same direct lookup as the bus, so a null crash reporter fails injection before the service
    // is used.
    PopupPlayerService_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injecting the same service twice reassigns all three fields; the presenter stays the same
   * object.
   */
  @Override
  public void inject(PopupPlayerService popupPlayerService) {
    injectPopupPlayerService(popupPlayerService);
  }

  /**
   * Collects the module and the parent component. Setters can be called in any order, and the last
   * value given wins.
   */
  public static final class Builder {
    public PopupPlayerServiceModule popupPlayerServiceModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A null module is rejected here with NullPointerException rather than at build time.
     */
    public Builder popupPlayerServiceModule(PopupPlayerServiceModule popupPlayerServiceModule) {
      this.popupPlayerServiceModule = Preconditions.checkNotNull(popupPlayerServiceModule);
      return this;
    }

    /**
     * A null parent component is rejected immediately, like the module.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Example: builder().applicationComponent(c).build() with no module set throws
     * IllegalStateException whose message is PopupPlayerServiceModule's canonical name followed by
     * " must be set".
     */
    public PopupPlayerServiceComponent build() {
      if (popupPlayerServiceModule == null) {
        throw new IllegalStateException(PopupPlayerServiceModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPopupPlayerServiceComponent(this);
    }
  }

  /**
   * Adapts the parent's getContext to a Provider; every get() asks the parent again.
   */
  private static class GetContext implements Provider<Context> {
    public final ApplicationComponent applicationComponent;

    public GetContext(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's default IO scheduler to the presenter factory on demand.
   */
  private static class GetDefaultIOScheduler implements Provider<Scheduler> {
    public final ApplicationComponent applicationComponent;

    public GetDefaultIOScheduler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(applicationComponent.getDefaultIOScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetSettingPref implements Provider<SettingPref> {
    public final ApplicationComponent applicationComponent;

    public GetSettingPref(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingPref get() {
      return Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetDebugPref implements Provider<DebugPref> {
    public final ApplicationComponent applicationComponent;

    public GetDebugPref(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DebugPref get() {
      return Preconditions.checkNotNull(applicationComponent.getDebugPref(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the same parent getter as the direct bus injection, so the presenter and the service get
   * whatever bus the parent returns each time.
   */
  private static class GetEventBus implements Provider<Bus> {
    public final ApplicationComponent applicationComponent;

    public GetEventBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetLiveLinkProvider implements Provider<LiveLinkProvider> {
    public final ApplicationComponent applicationComponent;

    public GetLiveLinkProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LiveLinkProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getLiveLinkProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetClipLinkProvider implements Provider<ClipLinkProvider> {
    public final ApplicationComponent applicationComponent;

    public GetClipLinkProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClipLinkProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getClipLinkProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetAdRequestProvider implements Provider<AdRequestProvider> {
    public final ApplicationComponent applicationComponent;

    public GetAdRequestProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdRequestProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getAdRequestProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetKlimtApiProvider implements Provider<KlimtApiProvider> {
    public final ApplicationComponent applicationComponent;

    public GetKlimtApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KlimtApiProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getKlimtApiProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetSimpleRequestProvider implements Provider<SimpleRequestProvider> {
    public final ApplicationComponent applicationComponent;

    public GetSimpleRequestProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SimpleRequestProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getSimpleRequestProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The type name is used as it stands; get() forwards to the parent getter with the same name.
   */
  private static class GetGoogleAdidDeletator implements Provider<GoogleAdidDeletator> {
    public final ApplicationComponent applicationComponent;

    public GetGoogleAdidDeletator(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GoogleAdidDeletator get() {
      return Preconditions.checkNotNull(applicationComponent.getGoogleAdidDeletator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetAuthPref implements Provider<AuthPref> {
    public final ApplicationComponent applicationComponent;

    public GetAuthPref(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthPref get() {
      return Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands out whatever CompositeDisposable the parent returns; whether the presenter shares it
   * with other users depends on the parent.
   */
  private static class GetCompositeSubscription implements Provider<CompositeDisposable> {
    public final ApplicationComponent applicationComponent;

    public GetCompositeSubscription(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(applicationComponent.getCompositeSubscription(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter factory, while the service's own crash reporter comes from the direct
   * lookup in injectPopupPlayerService.
   */
  private static class GetCrashReporter implements Provider<CrashReporter> {
    public final ApplicationComponent applicationComponent;

    public GetCrashReporter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CrashReporter get() {
      return Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The last adapter in the factory's argument list; like the others, it throws
   * NullPointerException if the parent returns null.
   */
  private static class GetTracker implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public GetTracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
