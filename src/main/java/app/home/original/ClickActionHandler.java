/*
 * Runs the fragment's two click actions, with the kind choosing the action and the target
 * HomeOriginalTabFragment receiving it. The go-top action stops any fling, jumps the grid to
 * position 0, hides the go-top image and asks the host for a refresh. The reload action asks the
 * view model to load the first page again.
 */
package app.home.original;

import android.view.View;

import app.home.refresh.Refreshable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// kind 0 scrolls the list back to the top, kind 1 reloads it
public final class ClickActionHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int kind;
    public final Object target;

    public ClickActionHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(final View view) {
        // A kind other than 0 or 1 throws a NullPointerException. The target is cast without a
        // check, so it must be a HomeOriginalTabFragment.
        if(kind != 0) {
            if(kind != 1) throw null;
            Intrinsics.checkNotNullParameter(view, "it");

            final HomeOriginalTabFragment fragment = (HomeOriginalTabFragment)target;

            fragment.getViewModel().loadFirst();
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(view, "it");
        final HomeOriginalTabFragment fragment = (HomeOriginalTabFragment)target;
        // The scroll is stopped first so that a running fling cannot carry the list away from
        // position 0 after the jump.
        fragment.getBinding().recyclerView.stopScroll();
        fragment.getLayoutManager().setSmoothScrollbarEnabled(true);
        fragment.getLayoutManager().scrollToPosition(0);
        fragment.getBinding().imageView.setVisibility(View.GONE);

        // parentNavigator is null when the host context is not Refreshable, and then only the
        // local scroll happens.
        final Refreshable parentNavigator = fragment.parentNavigator;
        if (parentNavigator != null) parentNavigator.refresh();

        return Unit.INSTANCE;
    }
}
