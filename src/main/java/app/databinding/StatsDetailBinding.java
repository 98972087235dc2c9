/*
 * Abstract data-binding base for a video-detail layout. It keeps the image and text views a screen
 * fills in, and holds two bindable variables, a link video item and its listener, which the
 * abstract setters are meant to store. The constructor forwards the component, root and field
 * count to ViewDataBinding and then assigns each view by parameter name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.player.detail.list.VideoListItem;

public abstract class StatsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView likeText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView shareText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Bindable item whose data the layout can show; it is set through setDetail.
   */
  @Bindable
  public VideoListItem.LinkVideoItem mDetail;

  /**
   * Bindable listener for the same link video item; despite the field name it holds a
   * LinkItemListener and is set through setSummary.
   */
  @Bindable
  public VideoListItem.LinkVideoItem.LinkItemListener mSummary;

  /**
   * The text view for the name arrives as the parameter name and is stored in nameText; the other
   * views keep matching names, so callers must follow this parameter order.
   */
  public StatsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage, AppCompatImageView coverImage, AppCompatImageView closeImage,
      ConstraintLayout rootLayout, AppCompatTextView name, AppCompatTextView titleText,
      AppCompatTextView countText, AppCompatTextView likeText, AppCompatTextView shareText,
      AppCompatTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.closeImage = closeImage;
    this.rootLayout = rootLayout;
    this.nameText = name;
    this.titleText = titleText;
    this.countText = countText;
    this.likeText = likeText;
    this.shareText = shareText;
    this.dateText = dateText;
  }

  /**
   * Abstract setter for mDetail; the concrete binding decides how it marks flags and rebinds.
   */
  public abstract void setDetail(@Nullable VideoListItem.LinkVideoItem detail);

  /**
   * Abstract setter for mSummary, the item listener.
   */
  public abstract void setSummary(@Nullable VideoListItem.LinkVideoItem.LinkItemListener summary);
}
