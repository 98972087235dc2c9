/*
 * Function object bound to a PlayerFragment that shows a given string in the fragment's shared
 * MessageDialog. The dialog is titled with the alert string and has a single done button. It is
 * the callable form of the fragment's onNotifyMessage.
 */
package app.player.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.kakao.playball.R;

import kotlin.Unit;
import app.ui.dialog.MessageDialog;

public final class NotifyMessageFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public NotifyMessageFunction(PlayerFragment playerFragment) {
        super(1, playerFragment, PlayerFragment.class, "onNotifyMessage", "onNotifyMessage(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        String message = (String) o;
        Intrinsics.checkNotNullParameter(message, "p0");
        // receiver is the PlayerFragment passed to the constructor.
        PlayerFragment playerFragment = (PlayerFragment) this.receiver;
        // The dialog is reused, so an open one is closed before it is shown again with the new
        // message.
        if (playerFragment.getLoadingDialog().isShowing()) {
            playerFragment.getLoadingDialog().dismiss();
        }
        MessageDialog loadingDialog = playerFragment.getLoadingDialog();
        // requireContext throws if the fragment is not attached when this runs.
        Context context = playerFragment.requireContext();
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.title = playerFragment.getString(R.string.alert);
        builder.message = message;
        builder.cancelable = false;
        String doneText = playerFragment.getString(R.string.done);
        DismissClickListener dismissClickListener = DismissClickListener.INSTANCE;
        builder.positiveText = doneText;
        builder.positiveListener = dismissClickListener;
        loadingDialog.showWithBuilder(builder);
        return Unit.INSTANCE;
    }
}
