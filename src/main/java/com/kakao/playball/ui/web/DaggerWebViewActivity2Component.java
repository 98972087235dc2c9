/*
 * Wires a WebViewActivity2's dependencies from an ApplicationComponent and a
 * WebViewActivity2Module. Builder collects both and build() rejects a missing one. The constructor
 * stores the application component and initialize creates the providers. inject then fills the
 * base-activity fields and the activity's own fields, pulling most values from the application
 * component with null checks and the presenter from a cached provider.
 */
package com.kakao.playball.ui.web;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.DebugPref;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWebViewActivity2Component implements WebViewActivity2Component {
  public ApplicationComponent applicationComponent;

  public Provider<WebViewActivity2PresenterImpl> provideWebViewActivity2PresenterImplProvider;

  public DebugPrefProvider getDebugPrefProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The wrapper reads nothing here; each get() asks the application component for DebugPref
    // again.
    this.getDebugPrefProvider = new DebugPrefProvider(builder.applicationComponent);

    // DoubleCheck makes the presenter get built once, on the first get(), and the same instance is
    // returned to every later inject call on this component.
    this.provideWebViewActivity2PresenterImplProvider =
        DoubleCheck.provider(
            WebViewActivity2Module_ProvideWebViewActivity2PresenterImplFactory.create(
                builder.webViewActivity2Module, getDebugPrefProvider));
  }

  @Override
  public void inject(WebViewActivity2 webViewActivity2) {
    injectWebViewActivity2(webViewActivity2);
  }

  @CanIgnoreReturnValue
  private WebViewActivity2 injectWebViewActivity2(WebViewActivity2 instance) {
    // Base-activity fields are set before the activity's own fields. Each application-component
    // value goes through checkNotNull, so a null return throws NullPointerException with this
    // message rather than injecting null.
    BaseActivity_MembersInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectKakaoOpenSDK(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getKakaoOpenSDK(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSimpleRequestProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getSimpleRequestProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get() runs the module's factory with the DebugPref provider; later calls reuse
    // that presenter.
    WebViewActivity2_MembersInjector.injectPresenter(
        instance, provideWebViewActivity2PresenterImplProvider.get());
    WebViewActivity2_MembersInjector.injectAuthPref(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAuthPref(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivity2_MembersInjector.injectTemporaryPref(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getTemporary(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DaggerWebViewActivity2Component(Builder builder) {
    // The field must be set because injectWebViewActivity2 reads it, while initialize reads the
    // builder's copy instead.
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static final class Builder {
    public WebViewActivity2Module webViewActivity2Module;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder webViewActivity2Module(WebViewActivity2Module webViewActivity2Module) {
      // A null argument throws immediately, so the checks in build() only catch a setter that was
      // never called.
      this.webViewActivity2Module = Preconditions.checkNotNull(webViewActivity2Module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public WebViewActivity2Component build() {
      // Both inputs are required; a missing one throws IllegalStateException naming its type.
      if (webViewActivity2Module == null) {
        throw new IllegalStateException(
            WebViewActivity2Module.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebViewActivity2Component(this);
    }
  }

  /**
   * Adapts getDebugPref to a Provider so that it can be handed to the presenter factory.
   */
  private static class DebugPrefProvider implements Provider<DebugPref> {
    public final ApplicationComponent applicationComponent;

    public DebugPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DebugPref get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDebugPref(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
