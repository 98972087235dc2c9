/*
 * Holds the views of a profile row for view binding. bind looks each view up by id under the given
 * root and passes the results, with the root itself, to the constructor in parameter order.
 * getRoot returns that same root so a caller can attach or reuse the row.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kakao.playball.R;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final View rootView;

  @NonNull
  public final View infoLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View contentFrame;

  /**
   * Every argument is stored as given, with nothing checked or copied, so the fields hold exactly
   * the views the caller passed.
   */
  public ItemProfileBinding(@NonNull View rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull View contentFrame,
      @NonNull View infoLayout, @NonNull TextView levelText,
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

  /** Binds the rank header row (viewholder_rank_player_header). */
  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // Arguments map by position: the first lookup becomes avatarImage, the next badgeImage, and so
    // on through nameText. findViewById returns null for an id not under the root, and that null
    // would land in a @NonNull field.
    return new ItemProfileBinding(rootView, rootView.findViewById(R.id.icon_top_medal),
        rootView.findViewById(R.id.image_profile), rootView.findViewById(R.id.image_profile_bg),
        rootView.findViewById(R.id.rank_header_view), rootView.findViewById(R.id.text_nickname),
        rootView.findViewById(R.id.text_bottom_label));
  }
}
