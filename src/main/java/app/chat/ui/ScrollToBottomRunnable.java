/*
 * Shows the dialog's emoticon keyboard when run. keyboardEmoticonManager is read at run time, and
 * an uninitialized-property exception is thrown if the dialog has not set it yet.
 */
package app.chat.ui;

import app.emoticon.keyboard.EmoticonKeyboardController;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToBottomRunnable implements Runnable {
   public final ChatInputDialog dialog;

   public ScrollToBottomRunnable(ChatInputDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      EmoticonKeyboardController keyboardEmoticonManager = this.dialog.keyboardEmoticonManager;
      if (keyboardEmoticonManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("keyboardEmoticonManager");
         throw null;
      }

      keyboardEmoticonManager.show();
   }
}
