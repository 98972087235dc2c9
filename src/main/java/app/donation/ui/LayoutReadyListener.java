/*
 * Runs on the first layout pass in which the holder has a listener and an input field. It writes
 * lastDigits back into the field, focuses it, unregisters itself and tells the listener the input
 * is ready. Passes before that leave it registered.
 */
package app.donation.ui;

import android.view.ViewTreeObserver;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CookieInputViewHolder owner;

    public LayoutReadyListener(CookieInputViewHolder cookieInputViewHolder) {
        owner = cookieInputViewHolder;
    }

    @Override
    public void onGlobalLayout() {
        if (owner.inputListener != null && owner.inputBinding.textEdit != null) {
            owner.inputBinding.textEdit.setText(owner.lastDigits);
            owner.inputBinding.textEdit.requestFocus();
            owner.inputBinding.textEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            owner.inputListener.onInputReady();
        }
    }
}
