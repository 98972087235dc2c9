/*
 * Binds and unbinds the text view of one bottom-sheet list row in its ViewHolder. Binding throws
 * if the row layout lacks that id or if the view there is not a TextView.
 */
package com.kakao.playball.ui.widget.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class CustomBottomSheetDialogFragment$ViewHolder_ViewBinding implements Unbinder {
  public CustomBottomSheetDialogFragment.ViewHolder target;

  @UiThread
  public CustomBottomSheetDialogFragment$ViewHolder_ViewBinding(
      CustomBottomSheetDialogFragment.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBottomSheetDialogFragment.ViewHolder target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field lets the holder drop its reference to the row's view.
    target.textView = null;
  }
}
