/*
 * Replaces each interval value with the view model's elapsedSeconds after adding one, so the first
 * mapped tick yields 1.
 */
package app.ui.broadcast.orientation;

public final class TimerTickMapper implements io.reactivex.functions.Function<Long, Long> {
    public final BroadcastOrientationViewModel viewModel;

    @Override
    public Long apply(Long aLong) {
        return this.viewModel.elapsedSeconds.addAndGet(1L);
    }

    public TimerTickMapper(final BroadcastOrientationViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
