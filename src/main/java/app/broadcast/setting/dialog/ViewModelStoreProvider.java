/*
 * Function0 that supplies a ViewModelStore by calling its owner producer at call time and
 * returning that owner's store. Combined with FragmentProvider, it scopes the settings view model
 * to the dialog fragment.
 */
package app.broadcast.setting.dialog;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        // The producer's result is cast to ViewModelStoreOwner, so it must return a fragment or
        // another store owner.
        ViewModelStore invoke = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(invoke, "ownerProducer().viewModelStore");
        return invoke;
    }
}
