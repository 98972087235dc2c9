package app.ui.event;

import android.app.Activity;
import android.view.View;

import app.databinding.EventBaseBinding;
import app.glide.CircleCropRequestBuilder;
import app.glide.CircleCropRequestManager;
import app.ui.base.BindingActivity;
import com.kakao.playball.ui.event.EventActivity;

import h2.g_2;
import h2.n.c.k;
import h2.n.c.l;

public final class EventStateHandler extends l implements h2.n.b.l<EventState, g_2> {
  public final EventActivity activity;

  public EventStateHandler(EventActivity activity) {
    super(1);
    this.activity = activity;
  }

  /**
   * Anything other than Close, LoadWeb or LoadImage is ignored.
   */
  @Override
  public Object h(Object state) {
    EventState eventState = (EventState) state;
    k.e(eventState, "it");
    if (k.a(eventState, EventState.Close.INSTANCE)) {
      Activity activity = this.activity;
      int initialIndex = EventActivity.initialIndex;
      activity.finish();
      // Passing 0, 0 closes the screen without a transition animation.
      activity.overridePendingTransition(0, 0);
    } else if (eventState instanceof EventState.LoadWeb) {
      // The web view and the image view are never visible together; each state shows one and hides
      // the other.
      BindingActivity<?> bindingActivity = this.activity;
      String url = ((EventState.LoadWeb) eventState).url;
      int initialIndex = EventActivity.initialIndex;
      ((EventBaseBinding) bindingActivity.getBinding()).webView.setVisibility(View.VISIBLE);
      ((EventBaseBinding) bindingActivity.getBinding()).imageView.setVisibility(View.GONE);
      ((EventBaseBinding) bindingActivity.getBinding()).webView.loadUrl(url);
    } else if (eventState instanceof EventState.LoadImage) {
      // The load goes into imageView with EventImageLoadListener attached, so a failed image moves
      // on to the next event.
      EventActivity eventActivity = this.activity;
      String url = ((EventState.LoadImage) eventState).url;
      int initialIndex = EventActivity.initialIndex;
      ((EventBaseBinding) eventActivity.getBinding()).webView.setVisibility(View.GONE);
      ((EventBaseBinding) eventActivity.getBinding()).imageView.setVisibility(View.VISIBLE);
      ((CircleCropRequestBuilder) ((CircleCropRequestManager) g.c.a.c.b(eventActivity).j_2.h(eventActivity)).n().U(url))
          .j().S(new EventImageLoadListener(eventActivity)).R(((EventBaseBinding) eventActivity.getBinding()).imageView);
    }
    return g_2.a;
  }
}
