/*
 * Connects a HomeTVTabHeaderViewHolder to the views of its item layout. The constructor looks up
 * each required view by id, casts it into a holder field, wires the two "more" text views to the
 * holder's click methods and resolves a 20dp dimension into decoSize. unbind undoes this by
 * clearing the holder's fields and detaching both click listeners. The two view fields keep the
 * click-bound views so their listeners can still be removed after the holder's own fields are
 * nulled.
 */
package com.kakao.playball.ui.home.tv;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class HomeTVTabHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public HomeTVTabHeaderViewHolder target;

  /**
   * Keeps the view wired to onMoreClick so unbind can detach its listener.
   */
  public View view7f090427;

  /**
   * Keeps the view wired to onRealTimeRecommendedMoreClick so unbind can detach its listener.
   */
  public View view7f090426;

  @UiThread
  public HomeTVTabHeaderViewHolder_ViewBinding(final HomeTVTabHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or has another
    // type; the quoted text only names the field in that error.
    target.recyclerViewTV = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'recyclerViewTV'", RecyclerView.class);
    target.layoutRecommendedCantainer = Utils.findRequiredViewAsType(source, R.id.layout_tv_theme_recommended, "field 'layoutRecommendedCantainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_tv_theme_more, "field 'textThemeMore' and method 'onMoreClick'");
    target.textThemeMore = Utils.castView(view, R.id.text_tv_theme_more, "field 'textThemeMore'", TextView.class);
    view7f090427 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so quick double taps call onMoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick();
      }
    });
    target.textThemeTitle = Utils.findRequiredViewAsType(source, R.id.text_theme_clip_title, "field 'textThemeTitle'", TextView.class);
    target.recyclerViewRecommended = Utils.findRequiredViewAsType(source, R.id.recycler_view_theme_recommended, "field 'recyclerViewRecommended'", RecyclerView.class);
    target.layoutRealtimeRecommendedCantainer = Utils.findRequiredViewAsType(source, R.id.layout_tv_realtime_recommended, "field 'layoutRealtimeRecommendedCantainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_tv_realtime_more, "field 'textRealtimeMore' and method 'onRealTimeRecommendedMoreClick'");
    target.textRealtimeMore = Utils.castView(view, R.id.text_tv_realtime_more, "field 'textRealtimeMore'", TextView.class);
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRealTimeRecommendedMoreClick();
      }
    });
    target.recyclerViewRealtimeRecommended = Utils.findRequiredViewAsType(source, R.id.recycler_view_realtime_recommended, "field 'recyclerViewRealtimeRecommended'", RecyclerView.class);
    // Resolved through the source view's context and rounded to whole pixels.
    target.decoSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_size_20dp);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTVTabHeaderViewHolder target = this.target;
    // Binding is one-shot: calling unbind twice fails here instead of silently clearing
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTV = null;
    target.layoutRecommendedCantainer = null;
    target.textThemeMore = null;
    target.textThemeTitle = null;
    target.recyclerViewRecommended = null;
    target.layoutRealtimeRecommendedCantainer = null;
    target.textRealtimeMore = null;
    target.recyclerViewRealtimeRecommended = null;

    // Removing the listeners releases the anonymous classes that reference target.
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
  }
}
