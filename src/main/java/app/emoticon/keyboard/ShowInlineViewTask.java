/*
 * Adds the view manager's current view to the inline container. show() posts this task 100 ms
 * after hiding the keyboard, and the view is fetched when the task runs, not when it is posted.
 */
package app.emoticon.keyboard;

public final class ShowInlineViewTask implements Runnable {
    public final EmoticonKeyboardController controller;

    public ShowInlineViewTask(EmoticonKeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        EmoticonKeyboardController emoticonKeyboardController = this.controller;
        emoticonKeyboardController.addToContainer(emoticonKeyboardController.viewManager.getView());
    }
}
