/*
 * Turns each PlayerNotice emission into a message dialog shown through the fragment's loading
 * dialog. A coded notice yields a login prompt: its positive button starts authentication, and its
 * negative and cancel actions depend on the notice's cancelable flag. A message notice yields an
 * alert with one default positive button. Any other value, null included, yields a dialog with at
 * most a message. A button is set on the builder only when its label is non-empty and its listener
 * is non-null.
 */
package app.player.ui;

import android.content.ContextWrapper;
import android.content.DialogInterface;

import com.kakao.playball.R;

import app.ui.dialog.MessageDialog;

import callbacks.PlayerDialogCancelListener;
import callbacks.PlayerDialogClickListener;
import callbacks.SharedDialogClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class LoginAlertObserver implements androidx.lifecycle.Observer {
    public final PlayerFragment fragment;

    @Override
    public void onChanged(Object o) {
        PlayerNotice notice = (PlayerNotice) o;
        PlayerFragment playerFragment = this.fragment;
        // A showing dialog is dismissed first so the same loading dialog can be reused for this
        // notice.
        if (playerFragment.getLoadingDialog().isShowing()) {
            playerFragment.getLoadingDialog().dismiss();
        }
        String messageTitle = "";
        String messageLabel;
        // A null notice or a null message becomes an empty string, which later leaves the
        // builder's message unset.
        if (notice == null || (messageLabel = notice.message) == null) {
            messageLabel = "";
        }
        boolean isCoded = notice instanceof PlayerNotice.CodedNotice;
        String messageNegativeLabel;
        DialogInterface.OnClickListener messageNegativeListener;
        DialogInterface.OnCancelListener messageCancelListener;
        String messagePositiveLabel;
        DialogInterface.OnClickListener messageClickListener;
        if (isCoded) {
            messageTitle = playerFragment.getString(R.string.login);
            Intrinsics.checkNotNullExpressionValue(messageTitle, "getString(R.string.login)");
            messagePositiveLabel = playerFragment.getString(R.string.login);
            Intrinsics.checkNotNullExpressionValue(messagePositiveLabel, "getString(R.string.login)");
            messageNegativeLabel = playerFragment.getString(R.string.player_alert_negative_default);
            Intrinsics.checkNotNullExpressionValue(messageNegativeLabel, "getString(R.string.player_alert_negative_default)");
            LoginClickListener loginClickListener = new LoginClickListener(playerFragment, notice);
            // A cancelable notice gets listeners bound to the fragment, with id 0 for both the
            // negative button and cancel. Otherwise the negative button uses a shared listener and
            // cancel does nothing.
            boolean cancelable = ((PlayerNotice.CodedNotice) notice).cancelable;
            if (cancelable) {
                messageNegativeListener = new PlayerDialogClickListener(0, playerFragment);
            } else {
                messageNegativeListener = SharedDialogClickListener.LOGIN_NEGATIVE;
            }
            messageCancelListener = cancelable ? new PlayerDialogCancelListener(0, playerFragment) : EmptyCancelListener.INSTANCE;
            messageClickListener = loginClickListener;
        } else if (notice instanceof PlayerNotice.MessageNotice) {
            messagePositiveLabel = playerFragment.getString(R.string.player_alert_positive_default);
            Intrinsics.checkNotNullExpressionValue(messagePositiveLabel, "getString(R.string.player_alert_positive_default)");
            messageClickListener = SharedDialogClickListener.ALERT_POSITIVE;
            messageCancelListener = null;
            messageNegativeListener = null;
            messageNegativeLabel = "";
        } else {
            // Reached for null and for any other PlayerNotice subtype: the empty labels and null
            // listeners mean no button and no cancel listener are set below.
            messagePositiveLabel = "";
            messageClickListener = null;
            messageCancelListener = null;
            messageNegativeListener = null;
            messageNegativeLabel = "";
        }
        ContextWrapper contextWrapper = playerFragment.contextWrapper;
        MessageDialog.Builder builder = new MessageDialog.Builder(contextWrapper);
        // An empty title, as for a message notice, leaves the builder's title as it was.
        if (messageTitle.length() > 0) {
            builder.title = messageTitle;
        }
        if (messageLabel.length() > 0) {
            builder.message = messageLabel;
        }
        if (messagePositiveLabel.length() > 0 && messageClickListener != null) {
            builder.positiveText = messagePositiveLabel;
            builder.positiveListener = messageClickListener;
        }
        if (messageNegativeLabel.length() > 0 && messageNegativeListener != null) {
            builder.negativeText = messageNegativeLabel;
            builder.negativeListener = messageNegativeListener;
        }
        if (messageCancelListener != null) {
            builder.cancelListener = messageCancelListener;
        }
        playerFragment.getLoadingDialog().showWithBuilder(builder);
    }

    public LoginAlertObserver(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }
}
