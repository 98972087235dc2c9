/*
 * Builds a ClipLinkProvider for the graph from a ClipLinkServiceCompat, the API scheduler, an
 * AuthPref and a SettingPref. The factory stores the module and the four Provider references.
 * get() passes them to provideInstance, which resolves each in turn and hands the values to
 * proxyProvideClipLinkProvider. That proxy calls ProviderModule.provideClipLinkProvider and throws
 * a NullPointerException if the module returns null. Because the dependencies are pulled only
 * inside get(), constructing or creating the factory never touches the preferences or the service.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.ClipLinkServiceCompat;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ClipLinkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_ProvideClipLinkProviderFactory implements Factory<ClipLinkProvider> {
  public final ProviderModule module;

  public final Provider<ClipLinkServiceCompat> clipLinkServiceCompatProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public ProviderModule_ProvideClipLinkProviderFactory(ProviderModule module,
      Provider<ClipLinkServiceCompat> clipLinkServiceCompatProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<SettingPref> settingPrefProvider) {
    this.module = module;
    this.clipLinkServiceCompatProvider = clipLinkServiceCompatProvider;
    this.schedulerProvider = schedulerProvider;
    this.authPrefProvider = authPrefProvider;
    this.settingPrefProvider = settingPrefProvider;
  }

  @Override
  public ClipLinkProvider get() {
    return provideInstance(module, clipLinkServiceCompatProvider, schedulerProvider, authPrefProvider, settingPrefProvider);
  }

  /**
   * Resolution order is service, scheduler, auth pref, setting pref, matching the module method's
   * parameter order. All four are looked up again on every call.
   */
  public static ClipLinkProvider provideInstance(ProviderModule module,
      Provider<ClipLinkServiceCompat> clipLinkServiceCompatProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<SettingPref> settingPrefProvider) {
    return proxyProvideClipLinkProvider(module, clipLinkServiceCompatProvider.get(), schedulerProvider.get(), authPrefProvider.get(), settingPrefProvider.get());
  }

  public static ProviderModule_ProvideClipLinkProviderFactory create(ProviderModule module,
      Provider<ClipLinkServiceCompat> clipLinkServiceCompatProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<SettingPref> settingPrefProvider) {
    return new ProviderModule_ProvideClipLinkProviderFactory(module, clipLinkServiceCompatProvider, schedulerProvider, authPrefProvider, settingPrefProvider);
  }

  public static ClipLinkProvider proxyProvideClipLinkProvider(ProviderModule instance,
      ClipLinkServiceCompat clipLinkServiceCompat, Scheduler scheduler, AuthPref authPref,
      SettingPref settingPref) {
    // provideClipLinkProvider is not @Nullable, so checkNotNull turns a null result into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideClipLinkProvider(clipLinkServiceCompat, scheduler, authPref, settingPref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
