/*
 * Looks up the toolbar and image views of AppDevInfoActivity, stores them in the activity's public
 * fields, and releases them on unbind.
 */
package com.kakao.playball.ui.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class AppDevInfoActivity_ViewBinding implements Unbinder {
  public AppDevInfoActivity target;

  @UiThread
  public AppDevInfoActivity_ViewBinding(AppDevInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppDevInfoActivity_ViewBinding(AppDevInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appDevInfo = Utils.findRequiredViewAsType(source, R.id.image_app_dev_info, "field 'appDevInfo'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AppDevInfoActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appDevInfo = null;
  }
}
