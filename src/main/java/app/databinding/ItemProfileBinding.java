package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Profile item with avatar, badge, level and name views under a RelativeLayout root. There are no
 * variables, so nothing rebinds.
 */
public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Two ImageViews and two TextViews each sit side by side in this list, so a swap compiles
   * silently. Callers must keep this exact order.
   */
  public ItemProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull FrameLayout contentFrame,
      @NonNull RelativeLayout infoLayout, @NonNull TextView levelText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.contentFrame = contentFrame;
    this.infoLayout = infoLayout;
    this.levelText = levelText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
