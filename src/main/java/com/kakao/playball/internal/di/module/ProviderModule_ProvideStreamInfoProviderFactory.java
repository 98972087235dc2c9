/*
 * Builds a LiveLinkProvider from seven dependencies, an Android Context, a LiveLinkServiceCompat,
 * a LiveService, a Scheduler, a SettingPref, a GoogleAdidDeletator and a DebugPref, by calling
 * ProviderModule.provideStreamInfoProvider. get() hands every stored Provider to the static
 * provideInstance, which resolves all seven and forwards them to proxyProvideStreamInfoProvider
 * for the module call and its null check. The factory keeps no built instance, so each get()
 * resolves all seven dependencies and calls the module again. The argument order is fixed across
 * the constructor, create, provideInstance and the module method, and must stay aligned when a
 * dependency is added or removed.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import com.kakao.playball.api.LiveLinkServiceCompat;
import com.kakao.playball.api.live.LiveService;
import com.kakao.playball.common.delegator.GoogleAdidDeletator;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.LiveLinkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each Provider field has its own element type, so passing two of them in swapped positions fails
 * to compile instead of wiring the wrong dependency.
 */
public final class ProviderModule_ProvideStreamInfoProviderFactory implements Factory<LiveLinkProvider> {
  public final ProviderModule module;

  public final Provider<Context> contextProvider;

  public final Provider<LiveLinkServiceCompat> liveLinkServiceCompatProvider;

  public final Provider<LiveService> liveServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<GoogleAdidDeletator> googleAdidDeletatorProvider;

  public final Provider<DebugPref> debugPrefProvider;

  public ProviderModule_ProvideStreamInfoProviderFactory(
      ProviderModule module,
      Provider<Context> contextProvider,
      Provider<LiveLinkServiceCompat> liveLinkServiceCompatProvider,
      Provider<LiveService> liveServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<GoogleAdidDeletator> googleAdidDeletatorProvider,
      Provider<DebugPref> debugPrefProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.liveLinkServiceCompatProvider = liveLinkServiceCompatProvider;
    this.liveServiceProvider = liveServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.googleAdidDeletatorProvider = googleAdidDeletatorProvider;
    this.debugPrefProvider = debugPrefProvider;
  }

  /**
   * Forwards the fields in the same order the constructor received them.
   */
  @Override
  public LiveLinkProvider get() {
    return provideInstance(
        module,
        contextProvider,
        liveLinkServiceCompatProvider,
        liveServiceProvider,
        schedulerProvider,
        settingPrefProvider,
        googleAdidDeletatorProvider,
        debugPrefProvider);
  }

  public static LiveLinkProvider provideInstance(
      ProviderModule module,
      Provider<Context> contextProvider,
      Provider<LiveLinkServiceCompat> liveLinkServiceCompatProvider,
      Provider<LiveService> liveServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<GoogleAdidDeletator> googleAdidDeletatorProvider,
      Provider<DebugPref> debugPrefProvider) {
    // All seven Providers are queried in argument order, Context first and DebugPref last, before
    // the module is called; an exception from any of them means provideStreamInfoProvider never
    // runs and the Providers after it are not queried.
    return proxyProvideStreamInfoProvider(
        module,
        contextProvider.get(),
        liveLinkServiceCompatProvider.get(),
        liveServiceProvider.get(),
        schedulerProvider.get(),
        settingPrefProvider.get(),
        googleAdidDeletatorProvider.get(),
        debugPrefProvider.get());
  }

  /**
   * Takes already-resolved values, so it can be called without Providers; the non-null rule still
   * holds.
   */
  public static LiveLinkProvider proxyProvideStreamInfoProvider(
      ProviderModule instance,
      Context context,
      LiveLinkServiceCompat liveLinkServiceCompat,
      LiveService liveService,
      Scheduler scheduler,
      SettingPref settingPref,
      GoogleAdidDeletator googleAdidDeletator,
      DebugPref debugPref) {
    // A null return from provideStreamInfoProvider is turned into a NullPointerException with this
    // message, so get() never hands out null.
    return Preconditions.checkNotNull(
        instance.provideStreamInfoProvider(
            context,
            liveLinkServiceCompat,
            liveService,
            scheduler,
            settingPref,
            googleAdidDeletator,
            debugPref),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only forwards to the constructor; none of the eight references is null-checked here, so a
   * missing Provider shows up later, when get() dereferences it.
   */
  public static ProviderModule_ProvideStreamInfoProviderFactory create(
      ProviderModule module,
      Provider<Context> contextProvider,
      Provider<LiveLinkServiceCompat> liveLinkServiceCompatProvider,
      Provider<LiveService> liveServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<GoogleAdidDeletator> googleAdidDeletatorProvider,
      Provider<DebugPref> debugPrefProvider) {
    return new ProviderModule_ProvideStreamInfoProviderFactory(
        module,
        contextProvider,
        liveLinkServiceCompatProvider,
        liveServiceProvider,
        schedulerProvider,
        settingPrefProvider,
        googleAdidDeletatorProvider,
        debugPrefProvider);
  }
}
