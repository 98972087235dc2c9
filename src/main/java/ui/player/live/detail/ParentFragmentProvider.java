/*
 * Supplies the ViewModelStoreOwner for the fragment's view model lazies by returning its
 * grandparent fragment.
 */
package ui.player.live.detail;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final int kind;
    /**
     * Typed Object, but it must be a LivePlayerFragment or the cast in invoke throws.
     */
    public final Object fragment;

    public ParentFragmentProvider(final int kind, final Object fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        final int kind = this.kind;
        // only kinds 0, 1 and 2 are created; all of them resolve the grandparent fragment
        if (kind != 0 && kind != 1 && kind != 2) {
            // Any other kind raises a NullPointerException.
            throw null;
        }
        // requireParentFragment throws IllegalStateException when a parent is missing, so this
        // fails unless the fragment sits two levels below another fragment.
        final Fragment grandParent = ((LivePlayerFragment) this.fragment).requireParentFragment().requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(grandParent, "requireParentFragment().requireParentFragment()");
        return grandParent;
    }
}
