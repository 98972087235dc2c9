/*
 * Runnable that dismisses the terms dialog; ViolationResultHandler posts it with a 100 ms delay.
 */
package app.broadcast.setting.dialog;

public final class RefreshRunnable implements Runnable {

    public final BroadcastTermsDialogFragment fragment;

    @Override
    public final void run() {
        fragment.dismiss();
    }

    public RefreshRunnable(BroadcastTermsDialogFragment fragment) {
        this.fragment = fragment;
    }
}
