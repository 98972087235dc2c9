/*
 * Binds a DonationDialogFragmentViewHolder to its item layout. The constructor copies five
 * required views from the source view into the holder's fields and reads four pixel sizes from
 * dimension resources through the source view's context. No listeners are attached, so unbind only
 * nulls the five view fields; the size fields keep their values, and a second unbind throws.
 */
package com.kakao.playball.ui.donation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class DonationDialogFragmentViewHolder_ViewBinding implements Unbinder {
  public DonationDialogFragmentViewHolder target;

  @UiThread
  public DonationDialogFragmentViewHolder_ViewBinding(DonationDialogFragmentViewHolder target,
      View source) {
    this.target = target;

    // cookieItemRoot is fetched as a plain View with no cast, unlike the typed icon, count, check
    // and identity views below.
    target.cookieItemRoot = Utils.findRequiredView(source, R.id.cookie_item_background, "field 'cookieItemRoot'");
    target.cookieItemIcon = Utils.findRequiredViewAsType(source, R.id.cookie_item_icon, "field 'cookieItemIcon'", ImageView.class);
    target.cookieItemCount = Utils.findRequiredViewAsType(source, R.id.cookie_item_count, "field 'cookieItemCount'", TextView.class);
    target.cookieItemCheck = Utils.findRequiredViewAsType(source, R.id.cookie_item_check, "field 'cookieItemCheck'", ImageView.class);
    target.cookieIdentity = Utils.findRequiredViewAsType(source, R.id.cookie_identity, "field 'cookieIdentity'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts each dimension to whole pixels for the current display
    // density, rounding and giving at least one pixel for a non-zero size.
    target.iconIdentityDefaultSize = res.getDimensionPixelSize(R.dimen.cookie_identity_icon_default_size);
    target.iconIdentityMaxSize = res.getDimensionPixelSize(R.dimen.cookie_identity_icon_max_size);
    target.iconDefaultSize = res.getDimensionPixelSize(R.dimen.cookie_icon_default_size);
    target.iconMaxSize = res.getDimensionPixelSize(R.dimen.cookie_icon_max_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationDialogFragmentViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cookieItemRoot = null;
    target.cookieItemIcon = null;
    target.cookieItemCount = null;
    target.cookieItemCheck = null;
    target.cookieIdentity = null;
  }
}
