/*
 * End action for the hide animations in CustomPlayerLambda mode 1. Mode 0 sets the recommendation
 * dim layer GONE and mode 1 the recommendation container, each once its animation has finished.
 */
package app.player.cover;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final int mode;
    public final Object owner;

    public HideViewRunnable(int i, Object vodControllerView) {
        mode = i;
        owner = vodControllerView;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                ((VodControllerView) owner).binding.viewRecommendDim.setVisibility(View.GONE);
                return;
            case 1:
                ((VodControllerView) owner).binding.containerRecommend.setVisibility(View.GONE);
                return;
            default:
                throw null;
        }
    }
}
