/*
 * Connects QualitySettingFragment's layout to its fields and click handlers using ButterKnife
 * helpers. The constructor looks up the toolbar and attaches a debounced click listener to each of
 * the seven quality rows. It then fills textLive and textVOD in the same order as the fragment's
 * BindViews lists, which setSelectedLive and setSelectedVOD rely on for their index mapping. Each
 * clickable row is also kept in its own field so that unbind can detach its listener. unbind
 * clears the fragment's view fields and the listeners, and may run only once.
 */
package com.kakao.playball.ui.setting.quality;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class QualitySettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind call is detected.
   */
  public QualitySettingFragment target;

  public View view2131297229;

  public View view2131297232;

  public View view2131297230;

  public View view2131297231;

  public View view2131297334;

  public View view2131297332;

  public View view2131297333;

  @UiThread
  public QualitySettingFragment_ViewBinding(final QualitySettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so every one of these views must
    // exist in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.text_live_quality_auto, "method 'onClickLive'");
    view2131297229 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so quick repeated taps do not run onClickLive twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLive(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_live_quality_ultra, "method 'onClickLive'");
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLive(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_live_quality_high, "method 'onClickLive'");
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLive(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_live_quality_low, "method 'onClickLive'");
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLive(p0);
      }
    });
    // The VOD rows route to onClickVOD, which tells them apart by view id just as onClickLive
    // does.
    view = Utils.findRequiredView(source, R.id.text_vod_quality_ultra, "method 'onClickVOD'");
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVOD(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_vod_quality_high, "method 'onClickVOD'");
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVOD(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_vod_quality_low, "method 'onClickVOD'");
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVOD(p0);
      }
    });
    // arrayFilteringNull drops null entries, but findRequiredViewAsType has already thrown for any
    // missing view. So textLive always holds four elements in the order auto, ultra, high, low,
    // matching the indexes used by setSelectedLive.
    target.textLive = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.text_live_quality_auto, "field 'textLive'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_live_quality_ultra, "field 'textLive'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_live_quality_high, "field 'textLive'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_live_quality_low, "field 'textLive'", TextView.class)
    );
    // Three elements in the order ultra, high, low, matching the indexes used by setSelectedVOD.
    target.textVOD = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.text_vod_quality_ultra, "field 'textVOD'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_vod_quality_high, "field 'textVOD'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_vod_quality_low, "field 'textVOD'", TextView.class)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    QualitySettingFragment target = this.target;
    // A second unbind throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textLive = null;
    target.textVOD = null;

    // Removing each listener drops the row's reference to the fragment, which the anonymous
    // listener holds through target.
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
  }
}
