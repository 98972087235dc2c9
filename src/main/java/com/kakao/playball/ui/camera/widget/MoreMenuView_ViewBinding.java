/*
 * Binds MoreMenuView to its buttons and label strings. The mic, flash, mosaic, flip-camera and
 * setting buttons all route clicks through debouncing listeners to one handler,
 * onClickMoreButtons, which receives the clicked view to tell them apart. The first four buttons
 * are also stored as TextView fields, while the setting button is kept only here for unbinding.
 * After the views, six label strings are loaded from resources into the target's fields. unbind
 * nulls the four button fields, detaches all five listeners, and throws if called twice.
 */
package com.kakao.playball.ui.camera.widget;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class MoreMenuView_ViewBinding implements Unbinder {
  public MoreMenuView target;

  public View view2131296384;

  public View view2131296374;

  public View view2131296387;

  public View view2131296375;

  public View view2131296394;

  @UiThread
  public MoreMenuView_ViewBinding(MoreMenuView target) {
    this(target, target);
  }

  @UiThread
  public MoreMenuView_ViewBinding(final MoreMenuView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_mic, "field 'buttonMic' and method 'onClickMoreButtons'");
    // The type is checked after the lookup, so a view that is not a TextView raises an error
    // naming this field.
    target.buttonMic = Utils.castView(view, R.id.button_mic, "field 'buttonMic'", TextView.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_flash, "field 'buttonFlash' and method 'onClickMoreButtons'");
    target.buttonFlash = Utils.castView(view, R.id.button_flash, "field 'buttonFlash'", TextView.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_mosaic, "field 'buttonMosaic' and method 'onClickMoreButtons'");
    target.buttonMosaic = Utils.castView(view, R.id.button_mosaic, "field 'buttonMosaic'", TextView.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_flip_camera, "field 'buttonFlipCamera' and method 'onClickMoreButtons'");
    target.buttonFlipCamera = Utils.castView(view, R.id.button_flip_camera, "field 'buttonFlipCamera'", TextView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreButtons(p0);
      }
    });
    // No field is assigned for the setting button; only its click is bound.
    view = Utils.findRequiredView(source, R.id.button_setting, "method 'onClickMoreButtons'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreButtons(p0);
      }
    });

    // Strings are read through the source view's context, so they follow that context's
    // configuration, such as its locale.
    Resources res = source.getContext().getResources();
    target.textOn = res.getString(R.string.text_on);
    target.textOff = res.getString(R.string.text_off);
    target.textMute = res.getString(R.string.broadcast_controller_more_mute);
    target.textFlash = res.getString(R.string.broadcast_controller_more_flash);
    target.textMosaic = res.getString(R.string.broadcast_controller_more_mosaic);
    // The flip-camera label field takes the mirror string resource.
    target.textFlipCamera = res.getString(R.string.broadcast_controller_more_mirror);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The label strings stay set because they hold no view references.
    target.buttonMic = null;
    target.buttonFlash = null;
    target.buttonMosaic = null;
    target.buttonFlipCamera = null;

    // Each listener is removed through the saved view, since the setting button has no target
    // field to go through.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
