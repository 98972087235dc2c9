/*
 * Wires a broadcast-setting fragment and three dialog fragments to their dependencies. App-wide
 * objects come from an ApplicationComponent, and three shared objects come from
 * BroadcastSettingFragmentModule. Builder collects both inputs and rejects missing ones at
 * build(); the private constructor then runs initialize once to set up the provider chain. Each
 * public inject overload hands off to a private method that pushes values into the fragment
 * through its MembersInjector, always starting with the tracker. The presenter, message dialog and
 * bad keyword manager are memoized, so every fragment injected through one component instance
 * shares a single copy of each.
 */
package com.kakao.playball.ui.camera.setting;

import static dagger.internal.Preconditions.checkNotNull;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.kakao.playball.base.dialog.BaseDialogFragment_MembersInjector;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.ui.camera.setting.dialog.BroadcastTermsDialogFragment;
import com.kakao.playball.ui.camera.setting.dialog.BroadcastTermsDialogFragment_MembersInjector;
import com.kakao.playball.ui.camera.setting.dialog.ItemSelectDialogFragment;
import com.kakao.playball.ui.camera.setting.dialog.ItemSelectDialogFragment_MembersInjector;
import com.kakao.playball.ui.camera.setting.dialog.PreferenceDialogFragment;
import com.kakao.playball.ui.camera.setting.dialog.PreferenceDialogFragment_MembersInjector;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.DoubleCheck;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerBroadcastSettingFragmentComponent implements BroadcastSettingFragmentComponent {
  /**
   * Adapters over applicationComponent that call its getter on every get() with no caching of
   * their own; they exist so the module factories can take them as Provider arguments.
   */
  public ChannelProviderProvider getChannelProvider;

  public CompositeDisposableProvider getCompositeSubscriptionProvider;

  public GsonProvider getGsonProvider;

  public SimpleRequestProviderProvider getSimpleRequestProvider;

  public TemporaryPrefProvider getTemporaryProvider;

  /**
   * Kept for the inject methods, which call the component's getters directly rather than through
   * the adapters below.
   */
  public ApplicationComponent applicationComponent;

  /**
   * DoubleCheck makes the first get() run the module factory and later calls return that same
   * presenter. The settings fragment and all three dialogs therefore share one presenter per
   * component instance.
   */
  public Provider<BroadcastSettingFragmentPresenterImpl>
      provideBroadcastSettingFragmentPresenterImplProvider;

  /**
   * Memoized the same way and shared by BroadcastSettingFragment and BroadcastTermsDialogFragment.
   */
  public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

  /**
   * Memoized and shared by BroadcastSettingFragment and PreferenceDialogFragment; it is built from
   * the temporary pref, simple request provider and Gson adapters.
   */
  public Provider<BadKeywordManager> provideBadKeywordManagerProvider;

  /**
   * Only Builder.build calls this, after it has checked that both the module and the application
   * component are non-null.
   */
  private DaggerBroadcastSettingFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationComponent = builder.applicationComponent;
    // Both adapters must exist before the presenter factory is created, because the factory
    // receives these field values; reordering would pass it null providers.
    this.getCompositeSubscriptionProvider = new CompositeDisposableProvider(builder.applicationComponent);
    this.getChannelProvider = new ChannelProviderProvider(builder.applicationComponent);
    // Nothing is built here. The module method runs on the first get(), with the composite
    // disposable and channel provider current at that moment.
    this.provideBroadcastSettingFragmentPresenterImplProvider =
        DoubleCheck.provider(
            BroadcastSettingFragmentModule_ProvideBroadcastSettingFragmentPresenterImplFactory
                .create(
                    builder.broadcastSettingFragmentModule,
                    getCompositeSubscriptionProvider,
                    getChannelProvider));
    this.providePlayballMessageDialogProvider =
        DoubleCheck.provider(
            BroadcastSettingFragmentModule_ProvidePlayballMessageDialogFactory.create(
                builder.broadcastSettingFragmentModule));
    // These three adapters feed only the bad keyword manager factory below, so they must be
    // assigned before it.
    this.getTemporaryProvider = new TemporaryPrefProvider(builder.applicationComponent);
    this.getSimpleRequestProvider = new SimpleRequestProviderProvider(builder.applicationComponent);
    this.getGsonProvider = new GsonProvider(builder.applicationComponent);
    this.provideBadKeywordManagerProvider =
        DoubleCheck.provider(
            BroadcastSettingFragmentModule_ProvideBadKeywordManagerFactory.create(
                builder.broadcastSettingFragmentModule,
                getTemporaryProvider,
                getSimpleRequestProvider,
                getGsonProvider));
  }

  /**
   * The overload is chosen by the argument's static type; each one just forwards to its private
   * injector.
   */
  @Override
  public void inject(BroadcastSettingFragment fragment) {
    injectBroadcastSettingFragment(fragment);
  }

  @Override
  public void inject(PreferenceDialogFragment fragment) {
    injectPreferenceDialogFragment(fragment);
  }

  @Override
  public void inject(ItemSelectDialogFragment fragment) {
    injectItemSelectDialogFragment(fragment);
  }

  @Override
  public void inject(BroadcastTermsDialogFragment fragment) {
    injectBroadcastTermsDialogFragment(fragment);
  }

  /**
   * A null from any ApplicationComponent getter makes checkNotNull throw a NullPointerException
   * with the given message, leaving the fragment partly injected.
   */
  @CanIgnoreReturnValue
  private BroadcastSettingFragment injectBroadcastSettingFragment(
      BroadcastSettingFragment instance) {
    BaseDialogFragment_MembersInjector.injectTracker(
        instance,
        checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    BroadcastSettingFragment_MembersInjector.injectPresenter(
        instance, provideBroadcastSettingFragmentPresenterImplProvider.get());
    BroadcastSettingFragment_MembersInjector.injectSettingPref(
        instance,
        checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    BroadcastSettingFragment_MembersInjector.injectAuthPref(
        instance,
        checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method"));
    BroadcastSettingFragment_MembersInjector.injectCrashReporter(
        instance,
        checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    BroadcastSettingFragment_MembersInjector.injectImageLoadingDelegator(
        instance,
        checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    // This is a separate getCompositeSubscription call at injection time, apart from the one the
    // presenter received when it was first built.
    BroadcastSettingFragment_MembersInjector.injectCompositeDisposable(
        instance,
        checkNotNull(applicationComponent.getCompositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    BroadcastSettingFragment_MembersInjector.injectBus(
        instance,
        checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    // Whichever fragment first triggers get() on a memoized provider causes it to be built; later
    // injections reuse that instance.
    BroadcastSettingFragment_MembersInjector.injectPlayballMessageDialog(
        instance, providePlayballMessageDialogProvider.get());
    BroadcastSettingFragment_MembersInjector.injectBadKeywordManager(
        instance, provideBadKeywordManagerProvider.get());
    return instance;
  }

  /**
   * Unlike the settings fragment, this gets no image loader, event bus, composite disposable or
   * message dialog, but it shares the presenter and bad keyword manager.
   */
  @CanIgnoreReturnValue
  private PreferenceDialogFragment injectPreferenceDialogFragment(
      PreferenceDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectTracker(
        instance,
        checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    PreferenceDialogFragment_MembersInjector.injectSettingPref(
        instance,
        checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    PreferenceDialogFragment_MembersInjector.injectAuthPref(
        instance,
        checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method"));
    PreferenceDialogFragment_MembersInjector.injectPresenter(
        instance, provideBroadcastSettingFragmentPresenterImplProvider.get());
    PreferenceDialogFragment_MembersInjector.injectCrashReporter(
        instance,
        checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    PreferenceDialogFragment_MembersInjector.injectBadKeywordManager(
        instance, provideBadKeywordManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the tracker and the shared presenter.
   */
  @CanIgnoreReturnValue
  private ItemSelectDialogFragment injectItemSelectDialogFragment(
      ItemSelectDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectTracker(
        instance,
        checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    ItemSelectDialogFragment_MembersInjector.injectPresenter(
        instance, provideBroadcastSettingFragmentPresenterImplProvider.get());
    return instance;
  }

  /**
   * Shares the presenter and message dialog with the settings fragment and gets no bad keyword
   * manager.
   */
  @CanIgnoreReturnValue
  private BroadcastTermsDialogFragment injectBroadcastTermsDialogFragment(
      BroadcastTermsDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectTracker(
        instance,
        checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    BroadcastTermsDialogFragment_MembersInjector.injectSettingPref(
        instance,
        checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    BroadcastTermsDialogFragment_MembersInjector.injectAuthPref(
        instance,
        checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method"));
    BroadcastTermsDialogFragment_MembersInjector.injectPresenter(
        instance, provideBroadcastSettingFragmentPresenterImplProvider.get());
    BroadcastTermsDialogFragment_MembersInjector.injectPlayballMessageDialog(
        instance, providePlayballMessageDialogProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException, and calling one twice simply
   * overwrites the earlier value.
   */
  public static final class Builder {
    public BroadcastSettingFragmentModule broadcastSettingFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    public Builder broadcastSettingFragmentModule(
        BroadcastSettingFragmentModule broadcastSettingFragmentModule) {
      this.broadcastSettingFragmentModule = checkNotNull(broadcastSettingFragmentModule);
      return this;
    }

    /**
     * The module is checked first. For example, builder().applicationComponent(app).build() throws
     * IllegalStateException naming BroadcastSettingFragmentModule, and that same message appears
     * if neither input was set.
     */
    public BroadcastSettingFragmentComponent build() {
      if (broadcastSettingFragmentModule == null) {
        throw new IllegalStateException(
            BroadcastSettingFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBroadcastSettingFragmentComponent(this);
    }
  }

  /**
   * Every get() asks the application component again, so whether repeated calls return one object
   * depends on that component; a null result throws NullPointerException.
   */
  private static class ChannelProviderProvider implements Provider<ChannelProvider> {
    private final ApplicationComponent applicationComponent;

    ChannelProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChannelProvider get() {
      return checkNotNull(applicationComponent.getChannelProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the presenter factory; the settings fragment's own composite disposable is fetched
   * directly in its injector.
   */
  private static class CompositeDisposableProvider
      implements Provider<CompositeDisposable> {
    private final ApplicationComponent applicationComponent;

    CompositeDisposableProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      return checkNotNull(applicationComponent.getCompositeSubscription(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the bad keyword manager factory.
   */
  private static class TemporaryPrefProvider implements Provider<TemporaryPref> {
    private final ApplicationComponent applicationComponent;

    TemporaryPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TemporaryPref get() {
      return checkNotNull(applicationComponent.getTemporary(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the bad keyword manager factory.
   */
  private static class SimpleRequestProviderProvider
      implements Provider<SimpleRequestProvider> {
    private final ApplicationComponent applicationComponent;

    SimpleRequestProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SimpleRequestProvider get() {
      return checkNotNull(applicationComponent.getSimpleRequestProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the bad keyword manager factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    GsonProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(applicationComponent.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
