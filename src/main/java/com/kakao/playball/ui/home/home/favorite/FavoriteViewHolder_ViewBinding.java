/*
 * Performs the view and resource lookups for FavoriteViewHolder. The constructor fills the
 * holder's four view fields from the item view, and its color and dimension fields from the view's
 * resources; unbind later releases the view references.
 */
package com.kakao.playball.ui.home.home.favorite;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class FavoriteViewHolder_ViewBinding implements Unbinder {
  public FavoriteViewHolder target;

  @UiThread
  public FavoriteViewHolder_ViewBinding(FavoriteViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout must contain all four ids.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.home_favorite_view, "field 'viewGroup'", ViewGroup.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_thumb, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textView'", TextView.class);
    target.imageIconLive = Utils.findRequiredViewAsType(source, R.id.icon_live, "field 'imageIconLive'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.bgColor = ContextCompat.getColor(context, R.color.white);
    target.borderColor = ContextCompat.getColor(context, R.color.ktv_c_1A000000);
    target.outlineColor = ContextCompat.getColor(context, R.color.red);

    // Dimensions are converted to whole pixels here, so the holder's size fields hold pixel
    // values.
    target.outlineSize = res.getDimensionPixelSize(R.dimen.favorite_circle_outline_size);
    target.profileBorderSize = res.getDimensionPixelSize(R.dimen.profile_border_size);
    target.profileIsLiveSize = res.getDimensionPixelSize(R.dimen.favorite_profile_is_live_size);
    target.profileSize = res.getDimensionPixelSize(R.dimen.favorite_profile_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteViewHolder target = this.target;
    // A second unbind throws. Only the view fields are nulled; the color and size ints stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup = null;
    target.imageView = null;
    target.textView = null;
    target.imageIconLive = null;
  }
}
