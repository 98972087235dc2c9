/*
 * Connects an AlarmItemViewHolder to its seven views and resolves its three resource values from
 * the source view's context. `unbind` clears only the view fields.
 */
package com.kakao.playball.ui.my.alarm.holder;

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

import com.kakao.playball.R;

public class AlarmItemViewHolder_ViewBinding implements Unbinder {
  public AlarmItemViewHolder target;

  @UiThread
  public AlarmItemViewHolder_ViewBinding(AlarmItemViewHolder target, View source) {
    this.target = target;

    // `containerItem` is declared as a plain View, so it uses the untyped lookup. The others are
    // checked against ImageView or TextView.
    target.containerItem = Utils.findRequiredView(source, R.id.container_item, "field 'containerItem'");
    target.imageThumbView = Utils.findRequiredViewAsType(source, R.id.image_thumb_view, "field 'imageThumbView'", ImageView.class);
    target.textChannelTitle = Utils.findRequiredViewAsType(source, R.id.text_channel_title, "field 'textChannelTitle'", TextView.class);
    target.textPDName = Utils.findRequiredViewAsType(source, R.id.text_pd_name, "field 'textPDName'", TextView.class);
    target.textSubscriber = Utils.findRequiredViewAsType(source, R.id.text_subscribe_count, "field 'textSubscriber'", TextView.class);
    target.imageLiveBadge = Utils.findRequiredViewAsType(source, R.id.image_live_badge, "field 'imageLiveBadge'", ImageView.class);
    target.imageLevelBadge = Utils.findRequiredViewAsType(source, R.id.image_level_badge, "field 'imageLevelBadge'", ImageView.class);

    // Resources are read once, at binding time, from the item view's own context rather than the
    // context the holder receives.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat returns the color as a packed ARGB int, which is stored as-is for the crop
    // border.
    target.borderColor = ContextCompat.getColor(context, R.color.ktv_c_0F000000);
    target.profilePlusFriendImageSize = res.getDimensionPixelSize(R.dimen.profile_plus_friend_image_size);
    target.profileBorderSize = res.getDimensionPixelSize(R.dimen.profile_border_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmItemViewHolder target = this.target;
    // Only the first `unbind` call proceeds; after `target` is nulled, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The int color and dimension fields are left as they are, because only references are cleared
    // here.
    target.containerItem = null;
    target.imageThumbView = null;
    target.textChannelTitle = null;
    target.textPDName = null;
    target.textSubscriber = null;
    target.imageLiveBadge = null;
    target.imageLevelBadge = null;
  }
}
