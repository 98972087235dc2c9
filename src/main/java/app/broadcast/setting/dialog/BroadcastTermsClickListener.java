/*
 * Handles clicks in the broadcast terms dialog; the action index is fixed at construction and
 * owner is cast to BroadcastTermsDialogFragment on each click. Action 0 flips one of three term
 * flags chosen by the clicked view's id, mirrors it on that row's selected state and recomputes
 * whether the start button is selected. Action 1 runs only when a channel is set and that button
 * is selected. Offline it shows a non-cancelable alert; online it launches a coroutine in the view
 * lifecycle scope that loads violation info for the channel id and passes the result to
 * ViolationInfoHandler. Action 2 dismisses the dialog, and other indices throw
 * NullPointerException.
 */
package app.broadcast.setting.dialog;

import com.kakao.playball.domain.model.channel.ViolationInfo;

import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutine.RequestLaunch;
import app.request.CoroutineBuilder;
import app.ui.dialog.MessageDialog;
import app.util.NetworkStateMonitor;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.camera.setting.dialog.BroadcastSettingViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Click listener for {@link BroadcastTermsDialogFragment}, chosen by action index.
 */
public final class BroadcastTermsClickListener implements View.OnClickListener {
    /**
     * 0 toggles a term row, 1 starts the broadcast flow, 2 dismisses the dialog.
     */
    public final int action;
    public final Object owner;

    public BroadcastTermsClickListener(int action, Object obj) {
        this.action = action;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Only action 0 reads this. It starts true and is cleared when any required term is
        // unchecked.
        boolean allAccepted = true;
        if (i != 0) {
            if (i == 1) {
                BroadcastTermsDialogFragment broadcastTermsDialogFragment = (BroadcastTermsDialogFragment) this.owner;
                // The start button's selected state works as the gate, so this flow begins only
                // after action 0 has marked every required term. A null channel makes the click do
                // nothing.
                if (broadcastTermsDialogFragment.channel != null && broadcastTermsDialogFragment.getBinding().buttonStartBroadcast.isSelected()) {
                    NetworkStateMonitor networkStateMonitor = NetworkStateMonitor.instance;
                    if (NetworkStateMonitor.isDisconnected()) {
                        // The same dialog instance is reused, so content already showing is
                        // dismissed before the alert is shown.
                        if (broadcastTermsDialogFragment.getPlayballMessageDialog().isShowing()) {
                            broadcastTermsDialogFragment.getPlayballMessageDialog().dismiss();
                        }
                        MessageDialog messageDialog = broadcastTermsDialogFragment.getPlayballMessageDialog();
                        ContextWrapper contextWrapper = broadcastTermsDialogFragment.contextWrapper;
                        MessageDialog.Builder builder = new MessageDialog.Builder(contextWrapper);
                        builder.title = broadcastTermsDialogFragment.getString(R.string.alert);
                        builder.message = broadcastTermsDialogFragment.getString(R.string.broadcast_alert_not_connected);
                        // The alert is not cancelable; only the positive button, handled by
                        // DismissOnClickListener, closes it.
                        builder.cancelable = false;
                        String positiveText = broadcastTermsDialogFragment.getString(R.string.broadcast_alert_positive_default);
                        DismissOnClickListener dismissOnClickListener = DismissOnClickListener.INSTANCE;
                        builder.positiveText = positiveText;
                        builder.positiveListener = dismissOnClickListener;
                        messageDialog.showWithBuilder(builder);
                    } else {
                        // The coroutine runs in the scope of the view's lifecycle, so it is
                        // cancelled when the dialog's view is destroyed.
                        LifecycleOwner viewLifecycleOwner = broadcastTermsDialogFragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
                        BroadcastSettingViewModel viewModel = broadcastTermsDialogFragment.getViewModel();
                        Channel channel = broadcastTermsDialogFragment.channel;
                        // Kotlin non-null assertion on the channel field that was already tested
                        // at the top of this branch.
                        Intrinsics.checkNotNull(channel);
                        long id = channel.getId();
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(scope, "scope");
                        // The loader is bound to the view model and the channel id. The builder's
                        // body ignores the scope argument s and only passes on the continuation.
                        ViolationInfoLoader violationInfoLoader = new ViolationInfoLoader(viewModel, id);
                        CoroutineBuilder<ViolationInfo> coroutineBuilder = new CoroutineBuilder<>((s, cont) -> violationInfoLoader.invoke(cont));
                        // On success, the loaded ViolationInfo goes to ViolationInfoHandler for
                        // the same view model.
                        coroutineBuilder.setOnSuccess(new ViolationInfoHandler(viewModel));
                        // Launched with an empty context and default start, so it is dispatched at
                        // once on the lifecycle scope's own dispatcher. RequestLaunch runs the
                        // builder.
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> new RequestLaunch(coroutineBuilder).invoke(cont));
                    }
                }
            } else if (i == 2) {
                DialogFragment dialogFragment = (BroadcastTermsDialogFragment) this.owner;
                int defaultFlags = BroadcastTermsDialogFragment.DEFAULT_RESULT_CODE;
                // Closes the dialog and leaves all term flags as they are.
                dialogFragment.dismiss();
            } else {
                throw null;
            }
        } else {
            // Action 0 is shared by several rows, so the view id decides which flag flips. An id
            // matching none of the three changes no flag but still recomputes the start button.
            Intrinsics.checkNotNullParameter(view, "view");
            BroadcastTermsDialogFragment termsFragment = (BroadcastTermsDialogFragment) this.owner;
            int defaultFlags = BroadcastTermsDialogFragment.DEFAULT_RESULT_CODE;
            Objects.requireNonNull(termsFragment);
            int viewId = view.getId();
            if (viewId == R.id.text_broadcast_terms) {
                // The broadcast terms row drives chatEnabled, and the row's selection shows its
                // value.
                termsFragment.chatEnabled = !termsFragment.chatEnabled;
                termsFragment.getBinding().textBroadcastTerms.setSelected(termsFragment.chatEnabled);
            } else if (viewId != R.id.text_reward_terms) {
                if (viewId == R.id.text_tough_terms) {
                    // The tough terms row drives termsAccepted.
                    termsFragment.termsAccepted = !termsFragment.termsAccepted;
                    termsFragment.getBinding().textToughTerms.setSelected(termsFragment.termsAccepted);
                }
            } else {
                // The reward terms row drives partnerChecked.
                termsFragment.partnerChecked = !termsFragment.partnerChecked;
                termsFragment.getBinding().textRewardTerms.setSelected(termsFragment.partnerChecked);
            }
            // Reward and tough terms count only when donationEnabled or toughLiveEnabled is set.
            // For example, chatEnabled true with donationEnabled false and partnerChecked false
            // still selects the button. If donationEnabled is true, the button stays unselected
            // until partnerChecked is true.
            View titleText = termsFragment.getBinding().buttonStartBroadcast;
            // Selected only when every required term is checked.
            if (!termsFragment.chatEnabled || ((termsFragment.donationEnabled && !termsFragment.partnerChecked) || (termsFragment.toughLiveEnabled && !termsFragment.termsAccepted))) {
                allAccepted = false;
            }
            titleText.setSelected(allAccepted);
        }
    }
}
