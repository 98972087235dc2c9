/*
 * Creates the share presenter by calling the module's provide method with a tracker taken from the
 * given provider. get delegates to provideInstance, which reads the tracker on each call. Without
 * the DoubleCheck wrapper in the component, every get would build a new presenter.
 */
package com.kakao.playball.ui.share;

import com.kakao.playball.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareFragmentModule_ProvideShareFragmentPresenterImpl$app_realReleaseFactory
    implements Factory<ShareFragmentPresenterImpl> {
  public final ShareFragmentModule module;

  public final Provider<Tracker> trackerProvider;

  public ShareFragmentModule_ProvideShareFragmentPresenterImpl$app_realReleaseFactory(
      ShareFragmentModule module, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ShareFragmentPresenterImpl get() {
    return provideInstance(module, trackerProvider);
  }

  public static ShareFragmentPresenterImpl provideInstance(
      ShareFragmentModule module, Provider<Tracker> trackerProvider) {
    // The provider is read at creation time, not when the factory is made.
    return proxyProvideShareFragmentPresenterImpl$app_realRelease(module, trackerProvider.get());
  }

  public static ShareFragmentModule_ProvideShareFragmentPresenterImpl$app_realReleaseFactory
      create(ShareFragmentModule module, Provider<Tracker> trackerProvider) {
    return new ShareFragmentModule_ProvideShareFragmentPresenterImpl$app_realReleaseFactory(module, trackerProvider);
  }

  public static ShareFragmentPresenterImpl proxyProvideShareFragmentPresenterImpl$app_realRelease(
      ShareFragmentModule instance, Tracker tracker) {
    // A null presenter from the module is not returned; it throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideShareFragmentPresenterImpl$app_realRelease(tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
