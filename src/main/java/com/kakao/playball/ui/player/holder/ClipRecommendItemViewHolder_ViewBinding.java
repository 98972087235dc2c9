/*
 * Wires the recommend item holder's annotated fields. The constructor looks up three views by id
 * in the item view and loads the pattern drawable from that view's context, and unbind later
 * releases the views.
 */
package com.kakao.playball.ui.player.holder;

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

public class ClipRecommendItemViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ClipRecommendItemViewHolder_ViewBinding(ClipRecommendItemViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws here if a view with this id is missing or is of another type, naming the
    // field in the message.
    target.textDurationView = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDurationView'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imageThumb = Utils.findRequiredViewAsType(source, R.id.image_thumb, "field 'imageThumb'", ImageView.class);

    Context context = source.getContext();
    target.errorDrawable = ContextCompat.getDrawable(context, R.drawable.pattern_ptn);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipRecommendItemViewHolder target = this.target;
    // A second unbind throws; only the three view fields are set to null, while errorDrawable is
    // left in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDurationView = null;
    target.textTitle = null;
    target.imageThumb = null;
  }

  public ClipRecommendItemViewHolder target;
}
