/*
 * Abstract data-binding base for the title-row layout. It keeps the container and title text views
 * and holds the item listener as a bindable variable. TitleTextBindingImpl implements the setter
 * and reads the listener when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.player.detail.list.VideoDetailAdapter;

public abstract class TitleTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Written by setViewModel and read once per bind by TitleTextBindingImpl.executeBindings.
   */
  @Bindable
  public VideoDetailAdapter.ItemListener mViewModel;

  /**
   * Receives slots 1, 0 and 2 in this order; titleText and container are kept.
   */
  public TitleTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout container, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
  }

  /**
   * Implemented by TitleTextBindingImpl, which also accepts the listener through setVariable id 3.
   */
  public abstract void setViewModel(@Nullable VideoDetailAdapter.ItemListener viewModel);
}
