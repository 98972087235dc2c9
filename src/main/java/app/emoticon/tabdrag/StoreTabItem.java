/*
 * A fixed tab that acts as a store button. It is neither selectable nor reorderable and shows one
 * static icon. A click hides the keyboard and opens the store guide 200 ms later.
 */
package app.emoticon.tabdrag;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.kakao.playball.R;

import app.util.UiUtils;

public class StoreTabItem extends TabMenuItem {
    @Override
    public void handleClick(Context context, View view) {
        UiUtils.hideKeyboardFromContext(context, view);
        // The same 200 ms delay as the settings tab, so the keyboard hide comes first.
        view.postDelayed(new OpenMarketRunnable(context), 200);
    }

    @Override
    public void drawIconOff(ImageView imageView) {
        imageView.setImageResource(R.drawable.store_tabmenu);
    }

    @Override
    public void drawIconOn(ImageView imageView) {
    }

    @Override
    public String getItemId() {
        return "storeItem";
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isReorderable() {
        return false;
    }
}
