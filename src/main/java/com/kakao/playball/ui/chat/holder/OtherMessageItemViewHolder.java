/*
 * Renders one chat message from another user in a recycled list row, using one of two layouts.
 * bind(Object) stores the message for the long-click handler. It then calls bindEmoticonMessage
 * when the message's emoticon, serialized with Gson, yields an EmoticonViewParam, and
 * bindTextMessage otherwise. Both paths rewrite the message view's RelativeLayout rules,
 * visibility and text on every bind, because a recycled row may last have shown the other layout.
 * Both also set the level badge through bindPDLevel. bind(ChatHistory) first parses stored raw
 * JSON into ChatMessageLegacy and then hands its message data to the same path.
 */
package com.kakao.playball.ui.chat.holder;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.HapticFeedbackConstants;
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
import com.kakao.playball.ui.chat.adapter.ChatMessageAdapter;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.VersionUtils;
import com.squareup.phrase.Phrase;

import org.apache.commons.lang3.StringUtils;

public class OtherMessageItemViewHolder extends GenericViewHolder {
    @BindView(R.id.image_level_badge)
    ImageView imageLevelBadge;
    @BindView(R.id.text_chat_nickname)
    TextView textNickname;
    @BindView(R.id.text_chat_message)
    TextView textMessage;
    @BindView(R.id.emoticon_view)
    EmoticonView emoticonView;

    @BindColor(R.color.ktv_c_FF1D65B4)
    int textNickNameColor;
    @BindDimen(R.dimen.view_chat_emoticon_text_margin)
    int textMessageMargin;
    @BindDimen(R.dimen.view_chat_name_badge_padding)
    int textNickNameBadgePadding;
    @BindDrawable(R.drawable.chat_pd_badge)
    Drawable pdBadge;
    @BindDrawable(R.drawable.chat_ad_badge)
    Drawable adBadge;
    @BindDrawable(R.drawable.chat_gm_badge)
    Drawable gmBadge;

    /**
     * The last bound message, read by the long-click handler; while it is null the handler does
     * nothing.
     */
    private ChatMessageData chatMessageData;
    private Gson gson;

    /**
     * Only this constructor installs the long-click handler; rows built with the two-argument
     * constructor have none.
     */
    public OtherMessageItemViewHolder(@NonNull View itemView, @NonNull ChatMessageAdapter.OnChatMessageAdapterListener listener, @NonNull Gson gson) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.gson = gson;

