/*
 * Adapts a PendingTask to an RxJava tick consumer, running the task once for each emitted value.
 */
package app.camera.task;

import app.request.task.PendingTask;

import io.reactivex.functions.Consumer;

public final class RunnableTickObserver implements Consumer<Long> {
   public final PendingTask action;

   public RunnableTickObserver(PendingTask action) {
      this.action = action;
   }

   @Override
   public void accept(Long tick) {
      this.action.run();
   }
}
