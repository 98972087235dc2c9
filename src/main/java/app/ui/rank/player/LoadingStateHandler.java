/*
 * Turns each loading flag from the view model into the fragment's loading layout: true shows it,
 * false hides it.
 */
package app.ui.rank.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final PlayerRankFragment fragment;

    @Override
    public Unit invoke(Boolean o) {
        // The flag is unboxed here, so a null value throws NullPointerException.
        if ((boolean) o) {
            fragment.getBinding().layoutLoading.showLoading();
        } else {
            fragment.getBinding().layoutLoading.hideLoading();
        }

        return Unit.INSTANCE;
    }

    public LoadingStateHandler(PlayerRankFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
