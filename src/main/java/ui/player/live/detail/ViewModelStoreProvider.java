/*
 * Produces the ViewModelStore for a view model lazy by calling its owner producer and reading that
 * owner's store.
 */
package ui.player.live.detail;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final int kind;
    /**
     * Typed Object, but it must be a Function0 returning a ViewModelStoreOwner; in the live
     * fragment it is a ParentFragmentProvider, so the grandparent's store is read.
     */
    public final Object ownerProducer;

    public ViewModelStoreProvider(final int kind, final Object ownerProducer) {
        super(0);
        this.kind = kind;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        final int kind = this.kind;
        // only kinds 0, 1 and 2 are created; all of them read the same store
        if (kind != 0 && kind != 1 && kind != 2) {
            // Any other kind raises a NullPointerException.
            throw null;
        }
        final ViewModelStore store = ((ViewModelStoreOwner) ((Function0) this.ownerProducer).invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
