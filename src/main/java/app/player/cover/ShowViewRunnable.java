package app.player.cover;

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
                ((VodControllerView) owner).binding.viewRecommendDim.setVisibility(0);
                return;
            case 1:
                ((VodControllerView) owner).binding.containerRecommend.setVisibility(0);
                return;
            default:
                throw null;
        }
    }
}
