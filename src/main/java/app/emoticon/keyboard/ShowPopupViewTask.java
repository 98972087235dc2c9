/*
 * Shows the view manager's current view in a popup, fetching the view when the task runs. Nothing
 * happens if that view already has a tracked popup.
 */
package app.emoticon.keyboard;

public final class ShowPopupViewTask implements Runnable {
    public final EmoticonKeyboardController controller;

    public ShowPopupViewTask(EmoticonKeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        EmoticonKeyboardController emoticonKeyboardController = this.controller;
        emoticonKeyboardController.showInPopup(emoticonKeyboardController.viewManager.getView());
    }
}
