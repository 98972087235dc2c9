/*
 * Connects an AlarmFailedItemViewHolder to its views. The constructor looks up both required views
 * under the source view and writes them into the holder's public fields. `unbind` nulls those
 * fields and drops the holder reference.
 */
package com.kakao.playball.ui.my.alarm.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class AlarmFailedItemViewHolder_ViewBinding implements Unbinder {
  public AlarmFailedItemViewHolder target;

  @UiThread
  public AlarmFailedItemViewHolder_ViewBinding(AlarmFailedItemViewHolder target, View source) {
    this.target = target;

    // The lookup fails if the id is absent or the view has another type, and the quoted field name
    // goes into that error.
    target.failItemLayout = Utils.findRequiredViewAsType(source, R.id.failed_item_view, "field 'failItemLayout'", ViewGroup.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmFailedItemViewHolder target = this.target;
    // Nulling `target` before the fields makes a second `unbind` call throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.failItemLayout = null;
    target.titleText = null;
  }
}
