/*
 * Scrolls the dialog's list to the selected row, reading the index when it runs rather than when
 * it is built.
 */
package app.broadcast.setting.dialog;

public final class ScrollToSelectedRunnable implements Runnable {
    private final ItemSelectDialog dialog;

    public ScrollToSelectedRunnable(ItemSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.binding.recyclerView.scrollToPosition(dialog.selectedIndex);
    }
}
