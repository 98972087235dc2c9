/*
 * Reacts to player KatzException error codes by showing UI and reports whether it took the error
 * over. Password codes open the floating password dialog or refresh it if already open, and return
 * true. Login and age-check codes show a login prompt in the fragment's shared MessageDialog
 * unless the user is already logged in. Any other code, or a logged-in user, returns false.
 */
package app.player.ui;

import android.view.View;
import android.content.ContextWrapper;
import android.widget.EditText;

import com.kakao.playball.R;
import com.kakao.tv.player.network.exception.KatzException;

import app.coroutine.ViewHelper;
import app.player.listener.RetryPolicy;
import app.tv.mobile.ui.player.dialog.FadeInAnimationListener;
import app.tv.mobile.ui.player.dialog.PasswordInputDialog;
import app.ui.dialog.MessageDialog;

public final class KatzLoginHandler implements RetryPolicy {

    public final PlayerFragment fragment;

    public KatzLoginHandler(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public boolean shouldRetry(KatzException katzException) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(katzException, "exception");
        String errorCode = katzException.getErrorCode();
        switch (errorCode) {
            case "PasswordIncorrect":
            case "NeedPassword":
                // Both password codes fall through to the handling after the switch.
                break;
            case "NeedLogin":
            case "NeedAuthLive19":
            case "NeedAuth18":
            case "NeedAuth19":
            case "Need19Login": {
                if (this.fragment.getPlayerDetailViewModel().isLoggedIn()) {
                    // The user is logged in yet still refused, so false is returned and the error
                    // is left to the caller.
                    return false;
                }
                PlayerFragment target = this.fragment;
                String message = katzException.getMessage();
                // A null exception message is shown as an empty body.
                if (message == null) {
                    message = "";
                }
                // The same MessageDialog instance is reused, so one already on screen is dismissed
                // before the new builder is shown.
                if (target.getLoadingDialog().isShowing()) {
                    target.getLoadingDialog().dismiss();
                }
                MessageDialog dialog = target.getLoadingDialog();
                ContextWrapper context = target.contextWrapper;
                MessageDialog.Builder builder = new MessageDialog.Builder(context);
                builder.title = target.getString(R.string.login);
                builder.message = message;
                builder.cancelable = false;
                String loginText = target.getString(R.string.login);
                // The two AuthDialogClickListener instances differ only in their int argument: 0
                // on the login button and 1 on close.
                AuthDialogClickListener loginListener = new AuthDialogClickListener(0, target);
                builder.positiveText = loginText;
                builder.positiveListener = loginListener;
                String closeText = target.getString(R.string.close);
                AuthDialogClickListener closeListener = new AuthDialogClickListener(1, target);
                builder.negativeText = closeText;
                builder.negativeListener = closeListener;
                builder.cancelListener = new DialogCancelListener(target);
                dialog.showWithBuilder(builder);
                return true;
            }
            default:
                return false;
        }
        boolean passwordIncorrect = kotlin.jvm.internal.Intrinsics.areEqual(katzException.getErrorCode(), "PasswordIncorrect");
        // The password dialog is shown only when hidden, so a repeated error reuses the open one.
        if (!PlayerFragment.getFloatingDelegate(this.fragment).isShowing()) {
            PlayerFragment.getFloatingDelegate(this.fragment).show();
        }
        // For a wrong password, the title text is made visible and animated in, Enter is disabled,
        // and the whole input is selected so the next typing replaces the rejected password.
        if (passwordIncorrect) {
            PasswordInputDialog floatingDelegate = PlayerFragment.getFloatingDelegate(this.fragment);
            floatingDelegate.binding.titleText.setVisibility(View.VISIBLE);
            ViewHelper.startScaleAnimation(floatingDelegate.binding.titleText, 500, 0.0F, 1.0F, 1.0F, 1.0F, new FadeInAnimationListener(floatingDelegate));
            floatingDelegate.setEnterEnabled(false);
            EditText editText = floatingDelegate.binding.editText;
            editText.setSelection(0, editText.getText().length());
        }

        return true;
    }
}
