/*
 * The member-injection entry point that WebActivityBase calls with itself.
 */
package ui.web;

import com.kakao.playball.ui.web.WebActivity;

public interface WebActivityInjector {
    void inject(WebActivity webActivity);
}
