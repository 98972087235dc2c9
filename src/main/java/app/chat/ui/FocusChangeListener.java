/*
 * Keeps the chat input's hint and the emoticon keyboard in step with focus. Gaining focus clears
 * the hint and hides the emoticon keyboard. Losing focus restores a hint chosen by whether the
 * view model reports chat as enabled. In both cases the dialog's input state is refreshed last,
 * after the hint has changed.
 */
package app.chat.ui;

import android.view.View;
import android.widget.EditText;

import app.databinding.DialogChatInputBinding;

import com.kakao.playball.R;

import app.emoticon.keyboard.EmoticonKeyboardController;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
   public final DialogChatInputBinding binding;
   public final ChatInputDialog dialog;

   public FocusChangeListener(DialogChatInputBinding binding, ChatInputDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      if (hasFocus) {
         this.binding.editText.setHint("");
         EmoticonKeyboardController keyboardEmoticonManager = this.dialog.keyboardEmoticonManager;
         if (keyboardEmoticonManager == null) {
            // keyboardEmoticonManager must be set before the field gains focus, or this throws.
            Intrinsics.throwUninitializedPropertyAccessException("keyboardEmoticonManager");
            throw null;
         }
         keyboardEmoticonManager.hide();
      } else {
         EditText editText = this.binding.editText;
         editText.setHint(this.dialog.getChatViewModel().isChatEnabled()
                 ? R.string.chat_edit_text_hint_enabled
                 : R.string.chat_edit_text_hint_disabled);
      }
      ChatInputDialog.refreshInputState(this.dialog);
   }
}
