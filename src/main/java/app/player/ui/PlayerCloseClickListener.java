/*
 * View click handler that removes the fragment's first-play tooltip; the clicked view is not
 * inspected, so every view it is set on does the same.
 */
package app.player.ui;

import android.view.View;

public final class PlayerCloseClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    @Override
    public final void onClick(View view) {
        PlayerFragment playerFragment = this.fragment;
        playerFragment.removeFirstPlayTooltip();
    }

    public PlayerCloseClickListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }
}
