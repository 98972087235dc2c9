package app.ui.broadcast.orientation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * The countdown before a broadcast starts: the timer's ticks show 5, 4, 3, 2, 1, the next one
 * finishes it, stops the timer and leaves the countdown full for the next start.
 */
public class BroadcastCountdownTest {

    @Test
    public void theCountdownShowsFiveToOneThenFinishesAndStopsTheTimer() throws Exception {
        BroadcastOrientationViewModel viewModel = new BroadcastOrientationViewModel();
        viewModel.resetCountdown();
        Disposable timer = Disposables.empty();
        viewModel.disposable = timer;
        List<String> shown = new ArrayList<>();
        TimerTickConsumer consumer = new TimerTickConsumer(viewModel, (remaining, finished) -> shown.add(remaining + (finished ? " done" : "")));
        TimerTickMapper mapper = new TimerTickMapper(viewModel);

        for (long tick = 0; tick < 6; tick++) {
            consumer.accept(mapper.apply(tick));
        }

        assertEquals(List.of("5", "4", "3", "2", "1", "5 done"), shown);
        assertTrue(timer.isDisposed());
        assertNull(viewModel.disposable);
        assertEquals(6, viewModel.elapsedSeconds.get());
    }
}
