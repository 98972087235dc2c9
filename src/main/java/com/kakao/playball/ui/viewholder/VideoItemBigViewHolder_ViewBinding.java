/*
 * Attaches a VideoItemBigViewHolder to its layout. The constructor looks up each required view by
 * id and stores it on the target, routes more-button clicks to onMoreButtonClicked, and resolves
 * the colors and pixel sizes from the view's resources. unbind reverses the view work: it nulls
 * the view fields and removes the click listener. A second unbind throws IllegalStateException.
 * Color and size values stay on the target after unbind.
 */
package com.kakao.playball.ui.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class VideoItemBigViewHolder_ViewBinding implements Unbinder {
  public VideoItemBigViewHolder target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  public View imageListMore;

  @UiThread
  public VideoItemBigViewHolder_ViewBinding(final VideoItemBigViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // has the wrong view type.
    target.liveTitleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'liveTitleView'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPlayCount = Utils.findRequiredViewAsType(source, R.id.text_video_info_first, "field 'textPlayCount'", TextView.class);
    target.likeCountView = Utils.findRequiredViewAsType(source, R.id.text_video_info_second, "field 'likeCountView'", TextView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_live_viewer_count, "field 'textViewCount'", TextView.class);
    target.imageThumb = Utils.findRequiredViewAsType(source, R.id.image_thumb, "field 'imageThumb'", ImageView.class);
    target.layoutItemView = Utils.findRequiredView(source, R.id.layout_item_view, "field 'layoutItemView'");
    target.imageChannel = Utils.findRequiredViewAsType(source, R.id.image_channel, "field 'imageChannel'", ImageView.class);
    target.viewLiveInfo = Utils.findRequiredViewAsType(source, R.id.layout_live_info, "field 'viewLiveInfo'", ViewGroup.class);
    target.imageItemLine = Utils.findRequiredViewAsType(source, R.id.image_item_line, "field 'imageItemLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_list_more, "method 'onMoreButtonClicked'");
    imageListMore = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so
    // onMoreButtonClicked is not called twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreButtonClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.borderColor = ContextCompat.getColor(context, R.color.ktv_c_1A000000);
    target.firstColor = ContextCompat.getColor(context, R.color.ktv_c_703FCD);
    target.secondColor = ContextCompat.getColor(context, R.color.ktv_c_3477CC);
    // getDimensionPixelSize rounds to whole pixels, so these fields hold pixels rather than dp.
    target.profileBorderSize = res.getDimensionPixelSize(R.dimen.profile_border_size);
    target.clipInfoSpaceSize = res.getDimensionPixelSize(R.dimen.list_info_space);
    target.test40dp = res.getDimensionPixelSize(R.dimen.dimen_size_40dp);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoItemBigViewHolder target = this.target;
    // target is nulled after the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveTitleView = null;
    target.textName = null;
    target.textPlayCount = null;
    target.likeCountView = null;
    target.textViewCount = null;
    target.imageThumb = null;
    target.layoutItemView = null;
    target.imageChannel = null;
    target.viewLiveInfo = null;
    target.imageItemLine = null;

    // Removing the listener stops the view from holding a reference back to the unbound holder.
    imageListMore.setOnClickListener(null);
    imageListMore = null;
  }
}
