/*
 * Supplies the ViewModelStore for the all tab's lazy ViewModel. Each invoke asks ownerProducer for
 * the owner, casts it to ViewModelStoreOwner and returns its store. No store is cached, so every
 * call goes back to the owner.
 */
package search.total;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTotalViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    public SearchTotalViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    public ViewModelStore invoke() {
        // The producer must yield a ViewModelStoreOwner, or this cast throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        // Stops at once on a null store instead of passing it on to the lazy ViewModel.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
