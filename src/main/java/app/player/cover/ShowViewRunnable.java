package app.player.cover;

import android.view.View;

/**
 * Start action for the show animation in CustomPlayerLambda: the view shows before it fades or
 * slides in.
 */
public final class ShowViewRunnable implements Runnable {
    public final int mode;
    public final Object owner;

    public ShowViewRunnable(int i, Object vodControllerView) {
        mode = i;
        owner = vodControllerView;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                ((VodControllerView) owner).binding.viewRecommendDim.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((VodControllerView) owner).binding.containerRecommend.setVisibility(View.VISIBLE);
                return;
            default:
                throw null;
        }
    }
}
