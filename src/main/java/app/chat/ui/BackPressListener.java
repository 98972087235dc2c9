/*
 * Forwards a back press from the chat BackPressableEditText to its ChatInputDialog's
 * handleBackPress and keeps no state of its own.
 */
package app.chat.ui;

import com.kakao.playball.ui.chat.widget.BackPressableEditText;

public final class BackPressListener implements BackPressableEditText.OnBackPressedListener {
   public final ChatInputDialog dialog;

   public BackPressListener(ChatInputDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onBackPressed() {
      this.dialog.handleBackPress();
   }
}
