/*
 * Looks up the alarm settings views in an inflated layout, stores them on an AlarmSetFragment and
 * routes their events to it. Clicks on the settings guide go to onClickDeviceSetting, and both
 * switches feed the single onCheckedChanged handler, which must tell them apart by the button it
 * receives. The constructor does all binding at once; unbind reverses it exactly once, clearing
 * the fragment's fields and detaching every listener so the views no longer refer back to the
 * fragment.
 */
package com.kakao.playball.ui.setting.alarm;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class AlarmSetFragment_ViewBinding implements Unbinder {
  public AlarmSetFragment target;

  /**
   * Each view field keeps the view its listener was attached to, so unbind can still detach the
   * listener after the fragment's own fields are cleared.
   */
  public View view7f09023a;

  public View view7f090337;

  public View view7f090336;

  @UiThread
  public AlarmSetFragment_ViewBinding(final AlarmSetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the layout lacks the id, so a
    // layout without it cannot bind silently.
    view = Utils.findRequiredView(source, R.id.layout_setting_guide, "field 'layoutSettingGuideView' and method 'onClickDeviceSetting'");
    target.layoutSettingGuideView = view;
    view7f09023a = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls
    // onClickDeviceSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDeviceSetting(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.switch_broadcast_push, "field 'switchBroadcastPush' and method 'onCheckedChanged'");
    // castView checks that the found view is a SwitchCompat and throws, naming the field, if it is
    // not.
    target.switchBroadcastPush = Utils.castView(view, R.id.switch_broadcast_push, "field 'switchBroadcastPush'", SwitchCompat.class);
    view7f090337 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // The ad-info switch shares the broadcast switch's handler, so the fragment sees only the
    // buttonView to tell which consent changed.
    view = Utils.findRequiredView(source, R.id.switch_ad_info_push, "field 'switchAdInfoPush' and method 'onCheckedChanged'");
    target.switchAdInfoPush = Utils.castView(view, R.id.switch_ad_info_push, "field 'switchAdInfoPush'", SwitchCompat.class);
    view7f090336 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmSetFragment target = this.target;
    // The target is cleared first, so a second unbind hits this check and throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSettingGuideView = null;
    target.toolbar = null;
    target.switchBroadcastPush = null;
    target.switchAdInfoPush = null;

    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    ((CompoundButton) view7f090337).setOnCheckedChangeListener(null);
    view7f090337 = null;
    ((CompoundButton) view7f090336).setOnCheckedChangeListener(null);
    view7f090336 = null;
  }
}
