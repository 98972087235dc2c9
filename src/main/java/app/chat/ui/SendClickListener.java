/*
 * Click handler that only hides the dialog's emoticon keyboard and sends no message itself. It
 * throws the uninitialized-property exception if keyboardEmoticonManager is still unset.
 */
package app.chat.ui;

import android.view.View;

import app.emoticon.keyboard.EmoticonKeyboardController;

import kotlin.jvm.internal.Intrinsics;

public final class SendClickListener implements View.OnClickListener {
   public final ChatInputDialog dialog;

   public SendClickListener(ChatInputDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      EmoticonKeyboardController keyboardEmoticonManager = this.dialog.keyboardEmoticonManager;
      if (keyboardEmoticonManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("keyboardEmoticonManager");
         throw null;
      }

      keyboardEmoticonManager.hide();
   }
}
