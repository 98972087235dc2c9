package app.camera.task;

import app.request.task.PendingTask;

import com.kakao.playball.ui.camera.CameraViewModel;

/**
 * The live broadcast's two repeating tasks (BroadcastStartHandler schedules them): 0 reloads the
 * live stats, 1 reports the streamer's send queue time (CameraState.BroadcastQueuing).
 */
public final class CameraTimerAction implements PendingTask {
    public final int id;
    public final CameraViewModel viewModel;

    public CameraTimerAction(int id, CameraViewModel viewModel) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        if (id == 0) {
            viewModel.loadLiveStat();
        } else {
            viewModel.uiEvent.setValue(new CameraState.BroadcastQueuing(viewModel.nppCaster.getBroadcastQueuingTime()));
        }
    }
}
