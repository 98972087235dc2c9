/*
 * Binds the title and list views of CustomBottomSheetDialogFragment and sends cancel-button clicks
 * to onClickDim. unbind clears both view fields and removes the click listener.
 */
package com.kakao.playball.ui.widget.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class CustomBottomSheetDialogFragment_ViewBinding implements Unbinder {
  public CustomBottomSheetDialogFragment target;

  /**
   * Keeps the cancel button so that unbind can remove its click listener.
   */
  public View view2131296359;

  @UiThread
  public CustomBottomSheetDialogFragment_ViewBinding(final CustomBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onClickDim'");
    view2131296359 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one has been handled, so
    // quick double taps call onClickDim once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDim();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBottomSheetDialogFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.recyclerView = null;

    // Removing the listener drops the button's reference to the fragment.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
