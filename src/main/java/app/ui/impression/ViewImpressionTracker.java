/*
 * Reports which tracked views are on screen. Each pre-draw pass of the root view calls
 * scheduleCheck, which posts one VisibilityChecker run to the main thread 100 ms later. The
 * pending flag folds all draws in that window into a single check. The run walks the weak map of
 * view to payload and keeps payloads whose views are attached, VISIBLE, have a non-empty global
 * visible rect and a positive size. It then passes that list to the listener.
 */
package app.ui.impression;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.player.util.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewImpressionTracker<T> {

    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public final View rootView;

    /**
     * Weak keys let a view that nothing else references be collected without an explicit removal
     * from the map.
     */
    public final Lazy trackedViews = LazyKt.lazy(() -> new WeakHashMap<View, T>());

    public boolean pending;

    public Handler handler;

    public Function1<? super List<? extends T>, Unit> listener = it -> Unit.INSTANCE;

    public VisibleRect visibleRect = new VisibleRect();

    public VisibilityChecker checker = new VisibilityChecker();

    public ViewImpressionTracker(View rootView) {
        this.rootView = rootView;
        handler = new Handler(Looper.getMainLooper());
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                public final boolean onPreDraw() {
                    scheduleCheck();
                    // Returning true lets the frame draw; the tracker only observes it.
                    return true;
                }
            };
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
            Logger.log(ViewImpressionTracker.class.getSimpleName() + ": ViewTreeObserver add onPreDrawListener");
        }
    }

    public final void scheduleCheck() {
        if (!pending) {
            pending = true;
            VisibilityChecker visibilityChecker = checker;
            if (visibilityChecker != null) {
                Handler handler = this.handler;
                if (handler != null) {
                    handler.postDelayed(visibilityChecker, 100L);
                }
            }
        }
    }

    public final WeakHashMap<View, T> getTrackedViews() {
        return (WeakHashMap) trackedViews.getValue();
    }

    public final class VisibilityChecker implements Runnable {

        public final Lazy visibleViews = LazyKt.lazy(() -> new ArrayList<T>());

        public void run() {
            getVisibleViews().clear();
            // Cleared before the scan, so a draw during or after this run schedules the next
            // check.
            pending = false;
            Iterable iterable = getTrackedViews().entrySet();
            for (Object o : iterable) {
                Map.Entry entry = (Map.Entry) o;
                // One Rect is reused for every view; getGlobalVisibleRect overwrites it on each
                // call.
                VisibleRect visibleRect = ViewImpressionTracker.this.visibleRect;
                if (visibleRect != null) {
                    boolean isVisible = false;
                    View key = (View) entry.getKey();
                    if (key != null && key.getParent() != null && key.getVisibility() == View.VISIBLE && key.getGlobalVisibleRect(visibleRect.getRect())) {
                        // Long math avoids int overflow. For a 200x100 view showing a 50x100
                        // slice, visibleArea is 5000 and totalArea is 20000.
                        long visibleArea = (long) visibleRect.getRect().height() * visibleRect.getRect().width();
                        long totalArea = (long) key.getHeight() * key.getWidth();
                        // A threshold of 0 percent: any visible part of a laid-out view counts
                        if (totalArea > 0 && ((long) 100) * visibleArea >= ((long) 0) * totalArea) {
                            isVisible = true;
                        }
                    }
                    if (isVisible) {
                        getVisibleViews().add((T) entry.getValue());
                    }
                }
            }
            // The same list object is cleared at the start of every run, so a listener that keeps
            // the list past this call must copy it.
            listener.invoke(getVisibleViews());
        }

        public final List<T> getVisibleViews() {
            return (List) visibleViews.getValue();
        }
    }

    public final class VisibleRect {
        public final Lazy rect = LazyKt.lazy(() -> new Rect());

        public final Rect getRect() {
            return (Rect) rect.getValue();
        }
    }
}
