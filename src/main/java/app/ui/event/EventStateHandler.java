/*
 * Function that applies one EventState to an EventActivity's screen. Close finishes the activity
 * with no transition animation, LoadWeb shows the web view and loads the URL into it, and
 * LoadImage shows the image view and loads the URL through Glide. Each load sets one of the two
 * views VISIBLE and the other GONE. A state of any other type changes nothing, and every call
 * returns Unit.
 */
package app.ui.event;

import android.app.Activity;
import android.view.View;

import app.databinding.EventBaseBinding;
import app.ui.base.BindingActivity;
import com.bumptech.glide.Glide;
import com.kakao.playball.ui.event.EventActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventStateHandler extends Lambda<Unit> implements Function1<EventState, Unit> {
  public final EventActivity activity;

  public EventStateHandler(EventActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Unit invoke(EventState eventState) {
    Intrinsics.checkNotNullParameter(eventState, "it");
    // Compares using the state's own equals; Close inherits identity equality, so only
    // EventState.Close.INSTANCE closes the screen.
    if (Objects.equals(eventState, EventState.Close.INSTANCE)) {
      Activity activity = this.activity;
      int initialIndex = EventActivity.initialIndex;
      activity.finish();
      // Passing 0 for both the enter and exit animations finishes the activity without a
      // transition.
      activity.overridePendingTransition(0, 0);
    } else if (eventState instanceof EventState.LoadWeb) {
      BindingActivity<?> bindingActivity = this.activity;
      String url = ((EventState.LoadWeb) eventState).url;
      int initialIndex = EventActivity.initialIndex;
      ((EventBaseBinding) bindingActivity.getBinding()).eventWebView.setVisibility(View.VISIBLE);
      ((EventBaseBinding) bindingActivity.getBinding()).imageView.setVisibility(View.GONE);
      ((EventBaseBinding) bindingActivity.getBinding()).eventWebView.loadUrl(url);
    } else if (eventState instanceof EventState.LoadImage) {
      EventActivity eventActivity = this.activity;
      String url = ((EventState.LoadImage) eventState).url;
      int initialIndex = EventActivity.initialIndex;
      ((EventBaseBinding) eventActivity.getBinding()).eventWebView.setVisibility(View.GONE);
      ((EventBaseBinding) eventActivity.getBinding()).imageView.setVisibility(View.VISIBLE);
      // The attached listener moves on to the next event if this image fails to load.
      Glide.with(eventActivity).asDrawable().load(url)
          .listener(new EventImageLoadListener(eventActivity)).into(((EventBaseBinding) eventActivity.getBinding()).imageView);
    }
    return Unit.INSTANCE;
  }
}
