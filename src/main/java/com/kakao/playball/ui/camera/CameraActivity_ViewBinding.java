/*
 * Looks up four views and two dimension sizes for a CameraActivity and writes them into its
 * fields, then clears the view fields on unbind. Binding from the activity alone searches from its
 * window's decor view, so it must run after the layout holding these ids is in place.
 */
package com.kakao.playball.ui.camera;

import android.content.Context;
import android.content.res.Resources;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

public class CameraActivity_ViewBinding implements Unbinder {
  public CameraActivity target;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.camera_surface_view, "field 'surfaceView'", SurfaceView.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chatLayout'", ChatLayout.class);
    target.stubController = Utils.findRequiredViewAsType(source, R.id.stub_controller, "field 'stubController'", ViewStub.class);
    target.stubComplete = Utils.findRequiredViewAsType(source, R.id.stub_complete, "field 'stubComplete'", ViewStub.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Dimension sizes are read once here and unbind does not clear them, since they are plain
    // ints.
    target.chatLandscapeWidth = res.getDimensionPixelSize(R.dimen.chat_landscape_width);
    target.chatMarginTuning = res.getDimensionPixelSize(R.dimen.dimen_size_1dp);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.chatLayout = null;
    target.stubController = null;
    target.stubComplete = null;
  }
}
