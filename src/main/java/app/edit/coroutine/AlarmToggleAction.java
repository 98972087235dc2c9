/*
 * Click action of a row's alarm button. It sets the subscription's alarm flag to the opposite of
 * the button's current selected state, then hands the subscription to the adapter's listener,
 * which starts the modify request.
 */
package app.edit.coroutine;

import android.view.View;

import com.kakao.playball.domain.model.user.ChannelSubscription;

public final class AlarmToggleAction implements kotlin.jvm.functions.Function1 {
    public final EditAlarmAdapter.ChannelViewHolder viewHolder;


    @Override
    public final Object invoke(Object obj) {
        EditAlarmAdapter.ChannelViewHolder channelViewHolder = this.viewHolder;

        View it = (View) obj;

        ChannelSubscription channelSubscription = channelViewHolder.subscription;
        // The button itself is not reselected here; its look changes only when the row is bound
        // again from the subscription.
        channelSubscription.setSetAlarm(!channelViewHolder.binding.btnAlarmCheck.isSelected());

        channelViewHolder.adapter.listener.deleteSubscription(channelViewHolder.subscription);

        return null;
    }

    public AlarmToggleAction(EditAlarmAdapter.ChannelViewHolder channelViewHolder) {
        this.viewHolder = channelViewHolder;
    }
}
