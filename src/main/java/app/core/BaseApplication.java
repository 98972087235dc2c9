/*
 * Application base class that builds the root dependency component on demand and runs that
 * component's initializer at startup. onCreate casts the generated component to AppInitializer and
 * initializes the application before the superclass onCreate runs, so injection happens ahead of
 * the parent's own startup work.
 */
package app.core;

import com.kakao.playball.AppApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends app.request.BaseApplication implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager coreComponent;

    {
        // The manager is assigned in an instance initializer so it exists before any lifecycle
        // callback. It calls the lambda to build the component the first time generatedComponent
        // is requested.
        coreComponent = new ApplicationComponentManager(() -> new AppRootComponent((AppApplication) this));
    }

    @Override
    public final Object generatedComponent() {
        return coreComponent.generatedComponent();
    }

    @Override public void onCreate() {
        ((AppInitializer) generatedComponent()).initialize((AppApplication) this);
        super.onCreate();
    }
}
