/*
 * Finds LayoutIntroGuide's text and image views by id and assigns them to its fields. unbind sets
 * those fields back to null and rejects a second call.
 */
package com.kakao.playball.ui.guide.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class LayoutIntroGuide_ViewBinding implements Unbinder {
  public LayoutIntroGuide target;

  @UiThread
  public LayoutIntroGuide_ViewBinding(LayoutIntroGuide target) {
    // The view is its own search root, so only views inside this layout are found.
    this(target, target);
  }

  @UiThread
  public LayoutIntroGuide_ViewBinding(LayoutIntroGuide target, View source) {
    this.target = target;

    target.textGuideInfo = Utils.findRequiredViewAsType(source, R.id.text_guide_info, "field 'textGuideInfo'", TextView.class);
    // Both lookups are required, so a layout missing either id throws instead of leaving a field
    // null.
    target.imageGuideInfo = Utils.findRequiredViewAsType(source, R.id.image_guide_info, "field 'imageGuideInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutIntroGuide target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textGuideInfo = null;
    target.imageGuideInfo = null;
  }
}
