/*
 * Shows a chat-room status notice as a divider row made of the message text, two side lines and an
 * icon, each switched between an enabled and a disabled look. Both bind overloads pick the state
 * the same way: they compare the message text with the chat_room_enabled_message string resource,
 * and any other text, including null, gets the disabled look. The views and colors are bound in
 * the constructor, so bind may only run after construction.
 */
package com.kakao.playball.ui.chat.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.chat.ChatMessageData;
import com.kakao.playball.room.ChatHistory;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;

import org.apache.commons.lang3.StringUtils;

/**
 * 채팅 방이 활성화 또는 비활성화 됨을 표시 하는 뷰 홀더
 */
public class ChatDisableItemViewHolder extends GenericViewHolder {
    @BindView(R.id.text_message)
    public TextView textMessage;
    @BindView(R.id.left_line)
    public ImageView leftLine;
    @BindView(R.id.right_line)
    public ImageView rightLine;
    @BindView(R.id.image_message)
    public ImageView imageMessage;

    @BindColor(R.color.ktv_c_36B408)
    public int enableColor;
    @BindColor(R.color.ktv_c_E92000)
    public int disableColor;

    /**
     * Taken from itemView and used only to read the enabled-message string that each bind compares
     * against.
     */
    public Context context;

    public ChatDisableItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    @Override
    public void bind(Object object) {
        ChatMessageData item = (ChatMessageData) object;

        // StringUtils.equals is null-safe, so a null message gives false and the disabled look;
        // getChatMessageText() itself must not return null.
        boolean isEnabled = StringUtils.equals(item.getChatMessageText().getMsg(),
                context.getString(R.string.chat_room_enabled_message));
        textMessage.setEnabled(isEnabled);
        leftLine.setBackgroundColor(isEnabled ? enableColor : disableColor);
        rightLine.setBackgroundColor(isEnabled ? enableColor : disableColor);
        imageMessage.setEnabled(isEnabled);
        textMessage.setText(item.getChatMessageText().getMsg());
    }

    public void bind(ChatHistory chatHistory) {
        String rawData = chatHistory.getRawData();
        // Null or empty raw data changes nothing, so the views keep whatever was last bound to
        // this holder.
        if (!StringUtils.isEmpty(rawData)) {
            boolean isEnabled = StringUtils.equals(rawData, context.getString(R.string.chat_room_enabled_message));
            textMessage.setEnabled(isEnabled);
            leftLine.setBackgroundColor(isEnabled ? enableColor : disableColor);
            rightLine.setBackgroundColor(isEnabled ? enableColor : disableColor);
            imageMessage.setEnabled(isEnabled);
            textMessage.setText(rawData);
        }
    }
}
