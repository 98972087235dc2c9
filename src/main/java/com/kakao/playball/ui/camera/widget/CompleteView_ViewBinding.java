/*
 * Binds CompleteView to its layout. The constructor looks up each required view by id, stores it
 * into the target's field, and routes close-icon clicks to onCloseClick through a debouncing
 * listener. unbind reverses this by nulling the fields and detaching the listener, and it may run
 * only once.
 */
package com.kakao.playball.ui.camera.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class CompleteView_ViewBinding implements Unbinder {
  public CompleteView target;

  /**
   * Keeps the close view so unbind can remove its listener after the target's fields are cleared.
   */
  public View view2131296636;

  @UiThread
  public CompleteView_ViewBinding(final CompleteView target, View source) {
    this.target = target;

    View view;
    target.imageCompleteThumbnail = Utils.findRequiredViewAsType(source, R.id.image_complete_thumbnail, "field 'imageCompleteThumbnail'", ImageView.class);
    target.imageChannel = Utils.findRequiredViewAsType(source, R.id.image_channel, "field 'imageChannel'", ImageView.class);
    target.textChannelName = Utils.findRequiredViewAsType(source, R.id.text_channel_name, "field 'textChannelName'", TextView.class);
    target.textTotalTime = Utils.findRequiredViewAsType(source, R.id.text_total_time, "field 'textTotalTime'", TextView.class);
    target.textPlayCount = Utils.findRequiredViewAsType(source, R.id.text_play_count, "field 'textPlayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onCloseClick'");
    view2131296636 = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after another bound click, so
    // a quick double tap closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteView target = this.target;
    // The first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCompleteThumbnail = null;
    target.imageChannel = null;
    target.textChannelName = null;
    target.textTotalTime = null;
    target.textPlayCount = null;

    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
