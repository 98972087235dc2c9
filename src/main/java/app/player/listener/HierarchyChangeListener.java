/*
 * Adapts ViewGroup's child-added and child-removed callbacks to a single three-argument function.
 * The function receives the parent, the child, and true for an addition or false for a removal.
 * Both callbacks check their View arguments for null before the function runs, so one handler can
 * track the hierarchy in both directions.
 */
package app.player.listener;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    public final Function3<View, View, Boolean, Unit> onChildStateChanged;

    public HierarchyChangeListener(Function3<? super View, ? super View, ? super Boolean, Unit> onChildStateChanged) {
        // A null function fails here, at construction, rather than at the first hierarchy change.
        Intrinsics.checkNotNullParameter((Object) onChildStateChanged, "onChildStateChanged");
        // The cast only narrows the wildcard function type for storage. Calls pass a View, a View
        // and a Boolean, which the function given here accepts.
        this.onChildStateChanged = (Function3<View, View, Boolean, Unit>) onChildStateChanged;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        this.onChildStateChanged.invoke(parent, child, true);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        this.onChildStateChanged.invoke(parent, child, false);
    }
}
