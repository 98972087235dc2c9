/*
 * Holds the views of an icon item for view binding: the constructor stores the root frame and the
 * icon image, and getRoot hands back that frame for callers to attach.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemIconBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final FrameLayout rootView;

  public ItemIconBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconImage,
      @NonNull FrameLayout frameIcon) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
