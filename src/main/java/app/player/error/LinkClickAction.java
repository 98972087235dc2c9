/*
 * Handles taps on the NormalErrorView link, choosing between login and certification from the text
 * the link currently shows.
 */
package app.player.error;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.player.util.PlayerUtilsKt;

import com.kakao.playball.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LinkClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final NormalErrorView view;

    /**
     * Used only to resolve the login string for the comparison.
     */
    public final Context context;

    @Override
    public Unit invoke(View it) {
        TextView textLink = this.view.textLink;
        BaseErrorView.ErrorListener listener;
        // The link text reads "login" when the user has to sign in, otherwise it asks for certification
        if (TextUtils.equals(textLink.getText(), this.context.getString(R.string.syrinia_login))) {
            listener = this.view.getListener();
            if (listener != null) {
                listener.onLogin();
            }
        } else {
            listener = this.view.getListener();
            if (listener != null) {
                listener.onCertificationRequested();
            }
        }

        return Unit.INSTANCE;
    }

    public LinkClickAction(NormalErrorView view, Context context) {
        // Arity 1 matches Function1.
        super(1);
        this.view = view;
        this.context = context;
    }
}
