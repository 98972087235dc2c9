/*
 * Abstract data-binding base for a toggle item: it keeps the title text view and holds a bindable
 * selected flag whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Nullable Boolean, so an unset state is null until setIsSelected stores a value.
   */
  @Bindable
  public Boolean mIsSelected;

  public ToggleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);
}
