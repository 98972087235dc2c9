/*
 * Web activity base that injects its members exactly once by casting the generated component to
 * CookieChargeInjector and passing itself as a CookieChargeActivity, and does so before the
 * superclass onCreate runs.
 */
package app.ui.cookie.web;

import android.os.Bundle;

import com.kakao.playball.ui.cookie.CookieChargeActivity;
import com.kakao.playball.ui.web.WebActivity;

public abstract class CookieChargeBaseActivity extends WebActivity {

  public boolean injected2 = false;

  @Override
  public void inject() {
    if (!injected2) {
      injected2 = true;
      ((CookieChargeInjector) generatedComponent()).inject((CookieChargeActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate so injected members are set when WebActivity's onCreate executes;
    // the cast fails unless this object is a CookieChargeActivity.
    inject();
    super.onCreate(savedInstanceState);
  }
}
