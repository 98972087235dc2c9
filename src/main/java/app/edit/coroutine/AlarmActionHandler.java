/*
 * Turns the two row actions of the alarm edit list into requests. A delete tap logs a click and
 * opens a confirmation dialog, and only that dialog's positive button starts the unsubscribe
 * request. An alarm toggle goes straight to a modify request. Both requests run in the view
 * model's coroutine scope through a CoroutineBuilder with success, error and cancel callbacks.
 * Both set the view model's hasMore flag, which EditAlarmFragment.run() reads when the screen is
 * left.
 */
package app.edit.coroutine;

import android.content.Context;
import android.content.DialogInterface;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.ui.my.edit.EditAlarmViewModel;

import app.analytics.tracking.CompositeTracker;
import app.request.CoroutineBuilder;
import app.request.PlayerConstants;
import app.ui.dialog.MessageDialog;
import app.util.PlayBallUtils;

import androidx.lifecycle.ViewModelKt;
import app.coroutine.RequestLaunch;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.HashMap;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

// Handles the user actions of the alarm edit list
public final class AlarmActionHandler implements EditAlarmAdapter.ChannelActionListener {
    /**
     * Source of the shared dialog, tracker, strings and view model; it must be attached when a
     * handler method runs, since requireContext() throws otherwise.
     */
    public final EditAlarmFragment fragment;

    public AlarmActionHandler(EditAlarmFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Logs the click and asks for confirmation; nothing is sent until the user presses the
     * positive button.
     */
    @Override
    public void requestDelete(ChannelSubscription channelSubscription) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelSubscription, "channelSubscription");
        Channel channel = channelSubscription.getChannel();
        // A subscription with no channel is ignored: no click is logged and no dialog opens.
        if (channel == null) return;

        CompositeTracker trackingManager = fragment.getTracker();
        trackingManager.logClickDefaults(fragment.getTrackingTitle(), fragment.getTrackingId(), "favorite",
                "cancel", "즐겨찾기 해제 버튼 클릭",
                PlayBallUtils.getChannelName(channel), channel.getLevelText(), PlayBallUtils.getChannelIdString(channel));

        // The fragment holds a single MessageDialog, so a dialog already on screen is closed
        // before it is reused for this confirmation.
        if (fragment.getPlayballMessageDialog().isShowing()) {
            fragment.getPlayballMessageDialog().dismiss();
        }


        MessageDialog dialog = fragment.getPlayballMessageDialog();
        Context context = fragment.requireContext();


        String title = fragment.getString(R.string.alert);

        String desc = fragment.getString(R.string.edit_alarm_delete_alert_desc);
        String positiveStr = fragment.getString(R.string.player_alert_positive_default);

        // The positive button carries this subscription, so the unsubscribe request uses the row
        // that was tapped even if the list changes while the dialog is open.
        DeleteConfirmListener clickListener = new DeleteConfirmListener(fragment, channelSubscription);

