/*
 * Looks up TotalHeaderItemViewHolder's root, title, count and "more" views in the item layout and
 * sends debounced clicks on the "more" text to onMoreButtonClick. It also resolves the white
 * background colour and the top-line drawable through ContextCompat using the item view's context.
 * unbind clears the four view fields and the listener and can succeed only once.
 */
package com.kakao.playball.ui.search.total;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class TotalHeaderItemViewHolder_ViewBinding implements Unbinder {
  public TotalHeaderItemViewHolder target;

  /**
   * Held so unbind can detach the listener from the exact view it was set on.
   */
  public View view7f0902ff;

  @UiThread
  public TotalHeaderItemViewHolder_ViewBinding(final TotalHeaderItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredView(source, R.id.search_header_view, "field 'rootView'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.search_header_title, "field 'textTitle'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.search_header_count, "field 'textCount'", TextView.class);
    // A single lookup serves as both the textMore field and the click target; castView checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.search_header_more, "field 'textMore' and method 'onMoreButtonClick'");
    target.textMore = Utils.castView(view, R.id.search_header_more, "field 'textMore'", TextView.class);
    view7f0902ff = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it
    // after the current click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreButtonClick();
      }
    });

    Context context = source.getContext();
    // The colour and drawable are resolved per item view context, and unbind does not clear them.
    target.backgroundColor = ContextCompat.getColor(context, R.color.white);
    target.backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.layer_header_top_line);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalHeaderItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.textTitle = null;
    target.textCount = null;
    target.textMore = null;

    view7f0902ff.setOnClickListener(null);
    view7f0902ff = null;
  }
}
