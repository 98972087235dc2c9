/*
 * Shows a "user joined" notice line. Live messages arrive as ChatMessageData through bind(Object).
 * Stored history rows hold JSON that bind(ChatHistory) parses with Gson into ChatMessageLegacy,
 * then passes its ChatMessageData to the same path.
 */
package com.kakao.playball.ui.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.chat.ChatMessageData;
import com.kakao.playball.domain.model.chat.message.ChatMessageLegacy;
import com.kakao.playball.room.ChatHistory;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;

import org.apache.commons.lang3.StringUtils;

/**
 * 채팅 방에 입장함을 표시하는 뷰 홀더
 */
public class JoinItemViewHolder extends GenericViewHolder {
    public Gson gson;

    @BindView(R.id.text_join)
    public TextView textJoin;

    public JoinItemViewHolder(View itemView, Gson gson) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.gson = gson;
    }

    @Override
    public void bind(Object object) {
        ChatMessageData item = (ChatMessageData) object;

        // With no message text the previous text is left in place rather than cleared.
        if (item.getChatMessageText() != null && !StringUtils.isEmpty(item.getChatMessageText().getMsg())) {
            textJoin.setText(item.getChatMessageText().getMsg());
        }
    }

    public void bind(ChatHistory chatHistory) {
        String historyData = chatHistory.getRawData();
        // Gson returns null for null or empty input, which the check below skips; malformed JSON
        // throws JsonSyntaxException.
        ChatMessageLegacy chatMessageLegacy = gson.fromJson(historyData, ChatMessageLegacy.class);
        if (chatMessageLegacy != null) {
            bind(chatMessageLegacy.getChatMessageData());
        }
    }
}
