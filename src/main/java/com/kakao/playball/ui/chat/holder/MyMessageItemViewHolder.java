/*
 * Shows one of the user's own chat messages in one of two layouts: plain text with the nickname
 * colored inline, or an emoticon with the nickname above it and optional text below it.
 * bind(Object) picks the layout by serializing the message's emoticon with Gson and asking
 * EmoticonViewParam to parse it. bind(ChatHistory) first turns stored JSON into ChatMessageData,
 * then takes the same path. Each layout rewrites the message view's RIGHT_OF and BELOW rules, top
 * margin and visibilities, since the holder may last have shown the other layout, and each also
 * sets the level badge.
 */
package com.kakao.playball.ui.chat.holder;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kakao.emoticon.interfaces.IEmoticonViewLoadListener;
import com.kakao.emoticon.model.EmoticonViewParam;
import com.kakao.emoticon.ui.widget.EmoticonView;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.chat.ChatMessageData;
import com.kakao.playball.domain.model.chat.message.ChatMessageLegacy;
import com.kakao.playball.room.ChatHistory;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.VersionUtils;
import com.squareup.phrase.Phrase;

import org.apache.commons.lang3.StringUtils;

/**
 * 사용자의 메시지를 표시하는 뷰 홀더
 */
public class MyMessageItemViewHolder extends GenericViewHolder {
    /**
     * Used both to parse stored history JSON and to serialize emoticons into the string
     * EmoticonViewParam.get reads.
     */
    public Gson gson;

    @BindView(R.id.text_chat_message)
    public TextView textMessage;
    @BindView(R.id.emoticon_view)
    public EmoticonView emoticonView;
    @BindView(R.id.image_level_badge)
    public ImageView imageLevelBadge;
    @BindView(R.id.text_chat_nickname)
    public TextView textNickname;
    @BindColor(R.color.ktv_c_FF1D65B4)
    public int textNickNameColor;
    @BindDimen(R.dimen.view_chat_emoticon_text_margin)
    public int textMessageMargin;
    @BindDimen(R.dimen.view_chat_name_badge_padding)
    public int textNickNameBadgePadding;
    @BindDrawable(R.drawable.chat_pd_badge)
    public Drawable pdBadge;
    @BindDrawable(R.drawable.chat_ad_badge)
    public Drawable adBadge;
    @BindDrawable(R.drawable.chat_gm_badge)
    public Drawable gmBadge;

