/*
 * Publishes the top container's measured height to the broadcast view model once layout has
 * produced it. While either the title or the container view is missing, it stays registered and
 * tries again on later layouts. Then it removes itself from the title's observer, so it reports
 * only once.
 */
package app.ui.broadcast.menu;

import android.view.ViewTreeObserver;

import com.kakao.playball.ui.camera.viewmodel.BroadcastViewModel;

public class PlayerHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LiveControls owner;
    public final BroadcastViewModel viewModel;

    @Override
    public void onGlobalLayout() {
        if (owner.binding.textTitle != null && owner.binding.containerTop != null) {
            owner.binding.textTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            viewModel.controllerTopHeightLiveData.setValue(owner.binding.containerTop.getHeight());
        }
    }

    public PlayerHeightListener(LiveControls owner, BroadcastViewModel viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }
}
