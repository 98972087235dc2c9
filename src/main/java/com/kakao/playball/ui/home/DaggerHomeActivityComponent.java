/*
 * Builds the per-activity dependency graph for HomeActivity from a HomeActivityModule and an
 * ApplicationComponent, then fills a HomeActivity's fields from it. The Builder insists both
 * inputs are set, the constructor keeps the application component, and initialize wires up the
 * providers before any inject call can run. Application-level values reach the presenter through
 * small adapter providers that ask the application component again on every get() and reject null.
 * The presenter and the message dialog come from module factories wrapped in DoubleCheck, so each
 * is built at most once per component, on the first inject. Repeated inject calls on one component
 * therefore share one presenter and one dialog.
 */
package com.kakao.playball.ui.home;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.delegator.OrientationDelegator;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.ClipLinkProvider;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerHomeActivityComponent implements HomeActivityComponent {
    /**
     * Caching wrapper around the presenter factory: its first get() builds the presenter and every
     * later get() on this component returns that same object.
     */
    public Provider<HomeActivityPresenterImpl> provideHomeActivityPresenterImplProvider;
    /**
     * Caching wrapper around the dialog factory, with the same once-per-component behaviour as the
     * presenter provider.
     */
    public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;
    /**
     * Kept so injectHomeActivity can read tracker, SDK, request provider, settings, orientation
     * delegator and bus directly, without going through the Get* adapters.
     */
    public ApplicationComponent applicationComponent;
    /**
     * The Get* adapter fields are handed only to the presenter factory; none of them caches, so
     * each get() is a fresh call to the application component.
     */
    public GetContext getContextProvider;
    public GetEventBus getEventBusProvider;
    public GetLiveLinkProvider getLiveLinkProvider;
    public GetClipLinkProvider getClipLinkProvider;
    public GetPushApiProvider getPushApiProvider;
    public GetCookieProvider getCookieProvider;
    public GetCompositeSubscription getCompositeSubscriptionProvider;
    public GetSettingPref getSettingPrefProvider;
    public GetTemporary getTemporaryProvider;
    public GetTracker getTrackerProvider;

    /**
     * Private, so only Builder.build can reach it, and build has already checked both
     * requirements; builder.applicationComponent is therefore non-null here.
     */
    private DaggerHomeActivityComponent(Builder builder) {
        this.applicationComponent = builder.applicationComponent;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the adapters must be assigned before the presenter factory is created,
     * because create captures the current field values, and a factory created first would hold
     * nulls. Nothing is resolved yet; wrapping the factories only records how to build the
     * presenter and dialog later.
     */
    private void initialize(final Builder builder) {
        this.getContextProvider = new GetContext(builder.applicationComponent);
        this.getEventBusProvider = new GetEventBus(builder.applicationComponent);
        this.getLiveLinkProvider = new GetLiveLinkProvider(builder.applicationComponent);

        this.getClipLinkProvider = new GetClipLinkProvider(builder.applicationComponent);
        this.getPushApiProvider = new GetPushApiProvider(builder.applicationComponent);
        this.getCookieProvider = new GetCookieProvider(builder.applicationComponent);
        this.getCompositeSubscriptionProvider =
            new GetCompositeSubscription(builder.applicationComponent);
        this.getSettingPrefProvider = new GetSettingPref(builder.applicationComponent);
        this.getTemporaryProvider = new GetTemporary(builder.applicationComponent);
        this.getTrackerProvider = new GetTracker(builder.applicationComponent);

        // DoubleCheck makes the eleven-argument presenter construction run only on the first
        // get(). Example: inject called twice on the same component, with two activities, gives
        // both the same presenter, still bound to the activity that the module holds.
        this.provideHomeActivityPresenterImplProvider = DoubleCheck.provider(
            HomeActivityModule_ProvideHomeActivityPresenterImplFactory.create(builder.homeActivityModule,
                getContextProvider,
                getEventBusProvider,
                getLiveLinkProvider,
                getClipLinkProvider,
                getPushApiProvider,
                getCookieProvider,
                getCompositeSubscriptionProvider,
                getSettingPrefProvider,
                getTemporaryProvider
                , getTrackerProvider));

        // Only the module is passed because providePlayballMessageDialog takes no dependencies;
        // DoubleCheck again limits it to one dialog per component.
        this.providePlayballMessageDialogProvider = DoubleCheck.provider(
            HomeActivityModule_ProvidePlayballMessageDialogFactory.create(builder.homeActivityModule));
    }

    /**
     * Sets base-class members first, then HomeActivity's own members. Each application-level value
     * is fetched straight from the application component and checked, so a null from any of those
     * getters throws NullPointerException with the given message and leaves the activity partly
     * injected. Returns the same instance it received.
     */
    @CanIgnoreReturnValue
    private HomeActivity injectHomeActivity(HomeActivity instance) {
        BaseActivity_MembersInjector.injectTracker(instance,
            Preconditions.checkNotNull(applicationComponent.getTracker(),
                "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectKakaoOpenSDK(instance,
            Preconditions.checkNotNull(applicationComponent.getKakaoOpenSDK(),
                "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectSimpleRequestProvider(instance,
            Preconditions.checkNotNull(applicationComponent.getSimpleRequestProvider(),
                "Cannot return null from a non-@Nullable component method"));
        // The first get() here is what actually builds the presenter, calling into the module,
        // which uses the activity held by the module rather than this instance.
        HomeActivity_MembersInjector.injectPresenter(instance, provideHomeActivityPresenterImplProvider.get());
        // getTracker is called a second time here, apart from the base-class injection; whether
        // both fields end up with the same object depends on the application component.
        HomeActivity_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
        HomeActivity_MembersInjector.injectSettingPref(instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(),
            "Cannot return null from a non-@Nullable component method"));
        HomeActivity_MembersInjector.injectOrientationDelegator(instance, Preconditions.checkNotNull(applicationComponent.getOrientationDelegator(),
            "Cannot return null from a non-@Nullable component method"));
        // Cached after the first call, so repeated injection reuses one dialog.
        HomeActivity_MembersInjector.injectPlayballMessageDialog(instance, providePlayballMessageDialogProvider.get());
        HomeActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Call only on a component from build(); the returned instance is dropped because it is the
     * same object that was passed in.
     */
    @Override
    public void inject(HomeActivity activity) {
        injectHomeActivity(activity);
    }

    /**
     * Both setters must be called before build, in either order; calling a setter again replaces
     * the earlier value.
     */
    public static final class Builder {
        public HomeActivityModule homeActivityModule;
        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the missing class if a
         * setter was never called. Each build makes a new component with its own cached presenter
         * and dialog.
         */
        public HomeActivityComponent build() {
            Preconditions.checkBuilderRequirement(homeActivityModule, HomeActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerHomeActivityComponent(this);
        }

        public Builder homeActivityModule(HomeActivityModule homeActivityModule) {
            // Null is rejected here with NullPointerException, so the failure shows at the setter
            // call rather than later at build.
            this.homeActivityModule = Preconditions.checkNotNull(homeActivityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Same null rejection as the module setter; this value becomes both the stored field
            // and the source for every Get* adapter.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Turns an application component getter into a Provider for the presenter factory; it caches
     * nothing and checks for null on every get(). The adapters below follow the same pattern.
     */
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

    private static class GetLiveLinkProvider implements Provider<LiveLinkProvider> {
        public final ApplicationComponent applicationComponent;

        public GetLiveLinkProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public LiveLinkProvider get() {
            return Preconditions.checkNotNull(applicationComponent.getLiveLinkProvider(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the bus to the presenter only; injectHomeActivity fetches the bus for the activity
     * with its own getEventBus call.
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
     * Supplies the CompositeDisposable given to the presenter; like the other adapters it calls
     * the application component on each get().
     */
    private static class GetCompositeSubscription implements Provider<CompositeDisposable> {
        public final ApplicationComponent applicationComponent;

        public GetCompositeSubscription(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CompositeDisposable get() {
            return Preconditions.checkNotNull(applicationComponent.getCompositeSubscription(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GetCookieProvider implements Provider<CookieProvider> {
        public final ApplicationComponent applicationComponent;

        public GetCookieProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CookieProvider get() {
            return Preconditions.checkNotNull(applicationComponent.getCookieProvider(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GetPushApiProvider implements Provider<PushApiProvider> {
        public final ApplicationComponent applicationComponent;

        public GetPushApiProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PushApiProvider get() {
            return Preconditions.checkNotNull(applicationComponent.getPushApiProvider(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GetSettingPref implements Provider<SettingPref> {
        public final ApplicationComponent applicationComponent;

        public GetSettingPref(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SettingPref get() {
            return Preconditions.checkNotNull(applicationComponent.getSettingPref(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getTemporary into the TemporaryPref argument of the presenter factory.
     */
    private static class GetTemporary implements Provider<TemporaryPref> {
        public final ApplicationComponent applicationComponent;

        public GetTemporary(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TemporaryPref get() {
            return Preconditions.checkNotNull(applicationComponent.getTemporary(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the presenter factory; the activity's two tracker fields are filled by direct
     * getTracker calls in injectHomeActivity.
     */
    private static class GetTracker implements Provider<Tracker> {
        public final ApplicationComponent applicationComponent;

        public GetTracker(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Tracker get() {
            return Preconditions.checkNotNull(applicationComponent.getTracker(),
                "Cannot return null from a non-@Nullable component method");
        }
    }
}
