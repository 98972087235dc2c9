package app.ui.rank.player;

import h2.g_2;
import h2.n.c.l;

public final class LoadingStateHandler extends l implements h2.n.b.l<Boolean, g_2> {

    public final PlayerRankFragment fragment;

    @Override
    public g_2 h(Boolean o) {
        // A null value throws on unboxing. True shows the loading view, false hides it.
        if ((boolean) o) {
            fragment.getBinding().loadingView.show();
        } else {
            fragment.getBinding().loadingView.hide();
        }

        return g_2.a;
    }

    public LoadingStateHandler(PlayerRankFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
