package tvsdk.player.core.overlay.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The layer over the video that holds the player's controller; the host hides it (screen lock,
 * picture-in-picture) and the player shows it again.
 */
public class OverlayView extends FrameLayout {
    public OverlayView(Context context) {
        super(context);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
