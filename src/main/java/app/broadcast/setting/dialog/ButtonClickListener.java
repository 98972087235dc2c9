/*
 * Closes an item-select dialog with its animation when its cancel button, save button or dim
 * backdrop is clicked.
 */
package app.broadcast.setting.dialog;

import android.view.View;

import com.kakao.playball.R;

public final class ButtonClickListener implements View.OnClickListener {
    private final ItemSelectDialog dialog;

    public ButtonClickListener(ItemSelectDialog dialog) {
        this.dialog = dialog;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        final int id = v.getId();

        switch (id) {
            case R.id.button_cancel:
            case R.id.view_dim:
                dialog.dismissWithAnimation();
                break;
            case R.id.button_save:
                // Set before dismissing, so the dismissal's end action reports the selection as a
                // result rather than a cancel.
                dialog.resultChanged = true;
                dialog.dismissWithAnimation();
                break;
        }
    }
}
