/*
 * A pending task that formats how long the stream has been running and pushes the text into the
 * view model's text state.
 */
package app.camera.task;

import com.kakao.playball.ui.camera.CameraViewModel;

import app.util.FormatUtils;
import app.request.task.PendingTask;
import app.video.model.BroadcastStat;

public final class ElapsedTimeUpdater implements PendingTask {
   public final CameraViewModel viewModel;

   public ElapsedTimeUpdater(CameraViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void run() {
      CameraViewModel model = this.viewModel;
      BroadcastStat stat = model.streamInfo;
      long elapsed;
      // A start time of zero or less means no start was recorded, so zero is shown instead of the
      // time elapsed since the epoch.
      if (stat.startedAt <= 0L) {
         elapsed = 0L;
      } else {
         elapsed = System.currentTimeMillis() - stat.startedAt;
      }

      String text = FormatUtils.formatDuration(elapsed);
      model.textState.setValue(text);
   }
}
