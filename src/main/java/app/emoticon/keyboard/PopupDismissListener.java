/*
 * When a popup is dismissed, removes its entry from the controller's map, keyed by its content
 * view. This lets the containsKey check in showInPopup allow that view to be shown again.
 */
package app.emoticon.keyboard;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final EmoticonKeyboardController controller;
    public final PopupWindow popupWindow;

    public PopupDismissListener(EmoticonKeyboardController controller, PopupWindow popupWindow) {
        this.controller = controller;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onDismiss() {
        PopupWindow remove = this.controller.popupWindows.remove(this.popupWindow.getContentView());
    }
}
