/*
 * Links a FailedItemViewHolder to its views. The constructor finds the row layout and title, and
 * routes clicks on the reload button to onReloadClick. unbind clears those fields and detaches the
 * click listener.
 */
package com.kakao.playball.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class FailedItemViewHolder_ViewBinding implements Unbinder {
  public FailedItemViewHolder target;

  /**
   * Keeps the reload button so unbind can remove its listener.
   */
  public View view7f09005b;

  @UiThread
  public FailedItemViewHolder_ViewBinding(final FailedItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.failed_item_view, "field 'itemLayout'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onReloadClick'");
    view7f09005b = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a quick double tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FailedItemViewHolder target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.titleText = null;

    // Detaching the listener drops the button's reference back to the view holder.
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
  }
}
