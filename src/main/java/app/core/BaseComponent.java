/*
 * Abstract activity-level component type whose interface list gathers the entry points activities
 * need: the default view model factories, the fragment and view component builders, and member
 * injectors for the activity screens named in the imports. It declares no members. All behaviour
 * comes from whatever concrete subclass implements these interfaces, and code holding the
 * component can cast it to the one interface it needs.
 */
package app.core;

import app.auth.ActivityBinder;
import app.camera.task.CameraActivityInjector;
import app.home.HomeActivityInjector;
import app.setting.coroutine.SettingActivityInjector;
import app.splash.version.SplashActivityInjector;
import app.splash.version.SplashTransparentActivityInjector;
import app.ui.cookie.web.CookieChargeInjector;
import app.ui.event.EventActivityInjector;
import app.ui.my.MyActivityInjector;
import ui.web.WebActivityInjector;

public abstract class BaseComponent implements
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        ActivityBinder,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        app.setting.coroutine.SettingActivityInjector,
        SplashActivityInjector,
        SplashTransparentActivityInjector,
        app.ui.my.MyActivityInjector,
        CameraActivityInjector,
        EventActivityInjector,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
        app.ui.cookie.web.CookieChargeInjector,
        WebActivityInjector,
        HomeActivityInjector,
        dagger.hilt.internal.GeneratedComponent {
}
