/*
 * Binds EventActivity's views and click handlers by id from a root view, and clears them again in
 * unbind. The image, the close button and the stop-today button each get a debouncing click
 * listener that calls the matching activity method. The view references are kept only so unbind
 * can remove those listeners.
 */
package com.kakao.playball.ui.event;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  private View imageEventView;

  private View buttonEventCloseView;

  private View buttonEventStopTodayView;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field or method
    // in its message.
    target.containerEvent = Utils.findRequiredView(source, R.id.container_event, "field 'containerEvent'");
    view = Utils.findRequiredView(source, R.id.image_event, "field 'imageEvent' and method 'onClickEvent'");
    target.imageEvent = Utils.castView(view, R.id.image_event, "field 'imageEvent'", ImageView.class);
    imageEventView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent();
      }
    });
    target.webEvent = Utils.findRequiredViewAsType(source, R.id.web_event, "field 'webEvent'", WebView.class);
    // Only a listener is bound here; the activity keeps no field for the close button.
    view = Utils.findRequiredView(source, R.id.button_event_close, "method 'onClickClose'");
    buttonEventCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_event_stop_today, "method 'onClickStopToday'");
    buttonEventStopTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickStopToday();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerEvent = null;
    target.imageEvent = null;
    target.webEvent = null;

    imageEventView.setOnClickListener(null);
    imageEventView = null;
    buttonEventCloseView.setOnClickListener(null);
    buttonEventCloseView = null;
    buttonEventStopTodayView.setOnClickListener(null);
    buttonEventStopTodayView = null;
  }
}
