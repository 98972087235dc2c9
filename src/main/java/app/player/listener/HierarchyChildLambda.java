/*
 * Disposes a child view when the hierarchy reports it as detached: invoke takes the parent, the
 * child and an attached flag, and calls dispose only when the flag is false and the child
 * implements Disposable. The index chooses a branch, but all four branches run identical code, so
 * any of the shared instances can be passed where a Function3 of this shape is expected.
 */
package app.player.listener;

import android.view.View;

import app.lifecycle.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The four shared instances behave the same: a child that is detached and is Disposable gets
 * disposed. The parent argument is not used.
 */
public final class HierarchyChildLambda extends Lambda<Unit> implements Function3<View, View, Boolean, Unit> {
    /**
     * Shared singletons hold no state beyond their index, so one instance can be reused by many
     * callers.
     */
    public static final HierarchyChildLambda ZERO = new HierarchyChildLambda(0);
    public static final HierarchyChildLambda ONE = new HierarchyChildLambda(1);
    public static final HierarchyChildLambda TWO = new HierarchyChildLambda(2);
    public static final HierarchyChildLambda THREE = new HierarchyChildLambda(3);
    /**
     * Chooses only which identical branch runs; it does not change the result.
     */
    public final int index;

    public HierarchyChildLambda(int index) {
        // Arity three, matching the parent, child and attached arguments.
        super(3);
        this.index = index;
    }

    @Override
    public final Unit invoke(View parent, View child, Boolean attached) {
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        // Any index outside 0 to 3 throws a NullPointerException.
                        throw null;
                    } else {
                        // The parent is checked for null even though it is never used, so a null
                        // parent still throws.
                        Intrinsics.checkNotNullParameter(parent, "<anonymous parameter 0>");
                        Intrinsics.checkNotNullParameter(child, "child");
                        // Unboxing a null attached value throws a NullPointerException.
                        if (!attached && child instanceof Disposable) {
                            ((Disposable)child).dispose();
                        }

                        return Unit.INSTANCE;
                    }
                } else {
                    Intrinsics.checkNotNullParameter(parent, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(child, "child");
                    if (!attached && child instanceof Disposable) {
                        ((Disposable)child).dispose();
                    }

                    return Unit.INSTANCE;
                }
            } else {
                Intrinsics.checkNotNullParameter(parent, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(child, "child");
                if (!attached && child instanceof Disposable) {
                    ((Disposable)child).dispose();
                }

                return Unit.INSTANCE;
            }
        } else {
            Intrinsics.checkNotNullParameter(parent, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(child, "child");
            // Nothing records an earlier dispose, so every call with attached false disposes the
            // same Disposable child again.
            if (!attached && child instanceof Disposable) {
                ((Disposable)child).dispose();
            }

            // An attached child, or one that is not Disposable, leaves the call with no effect.
            return Unit.INSTANCE;
        }
    }
}
