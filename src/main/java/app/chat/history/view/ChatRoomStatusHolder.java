/*
 * Shows a chat-room status line whose enabled state and line colors depend only on whether the
 * record's raw text matches the room-enabled string resource.
 */
package app.chat.history.view;

import com.kakao.playball.R;
import com.kakao.playball.data.room.ChatHistory;

import app.databinding.MessageLayoutBinding;

public final class ChatRoomStatusHolder extends ChatHistoryHolder {
    public final MessageLayoutBinding binding;
    public final int enabledColor;
    public final int disabledColor;

    @Override
    public void bindHistory(ChatHistory data) {
        String message = (data == null) ? null : data.getRawData();
        // Enabled only when the raw data equals the localized enabled message exactly. A null
        // record, null raw data or any other text counts as disabled.
        boolean enabled = message == null ? false : message.equals(binding.getRoot().getContext().getString(R.string.chat_room_enabled_message));
        binding.messageText.setEnabled(enabled);
        binding.leftLine.setBackgroundColor(enabled ? enabledColor : disabledColor);
        binding.rightLine.setBackgroundColor(enabled ? enabledColor : disabledColor);
        binding.messageImage.setEnabled(enabled);
        binding.messageText.setText(message);
    }

    public ChatRoomStatusHolder(final MessageLayoutBinding binding) {
        super(binding.getRoot());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.binding = binding;
        // Both colors are resolved once at construction, so each bind reuses them without looking
        // up resources again.
        this.enabledColor = androidx.core.content.ContextCompat.getColor(binding.getRoot().getContext(), R.color.ktv_c_36B408);
        this.disabledColor = androidx.core.content.ContextCompat.getColor(binding.getRoot().getContext(), R.color.ktv_c_E92000);
    }
}
