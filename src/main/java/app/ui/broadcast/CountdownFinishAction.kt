package app.ui.broadcast

import com.kakao.playball.ui.camera.CameraViewModel
import io.reactivex.functions.Action

/** Ends the pause countdown's counting when its timer finishes, fails or is disposed. */
class CountdownFinishAction(private val viewModel: CameraViewModel) : Action {
    override fun run() {
        viewModel.isInitialized.set(false)
    }
}
