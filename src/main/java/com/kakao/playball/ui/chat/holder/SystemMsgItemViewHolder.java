/*
 * Shows a system chat message in a single text view. The message comes either from a live
 * ChatMessageData or from a stored ChatHistory, whose raw JSON is parsed with Gson and then sent
 * through the same display path.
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

public class SystemMsgItemViewHolder extends GenericViewHolder {

    @BindView(R.id.text_chat_system_message) public TextView textReportMessage;

    public Gson gson;

    public SystemMsgItemViewHolder(View view, Gson gson) {
        super(view);
        // ButterKnife fills textReportMessage here, so bind must not run before the constructor
        // finishes.
        ButterKnife.bind(this, view);
        this.gson = gson;
    }

    @Override
    public void bind(Object data) {
        // data must be a ChatMessageData; any other type makes this cast throw.
        ChatMessageData chatMessageData = (ChatMessageData) data;
        textReportMessage.setText(chatMessageData.getChatMessageText().getMsg());
    }

    public void bind(ChatHistory chatHistory) {
        ChatMessageLegacy chatMessageLegacy = gson.fromJson(chatHistory.getRawData(), ChatMessageLegacy.class);
        // Gson returns null for null or empty JSON. In that case the view keeps the text it
        // already showed.
        if (chatMessageLegacy != null) {
            ChatMessageData chatMessageData = chatMessageLegacy.getChatMessageData();
            bind(chatMessageData);
        }
    }
}
