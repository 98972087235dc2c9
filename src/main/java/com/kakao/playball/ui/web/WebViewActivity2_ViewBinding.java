/*
 * Connects WebViewActivity2's view fields to views found by id under a root view, and clears them
 * again on unbind. Lookups fail fast: a missing id or a wrong view type throws during binding
 * rather than later, when the field is used.
 */
package com.kakao.playball.ui.web;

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

public class WebViewActivity2_ViewBinding implements Unbinder {
    public WebViewActivity2 target;

    @UiThread
    public WebViewActivity2_ViewBinding(WebViewActivity2 target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity2_ViewBinding(WebViewActivity2 target, View source) {
        this.target = target;

        // container and headerView are looked up as plain View, so no type check is made for them.
        target.container = Utils.findRequiredView(source, R.id.container_webview, "field 'container'");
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
        WebViewActivity2 target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields lets the check above catch any later call.
        this.target = null;

        // Nulling the fields lets the views go with the activity's layout.
        target.container = null;
        target.headerView = null;
        target.toolbar = null;
        target.webView = null;
        target.textTitle = null;
        target.imageLogo = null;
        target.layoutLoading = null;
        target.frameWebContainer = null;
    }
}
