package ui.player.live.fragment;

import app.util.UiUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Id 0 collapses the sliding panel, id 1 may hide the keyboard, and other ids throw a
 * NullPointerException.
 */
public final class PanelStateRunnable implements Runnable {
    // Selects which action this instance performs on the target.
    public final int id;
    public final Object target;

    public PanelStateRunnable(int n, Object object) {
        this.id = n;
        this.target = object;
    }

    @Override
    public final void run() {
        int n = this.id;
        if (n != 0) {
            if (n != 1) {
                throw null;
            }
            // The keyboard is hidden only while the panel is added.
            if (((PlayerFragment)this.target).isAdded()) {
                UiUtils.hideKeyboardFromActivity(((PlayerFragment)this.target).requireActivity());
            }
        } else {
            PlayerFragment.bindingOf((PlayerFragment)this.target).slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }
}
