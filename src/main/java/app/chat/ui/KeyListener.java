/*
 * Turns Enter into a send. The message goes out only on key release, but both press and release of
 * Enter are consumed; every other key returns false and passes through.
 */
package app.chat.ui;

import android.view.KeyEvent;
import android.view.View;

public final class KeyListener implements View.OnKeyListener {
   public final ChatInputDialog dialog;

   public KeyListener(ChatInputDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      boolean handled;
      if (keyCode == KeyEvent.KEYCODE_ENTER) {
         if (event.getAction() == KeyEvent.ACTION_UP) {
            ChatInputDialog.sendChatMessage(this.dialog);
         }
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
