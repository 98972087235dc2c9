package tvsdk.player.core.overlay.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import syrinia.player.controller.PlayerControllerView;

/**
 * The layer over the video that holds the player's controller; the host hides its controls (screen lock,
 * picture-in-picture) and the player shows it again.
 */
public class OverlayView extends FrameLayout {
    public OverlayView(Context context) {
        super(context);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /** The controls of the controller it holds go; what the controller keeps up itself (a screen lock's icon) stays. */
    public void hide() {
        View controller = ((ViewGroup) getChildAt(0)).getChildAt(0);
        if (controller instanceof PlayerControllerView) {
            ((PlayerControllerView) controller).hideImmediately();
        }
    }
}
