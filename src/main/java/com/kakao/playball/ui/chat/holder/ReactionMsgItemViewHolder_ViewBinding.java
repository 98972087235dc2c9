/*
 * Connects ReactionMsgItemViewHolder to its row by looking up the reaction text and the clap image
 * by id with type checks. unbind nulls both references and throws if it is called again.
 */
package com.kakao.playball.ui.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class ReactionMsgItemViewHolder_ViewBinding implements Unbinder {
    private ReactionMsgItemViewHolder target;

    @UiThread
    public ReactionMsgItemViewHolder_ViewBinding(ReactionMsgItemViewHolder target, View source) {
        this.target = target;

        target.textReactionMessage = Utils.findRequiredViewAsType(source, R.id.text_chat_reaction_message, "field 'textReactionMessage'", TextView.class);
        target.imageClap = Utils.findRequiredViewAsType(source, R.id.image_clap, "field 'imageClap'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReactionMsgItemViewHolder target = this.target;
        // Clearing target first makes any repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textReactionMessage = null;
        target.imageClap = null;
    }
}
