package app.ui.event;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.kakao.playball.ui.event.EventActivity;

import g.c.a.o.a;
import g.c.a.s.f;
import g.c.a.s.k.i;

import h2.n.c.k;

public final class EventImageLoadListener implements f {
  public final EventActivity activity;

  public EventImageLoadListener(EventActivity activity) {
    this.activity = activity;
  }

  /**
   * Called with the loaded resource; it does nothing, and false is returned.
   */
  @Override
  public boolean g(Object resource, Object model, i target, a dataSource,
      boolean isFirstResource) {
    Drawable resource2 = (Drawable) resource;
    k.e(model, "model");
    k.e(target, "target");
    k.e(dataSource, "dataSource");
    return false;
  }

  /**
   * Called with a GlideException. A failed image makes the view model move on to the next event.
   */
  @Override
  public boolean m(GlideException e, Object model, i target, boolean isFirstResource) {
    k.e(model, "model");
    k.e(target, "target");
    EventActivity eventActivity = this.activity;
    int initialIndex = EventActivity.initialIndex;
    eventActivity.getViewModel().showNextEvent();
    return false;
  }
}
