package app.ticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import app.ads.LoadingHolders;
import app.analytics.tracking.CompositeTracker;
import g.a.b.recycler.lifecycle.LifecycleRecyclerAdapter;

import com.kakao.playball.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each row observes one ticker id taken from the view model's layoutList.
 */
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
        addHolder(tickerViewHolder);
        return tickerViewHolder;
    }

    @Override
    public void onBindViewHolder(TickerViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Detach the holder from the user row it listened to before; only its first slot is
        // cleared, and nothing happens if it was not registered.
        TickerViewModel model = this.ticker;
        int index = model.listenersByUser.indexOfValue(holder);
        if (index > -1) {
            model.listenersByUser.removeAt(index);
        }
        // The adapter position is mapped to a user id through userOrder.
        long uid = model.userOrder.get(i);
        model.listenersByUser.put(uid, holder);
        // Pushes the current state at once, so a rebound row does not keep showing its previous
        // ticker.
        model.notifyUser(uid, model.tickersByUser.get(uid));
    }

    @Override
    public int getItemCount() {
        return this.ticker.getTickerCount();
    }
}
