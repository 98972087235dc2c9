/*
 * A pending task that, when run, launches an IO coroutine on the camera view model. The coroutine
 * posts a notify request for the live link's id along with a fixed source string.
 */
package app.camera.task

import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.ui.camera.CameraViewModel
import app.request.task.PendingTask
import kotlinx.coroutines.Dispatchers

class LiveLinkPushRunnable(private val viewModel: CameraViewModel, private val liveLink: LiveLink) : PendingTask {
    override fun run() {
        viewModel.run {
            viewModel.launchCoroutine(Dispatchers.IO) {
                pushApi.postPlusFriendNotify(liveLink.id, "playball")
            }
        }
    }
}
