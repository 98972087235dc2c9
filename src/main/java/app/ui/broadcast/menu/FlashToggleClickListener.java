/*
 * Handles the camera switch button by storing switchCamera's returned flag as frontCamera and
 * copying it to the button's selected state. When the more menu exists, its flash option's
 * visibility follows that flag and its mirror option's visibility follows the opposite.
 */
package app.ui.broadcast.menu;

import android.view.View;

public final class FlashToggleClickListener implements View.OnClickListener {

    public final LiveControls owner;

    @Override
    public final void onClick(View view) {
        owner.frontCamera = owner.callback.switchCamera();
        view.setSelected(owner.frontCamera);

        if (owner.binding.moreMenuView != null) {
            owner.binding.moreMenuView.setFlashVisibility(owner.frontCamera);
            owner.binding.moreMenuView.setMirrorVisibility(!owner.frontCamera);
        }
    }


    public FlashToggleClickListener(final LiveControls owner) {
        this.owner = owner;
    }
}
