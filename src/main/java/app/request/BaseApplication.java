/*
 * Counts started activities across the process and ties network monitoring to that count. The
 * callback object is registered in onCreate and removed in onTerminate. Its started and stopped
 * hooks move a static counter: the first start registers the NetworkStateMonitor singleton with
 * its ConnectivityManager and request, and the last stop unregisters it. The other lifecycle hooks
 * do nothing.
 */
package app.request;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.kakao.playball.AppApplication;

import app.util.NetworkStateMonitor;

import java.util.Objects;

public abstract class BaseApplication extends MultiDexApplication {

    // Number of started activities; the network callback stays registered while it is above zero
    public static int startedActivityCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering right after super.onCreate lets the count see every activity start from the
        // first one.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void onTerminate() {
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        super.onTerminate();
    }

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivityCount ++;
            // Only the 0 to 1 step registers. Moving from activity A to B runs B's start (count 2)
            // before A's stop (count 1), so nothing is registered twice.
            if (startedActivityCount == 1) {
                // The cast requires the running application to be an AppApplication; any other
                // subclass fails here with ClassCastException.
                Objects.requireNonNull((AppApplication) BaseApplication.this);
                NetworkStateMonitor monitor = NetworkStateMonitor.instance;
                ConnectivityManager manager = NetworkStateMonitor.manager;
                manager.registerNetworkCallback(NetworkStateMonitor.networkRequest, monitor);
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
            startedActivityCount --;
            // Only the 1 to 0 step unregisters, matching the single registration above.
            if (startedActivityCount == 0) {
                Objects.requireNonNull((AppApplication) BaseApplication.this);
                NetworkStateMonitor monitor = NetworkStateMonitor.instance;
                ConnectivityManager manager = NetworkStateMonitor.manager;
                manager.unregisterNetworkCallback(monitor);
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
