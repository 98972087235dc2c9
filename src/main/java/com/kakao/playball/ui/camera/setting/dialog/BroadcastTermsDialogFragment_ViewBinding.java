/*
 * Connects BroadcastTermsDialogFragment to its inflated layout. The constructor looks up each
 * required view by id and casts it into the fragment's fields. It attaches debouncing click
 * listeners that forward to onClickTerms, onClickStart or onClickClose, and reads the small terms
 * height in pixels. The clickable views are kept in its own fields so unbind can clear their
 * listeners. unbind nulls the fragment's view fields and works once; a second call throws
 * IllegalStateException.
 */
package com.kakao.playball.ui.camera.setting.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class BroadcastTermsDialogFragment_ViewBinding implements Unbinder {
  public BroadcastTermsDialogFragment target;

  /**
   * Views that carry click listeners, kept so unbind can detach them; the back button has no
   * fragment field and is held only here.
   */
  public View view7f090372;

  public View view7f090402;

  public View view7f090424;

  public View view7f090090;

  public View view7f090065;

  @UiThread
  public BroadcastTermsDialogFragment_ViewBinding(final BroadcastTermsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and this text names the field
    // and method in that failure message.
    view = Utils.findRequiredView(source, R.id.text_broadcast_terms, "field 'textBroadcastTerms' and method 'onClickTerms'");
    target.textBroadcastTerms = Utils.castView(view, R.id.text_broadcast_terms, "field 'textBroadcastTerms'", TextView.class);
    view7f090372 = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not toggle a term
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTerms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_reward_terms, "field 'textRewardTerms' and method 'onClickTerms'");
    target.textRewardTerms = Utils.castView(view, R.id.text_reward_terms, "field 'textRewardTerms'", TextView.class);
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTerms(p0);
      }
    });
    target.textRewardTermsDesc = Utils.findRequiredViewAsType(source, R.id.text_reward_terms_desc, "field 'textRewardTermsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_tough_terms, "field 'textToughTerms' and method 'onClickTerms'");
    target.textToughTerms = Utils.castView(view, R.id.text_tough_terms, "field 'textToughTerms'", TextView.class);
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTerms(p0);
      }
    });
    target.textToughTermsDesc = Utils.findRequiredViewAsType(source, R.id.text_tough_terms_desc, "field 'textToughTermsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_start_broadcast, "field 'buttonStartBroadcast' and method 'onClickStart'");
    target.buttonStartBroadcast = view;
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart();
      }
    });
    target.scrollViewTerms = Utils.findRequiredView(source, R.id.scroll_view_terms, "field 'scrollViewTerms'");
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onClickClose'");
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension is converted to whole pixels here, which is why the field is an int used
    // directly as a layout height.
    target.termsSmallHeight = res.getDimensionPixelSize(R.dimen.broadcast_terms_small_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcastTermsDialogFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBroadcastTerms = null;
    target.textRewardTerms = null;
    target.textRewardTermsDesc = null;
    target.textToughTerms = null;
    target.textToughTermsDesc = null;
    target.buttonStartBroadcast = null;
    target.scrollViewTerms = null;

    // Listeners are removed so the views no longer reach the fragment after unbinding.
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
  }
}
