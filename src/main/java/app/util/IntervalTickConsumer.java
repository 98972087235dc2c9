/*
 * Counts ticks toward a limit. Each emission adds ticker.step to ticker.elapsed, and once elapsed
 * reaches maxCount the listener receives that tick value and the ticker is disposed. Later ticks
 * then find no listener.
 */
package app.util;

import io.reactivex.functions.Consumer;

public class IntervalTickConsumer implements Consumer<Long> {

    public final Ticker ticker;

    public IntervalTickConsumer(Ticker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void accept(Long integer) throws Exception {
        Ticker ticker = this.ticker;
        // Example: with step 20 and maxCount 100, the limit is reached on the fifth tick.
        ticker.elapsed += ticker.step;

        if (ticker.elapsed >= this.ticker.maxCount) {
            Ticker.TickListener listener = this.ticker.listener;
            if (listener != null) {
                listener.onTick(integer.longValue());
            }
            this.ticker.dispose();
        }
    }
}
