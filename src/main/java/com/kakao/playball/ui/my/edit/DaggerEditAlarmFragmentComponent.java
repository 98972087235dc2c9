/*
 * Builds the object graph for the alarm-editing fragment from an application-level component and a
 * fragment module. The builder requires both inputs. The constructor then wires providers that
 * forward to the application component, and two cached providers for the presenter and message
 * dialog. On each inject call, every dependency is pushed into the fragment. Application-level
 * getters are wrapped so that a null result fails with NullPointerException instead of being
 * injected.
 */
package com.kakao.playball.ui.my.edit;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerEditAlarmFragmentComponent implements EditAlarmFragmentComponent {
  /**
   * Kept after construction because the injection method reads several dependencies from it
   * directly rather than through the forwarding providers.
   */
  public ApplicationComponent applicationComponent;

  /**
   * Wrapped in DoubleCheck, so the presenter is created on the first get() and the same instance
   * is returned to every later injection through this component.
   */
  public Provider<EditAlarmFragmentPresenterImpl> EditAlarmFragmentPresenterImplProvider;

  public com_kakao_playball_internal_di_component_ApplicationComponent_getApiScheduler getApiSchedulerProvider;

  public com_kakao_playball_internal_di_component_ApplicationComponent_getCompositeSubscription getCompositeSubscriptionProvider;

  public com_kakao_playball_internal_di_component_ApplicationComponent_getEventBus getEventBusProvider;

  public com_kakao_playball_internal_di_component_ApplicationComponent_getTracker getTrackerProvider;

  public com_kakao_playball_internal_di_component_ApplicationComponent_getUserProvider getUserProvider;

  /**
   * Also cached through DoubleCheck, so repeated injections through one component share a single
   * dialog instance.
   */
  public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

  /**
   * Private so that instances only come from Builder.build(), which has already rejected a missing
   * module or application component.
   */
  private DaggerEditAlarmFragmentComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The five forwarding providers must exist before the presenter factory is created, because the
   * factory receives them as constructor arguments and calls them lazily when the presenter is
   * first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getCompositeSubscriptionProvider = new com_kakao_playball_internal_di_component_ApplicationComponent_getCompositeSubscription(builder.applicationComponent);
    this.getEventBusProvider = new com_kakao_playball_internal_di_component_ApplicationComponent_getEventBus(builder.applicationComponent);
    this.getUserProvider = new com_kakao_playball_internal_di_component_ApplicationComponent_getUserProvider(builder.applicationComponent);
    this.getApiSchedulerProvider = new com_kakao_playball_internal_di_component_ApplicationComponent_getApiScheduler(builder.applicationComponent);
    this.getTrackerProvider = new com_kakao_playball_internal_di_component_ApplicationComponent_getTracker(builder.applicationComponent);

    // Argument order matches the presenter factory: subscription container, event bus, user
    // provider, API scheduler, tracker.
    this.EditAlarmFragmentPresenterImplProvider = DoubleCheck.provider(EditAlarmFragmentModule_EditAlarmFragmentPresenterImplFactory.create(builder.editAlarmFragmentModule, getCompositeSubscriptionProvider, getEventBusProvider, getUserProvider, getApiSchedulerProvider, getTrackerProvider));

    this.providePlayballMessageDialogProvider = DoubleCheck.provider(EditAlarmFragmentModule_ProvidePlayballMessageDialogFactory.create(builder.editAlarmFragmentModule));
  }

  @Override
  public void inject(EditAlarmFragment fragment) {
    injectEditAlarmFragment(fragment);
  }

  /**
   * The tracker goes into the base fragment fields first, then the fragment's own fields. Tracker,
   * layout manager, image delegator, bus and crash reporter are fetched fresh from the application
   * component on each call, while the presenter and dialog come from the cached providers.
   */
  @CanIgnoreReturnValue
  private EditAlarmFragment injectEditAlarmFragment(EditAlarmFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    EditAlarmFragment_MembersInjector.injectPresenter(instance, EditAlarmFragmentPresenterImplProvider.get());
    EditAlarmFragment_MembersInjector.injectLayoutManager(instance, Preconditions.checkNotNull(applicationComponent.getLinearLayoutManager(), "Cannot return null from a non-@Nullable component method"));
    EditAlarmFragment_MembersInjector.injectImageLoadingDelegator(instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    EditAlarmFragment_MembersInjector.injectPlayballMessageDialog(instance, providePlayballMessageDialogProvider.get());
    EditAlarmFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    EditAlarmFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public EditAlarmFragmentModule editAlarmFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Validates that both inputs were supplied; a missing one raises IllegalStateException naming
     * the absent type instead of failing later during injection.
     */
    public EditAlarmFragmentComponent build() {
      if (editAlarmFragmentModule == null) {
        throw new IllegalStateException(EditAlarmFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditAlarmFragmentComponent(this);
    }

    /**
     * Rejects null immediately, so build() can only fail for a setter that was never called.
     */
    public Builder editAlarmFragmentModule(EditAlarmFragmentModule editAlarmFragmentModule) {
      this.editAlarmFragmentModule = Preconditions.checkNotNull(editAlarmFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to the application component's subscription-container getter, so every
   * call fetches again instead of caching; a null result throws NullPointerException.
   */
  private static class com_kakao_playball_internal_di_component_ApplicationComponent_getCompositeSubscription implements Provider<CompositeDisposable> {
    public final ApplicationComponent applicationComponent;

    public com_kakao_playball_internal_di_component_ApplicationComponent_getCompositeSubscription(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(applicationComponent.getCompositeSubscription(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for the event bus; used only as an input to the presenter factory.
   */
  private static class com_kakao_playball_internal_di_component_ApplicationComponent_getEventBus implements Provider<Bus> {
    public final ApplicationComponent applicationComponent;

    public com_kakao_playball_internal_di_component_ApplicationComponent_getEventBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for the user provider, passed to the presenter factory.
   */
  private static class com_kakao_playball_internal_di_component_ApplicationComponent_getUserProvider implements Provider<UserProvider> {
    public final ApplicationComponent applicationComponent;

    public com_kakao_playball_internal_di_component_ApplicationComponent_getUserProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for the API scheduler, passed to the presenter factory.
   */
  private static class com_kakao_playball_internal_di_component_ApplicationComponent_getApiScheduler implements Provider<Scheduler> {
    public final ApplicationComponent applicationComponent;

    public com_kakao_playball_internal_di_component_ApplicationComponent_getApiScheduler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(applicationComponent.getApiScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for the tracker, passed to the presenter factory; the fragment's own
   * tracker field is filled by a separate direct call.
   */
  private static class com_kakao_playball_internal_di_component_ApplicationComponent_getTracker implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public com_kakao_playball_internal_di_component_ApplicationComponent_getTracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
