/*
 * Looks up the four child views of HomeTabThemeView by id and resolves its two colors from
 * resources, assigning all of them straight into the target's fields. unbind nulls the view
 * fields. No click listener is set up here.
 */
package com.kakao.playball.ui.home.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class HomeTabThemeView_ViewBinding implements Unbinder {
  private HomeTabThemeView target;

  @UiThread
  public HomeTabThemeView_ViewBinding(HomeTabThemeView target) {
    this(target, target);
  }

  @UiThread
  public HomeTabThemeView_ViewBinding(HomeTabThemeView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the view is missing or is not
    // of the requested type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_hot_thumb, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_hot_title, "field 'textView'", TextView.class);
    target.imageStaffPick = Utils.findRequiredViewAsType(source, R.id.image_staff_pick_icon, "field 'imageStaffPick'", ImageView.class);
    target.textPdInfo = Utils.findRequiredViewAsType(source, R.id.text_pd_info, "field 'textPdInfo'", TextView.class);
    Context context = source.getContext();
    // Resolved once here through ContextCompat from the source view's context, so later resource
    // changes do not update the stored ints.
    target.firstColor = ContextCompat.getColor(context, R.color.ktv_c_703FCD);
    target.secondColor = ContextCompat.getColor(context, R.color.ktv_c_3477CC);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabThemeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the two color ints stay on the target.
    target.imageView = null;
    target.textView = null;
    target.imageStaffPick = null;
    target.textPdInfo = null;
  }
}
