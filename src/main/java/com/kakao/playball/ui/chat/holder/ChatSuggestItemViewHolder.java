/*
 * Shows a suggestion row that invites the user to subscribe to a channel, with a message built
 * from a string template and an image button whose taps go to the listener. The constructor binds
 * the views and wires the click through RxUtils.clickFirst with the crash reporter. The generic
 * bind(Object) does nothing, so callers must use bind(ChatHistory, Channel) to fill the row. With
 * no channel, the name "channel" and the not-subscribed state are used.
 */
package com.kakao.playball.ui.chat.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlenex.libdchat.util.StringUtils;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.room.ChatHistory;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.RxUtils;
import com.squareup.phrase.Phrase;

/**
 * 채널 구독 제안 메시지를 표시하는 뷰 홀더
 */
public class ChatSuggestItemViewHolder extends GenericViewHolder {

    public Context context;

    @BindView(R.id.text_suggest_message)
    public TextView textSuggestMessage;

    @BindView(R.id.image_suggest)
    public ImageView imageSuggest;

    public ChatSuggestItemViewHolder(@NonNull Context context,
                                     @NonNull View itemView,
                                     @NonNull OnChatSuggestItemViewHolderListener listener,
                                     @NonNull CrashReporter crashReporter) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);

        // The listener is captured once here, so the same callback serves every item this holder
        // later shows.
        RxUtils.clickFirst(imageSuggest, () -> {
            listener.onChannelSubscribeClick();
        }, crashReporter);
    }

    @Override
    public void bind(@Nullable Object object) {
    }

    public void bind(ChatHistory chatHistory, @Nullable Channel channel) {
        String channelName = "channel";
        boolean isSubscribe = false;
        if (channel != null) {
            channelName = channel.getName();
            isSubscribe = channel.isSubscribe();
        }

        // The bookmark image changes only for the favorite-suggestion type; for any other type the
        // image keeps whatever was last set.
        if (StringUtils.equals(chatHistory.getType(), "CHAT_TYPE_SUGGEST_FAVORITE")) {
            imageSuggest.setImageResource(isSubscribe ? R.drawable.selector_button_bookmark_on :
                    R.drawable.selector_button_bookmark_off);
        }

        // Phrase throws if the template lacks a key supplied here or has a key not supplied, so
        // the string resource and these put calls must stay in step.
        String suggestMessage = Phrase.from(context, R.string.chat_suggest_channel_subscribe)
                .put("current_color", "#2282f2")
                .put("channel_name", channelName)
                .format()
                .toString();

        // The formatted string is parsed as HTML and stored as spannable text so its styling spans
        // are kept.
        textSuggestMessage.setText(AndroidUtils.fromHtml(suggestMessage), TextView.BufferType.SPANNABLE);
    }

    public interface OnChatSuggestItemViewHolderListener {
        /**
         * 채널 구독 버튼 이벤트 콜백
         */
        void onChannelSubscribeClick();
    }
}
