/*
 * An error callback for removing one channel subscription in EditAlarmViewModel. If a
 * NetworkException body carries code "NotFound", the subscription is treated as already gone. It
 * is dropped from the view model's list and the server message is shown. Any other failure, or a
 * body that fails to parse, is logged if it threw and then ends in a general error toast.
 */
package app.edit.coroutine;

import androidx.lifecycle.MutableLiveData;
import app.util.PlayBallUtils;
import app.util.ToastUtils;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.network.exception.NetworkException;
import com.kakao.playball.ui.my.edit.EditAlarmViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

import java.util.List;

public final class RemoveSubscriptionErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ChannelSubscription subscription;
    public final EditAlarmViewModel viewModel;

    public RemoveSubscriptionErrorHandler(EditAlarmViewModel model, ChannelSubscription subscription) {
        super(1);
        this.viewModel = model;
        this.subscription = subscription;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable throwable) {
        Throwable it = throwable;
        Intrinsics.checkNotNullParameter(it, "throwable");
        try {
            if (it instanceof NetworkException) {
                // A parse failure or null body throws here, goes to the catch and ends at the
                // toast.
                ErrorModel errorBody = ((NetworkException) it).parseBody(ErrorModel.class);
                String code = errorBody.component1();
                String message = errorBody.component2();
                if (Intrinsics.areEqual("NotFound", code)) {
                    MutableLiveData<List<ChannelSubscription>> subscriptionsMutable = this.viewModel.subscriptionsMutable;
                    ChannelSubscription subscription = this.subscription;
                    // The current list is changed in place instead of being copied.
                    List<ChannelSubscription> value = subscriptionsMutable.getValue();
                    if (value != null) {
                        // List.remove(Object) drops only the first element equal to the
                        // subscription. If none matches, the list stays the same but is still
                        // re-set.
                        value.remove(subscription);
                        // Setting the same list instance again is what tells observers it changed.
                        // This must happen on the main thread.
                        subscriptionsMutable.setValue(value);
                    }
                    // This runs even when the list was null, so the message still shows with
                    // nothing removed.
                    PlayBallUtils.handleErrorMessage(message);
                    return Unit.INSTANCE;
                }
            }
        } catch (Exception e) {
            Timber.d(e);
        }
        // Reached for every case except a parsed "NotFound" code.
        ToastUtils instance = ToastUtils.instance;
        ToastUtils.showResToastWithGravity(R.string.error_general_exception, 0, 2);
        return Unit.INSTANCE;
    }
}
