/*
 * Feeds AlarmItem rows into a RecyclerView. Each item class maps to a view type code,
 * onCreateViewHolder builds the matching AlarmViewHolder for that code, and onBindViewHolder hands
 * the item at a position to that holder. The items list is public and mutable, so callers fill it
 * directly and must notify the adapter themselves. One listener goes to every holder and binding
 * for clicks, and binding the last row calls its onLoadMore so the caller can fetch the next page.
 */
package app.alarm.coroutine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;

import app.databinding.PdInfoBaseBinding;
import app.databinding.PlayerControlBaseBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class AlarmListAdapter extends RecyclerView.Adapter<AlarmViewHolder> {
    /**
     * Backing list read by getItemCount, getItemViewType and onBindViewHolder; its order is the
     * on-screen order.
     */
    public final AlarmItemListener listener;
    public final ArrayList<AlarmItem> items = new ArrayList<>();

    /**
     * Callbacks for header and channel taps, plus the paging request fired from onBindViewHolder.
     */
    public interface AlarmItemListener {
        void onChannelClick(AlarmItem.ChannelItem channelItem);

        void onHeaderClick(AlarmItem.HeaderItem headerItem);

        void onLoadMore();
    }

    public AlarmListAdapter(AlarmItemListener alarmItemListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmItemListener, "listener");
        this.listener = alarmItemListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        AlarmItem alarmItem = this.items.get(i);
        if (alarmItem instanceof AlarmItem.HeaderItem) {
            return 0;
        }
        if (alarmItem instanceof AlarmItem.ChannelItem) {
            return 1;
        }
        if (alarmItem instanceof AlarmItem.LoadingItem) {
            return 2;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(AlarmViewHolder alarmViewHolder, int i) {
        AlarmViewHolder holder = alarmViewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        AlarmItem alarmItem = this.items.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(alarmItem, "items[position]");
        holder.bind(alarmItem);
        // Reaching the last item asks for the next page
        if (i == getItemCount() - 1) {
            this.listener.onLoadMore();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public AlarmViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 0) {
            AlarmItemListener alarmItemListener = this.listener;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmItemListener, "listener");
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            DataBindingComponent component = DataBindingUtil.getDefaultComponent();
            // The header layout is inflated without attaching to the parent, as RecyclerView
            // requires. The listener is set on the binding and also kept in the holder.
            PdInfoBaseBinding headerBinding = (PdInfoBaseBinding) ViewDataBinding.inflateInternal(from, R.layout.viewholder_alarm_list_header, viewGroup, false, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(LayoutInflater.from(parent.context), parent, false)");
            headerBinding.setPdInfo(alarmItemListener);
            return new AlarmViewHolder.HeaderViewHolder(headerBinding, alarmItemListener);
        } else if (i == 1) {
            AlarmItemListener alarmItemListener = this.listener;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmItemListener, "listener");
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            DataBindingComponent component = DataBindingUtil.getDefaultComponent();
            // Same steps as the header branch, but with the channel layout and its binding type.
            PlayerControlBaseBinding channelBinding = (PlayerControlBaseBinding) ViewDataBinding.inflateInternal(from, R.layout.viewholder_alarm_list_channel, viewGroup, false, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(channelBinding, "inflate(LayoutInflater.from(parent.context), parent, false)");
            channelBinding.setOptionsModel(alarmItemListener);
            return new AlarmViewHolder.ChannelViewHolder(channelBinding, alarmItemListener);
        } else if (i == 2) {
            AlarmItemListener alarmItemListener = this.listener;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmItemListener, "listener");
            // The loading row is inflated plainly with no data binding, because its holder binds
            // nothing.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_footer_loading, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inflate(R.layout.viewholder_footer_loading, parent, false)");
            return new AlarmViewHolder.LoadingViewHolder(inflate, alarmItemListener);
        } else {
            // Reached only for a view type other than 0, 1 or 2.
            throw new IllegalArgumentException("Invalid view type " + i);
        }
    }
}
