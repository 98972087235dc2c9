/*
 * Opens the more menu. It notifies the callback if one is set, then shows the menu and the
 * touch-blocking overlay and marks the more button selected.
 */
package app.ui.broadcast.menu;

import android.view.View;

public final class ShowPanelClickListener implements View.OnClickListener {

    public final LiveControls owner;

    @Override
    public final void onClick(View view) {

        if (owner.callback != null) {
            owner.callback.onMoreClicked();
        }
        owner.binding.moreMenuView.setVisibility(View.VISIBLE);
        owner.binding.viewTouchBlock.setVisibility(View.VISIBLE);
        owner.binding.buttonMore.setSelected(true);
    }

    public ShowPanelClickListener(final LiveControls owner) {
        this.owner = owner;
    }
}
