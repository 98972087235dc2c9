package app.ui.broadcast.menu;

import android.view.ViewTreeObserver;

import app.ui.channel.list.CastChannelViewModel;

public class PlayerHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LiveControls owner;
    public final CastChannelViewModel viewModel;

    @Override
    public void onGlobalLayout() {
        // Waits until both views exist; earlier layout passes leave the listener registered.
        if (owner.binding.statusText != null && owner.binding.contentLayout != null) {
            // Removes itself first, so the height is published once.
            owner.binding.statusText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // Read inside a global layout callback, so the height reflects the completed layout
            // pass.
            viewModel.totalCountLiveData.setValue(owner.binding.contentLayout.getHeight());
        }
    }

    public PlayerHeightListener(LiveControls owner, CastChannelViewModel viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }
}
