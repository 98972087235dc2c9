/*
 * Attaches a ChatSuggestItemViewHolder to its layout by looking up the message text and the
 * suggest image by id and writing them into the holder's fields. unbind nulls them again and
 * throws IllegalStateException if called a second time.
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

public class ChatSuggestItemViewHolder_ViewBinding implements Unbinder {

    public ChatSuggestItemViewHolder target;

    @UiThread
    public ChatSuggestItemViewHolder_ViewBinding(ChatSuggestItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws at once, naming the field, if the id is missing or the view has the
        // wrong type.
        target.textSuggestMessage = Utils.findRequiredViewAsType(source, R.id.text_suggest_message, "field 'textSuggestMessage'", TextView.class);
        target.imageSuggest = Utils.findRequiredViewAsType(source, R.id.image_suggest, "field 'imageSuggest'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatSuggestItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textSuggestMessage = null;
        target.imageSuggest = null;
    }
}
