/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks and notifies
 * listeners on each change. onActivityStarted records the latest started activity and switches to
 * foreground on a start that is not a configuration change. onActivityStopped switches back only
 * when that latest activity stops. Class names of created, not yet destroyed activities are kept
 * in a set. Listeners are held weakly in a ListenerRegistry, whose dispatch drops cleared
 * references and logs what a listener throws.
 */
package app.request;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public interface ForegroundListener {

        void onForeground();

        void onBackground();
    }

    /**
     * Keyed by class name, so two live instances of one activity class occupy one entry, and
     * destroying either instance removes it.
     */
    public final Set<String> activityNames = new LinkedHashSet<>();

    public ForegroundTracker() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity != null) {
            activityNames.add(activity.getClass().getName());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != null) {
            activityNames.remove(activity.getClass().getName());
        }
    }


    public boolean isForeground;
    public final ListenerRegistry listeners = new ListenerRegistry();
    public WeakReference<Activity> currentActivity;

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        // A start while already foreground, or one caused by a configuration change, only updates
        // currentActivity and dispatches nothing.
        if (!isForeground && activity != null && !activity.isChangingConfigurations()) {
            isForeground = true;
            Timber.i("became foreground");
            listeners.dispatch(ForegroundListener::onForeground);
        } else {
            Timber.i("still foreground");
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
        if (isForeground) {
            // Only a stop of the most recently started activity can end the foreground state.
            // After A then B start, A's stop keeps it and B's stop dispatches onBackground.
            if (activity == currentActivity.get() && activity != null && !activity.isChangingConfigurations()) {
                isForeground = false;
                Timber.i("went background");
                listeners.dispatch(ForegroundListener::onBackground);
            } else {
                Timber.i("still foreground");
            }
        } else {
            Timber.i("still background");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }


    public static class ListenerRegistry {
        public final List<WeakReference<ForegroundListener>> listeners = new CopyOnWriteArrayList<>();

        public void dispatch(ForegroundNotifier notifier) {
            for (Iterator<WeakReference<ForegroundListener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
                // Catching per entry lets one failing listener be logged while the remaining
                // listeners are still notified. The copy-on-write iterator walks a snapshot, so a
                // removal during the loop does not disturb it.
                try {
                    WeakReference<ForegroundListener> entry = iterator.next();
                    ForegroundListener listener = entry.get();
                    if (listener != null) {
                        notifier.onEvent(listener);
                    } else {
                        // The copy-on-write iterator does not support remove()
                        listeners.remove(entry);
                    }
                } catch (Exception ex) {
                    Timber.e("Listener threw exception! " + ex);
                }
            }
        }
    }

    public interface ForegroundNotifier {
        void onEvent(ForegroundListener listener);
    }
}
