/*
 * Connects an ItemSelectViewHolder to its row view: it finds the name text view and routes clicks
 * on the root layout to onItemClick. unbind clears both, and a second call throws.
 */
package com.kakao.playball.ui.camera.setting.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class ItemSelectViewHolder_ViewBinding implements Unbinder {
  public ItemSelectViewHolder target;

  public View rootLayoutView;

  @UiThread
  public ItemSelectViewHolder_ViewBinding(final ItemSelectViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    // The root view is stored only to hook its click listener; the holder has no field for it.
    View view = Utils.findRequiredView(source, R.id.root_layout, "method 'onItemClick'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;

    // The listener is removed so the row view no longer reaches the holder.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
