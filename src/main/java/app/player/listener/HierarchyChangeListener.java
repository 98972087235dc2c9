package app.player.listener;

import android.view.View;
import android.view.ViewGroup;

import h2.Unit;
import h2.n.b.q;
import h2.n.c.Intrinsics;

/**
 * Forwards both hierarchy callbacks to one function; the third argument is true for an added child
 * and false for a removed one.
 */
public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    public final q<View, View, Boolean, Unit> onChildStateChanged;

    public HierarchyChangeListener(q<? super View, ? super View, ? super Boolean, Unit> onChildStateChanged) {
        Intrinsics.e((Object) onChildStateChanged, "onChildStateChanged");
        // The unchecked cast drops the wildcard bounds of the stored function type.
        this.onChildStateChanged = (q<View, View, Boolean, Unit>) onChildStateChanged;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        Intrinsics.e(parent, "parent");
        Intrinsics.e(child, "child");
        this.onChildStateChanged.a(parent, child, true);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        Intrinsics.e(parent, "parent");
        Intrinsics.e(child, "child");
        this.onChildStateChanged.a(parent, child, false);
    }
}
