/*
 * Connects a PlayerFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the fragment. It also wires click and touch
 * listeners to fragment methods and loads the mini-player border drawable. unbind() reverses this
 * by clearing the view fields and detaching the listeners, and may succeed only once per binding.
 * The three view fields keep the listened views so their listeners can still be removed after the
 * fragment's fields are cleared.
 */
package com.kakao.playball.ui.player;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.widget.SyriNiaPlayerView;
import com.kakao.playball.ui.player.widget.ad.AdPlayerView;
import com.kakao.playball.ui.player.widget.controller.PlayerControllerView;
import com.kakao.playball.ui.player.widget.drag.VideoDragLayout;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class PlayerFragment_ViewBinding implements Unbinder {
  public PlayerFragment target;

  /**
   * Holds the image_new view so unbind can detach its click listener.
   */
  public View view7f0901a3;

  public View view7f090093;

  public View view7f090451;

  /**
   * ClickableViewAccessibility is suppressed because the touch listener below does not call
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public PlayerFragment_ViewBinding(final PlayerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field in
    // that error message.
    view = Utils.findRequiredView(source, R.id.layout_player_main, "field 'layoutPlayerMain'");
    target.layoutPlayerMain = Utils.castView(view, R.id.layout_player_main, "field 'layoutPlayerMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.syrinia_player, "field 'syriNiaPlayerView'");
    target.syriNiaPlayerView = Utils.castView(view, R.id.syrinia_player, "field 'syriNiaPlayerView'", SyriNiaPlayerView.class);
    view = Utils.findRequiredView(source, R.id.player_container, "field 'playerControllerView'");
    target.playerControllerView = Utils.castView(view, R.id.player_container, "field 'playerControllerView'", PlayerControllerView.class);
    view = Utils.findRequiredView(source, R.id.ad_player, "field 'adPlayerView'");
    target.adPlayerView = Utils.castView(view, R.id.ad_player, "field 'adPlayerView'", AdPlayerView.class);
    view = Utils.findRequiredView(source, R.id.draggable_view, "field 'dragLayout'");
    target.dragLayout = Utils.castView(view, R.id.draggable_view, "field 'dragLayout'", VideoDragLayout.class);
    view = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.topView = Utils.castView(view, R.id.top_view, "field 'topView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.player_thumb_view, "field 'playerShutterThumbnailView'");
    target.playerShutterThumbnailView = Utils.castView(view, R.id.player_thumb_view, "field 'playerShutterThumbnailView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.layoutLoading = Utils.castView(view, R.id.layout_loading, "field 'layoutLoading'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.image_new, "field 'imageNew' and method 'onClickNew'");
    target.imageNew = Utils.castView(view, R.id.image_new, "field 'imageNew'", ImageView.class);
    view7f0901a3 = view;
    // A debouncing listener suppresses rapid repeat clicks, so a double tap does not run
    // onClickNew twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_unlock, "field 'buttonUnlock' and method 'onClickUnlock'");
    // buttonUnlock and viewTouchEvent are kept as plain View, so no cast is needed.
    target.buttonUnlock = view;
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUnlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.touch_event_view, "field 'viewTouchEvent' and method 'onTouchEventView'");
    target.viewTouchEvent = view;
    view7f090451 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The return value of onTouchEventView decides the outcome: true consumes the event, false
        // lets it propagate.
        return target.onTouchEventView(v, event);
      }
    });
    // A drawable, not a view, so unbind leaves it set on the fragment.
    target.miniPlayerBorder = ContextCompat.getDrawable(source.getContext(), R.drawable.shape_border_player);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPlayerMain = null;
    target.syriNiaPlayerView = null;
    target.playerControllerView = null;
    target.adPlayerView = null;
    target.dragLayout = null;
    target.topView = null;
    target.playerShutterThumbnailView = null;
    target.layoutLoading = null;
    target.imageNew = null;
    target.buttonUnlock = null;
    target.viewTouchEvent = null;

    // Listeners are removed through the saved references because the fragment's fields were
    // already nulled above.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090451.setOnTouchListener(null);
    view7f090451 = null;
  }
}
