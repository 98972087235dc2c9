/*
 * Holds the views of a statistics item for view binding: the constructor stores a root frame,
 * title, value and label texts, icon and arrow images and a content layout, and getRoot returns
 * the root frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemStatsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameter order (title, icon, value, label, arrow, content) differs from the field order;
   * each assignment goes by name, so callers must pass views in this parameter order.
   */
  public ItemStatsBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull ImageView arrowImage, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
