/*
 * Binds the two views of the orientation layout into the fragment and clears them again. The
 * constructor looks up both ids in the inflated source view and fails if either is missing or the
 * counter is not an ImageView. unbind sets the fields to null and works only once.
 */
package com.kakao.playball.ui.camera.orientation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class OrientationFragment_ViewBinding implements Unbinder {
  public OrientationFragment target;

  @UiThread
  public OrientationFragment_ViewBinding(OrientationFragment target, View source) {
    this.target = target;

    target.portOrientationView = Utils.findRequiredView(source, R.id.layout_orientation_view, "field 'portOrientationView'");
    target.imageCounter = Utils.findRequiredViewAsType(source, R.id.image_counter, "field 'imageCounter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrientationFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, imageCounter is null. The fragment's countdown callback checks for that before
    // it updates the image.
    target.portOrientationView = null;
    target.imageCounter = null;
  }
}
