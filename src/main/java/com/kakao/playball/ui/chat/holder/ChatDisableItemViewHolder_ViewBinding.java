/*
 * Connects a ChatDisableItemViewHolder to its layout. The constructor looks up the four views by
 * id and resolves the two status colors from the source view's context, writing them directly into
 * the holder's public fields. unbind clears the view fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.kakao.playball.ui.chat.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class ChatDisableItemViewHolder_ViewBinding implements Unbinder {
    public ChatDisableItemViewHolder target;

    @UiThread
    public ChatDisableItemViewHolder_ViewBinding(ChatDisableItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so a layout mismatch fails when the holder is built.
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
        target.leftLine = Utils.findRequiredViewAsType(source, R.id.left_line, "field 'leftLine'", ImageView.class);
        target.rightLine = Utils.findRequiredViewAsType(source, R.id.right_line, "field 'rightLine'", ImageView.class);
        target.imageMessage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'imageMessage'", ImageView.class);

        Context context = source.getContext();
        target.enableColor = ContextCompat.getColor(context, R.color.ktv_c_36B408);
        target.disableColor = ContextCompat.getColor(context, R.color.ktv_c_E92000);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatDisableItemViewHolder target = this.target;
        // Copying target to a local first lets the field be nulled before the holder's views are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared; the int color fields stay set on the holder.
        target.textMessage = null;
        target.leftLine = null;
        target.rightLine = null;
        target.imageMessage = null;
    }
}
