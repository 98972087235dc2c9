/*
 * Supplies the event screen's presenter to injection, built from the temporary preferences, Gson
 * and event bus that the application component provides.
 */
package com.kakao.playball.ui.event;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.module.base.ActivityModule;
import com.kakao.playball.preferences.TemporaryPref;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

@Module
public class EventActivityModule extends ActivityModule {

  /**
   * The activity is handed to the base module.
   */
  public EventActivityModule(@NonNull AppCompatActivity activity) {
    super(activity);
  }

  /**
   * Scoped per activity, so one component hands out a single presenter; a null return is rejected
   * by the calling factory.
   */
  @Provides
  @PerActivity
  public EventActivityPresenterImpl provideEventPresenterImpl(@NonNull TemporaryPref temporaryPref,
                                                              @NonNull Gson gson,
                                                              @NonNull Bus eventBus) {
    return new EventActivityPresenterImpl(temporaryPref, gson, eventBus);
  }

}
