/*
 * Abstract data-binding base for a web-page screen. It keeps the root layout, the content and
 * custom-view frames, the loading view, the toolbar with its back image and title, and the
 * WebView. It declares the view-model setter for a subclass to implement. The constructor forwards
 * the component, root and field count to ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.web.WebViewModel;
import com.kakao.playball.ui.widget.loading.LoadingView;

public abstract class WebLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout customViewFrame;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * The back image arrives as the parameter back and is stored in backImage; every other field
   * matches its parameter name, so callers must follow this parameter order.
   */
  public WebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, FrameLayout contentFrame, FrameLayout customViewFrame,
      LoadingView loadingView, ImageView back, TextView titleText, Toolbar toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.customViewFrame = customViewFrame;
    this.loadingView = loadingView;
    this.backImage = back;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Left abstract: the concrete binding decides whether the view model is stored and how it
   * triggers a rebind.
   */
  public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
