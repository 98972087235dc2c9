/*
 * Drives the orientation countdown with an RxJava interval, coordinated through atomic flags that
 * the lifecycle callbacks and the stream both read and write. startTimer must be called to begin.
 * Pause and resume only toggle whether ticks are counted, and stopTimer ends the stream at its
 * next emitted tick. onDestroyView stops the timer and disposes the subscription.
 */
package com.kakao.playball.ui.camera.orientation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.mvp.presenter.FragmentPresenter;
import com.kakao.playball.ui.camera.model.Function1;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts down from 5 once per second while resumed and reports each tick to the view.
 */
public class OrientationFragmentPresenterImpl extends FragmentPresenter<OrientationFragmentView> {

  /**
   * This is the interval period in seconds and also the amount added to elapsedTime for each
   * counted tick.
   */
  private static final Long TICK_FREQUENCY = 1L;

  @Nullable
  public Disposable intervalTask = null;

  /**
   * Holds the countdown value still to be reported; both startTimer and stopTimer reset it to 5.
   */
  public AtomicInteger counter = new AtomicInteger();
  /**
   * Builds up across timers and is never reset by this class.
   */
  public AtomicLong elapsedTime = new AtomicLong();

  public AtomicBoolean resumed = new AtomicBoolean();
  public AtomicBoolean stopped = new AtomicBoolean();

  public OrientationFragmentPresenterImpl() {
  }

  @Override
  public void onCreate() {
  }

  @Override
  public void onCreateView() {
  }

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onPause() {
    pauseTimer();
  }

  @Override
  public void onResume() {
    resumeTimer();
  }

  @Override
  public void onDestroyView() {
    stopTimer();
    dispose();
  }

  @Override
  public void onDestroy() {
  }

  public void addToTimer(int time) {
    // The argument is scaled by TICK_FREQUENCY: with the 1-second period, addToTimer(3) adds 3.
    elapsedTime.addAndGet(TICK_FREQUENCY * time);
  }

  public void dispose() {
    // Clearing the field lets a later startTimer begin cleanly. An already-disposed task is left
    // in the field.
    if (intervalTask != null && !intervalTask.isDisposed()) {
      intervalTask.dispose();
      intervalTask = null;
    }
  }

  public void pauseTimer() {
    resumed.set(false);
  }

  public void resumeTimer() {
    resumed.set(true);
  }

  public void startTimer(@NonNull final Function1 function) {
    // stop existing
    dispose();

    // init state
    counter.set(5);
    resumed.set(true);
    stopped.set(false);

    // With a 0 delay, the first tick arrives at once and reports 5. Reports of 4, 3, 2 and 1
    // follow a second apart, and the sixth counted tick, about five seconds in, ends the count.
    // Ticks dropped by the filter while paused do not decrement the counter, so pausing lengthens
    // the countdown. takeWhile runs before filter, so a stop still ends the stream while paused.
    intervalTask =
        Flowable.interval(0, TICK_FREQUENCY, TimeUnit.SECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .takeWhile((tick) -> !stopped.get())
            .filter((tick) -> resumed.get())
            .map((tick) -> elapsedTime.addAndGet(TICK_FREQUENCY))
            .subscribe(
                (tick) -> {
                  // Stopping and disposing before the callback keeps any later tick from reaching
                  // the view. The value passed with isEnd is 5, because stopTimer has just reset
                  // the counter.
                  if (counter.get() <= 0) {
                    stopTimer();
                    dispose();
                    function.call(counter.get(), true);
                    return;
                  }
                  function.call(counter.getAndDecrement(), false);
                });
  }

  public void stopTimer() {
    // The subscription is not disposed here. It completes when takeWhile sees the flag on the next
    // tick.
    stopped.set(true);
    counter.set(5);
  }
}
