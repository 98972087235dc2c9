/*
 * Attaches a MyMessageItemViewHolder to its layout. The constructor finds the badge, nickname,
 * message and emoticon views by id, then resolves the nickname color, two pixel dimensions and
 * three badge drawables from the source view's context. unbind clears only the four view fields
 * and leaves those resources on the holder. It throws IllegalStateException if called again after
 * the bindings are cleared.
 */
package com.kakao.playball.ui.chat.holder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.emoticon.ui.widget.EmoticonView;
import com.kakao.playball.R;

public class MyMessageItemViewHolder_ViewBinding implements Unbinder {
    public MyMessageItemViewHolder target;

    @UiThread
    public MyMessageItemViewHolder_ViewBinding(MyMessageItemViewHolder target, View source) {
        this.target = target;

        target.imageLevelBadge = Utils.findRequiredViewAsType(source, R.id.image_level_badge, "field 'imageLevelBadge'", ImageView.class);
        target.textNickname = Utils.findRequiredViewAsType(source, R.id.text_chat_nickname, "field 'textNickname'", TextView.class);
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_chat_message, "field 'textMessage'", TextView.class);
        // The layout must hold an EmoticonView under emoticon_view, or this lookup throws.
        target.emoticonView = Utils.findRequiredViewAsType(source, R.id.emoticon_view, "field 'emoticonView'", EmoticonView.class);

        Context context = source.getContext();
        Resources resources = context.getResources();

        target.textNickNameColor = ContextCompat.getColor(context, R.color.ktv_c_FF1D65B4);
        // getDimensionPixelSize rounds to whole pixels, giving the int that bindEmoticonMessage
        // writes into the message view's top margin.
        target.textMessageMargin = resources.getDimensionPixelSize(R.dimen.view_chat_emoticon_text_margin);
        target.textNickNameBadgePadding = resources.getDimensionPixelSize(R.dimen.view_chat_name_badge_padding);
        // bindPDLevel hands these same drawable instances to the badge view each time a badge is
        // shown.
        target.pdBadge = ContextCompat.getDrawable(context, R.drawable.chat_pd_badge);
        target.adBadge = ContextCompat.getDrawable(context, R.drawable.chat_ad_badge);
        target.gmBadge = ContextCompat.getDrawable(context, R.drawable.chat_gm_badge);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMessageItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageLevelBadge = null;
        target.textNickname = null;
        target.textMessage = null;
        target.emoticonView = null;
    }
}
