/*
 * A fixed tab that acts as a settings button. It is neither selectable nor reorderable and shows
 * one static icon. A click hides the keyboard and opens the settings screen 200 ms later.
 */
package app.emoticon.tabdrag;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.kakao.playball.R;

import app.util.UiUtils;
import app.media.support.EmoticonLogger;

public final class SettingTabItem extends TabMenuItem {
    @Override
    public void countView() {
        EmoticonLogger.logEventWithDefaults("A001", "03", null, 4);
    }

    @Override
    public void handleClick(Context context, View view) {
        UiUtils.hideKeyboardFromContext(context, view);
        // Opening is delayed 200 ms so that it comes after the keyboard hide that was just
        // requested.
        view.postDelayed(new OpenSettingRunnable(context), 200);
    }

    @Override
    public void drawIconOff(ImageView imageView) {
        imageView.setImageResource(R.drawable.emoticon_tabmenu_setting);
    }

    @Override
    public String getItemId() {
        return "settingItem";
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isReorderable() {
        return false;
    }

    @Override
    public void drawIconOn(ImageView imageView) {
    }
}
