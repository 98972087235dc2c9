/*
 * Connects IntroGuideActivity's annotated fields and click handler to views found by id, and
 * undoes that on unbind. The constructor looks up the pager, the start button and the three
 * indicator images. unbind clears them and can run only once.
 */
package com.kakao.playball.ui.guide;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class IntroGuideActivity_ViewBinding implements Unbinder {
  public IntroGuideActivity target;

  public View viewTextStart;

  @UiThread
  public IntroGuideActivity_ViewBinding(IntroGuideActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroGuideActivity_ViewBinding(final IntroGuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // findRequiredView throws if the id is missing rather than returning null.
    view = Utils.findRequiredView(source, R.id.text_start, "method 'onStartButtonClick'");
    viewTextStart = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap calls onStartButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartButtonClick();
      }
    });
    // The order of these ids fixes the index each indicator gets in imagePosList, which
    // selectIndicator relies on.
    target.imagePosList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.image_pos_1, "field 'imagePosList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_pos_2, "field 'imagePosList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_pos_3, "field 'imagePosList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroGuideActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.imagePosList = null;

    viewTextStart.setOnClickListener(null);
    viewTextStart = null;
  }
}
