/*
 * Contract that BaseSplashTransparentActivity casts its component to, to inject
 * SplashTransparentActivity.
 */
package app.splash.version;

import com.kakao.playball.ui.splash.transparent.SplashTransparentActivity;

public interface SplashTransparentActivityInjector {
    void inject(SplashTransparentActivity activity);
}
