package app.emoticon.keyboard;

import android.content.Intent;
import android.view.View;

import app.media.support.EmoticonLogger;

/**
 * The login button of the keyboard's login page: opens the app's login screen and closes the
 * keyboard.
 */
public final class LoginButtonClickListener implements View.OnClickListener {
    public final EmoticonLoginView host;

    public LoginButtonClickListener(EmoticonLoginView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        EmoticonLogger.logEvent("A001", "09", null);
        Intent intent = new Intent().setClassName(view.getContext(), "com.kakao.playball.ui.auth.AuthenticationActivity");
        try {
            view.getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
        if (host.getCallback() != null) {
            host.getCallback().onDismiss();
        }
    }
}
