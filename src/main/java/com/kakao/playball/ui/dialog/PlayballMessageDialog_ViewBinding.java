/*
 * Looks up the message dialog's six views by id and assigns them to its fields. It attaches
 * debouncing click listeners to the negative and positive text views, which call onNegativeClick
 * and onPositiveClick. It keeps both views so unbind can remove those listeners after clearing the
 * fields.
 */
package com.kakao.playball.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class PlayballMessageDialog_ViewBinding implements Unbinder {
  public PlayballMessageDialog target;

  public View negativeView;
  public View positiveView;

  @UiThread
  public PlayballMessageDialog_ViewBinding(PlayballMessageDialog target) {
    // Searches the window's decor view, so this only works after the dialog's content has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayballMessageDialog_ViewBinding(final PlayballMessageDialog target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_dialog_title, "field 'textTitle'", TextView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_dialog_message, "field 'textMessage'", TextView.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_dlg_button, "field 'layoutButton'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler, and the view is kept in negativeView
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.text_dlg_negative, "field 'textNegative' and method 'onNegativeClick'");
    target.textNegative = Utils.castView(view, R.id.text_dlg_negative, "field 'textNegative'", TextView.class);
    negativeView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNegativeClick();
      }
    });
    target.negativeSplit = Utils.findRequiredView(source, R.id.view_dlg_negative_split, "field 'negativeSplit'");
    view = Utils.findRequiredView(source, R.id.text_dlg_positive, "field 'textPositive' and method 'onPositiveClick'");
    target.textPositive = Utils.castView(view, R.id.text_dlg_positive, "field 'textPositive'", TextView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPositiveClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayballMessageDialog target = this.target;
    // Calling unbind a second time fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textMessage = null;
    target.layoutButton = null;
    target.textNegative = null;
    target.negativeSplit = null;
    target.textPositive = null;

    // Detaching the listeners means a click after unbind no longer reaches the dialog's handlers.
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
