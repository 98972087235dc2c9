/*
 * Lazily supplies the ViewModelStore that a view model is kept in, chosen by kind. Kinds 0 and 1
 * cast the owner to a Fragment and return its host activity's store, so those view models are
 * shared with the activity and with any fragment using the same store. Kind 2 treats the owner as
 * a function, calls it and asks the returned ViewModelStoreOwner for its store. With the
 * FragmentProvider passed by ChannelHomeFragment, that gives the fragment's own store. Any other
 * kind throws, and the activity kinds need the fragment attached when first read.
 */
package app.channel.home;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
    public final int kind;
    public final Object owner;

    public ViewModelStoreProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        switch (kind) {
            case 0: {
                ComponentActivity activity = ((Fragment) owner).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewModelStore store = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 1: {
                ComponentActivity activity = ((Fragment) owner).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewModelStore store = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 2: {
                ViewModelStore store = ((ViewModelStoreOwner)
                    ((kotlin.jvm.functions.Function0) owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                return store;
            }
            default:
                throw null;
        }
    }
}
