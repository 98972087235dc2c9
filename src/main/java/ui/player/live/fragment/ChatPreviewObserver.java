/*
 * Updates the sliding panel's one-line chat preview from each ChatPreviewData. The type string
 * decides which of three views show and what text they hold: NONE shows only the plain chat label,
 * SYSTEM shows only the message, and other types show nickname and message. A null value leaves
 * the views as they are.
 */
package ui.player.live.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.chat.ChatPreviewData;

import app.databinding.LiveBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ChatPreviewObserver implements Observer<ChatPreviewData> {
    public final PlayerFragment fragment;

    public ChatPreviewObserver(final PlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final ChatPreviewData chatPreviewData) {
        final LiveBaseBinding liveBaseBinding = fragment.getBinding();
        if (chatPreviewData != null) {
            final boolean none = Intrinsics.areEqual(chatPreviewData.getType(), "NONE");
            final boolean system = Intrinsics.areEqual(chatPreviewData.getType(), "SYSTEM");
            liveBaseBinding.liveChatText.setVisibility(none ? View.VISIBLE : View.GONE);
            // The nickname is hidden for NONE and SYSTEM; for example, REWARD gives none false and
            // system false, so the nickname shows.
            liveBaseBinding.slidingNicknameText.setVisibility((none || system) == false ? View.VISIBLE : View.GONE);
            liveBaseBinding.slidingMessageText.setVisibility(none == false ? View.VISIBLE : View.GONE);
            // Visibility is already set for every type, so an unlisted type shows the nickname and
            // message views with their old text, and NONE also falls to default and sets no text.
            switch (chatPreviewData.getType()) {
                case "REACTION": {
                    liveBaseBinding.slidingNicknameText.setText((CharSequence)chatPreviewData.getNickname());
                    final TextView slidingMessageText = liveBaseBinding.slidingMessageText;
                    final int string = R.string.chat_preview_message_reaction;
                    // Phrase fills the number placeholder in the resource string; Phrase throws if
                    // the pattern has no such key.
                    final com.squareup.phrase.Phrase phrase = com.squareup.phrase.Phrase.from(fragment.getString(string));
                    phrase.put("number", chatPreviewData.getNumber());
                    slidingMessageText.setText((CharSequence)phrase.format().toString());
                    break;
                }
                case "REWARD": {
                    liveBaseBinding.slidingNicknameText.setText((CharSequence)chatPreviewData.getNickname());
                    final TextView slidingMessageText = liveBaseBinding.slidingMessageText;
                    final int string = R.string.chat_preview_message_reward;
                    final com.squareup.phrase.Phrase phrase = com.squareup.phrase.Phrase.from(fragment.getString(string));
                    phrase.put("number", chatPreviewData.getNumber());
                    slidingMessageText.setText((CharSequence)phrase.format().toString());
                    break;
                }
                case "SYSTEM": {
                    // SYSTEM sets no nickname, because that view was hidden above.
                    liveBaseBinding.slidingMessageText.setText((CharSequence)chatPreviewData.getMessage());
                    break;
                }
                case "NORMAL": {
                    liveBaseBinding.slidingNicknameText.setText((CharSequence)chatPreviewData.getNickname());
                    String text = chatPreviewData.getMessage();
                    // Emoticon messages get the label and a space prepended, so a label L and
                    // message hi become "L hi".
                    if (chatPreviewData.getHasEmoticon()) {
                        final String emoticonLabel = fragment.getString(R.string.chat_preview_emoticon);
                        final StringBuilder sb = new StringBuilder();
                        sb.append(emoticonLabel);
                        sb.append(" ");
                        sb.append(text);
                        text = sb.toString();
                    }
                    liveBaseBinding.slidingMessageText.setText((CharSequence)text);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