    public MyMessageItemViewHolder(View itemView, @NonNull Gson gson) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.gson = gson;
    }

    @Override
    public void bind(Object object) {
        ChatMessageData item = (ChatMessageData) object;

        // Set on every bind, before either layout is chosen, even when the emoticon view ends up
        // hidden.
        emoticonView.setChildOfRecyclerView(true);

        // A null item skips binding and leaves the previous content; it can arrive from the
        // history path.
        if (item != null && item.getEmoticon() != null) {
            // The emoticon is turned into JSON because EmoticonViewParam.get takes a string; a
            // null result means it could not be used, and the message falls back to the text
            // layout.
            String emoticonData = gson.toJson(item.getEmoticon());

            // An empty serialized string binds nothing, so the views keep their previous content.
            if (!StringUtils.isEmpty(emoticonData)) {
                EmoticonViewParam emoticonParams = EmoticonViewParam.get(emoticonData);
                if (emoticonParams != null) {
                    bindEmoticonMessage(item);
                } else {
                    bindTextMessage(item);
                }
            }
        } else if (item != null) {
            bindTextMessage(item);
        }
    }

    public void bind(ChatHistory chatHistory) {
        String historyData = chatHistory.getRawData();
        // Null or empty raw data makes Gson return null, so nothing is bound; malformed JSON
        // throws JsonSyntaxException.
        ChatMessageLegacy chatMessageLegacy = gson.fromJson(historyData, ChatMessageLegacy.class);
        if (chatMessageLegacy != null) {
            bind(chatMessageLegacy.getChatMessageData());
        }
    }

    /**
     * Text layout: the message sits to the right of the level badge with no top margin, and the
     * nickname is folded into the message text. When the message is empty, only the separate
     * nickname view is shown. For example, nickname "user1" and message "hello" become "user1
     * hello" with only "user1" in textNickNameColor.
     */
    private void bindTextMessage(ChatMessageData item) {
        String nickName = item.getNickName();
        String message = item.getChatMessageText().getMsg();

        RelativeLayout.LayoutParams textMessageLayoutParams = (RelativeLayout.LayoutParams) textMessage.getLayoutParams();
        textMessageLayoutParams.topMargin = 0;
        textMessageLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.image_level_badge);
        // An anchor of 0 clears the BELOW rule the emoticon layout sets.
        textMessageLayoutParams.addRule(RelativeLayout.BELOW, 0);
        textMessage.setLayoutParams(textMessageLayoutParams);

        emoticonView.setVisibility(View.GONE);

        textNickname.setVisibility(View.GONE);

        bindPDLevel(item.getUserLevel());

        if (!StringUtils.isEmpty(message)) {
            textMessage.setVisibility(View.VISIBLE);

            // The color span covers only the nickname's length. Phrase keeps spans of CharSequence
            // values, so the color survives into the combined text.
            SpannableStringBuilder ssb = new SpannableStringBuilder(nickName);
            ssb.setSpan(new ForegroundColorSpan(textNickNameColor), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            CharSequence chatMessage = Phrase.from("{nickname}  {message}")
                    .put("nickname", ssb)
                    .put("message", message)
                    .format();

            textMessage.setText(chatMessage);
        } else {
            textNickname.setText(nickName);
            textNickname.setVisibility(View.VISIBLE);
            textMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Emoticon layout: the nickname gets its own view, the emoticon is loaded, and the message
     * text goes under the emoticon with a textMessageMargin gap and no RIGHT_OF rule. The emoticon
     * params are worked out again from the item rather than passed in from bind(Object).
     */
    private void bindEmoticonMessage(ChatMessageData item) {
        String emoticonData = gson.toJson(item.getEmoticon());
        EmoticonViewParam emoticonParams = EmoticonViewParam.get(emoticonData);

        String nickName = item.getNickName();
        String message = item.getChatMessageText().getMsg();

        RelativeLayout.LayoutParams textMessageLayoutParams = (RelativeLayout.LayoutParams) textMessage.getLayoutParams();

        // Neither the animation setting nor the click listener is reset anywhere, so a holder
        // keeps them after switching to the text layout.
        if (!VersionUtils.hasLollipop()) {
            // 롤리팝 미만에서는 이미지 로드 시 애니메이션을 자동으로 시작하지 않음
            emoticonView.setStartAnimationWhenImageLoaded(false);
        } else {
            // 롤리팝 이상에서는 클릭 시 애니메이션 시작
            emoticonView.setOnClickListener(view -> ((EmoticonView) view).startAnimation());
        }

        // 메시지를 이모티콘 아래에 배치하고 상단 여백을 줌
        textMessageLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
        textMessageLayoutParams.addRule(RelativeLayout.BELOW, R.id.emoticon_view);
        textMessageLayoutParams.topMargin = textMessageMargin;
        textMessage.setLayoutParams(textMessageLayoutParams);

        emoticonView.setVisibility(View.VISIBLE);
        // Both callbacks are empty, so the view stays visible whether loading succeeds or fails.
        emoticonView.loadEmoticon(emoticonParams, new IEmoticonViewLoadListener() {
            @Override
            public void onLoadComplete() {

            }

            @Override
            public void onLoadFailed() {

            }
        });

        textNickname.setText(nickName);
        textNickname.setVisibility(View.VISIBLE);

        bindPDLevel(item.getUserLevel());

        if (!StringUtils.isEmpty(message)) {
            textMessage.setText(message);
            textMessage.setVisibility(View.VISIBLE);

        } else {
            textMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the badge for levels 1, 2 and 3 and hides it for any other level, so a badge from a
     * previous item does not linger. getPDLevelDrawable runs twice and returns the same field both
     * times.
     */
    private void bindPDLevel(int level) {
        if (getPDLevelDrawable(level) != null) {
            imageLevelBadge.setImageDrawable(getPDLevelDrawable(level));
            imageLevelBadge.setVisibility(View.VISIBLE);
        } else {
            imageLevelBadge.setVisibility(View.GONE);
        }
    }

    // 1: PD, 3: AD, 2: GM
    private Drawable getPDLevelDrawable(int level) {
        // Level 2, for example, fails the tests for 1 and 3 and returns gmBadge; level 0, 4 or a
        // negative level reaches the final null.
        return level == 1 ? pdBadge
                : (level == 3 ? adBadge
                : (level == 2 ? gmBadge : null));
    }
}
