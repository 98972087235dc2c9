/*
 * Binds ControllerView to its layout. Each required view is found by id and stored into the
 * target's field. The lock, switch-camera, chat, close, more and touch-block views also get
 * debouncing click listeners that forward to the matching handler. Each clickable view is kept in
 * its own field so unbind can detach its listener after nulling the target's fields. A missing
 * view or one of the wrong type makes the constructor fail, and unbind may run only once.
 */
package com.kakao.playball.ui.camera.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class ControllerView_ViewBinding implements Unbinder {
  public ControllerView target;

  /**
   * These six fields keep the views that carry listeners, so unbind can still reach them after the
   * target's own fields are set to null.
   */
  public View view2131296381;

  public View view2131296401;

  public View view2131296361;

  public View view2131296363;

  public View view2131296386;

  public View view2131297411;

  @UiThread
  public ControllerView_ViewBinding(final ControllerView target, View source) {
    this.target = target;

    View view;
    // No type cast is needed here because the target field is a plain View.
    target.containerTop = Utils.findRequiredView(source, R.id.container_top, "field 'containerTop'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textViewer = Utils.findRequiredViewAsType(source, R.id.text_viewer, "field 'textViewer'", TextView.class);
    target.textReward = Utils.findRequiredViewAsType(source, R.id.text_reward, "field 'textReward'", TextView.class);
    // One lookup serves both as the buttonLock field and as the click source. The description
    // names both and is used in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.button_lock, "field 'buttonLock' and method 'onClickLock'");
    target.buttonLock = view;
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_switch_camera, "field 'buttonSwitchCamera' and method 'onClickSwitchCamera'");
    target.buttonSwitchCamera = view;
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the handler can set that view's selected state directly.
        target.onClickSwitchCamera(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat, "field 'buttonChat' and method 'onClickChat'");
    target.buttonChat = view;
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The chat handler likewise gets the clicked view, whose selection it flips and reports.
        target.onClickChat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_close, "field 'buttonClose' and method 'onClickClose'");
    target.buttonClose = view;
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_more, "field 'buttonMore' and method 'onClickMore'");
    target.buttonMore = view;
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    target.liveTimeDesc = Utils.findRequiredViewAsType(source, R.id.text_live_time_desc, "field 'liveTimeDesc'", TextView.class);
    target.liveVideoDesc = Utils.findRequiredViewAsType(source, R.id.text_live_video_desc, "field 'liveVideoDesc'", TextView.class);
    target.liveAudioDesc = Utils.findRequiredViewAsType(source, R.id.text_live_audio_desc, "field 'liveAudioDesc'", TextView.class);
    target.textTemperatureTitle = Utils.findRequiredViewAsType(source, R.id.text_temperature, "field 'textTemperatureTitle'", TextView.class);
    target.textTemperatureDesc = Utils.findRequiredViewAsType(source, R.id.text_temperature_desc, "field 'textTemperatureDesc'", TextView.class);
    target.textResoultionDesc = Utils.findRequiredViewAsType(source, R.id.text_enc_size_desc, "field 'textResoultionDesc'", TextView.class);
    target.textFrameRateDesc = Utils.findRequiredViewAsType(source, R.id.text_enc_fps_desc, "field 'textFrameRateDesc'", TextView.class);
    // Cast to MoreMenuView, so the layout must use that custom view at this id or binding fails.
    target.moreMenuView = Utils.findRequiredViewAsType(source, R.id.more_menu_view, "field 'moreMenuView'", MoreMenuView.class);
    view = Utils.findRequiredView(source, R.id.view_touch_block, "field 'viewTouchBlock' and method 'onClickTouchBlock'");
    target.viewTouchBlock = view;
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTouchBlock();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the check above.
    this.target = null;

    target.containerTop = null;
    target.textTitle = null;
    target.textViewer = null;
    target.textReward = null;
    target.buttonLock = null;
    target.buttonSwitchCamera = null;
    target.buttonChat = null;
    target.buttonClose = null;
    target.buttonMore = null;
    target.liveTimeDesc = null;
    target.liveVideoDesc = null;
    target.liveAudioDesc = null;
    target.textTemperatureTitle = null;
    target.textTemperatureDesc = null;
    target.textResoultionDesc = null;
    target.textFrameRateDesc = null;
    target.moreMenuView = null;
    target.viewTouchBlock = null;

    // Listeners are removed through the saved views because the target's fields are already null
    // at this point.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
  }
}
