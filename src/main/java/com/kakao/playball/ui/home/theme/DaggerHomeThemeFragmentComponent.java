/*
 * Builds the object graph that fills a HomeThemeFragment's injected fields. The Builder requires
 * both a HomeThemeFragmentModule and an ApplicationComponent, then initialize wraps each needed
 * ApplicationComponent getter in a small Provider adapter. The presenter and the loading dialog
 * come from module factories wrapped in DoubleCheck, so each is made once per component instance.
 * inject then writes tracker, presenter, bus, crash reporter, image delegator, layout manager and
 * loading dialog into the fragment. Every value taken from ApplicationComponent passes through
 * checkNotNull, so a null getter result throws NullPointerException during injection instead of
 * leaving a null field.
 */
package com.kakao.playball.ui.home.theme;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerHomeThemeFragmentComponent implements HomeThemeFragmentComponent {
    /**
     * Memoized by DoubleCheck in initialize, so every get on this component returns the same
     * presenter; building a new component yields a new presenter.
     */
    private Provider<HomeThemeFragmentPresenterImpl>
            provideHomeThemeFragmentPresenterImplProvider;

    /**
     * Same single-instance rule as the presenter: the dialog is created on the first get and
     * reused afterwards.
     */
    private Provider<LoadingDialog> provideLoadingDialogProvider;

    /**
     * Read directly by injectHomeThemeFragment for the fields that do not go through a Provider
     * adapter; each adapter holds its own reference.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Each adapter field below wraps exactly one ApplicationComponent getter and is assigned once
     * in initialize.
     */
    private GetExServiceProvider getExServiceProvider;

    private GetOperationServiceProvider getOperationServiceProvider;

    private GetEventBusProvider getEventBusProvider;

    private GetChannelProviderProvider getChannelProviderProvider;

    private GetUserProviderProvider getUserProviderProvider;

    private GetApiSchedulerProvider getApiSchedulerProvider;

    private GetCompositeSubscriptionProvider getCompositeSubscriptionProvider;

    private GetTrackerProvider getTrackerProvider;

    private GetAuthPrefProvider getAuthPrefProvider;

    /**
     * Reached only through Builder.build, which has already rejected a missing module or
     * application component, so initialize reads both without further checks.
     */
    private DaggerHomeThemeFragmentComponent(Builder builder) {
        this.applicationComponent = builder.applicationComponent;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the adapter fields are assigned before the presenter factory is created
     * because the factory receives them as arguments; moving the factory call up would hand it
     * null providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.getExServiceProvider = new GetExServiceProvider(builder.applicationComponent);
        this.getOperationServiceProvider =
                new GetOperationServiceProvider(builder.applicationComponent);
        this.getEventBusProvider = new GetEventBusProvider(builder.applicationComponent);
        this.getChannelProviderProvider = new GetChannelProviderProvider(builder.applicationComponent);
        this.getUserProviderProvider = new GetUserProviderProvider(builder.applicationComponent);
        this.getApiSchedulerProvider = new GetApiSchedulerProvider(builder.applicationComponent);
        this.getCompositeSubscriptionProvider =
                new GetCompositeSubscriptionProvider(builder.applicationComponent);
        this.getTrackerProvider = new GetTrackerProvider(builder.applicationComponent);
        this.getAuthPrefProvider = new GetAuthPrefProvider(builder.applicationComponent);
        // DoubleCheck caches the first object the factory returns, so the module's presenter
        // method runs at most once per component, no matter how many gets follow.
        this.provideHomeThemeFragmentPresenterImplProvider =
                DoubleCheck.provider(
                        HomeThemeFragmentModule_ProvideHomeThemeFragmentPresenterImplFactory.create(
                                builder.homeThemeFragmentModule,
                                getExServiceProvider,
                                getOperationServiceProvider,
                                getEventBusProvider,
                                getChannelProviderProvider,
                                getUserProviderProvider,
                                getApiSchedulerProvider,
                                getCompositeSubscriptionProvider,
                                getTrackerProvider,
                                getAuthPrefProvider));

        // Uses the same module instance as the presenter; created lazily on the first get in
        // injectHomeThemeFragment.
        this.provideLoadingDialogProvider =
                DoubleCheck.provider(
                        HomeThemeFragmentModule_ProvideLoadingDialogFactory.create(
                                builder.homeThemeFragmentModule));
    }

    /**
     * Sets BaseFragment's tracker first, then the fragment's own fields. Tracker, bus, crash
     * reporter, image delegator and layout manager are fetched straight from ApplicationComponent
     * on each call, while presenter and loading dialog come from the cached providers. Returns the
     * same instance it was given, which inject discards.
     */
    @CanIgnoreReturnValue
    private HomeThemeFragment injectHomeThemeFragment(HomeThemeFragment instance) {
        // If a getter returns null, checkNotNull throws here and injection stops midway, leaving
        // fields set by earlier steps in place and later ones unset.
        BaseFragment_MembersInjector.injectTracker(
                instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
        // The first call creates the presenter through the module factory; a second fragment
        // injected by this same component would receive that same presenter.
        HomeThemeFragment_MembersInjector.injectPresenter(
                instance, provideHomeThemeFragmentPresenterImplProvider.get());
        HomeThemeFragment_MembersInjector.injectBus(
                instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        HomeThemeFragment_MembersInjector.injectCrashReporter(
                instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
        HomeThemeFragment_MembersInjector.injectImageLoadingDelegator(
                instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
        HomeThemeFragment_MembersInjector.injectLinearLayoutManager(
                instance, Preconditions.checkNotNull(applicationComponent.getLinearLayoutManager(), "Cannot return null from a non-@Nullable component method"));
        HomeThemeFragment_MembersInjector.injectLoadingDialog(
                instance, provideLoadingDialogProvider.get());
        return instance;
    }

    /**
     * Sole public entry point; HomeThemeFragment.injectComponent calls it right after build.
     */
    @Override
    public void inject(HomeThemeFragment homeThemeFragment) {
        injectHomeThemeFragment(homeThemeFragment);
    }

    /**
     * Collects the two required inputs: each setter rejects null at once, and build rejects any
     * input that was never set.
     */
    public static final class Builder {
        private HomeThemeFragmentModule homeThemeFragmentModule;

        private ApplicationComponent applicationComponent;

        private Builder() {}

        public HomeThemeFragmentComponent build() {
            // Example: calling build() after only applicationComponent(...) throws
            // IllegalStateException whose message names HomeThemeFragmentModule.
            if (homeThemeFragmentModule == null) {
                throw new IllegalStateException(
                        HomeThemeFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeThemeFragmentComponent(this);
        }

        /**
         * A null argument fails here with NullPointerException rather than later in build.
         */
        public Builder homeThemeFragmentModule(HomeThemeFragmentModule homeThemeFragmentModule) {
            this.homeThemeFragmentModule = Preconditions.checkNotNull(homeThemeFragmentModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Adapts an ApplicationComponent getter to Provider so the presenter factory can accept it.
     * Nothing is cached: each get calls the getter again and throws if it returns null.
     */
    private static class GetExServiceProvider implements Provider<ExService> {
        private final ApplicationComponent applicationComponent;

        GetExServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ExService get() {
            return Preconditions.checkNotNull(applicationComponent.getExService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GetOperationServiceProvider implements Provider<OperationService> {
        private final ApplicationComponent applicationComponent;

        GetOperationServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public OperationService get() {
            return Preconditions.checkNotNull(applicationComponent.getOperationService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the presenter factory; the fragment's own bus field is set by a direct
     * getEventBus call in injectHomeThemeFragment, not through this adapter.
     */
    private static class GetEventBusProvider implements Provider<Bus> {
        private final ApplicationComponent applicationComponent;

        GetEventBusProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Bus get() {
            return Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GetChannelProviderProvider implements Provider<ChannelProvider> {
        private final ApplicationComponent applicationComponent;

        GetChannelProviderProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ChannelProvider get() {
            return Preconditions.checkNotNull(applicationComponent.getChannelProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GetUserProviderProvider implements Provider<UserProvider> {
        private final ApplicationComponent applicationComponent;

        GetUserProviderProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserProvider get() {
            return Preconditions.checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the presenter with the application component's API scheduler, fetched anew on each
     * get.
     */
    private static class GetApiSchedulerProvider implements Provider<Scheduler> {
        private final ApplicationComponent applicationComponent;

        GetApiSchedulerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Scheduler get() {
            return Preconditions.checkNotNull(applicationComponent.getApiScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gives the presenter whatever CompositeDisposable the application component returns at the
     * time of each get.
     */
    private static class GetCompositeSubscriptionProvider
            implements Provider<CompositeDisposable> {
        private final ApplicationComponent applicationComponent;

        GetCompositeSubscriptionProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CompositeDisposable get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getCompositeSubscription(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the presenter; the fragment's tracker comes from a separate direct getTracker call.
     */
    private static class GetTrackerProvider implements Provider<Tracker> {
        private final ApplicationComponent applicationComponent;

        GetTrackerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Tracker get() {
            return Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GetAuthPrefProvider implements Provider<AuthPref> {
        private final ApplicationComponent applicationComponent;

        GetAuthPrefProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AuthPref get() {
            return Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
