/*
 * Handles the chat view model's message-sent callback by showing the given text as a toast. A null
 * message throws before any toast is shown.
 */
package app.chat.ui;

import app.util.ToastUtils;

import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelListener implements ChatViewModel.MessageSentListener {
   public final ChatInputDialog dialog;

   public ViewModelListener(ChatInputDialog dialog) {
      this.dialog = dialog;
   }

   public void onMessageSent(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      ToastUtils.INSTANCE.showToast(message);
   }
}
