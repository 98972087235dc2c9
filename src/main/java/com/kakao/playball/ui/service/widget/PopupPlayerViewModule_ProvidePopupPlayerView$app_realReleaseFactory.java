/*
 * Dagger factory that supplies the PopupPlayerView held by a PopupPlayerViewModule, so the
 * component built in PopupPlayerView.init can provide the view to what it injects. get,
 * provideInstance and the proxy all lead to the module's provide method.
 */
package com.kakao.playball.ui.service.widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopupPlayerViewModule_ProvidePopupPlayerView$app_realReleaseFactory implements Factory<PopupPlayerView> {
  public final PopupPlayerViewModule module;

  public PopupPlayerViewModule_ProvidePopupPlayerView$app_realReleaseFactory(
      PopupPlayerViewModule module) {
    this.module = module;
  }

  @Override
  public PopupPlayerView get() {
    return provideInstance(module);
  }

  public static PopupPlayerView provideInstance(PopupPlayerViewModule module) {
    return proxyProvidePopupPlayerView$app_realRelease(module);
  }

  public static PopupPlayerViewModule_ProvidePopupPlayerView$app_realReleaseFactory create(
      PopupPlayerViewModule module) {
    return new PopupPlayerViewModule_ProvidePopupPlayerView$app_realReleaseFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module's provide method returns
   * null.
   */
  public static PopupPlayerView proxyProvidePopupPlayerView$app_realRelease(
      PopupPlayerViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePopupPlayerView$app_realRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
