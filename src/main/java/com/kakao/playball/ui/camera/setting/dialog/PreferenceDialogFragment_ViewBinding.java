/*
 * Binds the views of a PreferenceDialogFragment's layout to the fragment's fields and routes
 * clicks and switch changes to the fragment's handler methods, then undoes both on unbind. The
 * constructor finds each view under the source root. Where a field needs a TextView, EditText or
 * SwitchCompat, it casts the view to that type. Each view that gets a listener is also kept in its
 * own field here, so that unbind can later detach exactly that listener. Call unbind at most once
 * after construction: it drops the target, nulls every bound field on it, then removes the
 * listeners.
 */
package com.kakao.playball.ui.camera.setting.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

/**
 * Holds the fragment and the listener-bearing views for the lifetime of one binding; the
 * fragment's fields are only valid between construction and unbind.
 */
public class PreferenceDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, and that null is how a second unbind
   * is detected.
   */
  public PreferenceDialogFragment target;

  /**
   * Only views that received a listener are kept here; views bound to a field without a handler,
   * such as the edit texts, are not stored, since unbind only needs these to detach listeners.
   */
  public View view7f090475;
  public View view7f09041e;
  public View view7f0903a7;
  public View view7f0903a5;
  public View view7f09033a;
  public View view7f09033c;
  public View view7f09033b;
  public View view7f0903a9;
  public View view7f0903a6;
  public View view7f090339;
  public View view7f090089;
  public View view7f090067;

  /**
   * Must run on the UI thread; source is the root view searched for every id below, and each
   * description string is the text used to report a view that cannot be found.
   */
  @UiThread
  public PreferenceDialogFragment_ViewBinding(final PreferenceDialogFragment target, View source) {
    this.target = target;

    View view;
    target.containerContent = Utils.findRequiredView(source, R.id.container_content, "field 'containerContent'");
    // The dim view and the save and cancel buttons all call target.onClick with the clicked view,
    // so the fragment must tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.view_dim, "field 'viewDim' and method 'onClick'");
    target.viewDim = view;
    view7f090475 = view;
    // A debouncing listener suppresses rapid repeated clicks, so a fast double tap reaches the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onClickTitle'");
    // The view is found once untyped and then cast, because the same untyped reference is also
    // stored for unbind and given the listener.
    target.textTitle = Utils.castView(view, R.id.text_title, "field 'textTitle'", TextView.class);
    view7f09041e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitle();
      }
    });
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.editTTSCount = Utils.findRequiredViewAsType(source, R.id.edit_tts_count, "field 'editTTSCount'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.containerCategory = Utils.findRequiredView(source, R.id.container_category, "field 'containerCategory'");
    target.textCategory = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'textCategory'", TextView.class);
    target.containerEnableDonation = Utils.findRequiredView(source, R.id.container_enable_donation, "field 'containerEnableDonation'");
    target.containerTTSCount = Utils.findRequiredView(source, R.id.container_tts_count, "field 'containerTTSCount'");
    target.containerResolution = Utils.findRequiredView(source, R.id.container_resolution, "field 'containerResolution'");
    target.textResolution = Utils.findRequiredViewAsType(source, R.id.text_resolution, "field 'textResolution'", TextView.class);
    target.containerQuality = Utils.findRequiredView(source, R.id.container_quality, "field 'containerQuality'");
    target.containerAD = Utils.findRequiredView(source, R.id.container_enable_ad, "field 'containerAD'");
    target.textQuality = Utils.findRequiredViewAsType(source, R.id.text_quality, "field 'textQuality'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_enable_donation, "field 'textEnableDonation' and method 'onClickDonationToolTip'");
    target.textEnableDonation = Utils.castView(view, R.id.text_enable_donation, "field 'textEnableDonation'", TextView.class);
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDonationToolTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_enable_ad, "field 'textEnableAd' and method 'onClickAdToolTip'");
    target.textEnableAd = Utils.castView(view, R.id.text_enable_ad, "field 'textEnableAd'", TextView.class);
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdToolTip();
      }
    });
    // The four listening switches (donation, password, login, clip upload) share
    // target.onCheckedChanged, which receives the changed button and its new state and must branch
    // on which button it is.
    view = Utils.findRequiredView(source, R.id.switch_enable_donation, "field 'switchDonation' and method 'onCheckedChanged'");
    target.switchDonation = Utils.castView(view, R.id.switch_enable_donation, "field 'switchDonation'", SwitchCompat.class);
    view7f09033a = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // switchAD is bound with no listener, so no view field is kept for it and unbind only nulls
    // the target field.
    target.switchAD = Utils.findRequiredViewAsType(source, R.id.switch_enable_ad, "field 'switchAD'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.switch_enable_password, "field 'switchPassword' and method 'onCheckedChanged'");
    target.switchPassword = Utils.castView(view, R.id.switch_enable_password, "field 'switchPassword'", SwitchCompat.class);
    view7f09033c = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_enable_login, "field 'switchLogin' and method 'onCheckedChanged'");
    target.switchLogin = Utils.castView(view, R.id.switch_enable_login, "field 'switchLogin'", SwitchCompat.class);
    view7f09033b = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // Like switchAD, the tough switch gets no listener; only its tooltip text below is clickable.
    target.containerEnableTough = Utils.findRequiredView(source, R.id.container_enable_tough, "field 'containerEnableTough'");
    target.switchEnableTough = Utils.findRequiredViewAsType(source, R.id.switch_enable_tough, "field 'switchEnableTough'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.text_enable_tough, "field 'textEnableTough' and method 'onClickToughToolTip'");
    target.textEnableTough = Utils.castView(view, R.id.text_enable_tough, "field 'textEnableTough'", TextView.class);
    view7f0903a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToughToolTip();
      }
    });
    target.containerEnableClipUpload = Utils.findRequiredView(source, R.id.container_enable_clip_upload, "field 'containerEnableClipUpload'");
    view = Utils.findRequiredView(source, R.id.text_enable_clip_upload, "field 'textEnableClipUpload' and method 'onClickReplayUploadToolTip'");
    target.textEnableClipUpload = Utils.castView(view, R.id.text_enable_clip_upload, "field 'textEnableClipUpload'", TextView.class);
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReplayUploadToolTip();
      }
    });
    target.containerCLipIsPrivate = Utils.findRequiredView(source, R.id.container_clip_is_private, "field 'containerCLipIsPrivate'");
    view = Utils.findRequiredView(source, R.id.switch_enable_clip_upload, "field 'switchEnableClipUpload' and method 'onCheckedChanged'");
    target.switchEnableClipUpload = Utils.castView(view, R.id.switch_enable_clip_upload, "field 'switchEnableClipUpload'", SwitchCompat.class);
    view7f090339 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.textClipIsPrivate = Utils.findRequiredViewAsType(source, R.id.text_clip_is_private, "field 'textClipIsPrivate'", TextView.class);
    // The save and cancel buttons have no field on the target and exist here only to carry a click
    // listener, which is why their descriptions name just the method.
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onClick'");
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onClick'");
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // This is not a view: landscapeWidth is a pixel size read from a dimension resource through
    // the source view's context, and unbind leaves it untouched.
    target.landscapeWidth = source.getContext().getResources().getDimensionPixelSize(R.dimen.dialog_item_select_landscape_width);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is set to null.
    PreferenceDialogFragment target = this.target;
    // A second unbind fails here with an IllegalStateException instead of detaching listeners from
    // views that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before anything else means the binding stops referring to the fragment
    // even if a later step throws.
    this.target = null;

    // Nulling each field lets the fragment release its views; any fragment code that touches these
    // fields after unbind would see null.
    target.containerContent = null;
    target.viewDim = null;
    target.textTitle = null;
    target.editTitle = null;
    target.editTTSCount = null;
    target.editPassword = null;
    target.containerCategory = null;
    target.textCategory = null;
    target.containerEnableDonation = null;
    target.containerTTSCount = null;
    target.containerResolution = null;
    target.textResolution = null;
    target.containerQuality = null;
    target.containerAD = null;
    target.textQuality = null;
    target.textEnableDonation = null;
    target.textEnableAd = null;
    target.switchDonation = null;
    target.switchAD = null;
    target.switchPassword = null;
    target.switchLogin = null;
    target.containerEnableTough = null;
    target.switchEnableTough = null;
    target.textEnableTough = null;
    target.containerEnableClipUpload = null;
    target.textEnableClipUpload = null;
    target.containerCLipIsPrivate = null;
    target.switchEnableClipUpload = null;
    target.textClipIsPrivate = null;

    // Listeners are removed before the references are dropped so the views can no longer call back
    // into the fragment; each view is detached from the same kind of listener it was given in the
    // constructor.
    view7f090475.setOnClickListener(null);
    view7f090475 = null;
    view7f09041e.setOnClickListener(null);
    view7f09041e = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    ((CompoundButton) view7f09033a).setOnCheckedChangeListener(null);
    view7f09033a = null;
    ((CompoundButton) view7f09033c).setOnCheckedChangeListener(null);
    view7f09033c = null;
    ((CompoundButton) view7f09033b).setOnCheckedChangeListener(null);
    view7f09033b = null;
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    ((CompoundButton) view7f090339).setOnCheckedChangeListener(null);
    view7f090339 = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
  }
}
