package app.ticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.LoadingHolders;
import app.analytics.tracking.CompositeTracker;
import g.a.b.recycler.lifecycle.LifecycleRecyclerAdapter;

import com.kakao.playball.R;

import h2.n.c.k;

/**
 * Each row observes one ticker id taken from the view model's layoutList.
 */
public final class TickerAdapter extends LifecycleRecyclerAdapter {
    public final LoadingHolders imageLoader;
    public final CompositeTracker tracker;
    public final TickerViewModel ticker;

    public TickerAdapter(TickerViewModel tickerViewModel, LoadingHolders loadingHolders, CompositeTracker compositeTracker) {
        k.e(tickerViewModel, "tickerModel");
        k.e(loadingHolders, "imageLoadingDelegator");
        k.e(compositeTracker, "tracker");
        this.ticker = tickerViewModel;
        this.imageLoader = loadingHolders;
        this.tracker = compositeTracker;
    }

    @Override
    public RecyclerView.b0 l(ViewGroup viewGroup, int i) {
        k.e(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_ticker, viewGroup, false);
        k.d(inflate, "from(parent.context).inflate(R.layout.viewholder_ticker, parent, false)");
        TickerViewHolder tickerViewHolder = new TickerViewHolder(inflate, this.ticker, this.imageLoader, this.tracker);
        addHolder(tickerViewHolder);
        return tickerViewHolder;
    }

    @Override
    public void j(RecyclerView.b0 b0Var, int i) {
        TickerViewHolder holder = (TickerViewHolder) b0Var;
        k.e(holder, "holder");
        // Detach the holder from the ticker it observed before.
        TickerViewModel model = this.ticker;
        k.e(holder, "tickerObserver");
        c2.f.e observers = model.observers;
        if (observers.e) {
            observers.f();
        }
        // The holder is found by identity. Only its first slot is cleared, and nothing happens if
        // it was not registered.
        int index = 0;
        while (true) {
            if (index >= observers.h) {
                index = -1;
                break;
            }
            if (observers.g[index] == holder) {
                break;
            }
            index++;
        }
        if (index > -1) {
            c2.f.e currentObservers = model.observers;
            Object[] values = currentObservers.g;
            Object value = values[index];
            Object deleted = c2.f.e.i;
            // The slot is overwritten with the shared deleted marker rather than shifted, and the
            // flag is set so the store is compacted before the next scan.
            if (value != deleted) {
                values[index] = deleted;
                currentObservers.e = true;
            }
        }
        // Observe the ticker at this position and deliver its current state.
        TickerViewModel currentModel = this.ticker;
        k.e(holder, "observer");
        // The adapter position is mapped to a ticker id through layoutList, which must hold Number
        // values.
        Object key = currentModel.layoutList.get(i);
        k.d(key, "layoutList[index]");
        long tickerId = ((Number) key).longValue();
        currentModel.observers.j(tickerId, holder);
        // Pushes the current state at once, so a rebound row does not keep showing its previous
        // ticker.
        currentModel.notifyTicker(tickerId, currentModel.tickers.get(tickerId));
    }

    @Override
    public int f() {
        return this.ticker.getTickerCount();
    }
}
