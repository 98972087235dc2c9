/*
 * Holds the views of the authentication layout for the data binding library, exposing the title
 * text and toolbar. Subclasses supply the view-model setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.auth.AuthenticationViewModel;

public abstract class AuthenticationBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public AuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainerAuth, TextView textTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  /**
   * The implementation decides what, if anything, is bound from the view model.
   */
  public abstract void setViewModel(@Nullable AuthenticationViewModel viewModel);
}
