/*
 * Binds the views, click handlers and dimension values of PlayerLiveDetailFragment from its
 * inflated layout, then clears them in unbind. The constructor looks up each view by id with
 * ButterKnife's Utils, which throws if a required view is missing or has the wrong type. Three
 * clickable views are also kept in this object's own fields so unbind can detach their listeners
 * after the fragment's fields are nulled. Binding ends with one unbind call: it nulls target, and
 * a second call throws IllegalStateException.
 */
package com.kakao.playball.ui.player.live;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.playball.ui.chat.widget.ChatInputView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PlayerLiveDetailFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: non-null from construction until the first unbind.
   */
  public PlayerLiveDetailFragment target;

  /**
   * Kept apart from target.collapsedTitle because unbind nulls that field before it removes the
   * listener.
   */
  public View collapsedTitleView;

  public View expandedTitleView;

  public View fanRankButtonView;

  @UiThread
  public PlayerLiveDetailFragment_ViewBinding(final PlayerLiveDetailFragment target, View source) {
    this.target = target;

    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_up_pannel, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.viewChatTop = Utils.findRequiredView(source, R.id.layout_chat_top, "field 'viewChatTop'");
    target.containerMain = Utils.findRequiredView(source, R.id.container_main, "field 'containerMain'");
    // Reused for the three views that need both a fragment field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_chat_collapsed_title, "field 'collapsedTitle' and method 'onCollapsedTitleClick'");
    target.collapsedTitle = view;
    collapsedTitleView = view;
    // ButterKnife's debouncing listener keeps a burst of rapid taps from reaching
    // onCollapsedTitleClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollapsedTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chat_expanded_title, "field 'expandedTitle' and method 'onExpandedTitleClick'");
    target.expandedTitle = view;
    expandedTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandedTitleClick();
      }
    });
    target.containerChat = Utils.findRequiredViewAsType(source, R.id.container_chat, "field 'containerChat'", FrameLayout.class);
    target.chatInputView = Utils.findRequiredViewAsType(source, R.id.chat_input_view, "field 'chatInputView'", ChatInputView.class);
    target.textNickname = Utils.findRequiredViewAsType(source, R.id.text_sliding_title_nickname, "field 'textNickname'", TextView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_sliding_title_message, "field 'textMessage'", TextView.class);
    target.textLiveChat = Utils.findRequiredViewAsType(source, R.id.text_live_chat, "field 'textLiveChat'", TextView.class);
    target.frameTicker = Utils.findRequiredViewAsType(source, R.id.frame_ticker, "field 'frameTicker'", FrameLayout.class);
    target.recyclerTicker = Utils.findRequiredViewAsType(source, R.id.recycler_view_ticker, "field 'recyclerTicker'", RecyclerView.class);
    // Looked up as a plain View first so the same object can receive the click listener; castView
    // then checks it is an ImageView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.button_fan_rank, "field 'fanRankButton' and method 'onFanRankClick'");
    target.fanRankButton = Utils.castView(view, R.id.button_fan_rank, "field 'fanRankButton'", ImageView.class);
    fanRankButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFanRankClick();
      }
    });
    target.imageFold = Utils.findRequiredViewAsType(source, R.id.image_fold, "field 'imageFold'", ImageView.class);

    // Sizes come from the view's own context, so getDimensionPixelSize converts each dimen to
    // whole pixels for the current display density.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.previewHeight = res.getDimensionPixelSize(R.dimen.chat_preview_layout_height);
    target.tickerBarHeight = res.getDimensionPixelSize(R.dimen.ticker_bar_height);
    target.tickerStartMargin = res.getDimensionPixelSize(R.dimen.ticker_list_start_margin);
    target.tickerMargin = res.getDimensionPixelSize(R.dimen.ticker_list_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerLiveDetailFragment target = this.target;
    // Guards against double unbinding; without it a second call would dereference the already
    // nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    // Dropping these references stops the fragment from holding onto a destroyed view hierarchy
    // after its view is gone.
    target.slidingUpPanelLayout = null;
    target.viewChatTop = null;
    target.containerMain = null;
    target.collapsedTitle = null;
    target.expandedTitle = null;
    target.containerChat = null;
    target.chatInputView = null;
    target.textNickname = null;
    target.textMessage = null;
    target.textLiveChat = null;
    target.frameTicker = null;
    target.recyclerTicker = null;
    target.fanRankButton = null;
    target.imageFold = null;

    // Listeners are removed through the binding's saved views because the matching fragment fields
    // are already null at this point.
    collapsedTitleView.setOnClickListener(null);
    collapsedTitleView = null;
    expandedTitleView.setOnClickListener(null);
    expandedTitleView = null;
    fanRankButtonView.setOnClickListener(null);
    fanRankButtonView = null;
  }
}
