/*
 * Injection hook for HomeActivity; HiltActivity casts its generated component to this type.
 */
package app.home;

import com.kakao.playball.ui.home.HomeActivity;

public interface HomeActivityInjector {

  void injectHomeActivity(HomeActivity activity);
}
