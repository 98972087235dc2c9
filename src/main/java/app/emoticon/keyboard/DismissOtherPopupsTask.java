/*
 * Closes every tracked popup except the controller's current one. showInPopup posts this task 100
 * ms after opening a new popup, so the new popup is on screen before the older ones go.
 */
package app.emoticon.keyboard;

import android.widget.PopupWindow;

public final class DismissOtherPopupsTask implements Runnable {
    public final EmoticonKeyboardController controller;

    public DismissOtherPopupsTask(EmoticonKeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        EmoticonKeyboardController emoticonKeyboardController = this.controller;
        for (PopupWindow window : emoticonKeyboardController.popupWindows.values()) {
            // This is an identity comparison, so only the exact current PopupWindow instance stays
            // open.
            if (window != emoticonKeyboardController.popupWindow) {
                window.dismiss();
            }
        }
    }
}
