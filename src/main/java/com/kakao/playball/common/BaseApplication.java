/*
 * Tracks whether the whole app is in the foreground by registering a lifecycle callback in
 * onCreate and removing it in onTerminate. onActivityStarted records the latest started activity
 * and sets the static flag. onActivityStopped clears the flag and calls the subclass hook only
 * when the stopped activity is that latest one. Activities restarting for a configuration change
 * are skipped at both ends, so a rotation does not count as leaving the app.
 */
package com.kakao.playball.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import java.lang.ref.WeakReference;

public abstract class BaseApplication extends MultiDexApplication {
    /**
     * This is held weakly so the last started activity can still be garbage collected once
     * destroyed.
     */
    public WeakReference<Activity> current;
    public static boolean stillForeground = false;

    public abstract void onActivityStoppedCallback();

    @Override
    public void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(releaseLifeCycleCallback);
    }

    @Override
    public void onTerminate() {
        stillForeground = false;
        this.unregisterActivityLifecycleCallbacks(releaseLifeCycleCallback);
        super.onTerminate();
    }

    public Application.ActivityLifecycleCallbacks releaseLifeCycleCallback = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            current = new WeakReference<Activity>(activity);

            if(!stillForeground) {
                if (activity != null && !activity.isChangingConfigurations()) {
                    stillForeground = true;
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (stillForeground) {
                // Comparing against current ignores an older activity that stops after a newer one
                // has started, as when A opens B and A stops last.
                if (activity ==current.get() && activity != null && !activity.isChangingConfigurations()) {
                    stillForeground = false;
                    onActivityStoppedCallback();
                }
            }
        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
