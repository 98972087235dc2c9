/*
 * Shows one selectable cookie donation item as a list row. The constructor binds the views, makes
 * the count bold and routes a click on the row background to an optional listener. The click
 * reports the item and position passed in the latest bind(item, position). bind sizes and marks
 * the check, identity icon, count text and item icon by the item's selected flag. It then loads
 * the item image with Glide and prints the count.
 */
package com.kakao.playball.ui.donation;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.donation.Donation;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.RxUtils;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DonationDialogFragmentViewHolder extends GenericViewHolder {

  /**
   * Set on every bind, including to null, so a click reports the latest bound item, which may be
   * null.
   */
  public Donation.Companion.NormalItem item;
  public ImageLoadingDelegator imageLoadingDelegator;

  @BindView(R.id.cookie_item_background) public View cookieItemRoot;
  @BindView(R.id.cookie_item_check) public ImageView cookieItemCheck;
  @BindView(R.id.cookie_item_count) public TextView cookieItemCount;
  @BindView(R.id.cookie_item_icon) public ImageView cookieItemIcon;
  @BindView(R.id.cookie_identity) public ImageView cookieIdentity;
  /**
   * Pixel sizes from dimension resources: the max pair applies when the item is selected, the
   * default pair otherwise.
   */
  @BindDimen(R.dimen.cookie_identity_icon_max_size) public int iconIdentityMaxSize;
  @BindDimen(R.dimen.cookie_identity_icon_default_size) public int iconIdentityDefaultSize;
  @BindDimen(R.dimen.cookie_icon_max_size) public int iconMaxSize;
  @BindDimen(R.dimen.cookie_icon_default_size) public int iconDefaultSize;

  public int position;

  public DonationDialogFragmentViewHolder(@NonNull View itemView,
                                          @NonNull ImageLoadingDelegator imageLoadingDelegator,
                                          @Nullable OnSelectedItemListener listener) {
    super(itemView);
    this.imageLoadingDelegator = imageLoadingDelegator;
    ButterKnife.bind(this, itemView);
    cookieItemCount.setTypeface(Typeface.DEFAULT_BOLD);
    // The lambda reads item and position at click time, not at registration, so a recycled holder
    // reports its current binding; without a listener a click does nothing.
    RxUtils.clickFirst(cookieItemRoot, () -> {
      if (listener == null) {
        return;
      }
      listener.onSelectedItemPosition(itemView, item, position);
    }, null);
  }

  public void bind(Donation.Companion.NormalItem item, int position) {
    this.item = item;
    this.position = position;
    // For a null item the fields are cleared, but the views keep what the previous binding set.
    if (item == null) {
      return;
    }

    cookieItemCheck.setVisibility(item.getSelected() ? View.VISIBLE : View.INVISIBLE);
    cookieIdentity.setSelected(item.getSelected());

    // cookie identity icon
    LinearLayout.LayoutParams idLayout = (LinearLayout.LayoutParams)
            cookieIdentity.getLayoutParams();
    if (idLayout != null) {
      idLayout.height = item.getSelected() ? iconIdentityMaxSize : iconIdentityDefaultSize;;
      idLayout.width = item.getSelected() ? iconIdentityMaxSize : iconIdentityDefaultSize;;
    }
    cookieIdentity.setLayoutParams(idLayout);

    cookieItemCount.setSelected(item.getSelected());
    // setTextSize uses scaled pixels by default: 17 when selected, 14 otherwise.
    cookieItemCount.setTextSize(item.getSelected() ? 17 : 14);

    // cookie count icon
    FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) cookieItemIcon.getLayoutParams();
    if (layout != null) {
      layout.height = item.getSelected() ? iconMaxSize : iconDefaultSize;
      layout.width = item.getSelected() ? iconMaxSize : iconDefaultSize;
    }
    cookieItemIcon.setLayoutParams(layout);

    String imgUrl = item.getItemImage();
    // With no URL Glide is not called, so the icon keeps its previous drawable; the cookie error
    // image serves both as the placeholder and as the failure image.
    if (!StringUtils.isEmpty(imgUrl)) {
      GlideApp.with(itemView)
              .load(imgUrl)
              .dontAnimate()
              .placeholder(imageLoadingDelegator.getImageErrorCookie())
              .error(imageLoadingDelegator.getImageErrorCookie())
              .into(cookieItemIcon);
    }
    // Plain decimal in the default locale, e.g. a count of 30 shows as "30".
    cookieItemCount.setText(String.format(Locale.getDefault(), "%d", item.getItemCount()));
  }

  @Override
  public void bind(Object item) {
    // non implement
  }

  public interface OnSelectedItemListener {
    void onSelectedItemPosition(View itemView, Donation.Companion.NormalItem item, int position);
  }
}
