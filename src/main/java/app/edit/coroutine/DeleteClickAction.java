/*
 * Click action of a row's delete button: forwards the row's current subscription to the adapter's
 * listener, which logs the click and asks for confirmation before unsubscribing.
 */
package app.edit.coroutine;

import android.view.View;

public final class DeleteClickAction implements kotlin.jvm.functions.Function1 {
    public final EditAlarmAdapter.ChannelViewHolder viewHolder;


    @Override
    public final Object invoke(Object obj) {
        EditAlarmAdapter.ChannelViewHolder channelViewHolder = this.viewHolder;

        View it = (View) obj;

        channelViewHolder.adapter.listener.requestDelete(channelViewHolder.subscription);

        return null;
    }

    public DeleteClickAction(EditAlarmAdapter.ChannelViewHolder channelViewHolder) {
        this.viewHolder = channelViewHolder;
    }
}
