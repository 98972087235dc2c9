/*
 * Injection entry point that the activity's generated component is cast to, injecting one
 * MyActivity.
 */
package app.ui.my;

import com.kakao.playball.ui.my.MyActivity;

public interface MyActivityInjector {

    void inject(MyActivity myActivity);
}
