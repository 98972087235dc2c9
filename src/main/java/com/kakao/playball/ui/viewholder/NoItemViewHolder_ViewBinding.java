/*
 * Links a NoItemViewHolder to its row layout and title by id. unbind sets both fields back to
 * null. If an id is missing, the constructor throws IllegalStateException naming the field.
 */
package com.kakao.playball.ui.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class NoItemViewHolder_ViewBinding implements Unbinder {
  public NoItemViewHolder target;

  @UiThread
  public NoItemViewHolder_ViewBinding(NoItemViewHolder target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.no_item_view, "field 'itemLayout'", FrameLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoItemViewHolder target = this.target;
    // A second unbind fails here. Once unbind succeeds, the holder's null itemLayout makes a
    // pending onGlobalLayout return early.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.titleText = null;
  }
}
