/*
 * Connects the views in CookieChargeActivity's layout to the activity's fields through
 * ButterKnife. The constructor looks up seven views by id, and unbind nulls the same seven fields
 * so the activity stops holding them.
 */
package com.kakao.playball.ui.cookie.charge;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class CookieChargeActivity_ViewBinding implements Unbinder {
  public CookieChargeActivity target;

  @UiThread
  public CookieChargeActivity_ViewBinding(CookieChargeActivity target) {
    // With no view given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CookieChargeActivity_ViewBinding(CookieChargeActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw when an id is absent from the layout, or when it is bound to
    // a different view class, and the description string names the field in that error.
    target.headerView = Utils.findRequiredView(source, R.id.header, "field 'headerView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'imageLogo'", ImageView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingView.class);
    target.frameWebContainer = Utils.findRequiredViewAsType(source, R.id.frame_web_container, "field 'frameWebContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CookieChargeActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before clearing the view fields.
    this.target = null;

    target.headerView = null;
    target.toolbar = null;
    target.webView = null;
    target.textTitle = null;
    target.imageLogo = null;
    target.layoutLoading = null;
    target.frameWebContainer = null;
  }
}
