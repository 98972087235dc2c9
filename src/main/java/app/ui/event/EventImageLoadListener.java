/*
 * Glide request listener for event images. It returns false in both callbacks so Glide handles the
 * result on its target, and after a failed load it asks the activity's view model to show the next
 * event.
 */
package app.ui.event;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.kakao.playball.ui.event.EventActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class EventImageLoadListener implements RequestListener<Drawable> {
  public final EventActivity activity;

  public EventImageLoadListener(EventActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
      boolean isFirstResource) {
    // Throws if Glide passes a null model, target or data source; the drawable itself is not
    // checked.
    Intrinsics.checkNotNullParameter(model, "model");
    Intrinsics.checkNotNullParameter(target, "target");
    Intrinsics.checkNotNullParameter(dataSource, "dataSource");
    return false;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    Intrinsics.checkNotNullParameter(model, "model");
    Intrinsics.checkNotNullParameter(target, "target");
    EventActivity eventActivity = this.activity;
    int initialIndex = EventActivity.initialIndex;
    // A failed image therefore advances the event sequence; the exception e is never inspected and
    // may be null.
    eventActivity.getViewModel().showNextEvent();
    return false;
  }
}
