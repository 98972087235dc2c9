/*
 * Row holder for plain chat messages: it parses the record's raw data as JSON into
 * ChatMessageLegacy and shows the message text in messageText.
 */
package app.chat.history.view;

import com.google.gson.Gson;
import com.kakao.playball.data.room.ChatHistory;
import com.kakao.playball.domain.model.chat.ChatMessageData;
import com.kakao.playball.domain.model.chat.ChatMessageText;
import com.kakao.playball.domain.model.chat.message.ChatMessageLegacy;

import app.databinding.ChatReportBinding;

public final class PlainMessageHolder extends ChatHistoryHolder {
	public final ChatReportBinding binding;
	public final Gson gson;

	@Override
	public void bindHistory(final ChatHistory data) {
		String lineData = data == null ? null : data.getRawData();
		// Gson returns null for null input, so a missing record or missing raw data leads to no
		// parsed message. Malformed JSON throws JsonSyntaxException.
		ChatMessageLegacy message = gson.fromJson(lineData, ChatMessageLegacy.class);

		// If nothing was parsed, messageText keeps whatever text the recycled view had from its
		// previous bind.
		if (message != null) {
			ChatMessageData chatMessageData = message.getChatMessageData();
			ChatMessageText chatMessageText = (chatMessageData == null) ? null : chatMessageData.getChatMessageText();
			// If the data, the text object or msg is missing, the text is cleared by setting null.
			binding.messageText.setText((chatMessageText == null) ? null : chatMessageText.getMsg());
		}
	}

	public PlainMessageHolder(final ChatReportBinding binding, final Gson gson) {
		super(binding.getRoot());
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
		this.binding = binding;
		this.gson = gson;
	}
}
