/*
 * Supplies the ViewModelStore for createViewModelLazy, picking the source by mode: 0 casts owner
 * to a Fragment and uses its host activity's store, and 1 casts owner to a Function0 and uses the
 * store of the owner it returns.
 */
package app.ui.my;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final int mode;
    public final Object owner;

    @Override
    public final ViewModelStore invoke() {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                return viewModelStore;
            }
            // Any other mode reaches throw null and so throws NullPointerException.
            throw null;
        }
        ComponentActivity requireActivity = ((Fragment) this.owner).requireActivity();
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProducer(int i, Object obj) {
        super(0);
        this.mode = i;
        this.owner = obj;
    }
}
