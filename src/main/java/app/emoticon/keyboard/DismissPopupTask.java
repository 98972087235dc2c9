/*
 * Dismisses the controller's current popup; hide() posts this task to the container's message
 * queue when a popup is showing.
 */
package app.emoticon.keyboard;

public final class DismissPopupTask implements Runnable {
    public final EmoticonKeyboardController controller;

    public DismissPopupTask(EmoticonKeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.popupWindow.dismiss();
    }
}
