/*
 * Lazily supplies the ViewModelProvider.Factory for an activity-scoped view model. Kinds 0 and 1
 * both cast the owner to a Fragment and return its host activity's default factory, and any other
 * kind throws. ChannelHomeFragment pairs kind 0 with the flag view model and kind 1 with the home
 * activity view model, matching the ViewModelStoreProvider kinds. The lambda runs when the lazy is
 * first read, so the fragment must be attached by then or requireActivity throws.
 */
package app.channel.home;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    public final int kind;
    public final Object owner;

    public ViewModelStoreOwnerProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        switch (kind) {
            case 0: {
                ComponentActivity activity = ((Fragment) owner).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                ComponentActivity activity = ((Fragment) owner).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
            }
            default:
                throw null;
        }
    }
}
