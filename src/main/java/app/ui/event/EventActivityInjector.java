/*
 * Single-method injection interface that InjectableBindingActivity casts the generated component
 * to when injecting an EventActivity.
 */
package app.ui.event;

import com.kakao.playball.ui.event.EventActivity;

public interface EventActivityInjector {
  void inject(EventActivity activity);
}
