/*
 * Shows a reaction row in the chat list: a formatted line naming who reacted along with a count,
 * plus a one-off clap animation. bind(Object) builds the line from a string resource. It then asks
 * the LikeAnimationController whether this reaction has already animated, and marks the reaction
 * shown before starting the clap, so rebinding the same reaction does not replay it.
 * bind(ChatHistory) parses stored raw JSON into ReactionData and reuses the same path.
 */
package com.kakao.playball.ui.chat.holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.chat.reaction.ReactionData;
import com.kakao.playball.room.ChatHistory;
import com.kakao.playball.ui.chat.adapter.ChatMessageAdapter;
import com.kakao.playball.ui.chat.adapter.LikeAnimationController;
import com.kakao.playball.ui.chat.widget.ClapAnimationDrawable;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.AndroidUtils;
import com.squareup.phrase.Phrase;

public class ReactionMsgItemViewHolder extends GenericViewHolder {
    @BindView(R.id.text_chat_reaction_message)
    TextView textReactionMessage;
    @BindView(R.id.image_clap)
    ImageView imageClap;

    private Context context;
    private Gson gson;
    /**
     * Decides for each reaction whether the clap still needs to play, and records that it has
     * played.
     */
    private LikeAnimationController likeAnimationController;

    /**
     * The clap currently running, kept so a later bind can stop it; null when none runs.
     */
    private ClapAnimationDrawable clapAnimationDrawable;

    public ReactionMsgItemViewHolder(@NonNull Context context,
                                     @NonNull View itemView,
                                     @NonNull ChatMessageAdapter.OnChatReactionMessageAdapterListener listener,
                                     @NonNull Gson gson,
                                     @NonNull LikeAnimationController likeAnimationController) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.gson = gson;
        this.likeAnimationController = likeAnimationController;

        // A long press on the text notifies the listener without any reaction data, gives haptic
        // feedback and leaves the event unconsumed.
        textReactionMessage.setOnLongClickListener((v) -> {
            listener.onItemLongClick();
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return false;
        });
    }

    @Override
    public void bind(@Nullable Object object) {
        // Anything other than ReactionData, including null, leaves the row unchanged.
        if (object instanceof ReactionData) {
            ReactionData reactionData = (ReactionData) object;

            // the nickname is escaped since the formatted message is parsed as HTML
            CharSequence reactionChatMsg = Phrase.from(context, R.string.chat_message_reaction)
                    .put("nickname", TextUtils.htmlEncode(reactionData.getNickname()))
                    .put("number", (int) reactionData.getCount())
                    .format();

            // The formatted string is parsed as HTML, so markup in the resource renders as styled
            // text.
            textReactionMessage.setText(AndroidUtils.fromHtml(reactionChatMsg.toString()), TextView.BufferType.SPANNABLE);

            if (likeAnimationController.isNotShownLike(reactionData)) {
                likeAnimationController.setShownLike(reactionData);
                // start like animation
                imageClap.setVisibility(View.VISIBLE);
                // Wraps the image's current background AnimationDrawable; the finish listener
                // stops the clap and hides the image again.
                clapAnimationDrawable = new ClapAnimationDrawable((AnimationDrawable) imageClap.getBackground());
                clapAnimationDrawable.setAnimationFinishListener(() -> {
                    if (clapAnimationDrawable != null) {
                        clapAnimationDrawable.stop();
                    }
                    if (imageClap != null) {
                        imageClap.setVisibility(View.GONE);
                    }
                });
                imageClap.setBackground(clapAnimationDrawable);
                clapAnimationDrawable.start();
            } else {
                // stop like animation
                if (clapAnimationDrawable != null) {
                    // A recycled row may still be animating an earlier reaction, so that animation
                    // is stopped and dropped before the image is hidden.
                    clapAnimationDrawable.stop();
                    clapAnimationDrawable = null;
                }
                if (imageClap != null) {
                    imageClap.setVisibility(View.GONE);
                }
            }
        }
    }

    public void bind(ChatHistory chatHistory) {
        String sJson = chatHistory.getRawData();
        ReactionData reactionData = gson.fromJson(sJson, ReactionData.class);
        if (reactionData != null) {
            bind(reactionData);
        }
    }
}
