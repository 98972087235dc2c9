/*
 * Refreshes the dialog's input state through ChatInputDialog.refreshInputState on every text
 * change. The before and after callbacks are empty, so only onTextChanged does anything.
 */
package app.chat.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextWatcherAdapter implements TextWatcher {
   public final ChatInputDialog dialog;

   public TextWatcherAdapter(ChatInputDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void afterTextChanged(Editable editable) {
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      ChatInputDialog.refreshInputState(this.dialog);
   }
}
