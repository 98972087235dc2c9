/*
 * Binds the share layout's views to a ShareFragment. The constructor looks up the container and
 * six buttons in the source view, stores each button and attaches a debouncing click listener that
 * calls the matching handler. unbind reverses this once, clearing the container field and every
 * listener, and a second call throws. The lookups use the required-view helpers, so a layout
 * missing one of these ids fails at bind time.
 */
package com.kakao.playball.ui.share;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class ShareFragment_ViewBinding implements Unbinder {
  public ShareFragment target;

  /**
   * Each view field keeps one bound button so unbind can detach its listener. They are non-null
   * from construction until unbind.
   */
  public View view7f0901c9;

  public View view7f0901c8;

  public View view7f090137;

  public View view7f090466;

  public View view7f0900f4;

  public View view7f090275;

  @UiThread
  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    // The container is bound before the buttons because onViewStateChanged edits its constraints.
    target.shareContainer = Utils.findRequiredViewAsType(source, R.id.share_container, "field 'shareContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.kakao_talk, "method 'onClickKakaoTalk'");
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickKakaoTalk(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.kakao_story, "method 'onClickKakaoStory'");
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The KakaoStory handler takes no argument, so the clicked view is dropped here.
        target.onClickKakaoStory();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "method 'onClickFaceBook'");
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFaceBook(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "method 'onClickTwitter'");
    view7f090466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTwitter(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_url, "method 'onClickCopyUrl'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCopyUrl(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onClickMore'");
    view7f090275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMore(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    // Clearing target first makes a repeated unbind throw this exception instead of touching the
    // already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareContainer = null;

    // Removing the listeners stops clicks on views that outlive this binding from reaching the
    // fragment.
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f090466.setOnClickListener(null);
    view7f090466 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
  }
}
