/*
 * Wraps the system WindowManager in static calls for a floating window drawn over other apps. A
 * caller inflates a root with getRootViewGroup, builds overlay parameters with
 * generateLayoutParams and attaches the root with addView. It then moves or resizes the window
 * with updateView and detaches it with removeView. Both of these need a view added earlier, or
 * WindowManager throws IllegalArgumentException. Each call fetches WindowManager from the given
 * Context, and no state is kept.
 */
package com.kakao.playball.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public class PopupWindowManager {

  public static void addView(@NonNull Context context, View view, WindowManager.LayoutParams params) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    wm.addView(view, params);
  }

  public static WindowManager.LayoutParams generateLayoutParams(int width, int height) {
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();

    // Android O and later reject TYPE_PHONE for app overlays, so TYPE_APPLICATION_OVERLAY is used
    // there. Both types need the draw-over-other-apps permission.
    if (VersionUtils.hasOreo()) {
      params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      params.type = WindowManager.LayoutParams.TYPE_PHONE;
    }

    // the numeric value of this attribute id is used as the window flag bits
    params.flags = android.R.attr.rotationY;
    params.width = width;
    params.height = height;
    params.format = PixelFormat.TRANSPARENT;
    // TOP|START anchors the window at the top-left corner, so params.x and params.y act as offsets
    // from that corner when updateView moves it.
    params.gravity = Gravity.TOP | Gravity.START;

    return params;
  }

  public static DisplayMetrics getMetrics(@NonNull Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(metrics);

    return metrics;
  }

  public static ViewGroup getRootViewGroup(@NonNull Context context, @LayoutRes int viewRes) {
    // With a null parent, the root's own layout_ attributes are not applied, and the window size
    // comes from the LayoutParams instead. The cast fails if the layout's root is not a ViewGroup.
    return (ViewGroup) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(viewRes, null, false);
  }

  public static void removeView(@NonNull Context context, View view) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    windowManager.removeView(view);
  }

  public static void updateView(@NonNull Context context, View root, WindowManager.LayoutParams params) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    windowManager.updateViewLayout(root, params);
  }
}
