/*
 * The final countdown stage. While tickCount is above zero, it reports the current count and then
 * decrements it, so a fresh count reports 5, 4, 3, 2 and 1. At zero, it resets the count to 5,
 * disposes the subscription and reports 5 with finished set.
 */
package app.ui.broadcast.orientation;

import app.video.model.OnFrameTimeListener;

public final class TimerTickConsumer implements io.reactivex.functions.Consumer<Long> {

    public final BroadcastOrientationViewModel viewModel;
    public final OnFrameTimeListener callback;

    @Override
    public void accept(Long aLong) {
        if (viewModel.tickCount.get() <= 0) {
            viewModel.resetCountdown();
            viewModel.disposeSubscription();
            this.callback.onFrameTime(viewModel.tickCount.get(), true);
        } else {
            this.callback.onFrameTime(viewModel.tickCount.getAndDecrement(), false);
        }
    }

    public TimerTickConsumer(final BroadcastOrientationViewModel viewModel, final OnFrameTimeListener callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

}
