/*
 * Contract for startup work that receives the application instance; BaseApplication calls it from
 * onCreate.
 */
package app.core;

import com.kakao.playball.AppApplication;

public interface AppInitializer {
    void initialize(AppApplication application);
}
