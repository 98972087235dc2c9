/*
 * Produces a ViewModelStore on demand. Each invoke calls the owner producer again and casts its
 * result to ViewModelStoreOwner, so the producer must return one, such as the fragment from
 * ParentFragmentProvider.
 */
package app.auth.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 $ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
        return store;
    }
}
