/*
 * Callback bound to a LoginFragment that switches the settings menu icon between its normal and
 * new-item drawables.
 */
package app.hilt.fragment;

import android.view.MenuItem;

import com.kakao.playball.R;

import h2.n.b.l;
import h2.n.c.j;

public final class MenuIconUpdater extends j implements l<Boolean, h2.g_2> {
  public MenuIconUpdater(LoginFragment loginFragment) {
    super(1, loginFragment, LoginFragment.class, "updateMenuIcon", "updateMenuIcon(Z)V", 0);
  }

  @Override
  public Object h(Object o) {
    // A null argument fails on unboxing.
    boolean bool = (Boolean) o;
    LoginFragment loginFragment = (LoginFragment) this.f_3;
    MenuItem menuItem = loginFragment.settingMenuItem;
    // Without a menu item nothing changes; true picks selector_icon_setting_new and false picks
    // selector_icon_setting.
    if (menuItem != null) {
      int i = R.drawable.selector_icon_setting;
      if (bool) {
        i = R.drawable.selector_icon_setting_new;
      }
      menuItem.setIcon(i);
    }
    return h2.g_2.a;
  }
}
