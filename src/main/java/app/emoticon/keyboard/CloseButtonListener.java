/*
 * Handles a tap on the close control: it logs a fixed analytics event, then asks the host login
 * view for its dismiss callback and invokes it.
 */
package app.emoticon.keyboard;

import android.view.View;

import app.emoticon.callback.EmoticonDismissCallback;
import app.media.support.EmoticonLogger;

public final class CloseButtonListener implements View.OnClickListener {

    public final EmoticonLoginView host;

    public CloseButtonListener(EmoticonLoginView emoticonLoginView) {
        this.host = emoticonLoginView;
    }

    @Override
    public final void onClick(View view) {
        EmoticonLogger.logEventDetail("A001", "08", null, 4);
        // The callback is read at click time, so when the host has none the tap only logs the
        // event.
        EmoticonDismissCallback emoticonDismissCallback = this.host.getCallback();
        if (emoticonDismissCallback != null) {
            emoticonDismissCallback.onDismiss();
        }
    }
}
