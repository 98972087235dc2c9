/*
 * Holds direct references to the views of a message dialog, so callers reach the title, the
 * message and both buttons without repeated lookups. The constructor only stores the seven views
 * it is given and performs no lookup or null check. Callers must pass views already found in the
 * inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for dialog_playball_message: title, message, and the two buttons with the divider
 * between them.
 */
public final class MessageDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout buttonLayout;
    public final TextView messageText;
    public final TextView titleText;
    public final TextView negativeText;
    public final TextView positiveText;
    public final View splitView;

    /**
     * The arguments are positional, and four of them are TextView. Swapping titleText and
     * messageText, or negativeText and positiveText, still compiles.
     */
    public MessageDialogBinding(LinearLayout rootView, LinearLayout buttonLayout, TextView messageText, TextView titleText,
            TextView negativeText, TextView positiveText, View splitView) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.messageText = messageText;
        this.titleText = titleText;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.splitView = splitView;
    }

    @Override
    public View getRoot() {
        // Returns the same object held in the public rootView field, so the two are
        // interchangeable.
        return this.rootView;
    }
}
