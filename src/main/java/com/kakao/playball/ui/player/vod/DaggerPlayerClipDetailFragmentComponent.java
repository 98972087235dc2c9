/*
 * Dependency injector for PlayerClipDetailFragment, built with Dagger from a
 * PlayerClipDetailFragmentModule and an ApplicationComponent. initialize wraps the
 * application-wide dependencies the presenter needs in small Provider classes, then builds
 * memoized providers for the presenter and the message dialog from the module's factories. inject
 * fills the fragment's fields, taking most of them straight from the ApplicationComponent and the
 * presenter and dialog from the memoized providers. A component must be obtained through builder()
 * and build(), which refuse to run without both inputs.
 */
package com.kakao.playball.ui.player.vod;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.ClipLinkProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerPlayerClipDetailFragmentComponent implements PlayerClipDetailFragmentComponent {
    /**
     * Wrapped in DoubleCheck, so the presenter is created on the first get() and every later
     * inject on this component receives that same instance.
     */
    public Provider<PlayerClipDetailFragmentPresenter> 
    provideClipDetailFragmentPresenterProvider;

    /**
     * Also memoized: every fragment injected by this component shares one dialog instance.
     */
    public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

    /**
     * The getter fields hold no values themselves; each get() asks the ApplicationComponent again.
     */
    public ClipLinkProviderGetter getClipLinkProvider;

    public SettingPrefGetter getSettingPrefProvider;

    public UserProviderGetter getUserProvider;

    public EventBusGetter getEventBusProvider;

    public TrackerGetter getTrackerProvider;

    public AuthPrefGetter getAuthPrefProvider;

    public CompositeSubscriptionGetter getCompositeSubscriptionProvider;

    /**
     * Used directly by injectPlayerClipDetailFragment for the dependencies that bypass the getter
     * providers.
     */
    public ApplicationComponent applicationComponent;

    /**
     * Private, so a component can only come from Builder.build(), after both inputs have been
     * checked for null.
     */
    private DaggerPlayerClipDetailFragmentComponent(Builder builder) {
        this.applicationComponent = builder.applicationComponent;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The getters are assigned before the factory calls because the presenter factory takes them
     * as arguments; nothing is read from the ApplicationComponent here, only when a provider is
     * first asked for a value.
     */
    private void initialize(final Builder builder) {
        this.getCompositeSubscriptionProvider = new CompositeSubscriptionGetter(builder.applicationComponent);
        this.getClipLinkProvider = new ClipLinkProviderGetter(builder.applicationComponent);
        this.getUserProvider = new UserProviderGetter(builder.applicationComponent);
        this.getEventBusProvider = new EventBusGetter(builder.applicationComponent);
        this.getAuthPrefProvider = new AuthPrefGetter(builder.applicationComponent);
        this.getSettingPrefProvider = new SettingPrefGetter(builder.applicationComponent);
        this.getTrackerProvider = new TrackerGetter(builder.applicationComponent);
        // DoubleCheck makes the factory run at most once even if two threads call get() at the
        // same moment.
        this.provideClipDetailFragmentPresenterProvider = DoubleCheck.provider(PlayerClipDetailFragmentModule_ProvideClipDetailFragmentPresenterFactory.create(builder.playerClipDetailFragmentModule, getCompositeSubscriptionProvider, getClipLinkProvider, getUserProvider, getEventBusProvider, getAuthPrefProvider, getSettingPrefProvider, getTrackerProvider));
        this.providePlayballMessageDialogProvider = DoubleCheck.provider(PlayerClipDetailFragmentModule_ProvidePlayballMessageDialogFactory.create(builder.playerClipDetailFragmentModule));
    }

    @CanIgnoreReturnValue
    private PlayerClipDetailFragment injectPlayerClipDetailFragment(PlayerClipDetailFragment instance) {
        // Each checkNotNull throws NullPointerException with this message when the getter returns
        // null, which stops injection partway: if getImageLoadingDelegator returned null, the
        // tracker and bus would already be set but no later field would be.
        BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
        PlayerClipDetailFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        PlayerClipDetailFragment_MembersInjector.injectImageLoadingDelegator(instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
        PlayerClipDetailFragment_MembersInjector.injectLayoutManager(instance, Preconditions.checkNotNull(applicationComponent.getLinearLayoutManager(), "Cannot return null from a non-@Nullable component method"));
        PlayerClipDetailFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
        // The first get() builds the presenter, which is when the seven getter providers actually
        // reach the ApplicationComponent.
        PlayerClipDetailFragment_MembersInjector.injectPresenter(instance, provideClipDetailFragmentPresenterProvider.get());
        PlayerClipDetailFragment_MembersInjector.injectSettingPref(instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
        PlayerClipDetailFragment_MembersInjector.injectAuthPref(instance, Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method"));
        // The TemporaryPref comes from the ApplicationComponent's getTemporary method.
        PlayerClipDetailFragment_MembersInjector.injectTemporaryPref(instance, Preconditions.checkNotNull(applicationComponent.getTemporary(), "Cannot return null from a non-@Nullable component method"));
        PlayerClipDetailFragment_MembersInjector.injectPlayballMessageDialog(instance, providePlayballMessageDialogProvider.get());
        return instance;
    }

    /**
     * The injected instance returned by the helper is discarded, as its annotation allows.
     */
    @Override
    public void inject(PlayerClipDetailFragment playerClipDetailFragment) {
        injectPlayerClipDetailFragment(playerClipDetailFragment);
    }

    /**
     * Collects the two required inputs; the setters reject null right away, and build() catches
     * any setter that was never called.
     */
    public static final class Builder {
        public PlayerClipDetailFragmentModule playerClipDetailFragmentModule;

        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * For example, builder().applicationComponent(c).build() without a module throws
         * IllegalStateException naming the module class's canonical name.
         */
        public PlayerClipDetailFragmentComponent build() {
            if (playerClipDetailFragmentModule == null) {
                throw new IllegalStateException(PlayerClipDetailFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPlayerClipDetailFragmentComponent(this);
        }

        public Builder playerClipDetailFragmentModule(PlayerClipDetailFragmentModule playerClipDetailFragmentModule) {
            this.playerClipDetailFragmentModule = Preconditions.checkNotNull(playerClipDetailFragmentModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Adapts one ApplicationComponent getter to Provider; get() adds the non-null check and keeps
     * no value, so whether calls return the same object is up to the ApplicationComponent.
     */
    private static class UserProviderGetter implements Provider<UserProvider> {
        public final ApplicationComponent applicationComponent;

        public UserProviderGetter(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserProvider get() {
            return Preconditions.checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the ClipLinkProvider argument of the presenter factory.
     */
    private static class ClipLinkProviderGetter implements Provider<ClipLinkProvider> {
        public final ApplicationComponent applicationComponent;

        public ClipLinkProviderGetter(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ClipLinkProvider get() {
            return Preconditions.checkNotNull(applicationComponent.getClipLinkProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the event Bus to the presenter, while the fragment's own Bus is read directly in
     * injectPlayerClipDetailFragment.
     */
    private static class EventBusGetter implements Provider<Bus> {
        public final ApplicationComponent applicationComponent;

        public EventBusGetter(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Bus get() {
            return Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Tracker to the presenter; the fragment's tracker is injected through
     * BaseFragment_MembersInjector instead.
     */
    private static class TrackerGetter implements Provider<Tracker> {
        public final ApplicationComponent applicationComponent;

        public TrackerGetter(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Tracker get() {
            return Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the SettingPref argument of the presenter factory.
     */
    private static class SettingPrefGetter implements Provider<SettingPref> {
        public final ApplicationComponent applicationComponent;

        public SettingPrefGetter(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SettingPref get() {
            return Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the AuthPref argument of the presenter factory.
     */
    private static class AuthPrefGetter implements Provider<AuthPref> {
        public final ApplicationComponent applicationComponent;

        public AuthPrefGetter(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AuthPref get() {
            return Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the CompositeDisposable, which reaches only the presenter and is not injected into
     * the fragment.
     */
    private static class CompositeSubscriptionGetter implements Provider<CompositeDisposable> {
        public final ApplicationComponent applicationComponent;

        public CompositeSubscriptionGetter(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CompositeDisposable get() {
            return Preconditions.checkNotNull(applicationComponent.getCompositeSubscription(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
