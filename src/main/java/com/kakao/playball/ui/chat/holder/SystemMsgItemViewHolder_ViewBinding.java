/*
 * Connects SystemMsgItemViewHolder's single text field to the item layout and clears it again on
 * unbind. A second unbind throws.
 */
package com.kakao.playball.ui.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class SystemMsgItemViewHolder_ViewBinding implements Unbinder {
  public SystemMsgItemViewHolder target;

  @UiThread
  public SystemMsgItemViewHolder_ViewBinding(SystemMsgItemViewHolder target, View source) {
    this.target = target;

    target.textReportMessage = Utils.findRequiredViewAsType(source, R.id.text_chat_system_message, "field 'textReportMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgItemViewHolder target = this.target;
    // target is null after the first unbind, so repeated calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textReportMessage = null;
  }
}
