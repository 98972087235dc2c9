/*
 * Produces a ViewModelStore on request: each invoke calls the owner producer, casts its result to
 * ViewModelStoreOwner and returns that owner's store. With FragmentProvider, this is the wrapped
 * fragment's store.
 */
package app.search;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        // The producer must return a ViewModelStoreOwner; any other result makes this cast throw
        // ClassCastException.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        ViewModelStore store = owner.getViewModelStore();
        return store;
    }
}
