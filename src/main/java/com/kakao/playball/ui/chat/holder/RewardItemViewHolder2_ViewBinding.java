/*
 * Binds a RewardItemViewHolder2 to its item layout. The constructor looks up nine views and reads
 * four colors and one pixel size from the item view's resources, writing each into a field of the
 * holder. unbind later clears the nine view fields. The constructor must run before the holder
 * uses any bound field, and each binding can be unbound only once.
 */
package com.kakao.playball.ui.chat.holder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.playball.ui.chat.reward.RewardEmoticonView;

public class RewardItemViewHolder2_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null so that a second call can be detected.
   */
  public RewardItemViewHolder2 target;

  @UiThread
  public RewardItemViewHolder2_ViewBinding(RewardItemViewHolder2 target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, Utils throws,
    // and the quoted field name appears in the error message.
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.container_message, "field 'layoutMessage'", ConstraintLayout.class);
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'imageProfile'", ImageView.class);
    target.imageCookie = Utils.findRequiredViewAsType(source, R.id.image_cookie, "field 'imageCookie'", ImageView.class);
    target.textCookieCount = Utils.findRequiredViewAsType(source, R.id.text_cookie_count, "field 'textCookieCount'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.text_cookie_unit, "field 'textUnit'", TextView.class);
    target.textNickName = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'textNickName'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
    target.emoticonView = Utils.findRequiredViewAsType(source, R.id.emoticon_view, "field 'emoticonView'", RewardEmoticonView.class);

    // Colors and the size are read once from the item view's own context. They are plain ints, so
    // unbind has nothing to release and leaves them in place.
    Context context = source.getContext();
    Resources resources = context.getResources();
    target.borderColor = ContextCompat.getColor(context, R.color.ktv_c_1A000000);
    target.backgroundDefaultColor = ContextCompat.getColor(context, R.color.ktv_c_D9F0FA);
    target.fontDefaultColor = ContextCompat.getColor(context, R.color.ktv_c_252525);
    target.lineDefaultColor = ContextCompat.getColor(context, R.color.ktv_c_B8CCD4);
    target.profileBorderSize = resources.getDimensionPixelSize(R.dimen.profile_border_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardItemViewHolder2 target = this.target;
    // The first unbind nulls target, so any later call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMessage = null;
    target.imageProfile = null;
    target.imageCookie = null;
    target.textCookieCount = null;
    target.textUnit = null;
    target.textNickName = null;
    target.line = null;
    target.textMessage = null;
    target.emoticonView = null;
  }
}
