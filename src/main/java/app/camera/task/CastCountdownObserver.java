/*
 * Turns timer ticks into countdown reports for a frame-time listener by reading and decrementing
 * the view model's shared countdown, ignoring the tick value itself.
 */
package app.camera.task;

import com.kakao.playball.ui.camera.CameraViewModel;

import app.video.model.OnFrameTimeListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CastCountdownObserver implements Consumer<Long> {
   public final OnFrameTimeListener listener;
   public final CameraViewModel viewModel;

   public CastCountdownObserver(CameraViewModel viewModel, OnFrameTimeListener listener) {
      this.viewModel = viewModel;
      this.listener = listener;
   }

   @Override
   public void accept(Long tick) {
      // Once the countdown has run out, stop the timer and report the final value
      if (this.viewModel.countdown.get() <= 0) {
         // The timer is stopped first, and its subscription is then disposed only if one exists.
         this.viewModel.stopTimer();
         Disposable subscription = this.viewModel.timerSubscription;
         if (subscription != null) {
            subscription.dispose();
         }

         this.listener.onFrameTime(this.viewModel.countdown.get(), true);
      } else {
         // getAndDecrement reports the value before decrementing, so from 3 the listener gets 3, 2
         // and 1 with false, then the next tick finds 0 and reports it with true.
         this.listener.onFrameTime(this.viewModel.countdown.getAndDecrement(), false);
      }

   }
}
