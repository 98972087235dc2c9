/*
 * An RxJava mapping function that ignores the incoming tick and increments the view model's shared
 * elapsed-time counter, emitting the new total.
 */
package app.camera.task;

import com.kakao.playball.ui.camera.CameraViewModel;

import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicLong;

public final class TickCounter implements Function<Long, Long> {
   public final CameraViewModel viewModel;

   public TickCounter(CameraViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public Long apply(Long tick) {
      AtomicLong counter = this.viewModel.elapsedTime;
      // addAndGet returns the value after adding, so a counter at 0 emits 1 on the first tick.
      Long count = counter.addAndGet(1L);
      return count;
   }
}
