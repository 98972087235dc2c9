/*
 * Binds TickerViewHolders to tickers held in a TickerViewModel. Each bind first unregisters the
 * holder from whatever user id it was listening to in listenersByUser. It then registers the
 * holder under the id stored at that position in userOrder and pushes that id's current ticker to
 * it through notifyUser. The row count comes from the model's getTickerCount.
 */
package app.ticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;

import app.ads.LoadingHolders;
import app.analytics.tracking.CompositeTracker;
import g.a.b.recycler.lifecycle.LifecycleRecyclerAdapter;

import com.kakao.playball.R;

import kotlin.jvm.internal.Intrinsics;

public final class TickerAdapter extends LifecycleRecyclerAdapter<TickerViewHolder> {
    public final LoadingHolders imageLoader;
    public final CompositeTracker tracker;
    public final TickerViewModel ticker;

    public TickerAdapter(TickerViewModel tickerViewModel, LoadingHolders loadingHolders, CompositeTracker compositeTracker) {
        Intrinsics.checkNotNullParameter(tickerViewModel, "tickerModel");
        Intrinsics.checkNotNullParameter(loadingHolders, "imageLoadingDelegator");
        Intrinsics.checkNotNullParameter(compositeTracker, "tracker");
        this.ticker = tickerViewModel;
        this.imageLoader = loadingHolders;
        this.tracker = compositeTracker;
    }

    @Override
    public TickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_ticker, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inflate(R.layout.viewholder_ticker, parent, false)");
        TickerViewHolder tickerViewHolder = new TickerViewHolder(inflate, this.ticker, this.imageLoader, this.tracker);
        // Each new holder is handed to the base adapter's addHolder.
        addHolder(tickerViewHolder);
        return tickerViewHolder;
    }

    @Override
    public void onBindViewHolder(TickerViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Detach the holder from the ticker it observed before.
        TickerViewModel model = this.ticker;
        Intrinsics.checkNotNullParameter(holder, "tickerObserver");
        LongSparseArray<TickerViewModel.TickerListener> observers = model.listenersByUser;
        int index = 0;
        // Linear search by identity over the listener values; index becomes -1 when the holder is
        // not registered yet, as on its first bind.
        while (true) {
            if (index >= observers.size()) {
                index = -1;
                break;
            }
            if (observers.valueAt(index) == holder) {
                break;
            }
            index++;
        }
        if (index > -1) {
            LongSparseArray<TickerViewModel.TickerListener> currentObservers = model.listenersByUser;
            // The slot is overwritten with the shared deleted marker rather than shifted, and the
            // store is compacted before the next scan.
            currentObservers.removeAt(index);
        }
        // Observe the ticker at this position and deliver its current state.
        TickerViewModel currentModel = this.ticker;
        Intrinsics.checkNotNullParameter(holder, "observer");
        // The adapter position is mapped to a ticker id through userOrder, which must hold Number
        // values.
        Object key = currentModel.userOrder.get(i);
        Intrinsics.checkNotNullExpressionValue(key, "layoutList[index]");
        long tickerId = ((Number) key).longValue();
        // put replaces any holder already registered for this id, so each ticker id has at most
        // one listening holder.
        currentModel.listenersByUser.put(tickerId, holder);
        // The current ticker is pushed right away, so the rebound row shows it before any later
        // change; if no ticker is stored for the id, notifyUser receives null.
        currentModel.notifyUser(tickerId, currentModel.tickersByUser.get(tickerId));
    }

    @Override
    public int getItemCount() {
        return this.ticker.getTickerCount();
    }
}
