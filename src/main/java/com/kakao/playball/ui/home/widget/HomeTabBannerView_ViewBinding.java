/*
 * Binds the banner's thumbnail ImageView into HomeTabBannerView and routes clicks on the banner
 * item to onBannerButtonClicked through ButterKnife's debouncing listener. unbind clears both the
 * field and the listener.
 */
package com.kakao.playball.ui.home.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class HomeTabBannerView_ViewBinding implements Unbinder {
  private HomeTabBannerView target;

  private View bannerItemView;

  @UiThread
  public HomeTabBannerView_ViewBinding(HomeTabBannerView target) {
    this(target, target);
  }

  @UiThread
  public HomeTabBannerView_ViewBinding(final HomeTabBannerView target, View source) {
    this.target = target;

    View view;
    // Both lookups throw IllegalStateException when the inflated layout lacks the id, so a layout
    // that drops either view fails during construction.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_thumb, "field 'imageView'", ImageView.class);
    bannerItemView = Utils.findRequiredView(source, R.id.layout_banner_item, "method 'onBannerButtonClicked'");
    view = bannerItemView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is kept in a local before the field is nulled, so its view field can still be
    // cleared afterwards.
    HomeTabBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    bannerItemView.setOnClickListener(null);
    bannerItemView = null;
  }
}
