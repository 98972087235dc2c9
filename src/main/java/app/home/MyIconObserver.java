/*
 * Observer that switches the activity's my-menu icon between a new-item variant and the plain one
 * as a Boolean value changes.
 */
package app.home;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;

public final class MyIconObserver implements Observer<Object> {

    public final HomeActivity activity;

    public MyIconObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        HomeActivity homeActivity = this.activity;
        // A null value throws NullPointerException with the message it.
        java.util.Objects.requireNonNull(bool, "it");
        boolean booleanValue = bool.booleanValue();
        MenuItem menuItem = homeActivity.myMenuItem;
        // If the menu item does not exist yet, the change has no effect and is not kept for later.
        if (menuItem != null) {
            menuItem.setIcon(booleanValue ? R.drawable.selector_icon_my_new_bk : R.drawable.selector_icon_my_bk);
        }
    }
}
