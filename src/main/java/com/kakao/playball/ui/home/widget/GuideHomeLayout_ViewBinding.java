/*
 * Connects the guide layout's root view to GuideHomeLayout.onGuideHomeClick and removes that
 * connection on unbind. ButterKnife.bind finds this class by name and constructs it for each
 * GuideHomeLayout.
 */
package com.kakao.playball.ui.home.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class GuideHomeLayout_ViewBinding implements Unbinder {
  private GuideHomeLayout target;

  private View guideHomeView;

  @UiThread
  public GuideHomeLayout_ViewBinding(GuideHomeLayout target) {
    this(target, target);
  }

  @UiThread
  public GuideHomeLayout_ViewBinding(final GuideHomeLayout target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id; the description string names the
    // method in that error.
    guideHomeView = Utils.findRequiredView(source, R.id.layout_guide_home, "method 'onGuideHomeClick'");
    view = guideHomeView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideHomeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    guideHomeView.setOnClickListener(null);
    guideHomeView = null;
  }
}
