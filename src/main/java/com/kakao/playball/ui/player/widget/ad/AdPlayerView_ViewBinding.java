/*
 * Binds an AdPlayerView's texture view, ad controller layout and down-button image from a source
 * view hierarchy, and routes debounced clicks on that image to the target's onClickDownBtn. The
 * constructor does all lookups at once, and unbind reverses them by nulling the fields and
 * detaching the click listener, so it must run at most once per binding.
 */
package com.kakao.playball.ui.player.widget.ad;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.widget.AspectRatioTextureView;
import com.kakao.tv.player.ad.widget.MonetAdControllerLayout;

public class AdPlayerView_ViewBinding implements Unbinder {
  public AdPlayerView target;

  /**
   * Keeps the clickable image so unbind can remove its listener after the target's field is
   * cleared.
   */
  public View view7f090184;

  @UiThread
  public AdPlayerView_ViewBinding(AdPlayerView target) {
    // Uses the target view itself as the root for every view lookup.
    this(target, target);
  }

  @UiThread
  public AdPlayerView_ViewBinding(final AdPlayerView target, View source) {
    this.target = target;

    View view;
    target.textureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'textureView'", AspectRatioTextureView.class);
    target.monetAdControllerLayout = Utils.findRequiredViewAsType(source, R.id.layout_monet_ad_controller, "field 'monetAdControllerLayout'", MonetAdControllerLayout.class);
    // One lookup serves both the imageMini field and the click wiring, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.image_down, "field 'imageMini' and method 'onClickDownBtn'");
    target.imageMini = Utils.castView(view, R.id.image_down, "field 'imageMini'", ImageView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPlayerView target = this.target;
    // A second unbind call throws here rather than failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureView = null;
    target.monetAdControllerLayout = null;
    target.imageMini = null;

    view7f090184.setOnClickListener(null);
    view7f090184 = null;
  }
}
