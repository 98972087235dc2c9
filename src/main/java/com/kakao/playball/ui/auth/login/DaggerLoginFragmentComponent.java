/*
 * Builds the object graph for the login screen. A Builder collects a LoginFragmentModule and an
 * ApplicationComponent, and build() checks that both are present. The constructor then wires
 * providers that pull shared objects from the application component on demand. The presenter and
 * loading dialog providers are wrapped in DoubleCheck, so each component instance creates at most
 * one of each and returns that same object afterwards. inject() fills a LoginFragment's fields
 * from those providers and from the application component, and that single-instance guarantee
 * holds per component instance.
 */
package com.kakao.playball.ui.auth.login;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.NoticeProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerLoginFragmentComponent implements LoginFragmentComponent {
    /**
     * Memoized in initialize(). The first get() calls the module's provideLoadingDialog, and later
     * calls return that same dialog.
     */
    public Provider<LoadingDialog> provideLoadingDialogProvider;

    /**
     * Each of these adapters forwards get() to the matching ApplicationComponent getter on every
     * call, with no caching of its own. They exist to feed the presenter factory in initialize().
     */
    public GetAuthPref getAuthPrefProvider;

    public GetTemporary getTemporaryProvider;

    public GetSettingPref getSettingPrefProvider;

    public GetEventBus getEventBusProvider;

    public GetKakaoOpenSDK getKakaoOpenSDKProvider;

    public GetPushApiProvider getPushApiProvider;

    public GetNoticeProvider getNoticeProvider;

    public GetApiScheduler getApiSchedulerProvider;

    /**
     * Memoized presenter provider. The presenter is built only on its first get(), which happens
     * inside injectLoginFragment.
     */
    public Provider<LoginFragmentPresenterImpl> provideLoginFragmentPresenterImplProvider;

    /**
     * Kept for injectLoginFragment, which reads the tracker and crash reporter directly rather
     * than through a Provider.
     */
    public ApplicationComponent applicationComponent;

    /**
     * Private so that instances come only from Builder.build(), which has already rejected a
     * missing module or application component.
     */
    private DaggerLoginFragmentComponent(Builder builder) {
        this.applicationComponent = builder.applicationComponent;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The eight adapters must be assigned before the presenter factory is created, because the
     * factory captures these provider references. Creating the factory first would pass it nulls.
     */
    private void initialize(final Builder builder) {
        this.getAuthPrefProvider = new GetAuthPref(builder.applicationComponent);
        this.getTemporaryProvider = new GetTemporary(builder.applicationComponent);
        this.getSettingPrefProvider = new GetSettingPref(builder.applicationComponent);
        this.getEventBusProvider = new GetEventBus(builder.applicationComponent);
        this.getKakaoOpenSDKProvider = new GetKakaoOpenSDK(builder.applicationComponent);
        this.getPushApiProvider = new GetPushApiProvider(builder.applicationComponent);
        this.getNoticeProvider = new GetNoticeProvider(builder.applicationComponent);
        this.getApiSchedulerProvider = new GetApiScheduler(builder.applicationComponent);
        // The factory receives providers, not values, so none of the application objects is
        // fetched until the presenter is first requested. DoubleCheck then keeps that one
        // presenter for this component's lifetime.
        this.provideLoginFragmentPresenterImplProvider = DoubleCheck.provider(
                LoginFragmentModule_ProvideLoginFragmentPresenterImplFactory.create(
                        builder.loginFragmentModule,
                        getAuthPrefProvider,
                        getTemporaryProvider,
                        getSettingPrefProvider,
                        getEventBusProvider,
                        this.getKakaoOpenSDKProvider,
                        this.getPushApiProvider,
                        this.getNoticeProvider,
                        getApiSchedulerProvider
                )
        );
        // Needs only the module, which supplies the context through the fragment it wraps.
        this.provideLoadingDialogProvider = DoubleCheck.provider(
                LoginFragmentModule_ProvideLoadingDialogFactory.create(builder.loginFragmentModule)
        );
    }

    /**
     * Public entry point required by LoginFragmentComponent. It delegates so that the injection
     * steps live in one private method.
     */
    @Override
    public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
    }

    @CanIgnoreReturnValue
    private LoginFragment injectLoginFragment(LoginFragment instance) {
        // Injection order is the base-class tracker first, then the presenter, the loading dialog
        // and the crash reporter. A null tracker or crash reporter from the application component
        // throws NullPointerException with the message shown, rather than leaving the field null.
        Tracker tracker = Preconditions.checkNotNull(
                this.applicationComponent.getTracker(),
                "Cannot return null from a non-@Nullable component method"
        );
        BaseFragment_MembersInjector.injectTracker(instance, tracker);
        // This get() is what constructs the presenter on the first injection. A second inject() on
        // the same component would reuse it.
        LoginFragment_MembersInjector.injectPresenter(instance, provideLoginFragmentPresenterImplProvider.get());
        LoginFragment_MembersInjector.injectLoadingDialog(instance, provideLoadingDialogProvider.get());
        CrashReporter crashReporter = Preconditions.checkNotNull(
                this.applicationComponent.getCrashReporter(),
                "Cannot return null from a non-@Nullable component method"
        );
        LoginFragment_MembersInjector.injectCrashReporter(instance, crashReporter);

        return instance;
    }

    /**
     * Both setters must be called before build(), in either order.
     */
    public static final class Builder {
        public LoginFragmentModule loginFragmentModule;

        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        public LoginFragmentComponent build() {
            // A missing piece fails here with IllegalStateException naming the type. For example,
            // omitting loginFragmentModule(...) gives "...LoginFragmentModule must be set".
            if (loginFragmentModule == null) {
                throw new IllegalStateException(LoginFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginFragmentComponent(this);
        }

        public Builder loginFragmentModule(LoginFragmentModule loginFragmentModule) {
            // Null is rejected at once with NullPointerException, so build() only ever sees unset
            // fields, never explicitly nulled ones.
            this.loginFragmentModule = Preconditions.checkNotNull(loginFragmentModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Looks up the auth preferences from the application component on every get() and turns a null
     * result into a NullPointerException. The classes below follow the same pattern for their own
     * types.
     */
    private static class GetAuthPref implements Provider<AuthPref> {
        public final ApplicationComponent applicationComponent;

        public GetAuthPref(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AuthPref get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getAuthPref(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    private static class GetTemporary implements Provider<TemporaryPref> {
        public final ApplicationComponent applicationComponent;

        public GetTemporary(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TemporaryPref get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getTemporary(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    private static class GetSettingPref implements Provider<SettingPref> {
        public final ApplicationComponent applicationComponent;

        public GetSettingPref(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SettingPref get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getSettingPref(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    private static class GetEventBus implements Provider<Bus> {
        public final ApplicationComponent applicationComponent;

        public GetEventBus(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Bus get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getEventBus(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    private static class GetKakaoOpenSDK implements Provider<KakaoOpenSDK> {
        public final ApplicationComponent applicationComponent;

        public GetKakaoOpenSDK(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public KakaoOpenSDK get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getKakaoOpenSDK(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    private static class GetPushApiProvider implements Provider<PushApiProvider> {
        public final ApplicationComponent applicationComponent;

        public GetPushApiProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PushApiProvider get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getPushApiProvider(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    private static class GetNoticeProvider implements Provider<NoticeProvider> {
        public final ApplicationComponent applicationComponent;

        public GetNoticeProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public NoticeProvider get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getNoticeProvider(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    private static class GetApiScheduler implements Provider<Scheduler> {
        public final ApplicationComponent applicationComponent;

        public GetApiScheduler(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Scheduler get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getApiScheduler(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }
}
