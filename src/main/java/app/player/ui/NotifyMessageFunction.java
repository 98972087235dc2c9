package app.player.ui;

import android.content.Context;

import com.kakao.playball.R;

import h2.g_2;
import app.ui.dialog.MessageDialog;

/**
 * Bound to a PlayerFragment. Each call shows the message in the fragment's shared dialog.
 */
public final class NotifyMessageFunction extends h2.n.c.j implements h2.n.b.l<String, g_2> {
    public NotifyMessageFunction(PlayerFragment playerFragment) {
        super(1, playerFragment, PlayerFragment.class, "onNotifyMessage", "onNotifyMessage(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object h(Object o) {
        String message = (String) o;
        h2.n.c.k.e(message, "p0");
        PlayerFragment playerFragment = (PlayerFragment) this.f_3;
        // The same MessageDialog instance is reused, so any dialog it is currently showing is
        // dismissed before the new content goes in.
        if (playerFragment.getLoadingDialog().isShowing()) {
            playerFragment.getLoadingDialog().dismiss();
        }
        MessageDialog loadingDialog = playerFragment.getLoadingDialog();
        Context context = playerFragment.n1();
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.title = playerFragment.t0(R.string.alert);
        builder.message = message;
        // Not cancelable, so only the Done button closes it.
        builder.cancelable = false;
        String doneText = playerFragment.t0(R.string.done);
        DismissClickListener dismissClickListener = DismissClickListener.INSTANCE;
        builder.positiveText = doneText;
        builder.positiveListener = dismissClickListener;
        loadingDialog.showWithBuilder(builder);
        return g_2.a;
    }
}
