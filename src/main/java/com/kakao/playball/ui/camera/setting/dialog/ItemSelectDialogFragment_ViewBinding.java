/*
 * Connects an ItemSelectDialogFragment to its inflated layout. The constructor finds each view by
 * id under source, stores it in the fragment's field, hooks the dim, cancel and save views to
 * onClickButtons, and reads three dimensions as pixels. unbind reverses this once, clearing the
 * fragment's view fields and the three click listeners.
 */
package com.kakao.playball.ui.camera.setting.dialog;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class ItemSelectDialogFragment_ViewBinding implements Unbinder {
  public ItemSelectDialogFragment target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  public View viewDimView;

  public View buttonCancelView;

  public View buttonSaveView;

  @UiThread
  public ItemSelectDialogFragment_ViewBinding(final ItemSelectDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name when the id is missing from the layout, so a renamed view
    // fails at bind time instead of later.
    target.containerContent = Utils.findRequiredView(source, R.id.container_content, "field 'containerContent'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_dim, "field 'viewDim' and method 'onClickButtons'");
    target.viewDim = view;
    viewDimView = view;
    // All three clickable views share onClickButtons, which tells them apart by id; the debouncing
    // listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'onClickButtons'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", TextView.class);
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onClickButtons'");
    target.buttonSave = Utils.castView(view, R.id.button_save, "field 'buttonSave'", TextView.class);
    buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtons(p0);
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider1, "field 'divider'");

    // getDimensionPixelSize turns each dimension into whole pixels for the fragment's int fields.
    Resources resources = source.getContext().getResources();
    target.maxHeight = resources.getDimensionPixelSize(R.dimen.dialog_item_select_max_height);
    target.landscapeWidth = resources.getDimensionPixelSize(R.dimen.dialog_item_select_landscape_width);
    target.margin5dp = resources.getDimensionPixelSize(R.dimen.dimen_size_5dp);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSelectDialogFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerContent = null;
    target.recyclerView = null;
    target.viewDim = null;
    target.buttonCancel = null;
    target.buttonSave = null;
    target.divider = null;

    // Listeners are removed so the views no longer reach the fragment.
    viewDimView.setOnClickListener(null);
    viewDimView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
  }
}
