/*
 * Binds the alarm list item's views and resources onto an adapter view holder, and clears them
 * again on unbind. The constructor looks up every view by id and fails if any is missing or of the
 * wrong type. It also resolves the border color and size once from the item's context.
 */
package com.kakao.playball.ui.my.edit;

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

public class EditAlarmAdaptor$ViewHolder_ViewBinding implements Unbinder {
  public EditAlarmAdaptor.ViewHolder target;

  @UiThread
  public EditAlarmAdaptor$ViewHolder_ViewBinding(EditAlarmAdaptor.ViewHolder target, View source) {
    // The target is stored so that unbind can later find and clear the same holder.
    this.target = target;

    target.imageThumbView = Utils.findRequiredViewAsType(source, R.id.image_thumb_view, "field 'imageThumbView'", ImageView.class);
    target.channelTitle = Utils.findRequiredViewAsType(source, R.id.text_channel_title, "field 'channelTitle'", TextView.class);
    target.pdName = Utils.findRequiredViewAsType(source, R.id.text_pd_name, "field 'pdName'", TextView.class);
    target.textSubscriberCount = Utils.findRequiredViewAsType(source, R.id.text_subscribe_count, "field 'textSubscriberCount'", TextView.class);
    target.btnDelete = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnAlarmCheck = Utils.findRequiredView(source, R.id.btn_alarm_check, "field 'btnAlarmCheck'");
    target.levelBadgeImageView = Utils.findRequiredViewAsType(source, R.id.image_level_badge, "field 'levelBadgeImageView'", ImageView.class);
    target.imageLiveBadge = Utils.findRequiredView(source, R.id.image_live_badge, "field 'imageLiveBadge'");

    // Color and dimension are read from the item view's own context, so they follow that context's
    // theme and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.borderColor = ContextCompat.getColor(context, R.color.ktv_c_0F000000);
    target.profileBorderSize = res.getDimensionPixelSize(R.dimen.profile_border_size);
  }

  /**
   * Works only once: the target reference is cleared first, so a second call throws
   * IllegalStateException. Only the view fields are nulled, and the two resolved int values stay
   * on the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditAlarmAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageThumbView = null;
    target.channelTitle = null;
    target.pdName = null;
    target.textSubscriberCount = null;
    target.btnDelete = null;
    target.btnAlarmCheck = null;
    target.levelBadgeImageView = null;
    target.imageLiveBadge = null;
  }
}
