/*
 * Single-method injection interface that CookieChargeBaseActivity casts the generated component to
 * when injecting a CookieChargeActivity.
 */
package app.ui.cookie.web;

import com.kakao.playball.ui.cookie.CookieChargeActivity;

public interface CookieChargeInjector {
  void inject(CookieChargeActivity activity);
}
