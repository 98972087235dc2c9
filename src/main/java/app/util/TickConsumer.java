/*
 * Forwards every tick value to the ticker's listener. Once Ticker.dispose has cleared the
 * listener, ticks are dropped without error.
 */
package app.util;

import io.reactivex.functions.Consumer;

public class TickConsumer implements Consumer<Long> {

    public final Ticker ticker;

    public TickConsumer(Ticker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void accept(Long integer) throws Exception {
        Ticker.TickListener listener = this.ticker.listener;
        if (listener != null) {
            listener.onTick(integer.longValue());
        }
    }
}
