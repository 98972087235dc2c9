/*
 * Resolves a ViewModelStore on each invoke by calling the owner producer and reading the returned
 * owner's store.
 */
package app.alarm.push;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Stored as a raw Function0 whose result is cast to ViewModelStoreOwner, so any other result
     * makes invoke throw ClassCastException.
     */
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        // The view model lazy calls this on first access, so the owner must already be able to
        // give its store by then.
        ViewModelStore storeVar = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(storeVar, "ownerProducer().viewModelStore");
        return storeVar;
    }
}
