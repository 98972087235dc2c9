package app.ui.event;

import app.data2.TemporaryPrefs;
import c2.o.a.b;
import c2.r.c0;
import c2.r.y;

import com.google.gson.Gson;
import com.kakao.playball.ui.event.EventViewModel;

public final class EventViewModelFactory implements b {
  public final g2.a.a<TemporaryPrefs> repository;
  public final g2.a.a<Gson> gson;

  /**
   * Takes providers, not instances; they are resolved afresh on each create call.
   */
  public EventViewModelFactory(g2.a.a<TemporaryPrefs> repository, g2.a.a<Gson> gson) {
    this.repository = repository;
    this.gson = gson;
  }

  @Override
  public c0 a(y handle) {
    // Each call builds a new EventViewModel with values from the providers and the given handle.
    return new EventViewModel(this.repository.get(), this.gson.get(), handle);
  }
}
