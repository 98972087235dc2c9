/*
 * Binds HomeThemeFragment to its layout. The constructor finds the title and list views by id,
 * makes the back image call onClickBack through a debounced listener, and reads the list margin in
 * pixels. unbind clears all of these, and a second call throws.
 */
package com.kakao.playball.ui.home.theme;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

/**
 * Connects the theme list's title, list, back button and item margin to source. unbind reverses this, and only once.
 */
public class HomeThemeFragment_ViewBinding implements Unbinder {
  public HomeThemeFragment target;

  public View view_image_back;

  @UiThread
  public HomeThemeFragment_ViewBinding(HomeThemeFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type. The layout
    // must therefore define text_title, recycler_view and image_back.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view_image_back = Utils.findRequiredView(source, R.id.image_back, "method 'onClickBack'");
    view_image_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });

    Resources res = source.getContext().getResources();
    target.listMargin = res.getDimensionPixelSize(R.dimen.video_item_list_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeThemeFragment target = this.target;
    // The first unbind nulled target, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.recyclerView = null;

    // Removing the listener releases the fragment reference that the listener holds.
    view_image_back.setOnClickListener(null);
    view_image_back = null;
  }
}
