/*
 * Contract that BaseSplashActivity casts its generated component to, to inject SplashActivity.
 */
package app.splash.version;

import com.kakao.playball.ui.splash.SplashActivity;

public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
