/*
 * Connects an AlarmHeaderItemViewHolder to its count and edit TextViews when constructed, and
 * clears both fields on `unbind`.
 */
package com.kakao.playball.ui.my.alarm.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class AlarmHeaderItemViewHolder_ViewBinding implements Unbinder {
  public AlarmHeaderItemViewHolder target;

  @UiThread
  public AlarmHeaderItemViewHolder_ViewBinding(AlarmHeaderItemViewHolder target, View source) {
    this.target = target;

    // Both lookups must succeed with the TextView type, or construction fails with the quoted
    // field name in the error.
    target.textListCount = Utils.findRequiredViewAsType(source, R.id.text_list_count, "field 'textListCount'", TextView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'textEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmHeaderItemViewHolder target = this.target;
    // Only the first `unbind` succeeds. `target` is nulled before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textListCount = null;
    target.textEdit = null;
  }
}
