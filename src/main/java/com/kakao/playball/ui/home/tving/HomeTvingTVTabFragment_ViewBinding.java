/*
 * Binds the partner TV tab fragment's refresh, loading, error, list and scroll-to-top views and
 * two lists of genre radio buttons. It also sets click listeners on the five buttons, the
 * scroll-to-top image and the reload button. Each button's click hands the clicked view, checked
 * to be a RadioButton, to the fragment's single onRadioButtonClicked, which must tell the buttons
 * apart itself. unbind clears the view fields, both lists and every listener, and may run only
 * once.
 */
package com.kakao.playball.ui.home.tving;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.kakao.playball.ui.widget.loading.LoadingView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

/**
 * Connects the fragment's views, click handlers and sizes to source. unbind reverses this, and only once.
 */
public class HomeTvingTVTabFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run.
   */
  public HomeTvingTVTabFragment target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener.
   */
  public View view_button_total;

  public View view_button_drama;

  public View view_button_entertainment;

  public View view_button_game;

  public View view_button_life;

  public View view_view_search_up;

  public View view_reload_button;

  @UiThread
  public HomeTvingTVTabFragment_ViewBinding(HomeTvingTVTabFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingView.class);
    target.failedLayout = Utils.findRequiredViewAsType(source, R.id.failed_item_view, "field 'failedLayout'", LinearLayout.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'errorMessageView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollTopView = Utils.findRequiredViewAsType(source, R.id.view_search_up, "field 'scrollTopView'", ImageView.class);
    // Holds five buttons, in order: total, drama, entertainment, game, life. Required lookups
    // never yield null, so the null filter keeps all five, and the list order is this argument
    // order.
    target.allButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.button_total, "field 'allButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.button_drama, "field 'allButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.button_entertainment, "field 'allButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.button_game, "field 'allButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.button_life, "field 'allButtons'", RadioButton.class));
    // Holds the same four genre buttons without total, looked up again. They are the same view
    // objects as in allButtons, so a change to one shows in both lists.
    target.tvingButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.button_drama, "field 'tvingButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.button_entertainment, "field 'tvingButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.button_game, "field 'tvingButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.button_life, "field 'tvingButtons'", RadioButton.class));
    // Found again as a plain view; the type check happens on each click, in castParam.
    view_button_total = Utils.findRequiredView(source, R.id.button_total, "method 'onRadioButtonClicked'");
    view_button_total.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to RadioButton and throws, naming this method, if the
        // view is of another type. The fragment receives the button that was tapped.
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    // Every genre button gets its own listener but the same handler, so the button passed in is
    // the only way the fragment learns which one was tapped.
    view_button_drama = Utils.findRequiredView(source, R.id.button_drama, "method 'onRadioButtonClicked'");
    view_button_drama.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view_button_entertainment = Utils.findRequiredView(source, R.id.button_entertainment, "method 'onRadioButtonClicked'");
    view_button_entertainment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view_button_game = Utils.findRequiredView(source, R.id.button_game, "method 'onRadioButtonClicked'");
    view_button_game.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view_button_life = Utils.findRequiredView(source, R.id.button_life, "method 'onRadioButtonClicked'");
    view_button_life.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    // The scroll-to-top image, already bound as scrollTopView, also gets its click handler here.
    view_view_search_up = Utils.findRequiredView(source, R.id.view_search_up, "method 'onScrollTopButtonClick'");
    view_view_search_up.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollTopButtonClick();
      }
    });
    // Debounced like the other buttons, so a quick double tap triggers one reload.
    view_reload_button = Utils.findRequiredView(source, R.id.reload_button, "method 'onReloadClick'");
    view_reload_button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadClick();
      }
    });

    Resources res = source.getContext().getResources();
    // The item margin in pixels. Being an int, it is left alone by unbind.
    target.listMargin = res.getDimensionPixelSize(R.dimen.video_item_list_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTvingTVTabFragment target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.layoutLoading = null;
    target.failedLayout = null;
    target.errorMessageView = null;
    target.recyclerView = null;
    target.scrollTopView = null;
    // The button lists are dropped with the views, while the buttons keep their listeners until
    // the lines below.
    target.allButtons = null;
    target.tvingButtons = null;

    // Each of the seven listeners is removed, so none of the views still refers to the fragment.
    view_button_total.setOnClickListener(null);
    view_button_total = null;
    view_button_drama.setOnClickListener(null);
    view_button_drama = null;
    view_button_entertainment.setOnClickListener(null);
    view_button_entertainment = null;
    view_button_game.setOnClickListener(null);
    view_button_game = null;
    view_button_life.setOnClickListener(null);
    view_button_life = null;
    view_view_search_up.setOnClickListener(null);
    view_view_search_up = null;
    view_reload_button.setOnClickListener(null);
    view_reload_button = null;
  }
}
