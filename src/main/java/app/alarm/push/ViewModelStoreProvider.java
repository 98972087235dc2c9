package app.alarm.push;

import c2.r.f0;
import c2.r.g0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the ViewModelStore lazily, so the owner is asked only when the view model is first
 * built.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<f0> {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public f0 invoke() {
        // The producer's result is cast unchecked. A producer of any other type fails here with
        // ClassCastException.
        f0 storeVar = ((g0) this.ownerProducer.invoke()).U();
        Intrinsics.d(storeVar, "ownerProducer().viewModelStore");
        return storeVar;
    }
}
