/*
 * Connects LoginFragment's view fields to the layout by id through ButterKnife. The constructor
 * looks up all four views, and unbind nulls them so the fragment keeps no references after its
 * view is gone.
 */
package com.kakao.playball.ui.auth.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.usermgmt.LoginButton;

public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, so a layout change fails when binding happens.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.button_kakao_login, "field 'loginButton'", LoginButton.class);
    target.buttonLoginKakao = Utils.findRequiredViewAsType(source, R.id.button_login_kakao, "field 'buttonLoginKakao'", TextView.class);
    target.buttonLoginDirect = Utils.findRequiredViewAsType(source, R.id.button_login_direct, "field 'buttonLoginDirect'", TextView.class);
    target.frameLogin = Utils.findRequiredViewAsType(source, R.id.framen_login_button, "field 'frameLogin'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Clearing target makes unbind work only once. A second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.buttonLoginKakao = null;
    target.buttonLoginDirect = null;
    target.frameLogin = null;
  }
}
