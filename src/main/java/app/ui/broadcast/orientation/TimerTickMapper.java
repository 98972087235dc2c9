package app.ui.broadcast.orientation;

public final class TimerTickMapper implements f2.a.s.c {
    public final BroadcastOrientationViewModel viewModel;

    @Override
    public Object d(Object obj) {
        Long aLong = (Long) obj;
        // The timer value is not read; each tick adds one, so from 0 the first tick emits 1.
        return this.viewModel.elapsedSeconds.addAndGet(1L);
    }

    public TimerTickMapper(final BroadcastOrientationViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
