/*
 * Connects OtherMessageItemViewHolder to its row view. The constructor looks up the four required
 * views by id with type checks, and fills the color, dimension and drawable fields from the row's
 * context and resources. unbind clears only the view fields and refuses a second call.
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

public class OtherMessageItemViewHolder_ViewBinding implements Unbinder {
    private OtherMessageItemViewHolder target;

    @UiThread
    public OtherMessageItemViewHolder_ViewBinding(OtherMessageItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is absent or has another
        // type.
        target.imageLevelBadge = Utils.findRequiredViewAsType(source, R.id.image_level_badge, "field 'imageLevelBadge'", ImageView.class);
        target.textNickname = Utils.findRequiredViewAsType(source, R.id.text_chat_nickname, "field 'textNickname'", TextView.class);
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_chat_message, "field 'textMessage'", TextView.class);
        target.emoticonView = Utils.findRequiredViewAsType(source, R.id.emoticon_view, "field 'emoticonView'", EmoticonView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat resolves the color and the drawables in the same way across API levels.
        target.textNickNameColor = ContextCompat.getColor(context, R.color.ktv_c_FF1D65B4);
        target.textMessageMargin = res.getDimensionPixelSize(R.dimen.view_chat_emoticon_text_margin);
        target.textNickNameBadgePadding = res.getDimensionPixelSize(R.dimen.view_chat_name_badge_padding);
        target.pdBadge = ContextCompat.getDrawable(context, R.drawable.chat_pd_badge);
        target.adBadge = ContextCompat.getDrawable(context, R.drawable.chat_ad_badge);
        target.gmBadge = ContextCompat.getDrawable(context, R.drawable.chat_gm_badge);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherMessageItemViewHolder target = this.target;
        // Clearing target before the fields makes a repeated unbind throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The color, dimension and drawable fields are left as they are; only the view references
        // are released.
        target.imageLevelBadge = null;
        target.textNickname = null;
        target.textMessage = null;
        target.emoticonView = null;
    }
}
