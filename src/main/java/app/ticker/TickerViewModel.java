package app.ticker;

import android.os.Handler;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Holds tickers per user id in insertion order, per-user row listeners, and the single current
 * ticker with its listener.
 */
public final class TickerViewModel extends ViewModel {

    public final LinkedHashMap<Long, Ticker> tickersByUser = new LinkedHashMap<>();
    public final LongSparseArray<TickerListener> listenersByUser = new LongSparseArray<>();
    public final ArrayList<Long> userOrder = new ArrayList<>();
    public final Handler handler = new Handler();

    public TickerListener tickerListener;
    public CountListener countListener;
    public Ticker currentTicker;

    public final void notifyUser(long uid, Ticker ticker) {
        // Users with no registered listener are skipped without error.
        TickerListener listener = this.listenersByUser.get(uid, null);
        if (listener != null) {
            listener.onTickerChanged(ticker);
        }
    }

    /**
     * Clears the current-ticker display, then resends the stored ticker so that user's row redraws
     * from the map.
     */
    public final void dismissCurrent() {
        TickerListener listener = this.tickerListener;
        if (listener != null) {
            listener.onTickerChanged(null);
        }

        // With no current ticker the lookup uses a null key and finds nothing unless one was
        // stored under null.
        Ticker currentTickerInMap = tickersByUser.get(currentTicker == null ? null : currentTicker.uid);
        if (currentTickerInMap != null) {
            notifyUser(currentTickerInMap.uid, currentTickerInMap);
        }
        this.currentTicker = null;
    }

    /**
     * Counts users holding a ticker, not rewards.
     */
    public final int getTickerCount() {
        return this.tickersByUser.size();
    }

    public interface CountListener {
        void onRangeChanged(int itemCount, int start);

        void onItemRemoved(int pos);
    }

    public interface TickerListener {
        void onTickerChanged(Ticker ticker);
    }
}