        itemView.setOnLongClickListener((v) -> {
            // Returning true consumes the long press, so nothing else reacts to a row that has not
            // been bound yet.
            if (chatMessageData == null) {
                return true;
            }
            // user levels 1 (PD), 3 (AD) and 2 (GM) are not long-clickable
            if (chatMessageData.getUserLevel() != 1 &&
                    chatMessageData.getUserLevel() != 3 &&
                    chatMessageData.getUserLevel() != 2) {
                // Other levels are passed to the listener and given haptic feedback, and returning
                // false leaves the event unconsumed.
                listener.onItemLongClick(chatMessageData);
                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return false;
            }
            // Badge levels are consumed without notifying the listener.
            return true;
        });
    }

    public OtherMessageItemViewHolder(@NonNull View itemView, @NonNull Gson gson) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.gson = gson;
    }

    private void bindEmoticonMessage(ChatMessageData chatMessageData) {
        // The emoticon makes a Gson round trip: it is serialized to JSON, and the emoticon library
        // parses that JSON into its view parameter.
        EmoticonViewParam param = EmoticonViewParam.get(gson.toJson(chatMessageData.getEmoticon()));
        String chatMsg = chatMessageData.getNickName();
        String chatSubMsg = chatMessageData.getChatMessageText().getMsg();

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textMessage.getLayoutParams();

        // Before Lollipop the emoticon does not animate when its image loads; from Lollipop on,
        // tapping it starts the animation.
        if (!VersionUtils.hasLollipop()) {
            emoticonView.setStartAnimationWhenImageLoaded(false);
        } else {
            emoticonView.setOnClickListener((v) -> {
                ((EmoticonView) v).startAnimation();
            });
        }

        // An anchor of 0 removes the RIGHT_OF rule, so the message moves from beside the badge to
        // below the emoticon. bindTextMessage applies the reverse, and both are needed because
        // rows are recycled.
        lp.addRule(RelativeLayout.RIGHT_OF, 0);
        lp.addRule(RelativeLayout.BELOW, R.id.emoticon_view);
        lp.topMargin = textMessageMargin;
        textMessage.setLayoutParams(lp);

        emoticonView.setVisibility(View.VISIBLE);
        // Both load callbacks are empty, so the result of the load does not change the row.
        emoticonView.loadEmoticon(param, new IEmoticonViewLoadListener() {
            @Override
            public void onLoadComplete() {
            }

            @Override
            public void onLoadFailed() {
            }
        });

        // In this layout the nickname always has its own view, and the text under the emoticon is
        // optional.
        textNickname.setText(chatMsg);
        textNickname.setVisibility(View.VISIBLE);

        bindPDLevel(chatMessageData.getUserLevel());

        if (!StringUtils.isEmpty(chatSubMsg)) {
            textMessage.setText(chatSubMsg);
            textMessage.setVisibility(View.VISIBLE);
        } else {
            textMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the matching badge for levels 1, 2 and 3 and hides the badge view for any other level.
     */
    private void bindPDLevel(int level) {
        if (getPDLevelDrawable(level) != null) {
            imageLevelBadge.setImageDrawable(getPDLevelDrawable(level));
            imageLevelBadge.setVisibility(View.VISIBLE);
        } else {
            imageLevelBadge.setVisibility(View.GONE);
        }
    }

    private void bindTextMessage(ChatMessageData chatMessageData) {
        String chatMsg = chatMessageData.getNickName();
        String chatSubMsg = chatMessageData.getChatMessageText().getMsg();

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textMessage.getLayoutParams();

        // Undoes the emoticon layout: the top margin goes to zero, the message sits right of the
        // badge, and an anchor of 0 clears the BELOW rule.
        lp.topMargin = 0;
        lp.addRule(RelativeLayout.RIGHT_OF, R.id.image_level_badge);
        lp.addRule(RelativeLayout.BELOW, 0);
        textMessage.setLayoutParams(lp);

        emoticonView.setVisibility(View.GONE);

        textNickname.setVisibility(View.GONE);

        bindPDLevel(chatMessageData.getUserLevel());

        // With text present, the nickname is folded into the message view as a colored span. For
        // example, nickname "amy" and text "hi" give "amy  hi" with only "amy" tinted, and the
        // separate nickname view stays hidden.
        if (!StringUtils.isEmpty(chatSubMsg)) {
            textMessage.setVisibility(View.VISIBLE);
            SpannableStringBuilder nickNameSpannable = new SpannableStringBuilder(chatMsg);
            nickNameSpannable.setSpan(new ForegroundColorSpan(textNickNameColor),
                    0, nickNameSpannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textMessage.setText(Phrase.from("{nickname}  {message}")
                    .put("nickname", nickNameSpannable)
                    .put("message", chatSubMsg)
                    .format());
        } else {
            // Without text, only the plain nickname is shown, in its own view.
            textNickname.setText(chatMsg);
            textNickname.setVisibility(View.VISIBLE);
            textMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the PD badge for 1, the AD badge for 3 and the GM badge for 2, and null for every
     * other level.
     */
    private Drawable getPDLevelDrawable(int level) {
        Drawable drawable = null;
        if (level == 1) {
            drawable = pdBadge;
        } else if (level == 3) {
            drawable = adBadge;
        } else if (level == 2) {
            drawable = gmBadge;
        }
        return drawable;
    }

    public void bind(ChatHistory chatHistory) {
        String sJson = chatHistory.getRawData();
        // Gson returns null for empty JSON, and in that case nothing is bound.
        ChatMessageLegacy chatMessage = gson.fromJson(sJson, ChatMessageLegacy.class);
        if (chatMessage != null) {
            bind(chatMessage.getChatMessageData());
        }
    }

    @Override
    public void bind(Object object) {
        // The badge is hidden first so a recycled row keeps no stale badge; bindPDLevel may show
        // it again.
        imageLevelBadge.setVisibility(View.GONE);

        // A non-ChatMessageData argument throws ClassCastException here; null is stored and skips
        // all binding.
        chatMessageData = (ChatMessageData) object;
        emoticonView.setChildOfRecyclerView(true);

        if (chatMessageData != null) {
            if (chatMessageData.getEmoticon() != null) {
                String emoticonViewParamString = gson.toJson(chatMessageData.getEmoticon());
                if (!StringUtils.isEmpty(emoticonViewParamString)) {
                    EmoticonViewParam param = EmoticonViewParam.get(emoticonViewParamString);
                    // If the library cannot build a param from the JSON, the row falls back to the
                    // text layout.
                    if (param != null) {
                        bindEmoticonMessage(chatMessageData);
                    } else {
                        bindTextMessage(chatMessageData);
                    }
                }
            } else {
                bindTextMessage(chatMessageData);
            }
        }
    }
}
