/*
 * Fills the loading dialog's container and loading view fields by looking their ids up in a source
 * view, and clears those fields on unbind. The one-argument constructor searches the dialog
 * window's decor view, so the content must already be in place.
 */
package com.kakao.playball.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class LoadingDialog_ViewBinding implements Unbinder {
  public LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // A missing view, or a view of the wrong type, makes the binding fail here instead of leaving
    // the field null.
    target.layoutLoadingContainer = Utils.findRequiredViewAsType(source, R.id.layout_loading_container, "field 'layoutLoadingContainer'", RelativeLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoadingContainer = null;
    target.layoutLoading = null;
  }
}
