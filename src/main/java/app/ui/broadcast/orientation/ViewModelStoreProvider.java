/*
 * A zero-argument function that returns the ViewModelStore of whatever owner its producer
 * supplies, asking the producer again on each call. The produced object must be a
 * ViewModelStoreOwner, or the cast throws, and a null store fails the not-null check.
 */
package app.ui.broadcast.orientation;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0 producer;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(final Function0 ownerProducer) {
        super(0);
        this.producer = ownerProducer;
    }
}
