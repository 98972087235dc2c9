/*
 * Sends the chat message when the keyboard's Send action fires in the input field. It returns true
 * only for that action, which consumes it; every other action id returns false, so default
 * handling still runs.
 */
package app.chat.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
   public final ChatInputDialog dialog;

   public EditorActionListener(ChatInputDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled;
      if (actionId == EditorInfo.IME_ACTION_SEND) {
         handled = true;
         ChatInputDialog.sendChatMessage(this.dialog);
      } else {
         handled = false;
      }

      return handled;
   }
}
