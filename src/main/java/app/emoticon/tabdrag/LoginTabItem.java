/*
 * A tab whose page is an EmoticonLoginView given the dismiss callback. It draws fixed login icons
 * from drawables, has a constant id and logs a tab-specific event when viewed.
 */
package app.emoticon.tabdrag;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.kakao.playball.R;

import app.emoticon.callback.EmoticonDismissCallback;
import app.emoticon.keyboard.EmoticonLoginView;
import app.media.support.EmoticonLogger;

public final class LoginTabItem extends TabMenuItem {

    private final EmoticonDismissCallback callback;

    public LoginTabItem(EmoticonDismissCallback callback, String authCode, String locationCode) {
        this.callback = callback;
    }

    @Override
    public void countView() {
        // Logs a view event instead of bumping the shared view counter that the emoticon tabs use.
        EmoticonLogger.logEventWithDefaults("A001", "07", null, 4);
    }

    @Override
    public View createView(Context context) {
        return new EmoticonLoginView(context, null, null, callback);
    }

    @Override
    public void drawIconOff(ImageView imageView) {
        imageView.setImageResource(R.drawable.tabmenu_login_off);
    }

    @Override
    public void drawIconOn(ImageView imageView) {
        imageView.setImageResource(R.drawable.tabmenu_login_on);
    }

    @Override
    public String getItemId() {
        // The constant id keeps this tab's stable adapter id the same across list rebuilds.
        return "loginItem";
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean isReorderable() {
        return true;
    }
}
