/*
 * Holds one list row view for each AlarmItem kind and fills it in bind, which the adapter calls
 * with the item at that position. Header and channel holders pass the item to a data binding and
 * set null there when the item is of another kind. The channel holder also builds the row's
 * content description from a string template. The loading holder has nothing to fill, and every
 * holder keeps the shared listener in the base class.
 */
package app.alarm.coroutine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;

import app.databinding.PdInfoBaseBinding;
import app.databinding.PlayerControlBaseBinding;

public abstract class AlarmViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared click listener passed in by the adapter; none of the bind methods here read it.
     */
    public final AlarmListAdapter.AlarmItemListener listener;

    public static final class HeaderViewHolder extends AlarmViewHolder {
        public final PdInfoBaseBinding binding;

        public HeaderViewHolder(PdInfoBaseBinding pdInfoBaseBinding, AlarmListAdapter.AlarmItemListener alarmItemListener) {
            // The binding's root view becomes the itemView, and getRoot is called before the
            // binding's null check, so a null binding fails on that call.
            super(pdInfoBaseBinding.getRoot(), alarmItemListener);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdInfoBaseBinding, "binding");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmItemListener, "listener");
            View view = pdInfoBaseBinding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            this.binding = pdInfoBaseBinding;
        }

        @Override // app.alarm.coroutine.AlarmViewHolder
        public void bind(AlarmItem alarmItem) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmItem, "item");
            // An item that is not a header sets the binding's item to null instead of throwing.
            this.binding.setItem(alarmItem instanceof AlarmItem.HeaderItem ? (AlarmItem.HeaderItem) alarmItem : null);
        }
    }

    public static final class ChannelViewHolder extends AlarmViewHolder {
        public final PlayerControlBaseBinding binding;

        public ChannelViewHolder(PlayerControlBaseBinding playerControlBaseBinding, AlarmListAdapter.AlarmItemListener alarmItemListener) {
            super(playerControlBaseBinding.getRoot(), alarmItemListener);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerControlBaseBinding, "binding");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmItemListener, "listener");
            View view = playerControlBaseBinding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            this.binding = playerControlBaseBinding;
        }

        @Override // app.alarm.coroutine.AlarmViewHolder
        public void bind(AlarmItem alarmItem) {
            String string;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmItem, "item");
            // Uses the same null fallback as the header holder for items that are not channel
            // rows.
            this.binding.setStateModel(alarmItem instanceof AlarmItem.ChannelItem ? (AlarmItem.ChannelItem) alarmItem : null);
            if (alarmItem instanceof AlarmItem.ChannelItem) {
                // Accessibility description built from the item's fields
                View view = this.itemView;
                com.squareup.phrase.Phrase phrase = com.squareup.phrase.Phrase.from(view.getContext(), R.string.my_alarm_item_desc);
                AlarmItem.ChannelItem channelItem = (AlarmItem.ChannelItem) alarmItem;
                // Null channel or pd names become empty strings so the template can still be
                // formatted.
                phrase.put("channel_name", channelItem.channelName != null ? channelItem.channelName : "");
                phrase.put("pd_name", channelItem.pdName != null ? channelItem.pdName : "");
                phrase.put("subscriber_count", String.valueOf(channelItem.subscriberCount));
                // Live channels get the live phrase and the player action; other channels get an
                // empty live part and the channel home action. For example, 1200 subscribers fill
                // subscriber_count with the plain text 1200, with no grouping.
                phrase.put("live", channelItem.live ? this.itemView.getContext().getString(R.string.my_item_live_desc) : "");
                if (channelItem.live) {
                    string = this.itemView.getContext().getString(R.string.action_player);
                } else {
                    string = this.itemView.getContext().getString(R.string.action_channel_home);
                }
                phrase.put("action", string);
                view.setContentDescription(phrase.format().toString());
            }
        }
    }

    public static final class LoadingViewHolder extends AlarmViewHolder {
        public LoadingViewHolder(View view, AlarmListAdapter.AlarmItemListener alarmItemListener) {
            super(view, alarmItemListener);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmItemListener, "listener");
        }

        @Override // app.alarm.coroutine.AlarmViewHolder
        public void bind(AlarmItem alarmItem) {
            // Nothing to bind, since the row only shows the loading layout.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmItem, "item");
        }
    }

    public AlarmViewHolder(View view, AlarmListAdapter.AlarmItemListener alarmItemListener) {
        super(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmItemListener, "listener");
        this.listener = alarmItemListener;
    }

    /**
     * Called from the adapter's onBindViewHolder each time a row is shown or rebound.
     */
    public abstract void bind(AlarmItem alarmItem);
}