        String negativeStr = fragment.getString(R.string.cancel);
        DialogDismissListener dismissClick = DialogDismissListener.INSTANCE;


        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.title = title;
        builder.message = desc;
        builder.positiveText = positiveStr;
        builder.positiveListener = clickListener;
        builder.negativeText = negativeStr;
        builder.negativeListener = dismissClick;
        // The negative button only dismisses the dialog; no state is changed on cancel.
        dialog.showWithBuilder(builder);
    }

    /**
     * Starts the modify request for a subscription whose fields the caller has already changed, as
     * AlarmToggleAction does with the alarm flag.
     */
    @Override
    public void deleteSubscription(ChannelSubscription channelSubscription) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelSubscription, "channelSubscription");
        EditAlarmFragment safeThis = fragment;
        int DEFAULT_FLAG = EditAlarmFragment.DEFAULT_FLAG;
        EditAlarmViewModel viewModel = safeThis.getViewModel();
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelSubscription, "channelSubscription");
        // Set before the id check, so even a skipped request makes EditAlarmFragment.run() post
        // its event later.
        viewModel.hasMore = true;
        long id = channelSubscription.getId();
        Long noneId = PlayerConstants.NONE_ID;
        // A subscription whose id equals PlayerConstants.NONE_ID sends no request; if NONE_ID is
        // null, every id passes.
        if (noneId == null || id != noneId.longValue()) {
            // The loader is shown before launch; on success ClearSelectionObserver hides it and
            // asks for a list refresh.
            viewModel.stateMutable.setValue(EditAlarmUiState.ShowLoaderState.INSTANCE);
            // Run the request in the view model's coroutine scope
            ModifySubscribeCoroutine task = new ModifySubscribeCoroutine(viewModel, channelSubscription);
            CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineBuilder creator = new CoroutineBuilder<>((s, c) -> task.invoke(c));
            creator.setOnSuccess(new ClearSelectionObserver(viewModel));
            // Errors and cancellation go to their own handlers, each given the view model so they
            // can emit further states.
            creator.setOnError(new NotFoundErrorHandler(viewModel));
            creator.setOnCancel(new ShowEmptyStateAction(viewModel));
            RequestLaunch request = new RequestLaunch(creator);

            // Launching in viewModelScope ties the request to the view model, so it is cancelled
            // when the view model is cleared.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> request.invoke(c));

        }
    }


    /**
     * Negative-button listener shared through INSTANCE; it holds no state, so one object serves
     * every dialog.
     */
    public static final class DialogDismissListener implements DialogInterface.OnClickListener {
        public static final DialogDismissListener INSTANCE = new DialogDismissListener();

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
            dialog.dismiss();
        }
    }

    /**
     * Positive-button listener of the delete dialog; it keeps the fragment and the subscription
     * chosen when the dialog was built.
     */
    public static final class DeleteConfirmListener implements DialogInterface.OnClickListener {
        public final EditAlarmFragment fragment;
        public final ChannelSubscription subscription;

        @Override
        public final void onClick(DialogInterface dialog, int which) {

            EditAlarmFragment safeThis = fragment;
            int DEFAULT_FLAG = EditAlarmFragment.DEFAULT_FLAG;

            EditAlarmViewModel viewModel = safeThis.getViewModel();
            ChannelSubscription channelSubscription = subscription;
            Objects.requireNonNull(viewModel);
            if (channelSubscription == null) return;

            // As in deleteSubscription, hasMore is set even when the NONE_ID check below skips the
            // request.
            viewModel.hasMore = true;

            // Request body for the unsubscribe call: a single "id" entry holding the channel id,
            // not the subscription id compared below.
            HashMap<String,Object> toRemove = new HashMap<>();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toRemove, "newHashMap()");
            long id = channelSubscription.getId();
            Long noneId = PlayerConstants.NONE_ID;
            if (noneId == null || id != noneId.longValue()) {
                toRemove.put("id", channelSubscription.getChannelId());

                viewModel.stateMutable.setValue(EditAlarmUiState.ShowLoaderState.INSTANCE);

                UnSubscribeCoroutine task = new UnSubscribeCoroutine(viewModel, toRemove);

                CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineBuilder creator = new CoroutineBuilder<>((s, c) -> task.invoke(c));
                // On success UnsubscribeChannelAction gets both the subscription and the view
                // model; the error handler also gets the subscription.
                creator.setOnSuccess(new UnsubscribeChannelAction(channelSubscription, viewModel));
                creator.setOnError(new RemoveSubscriptionErrorHandler(viewModel, channelSubscription));
                creator.setOnCancel(new ShowEmptyStateCallback(viewModel));
                RequestLaunch request = new RequestLaunch(creator);
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> request.invoke(c));

            }
        }

        public DeleteConfirmListener(EditAlarmFragment myfragment, ChannelSubscription channelSubscription) {
            this.fragment = myfragment;
            this.subscription = channelSubscription;
        }
    }
}
