/*
 * The success callback for unsubscribing from a channel. It broadcasts a ChannelFrame for the
 * channel on RxBus so other screens can react. It then decrements the view model's total count and
 * removes the subscription from the list it shows.
 */
package app.edit.coroutine;

import androidx.lifecycle.MutableLiveData;
import app.event.bus.RxBus;
import app.event.message.ChannelFrame;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.ui.my.edit.EditAlarmViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

import java.util.List;

public final class UnsubscribeChannelAction extends Lambda<Unit> implements Function1<ResponseBody, Unit> {
    public final ChannelSubscription subscription;
    public final EditAlarmViewModel viewModel;

    public UnsubscribeChannelAction(ChannelSubscription subscription, EditAlarmViewModel model) {
        super(1);
        this.subscription = subscription;
        this.viewModel = model;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ResponseBody it) {
        Intrinsics.checkNotNullParameter(it, "it");
        RxBus rxBus = RxBus.instance;
        // The event is posted before the local list changes. Listeners get it even if the list is
        // null.
        RxBus.post(new ChannelFrame(55, 2, this.subscription.getChannel()));
        // The count drops whatever happens to the list. For example, a totalCount of 5 becomes 4
        // even when the list is null or lacks this item.
        this.viewModel.totalCount--;
        MutableLiveData<List<ChannelSubscription>> subscriptionsMutable = this.viewModel.subscriptionsMutable;
        ChannelSubscription subscription = this.subscription;
        List<ChannelSubscription> value = subscriptionsMutable.getValue();
        if (value != null) {
            // Removes only the first equal element. Re-setting the same instance is what notifies
            // observers.
            value.remove(subscription);
            subscriptionsMutable.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
