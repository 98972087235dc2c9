/*
 * Tracks whether the app's activities are in the foreground through activity lifecycle callbacks
 * and notifies weakly held listeners when that state flips. onActivityStarted marks the app
 * foreground and remembers the started activity; onActivityStopped marks it background only when
 * the stopped activity is that remembered one. Starts and stops during a configuration change,
 * such as rotation, cause no flip. A set of created but not yet destroyed activity class names
 * answers isHomeRunning.
 */
package com.kakao.playball.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kakao.playball.ui.home.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

public class Foreground implements Application.ActivityLifecycleCallbacks {
    public interface Listener {

        void onBecameForeground();

        void onBecameBackground();

    }

    public interface Binding {

        void unbind();

    }

    /**
     * Shared callbacks that Listeners.each applies to fire the matching listener method.
     */
    public static Callback becameForeground = listener -> listener.onBecameForeground();
    public static Callback becameBackground = listener -> listener.onBecameBackground();

    /**
     * Null before any activity has started, or once the last started activity has been
     * garbage-collected.
     */
    @Nullable
    public Activity getCurrent() {
        return current == null ? null : current.get();
    }

    public boolean foreground;
    public WeakReference<Activity> current;
    public Listeners listeners = new Listeners();
    /**
     * Keyed by class name in creation order; two live instances of one class share one entry, and
     * destroying either removes it.
     */
    public Set<String> activityHistory = new LinkedHashSet<>();

    /**
     * Registers itself, so it only sees lifecycle events after construction; activities already
     * running are missing from the history.
     */
    public Foreground(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isBackground() {
        return !foreground;
    }

    public boolean isHomeRunning() {
        return activityHistory.contains(HomeActivity.class.getName());
    }

    public Binding addListener(Listener listener) {
        return listeners.add(listener);
    }

    @Override
    public void onActivityCreated(@Nullable Activity activity, Bundle savedInstanceState) {
        if(activity != null) {
            activityHistory.add(activity.getClass().getName());
        }
    }

    @Override
    public void onActivityDestroyed(@Nullable Activity activity) {
        if(activity != null) {
            activityHistory.remove(activity.getClass().getName());
        }
    }

    @Override
    public void onActivityPaused(@Nullable Activity activity) {
    }

    @Override
    public void onActivityResumed(@Nullable Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@Nullable Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(@Nullable Activity activity) {
        current = new WeakReference<>(activity);
        // Flips only on the first real start: a start during a configuration change or while
        // already foreground leaves the state and listeners alone, though current is updated in
        // every case.
        if (!foreground && activity != null && !activity.isChangingConfigurations()) {
            foreground = true;
            Timber.i("became foreground");
            listeners.each(becameForeground);
        } else {
            Timber.i("still foreground");
        }
    }

    @Override
    public void onActivityStopped(@Nullable Activity activity) {
        if (foreground) {
            // Example: A starts, then B (current = B); stopping A logs still foreground, and
            // stopping B, the current one, sends the app to background.
            if (activity == current.get() && activity != null && !activity.isChangingConfigurations()) {
                foreground = false;
                Timber.i("went background");
                listeners.each(becameBackground);
            } else {
                Timber.i("still foreground");
            }
        } else {
            Timber.i("still background");
        }
    }

    private static class Listeners {
        public List<WeakReference<Listener>> listeners = new CopyOnWriteArrayList<>();

        /**
         * Only a weak reference is stored, so the caller must keep the listener strongly reachable
         * or it stops being called; the Binding removes this exact reference, and adding one
         * listener twice gives two entries and two calls.
         */
        public Binding add(final Listener listener) {
            final WeakReference<Listener> weakRef = new WeakReference<>(listener);
            listeners.add(weakRef);
            return () -> listeners.remove(weakRef);
        }

        /**
         * Iterates a snapshot of the list, so listeners added or unbound during the loop do not
         * change this pass.
         */
        public void each(Callback callback) {
            // CopyOnWriteArrayList iterators do not support remove(), so cleared references are removed from the list itself
            for (WeakReference<Listener> ref : listeners) {
                // Each listener gets its own try, so an exception is logged and the loop goes on
                // to the next listener.
                try {
                    Listener weakRef = ref.get();
                    if (weakRef != null) {
                        callback.invoke(weakRef);
                    } else {
                        listeners.remove(ref);
                    }
                } catch (Exception e) {
                    Timber.e("Listener threw exception! " + e);
                }
            }
        }
    }

    private interface Callback {

        void invoke(Listener listener);

    }
}
