/*
 * Chooses the clip to auto-play next from a list of related clips and stores it as JSON, or clears
 * the stored choice when there is none.
 */
package app.player.datasource

import androidx.core.content.edit
import app.util.PlayBallUtils
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 연관 클립 목록에서 다음 재생할 클립을 체크하는 클래스
 */
class NextClipLinkCheck(private val viewModel: PlayerDetailViewModel, private val clipLinks: List<ClipLink>) {

    suspend fun execute() {
        withContext(Dispatchers.IO) {

            // 오리지널이 아니면 현재 클립이 아닌 첫 클립을 다음 클립으로 고른다
            val nextClipLink = if (viewModel.isOriginal) null
            else clipLinks.find { it.id != viewModel.linkId }
            // For clips [A, B, C] with linkId A, B is chosen. Original clips, an empty list, or a
            // list holding only the current clip yield null.
            if (nextClipLink != null) {

                // 다음 클립 링크를 JSON으로 저장한다
                val clipLinkJson: String = PlayBallUtils.createGson().toJson(nextClipLink, ClipLink::class.java)
                viewModel.settingPref.vodAutoReplayNextItem().set(clipLinkJson)

                withContext(Dispatchers.Main) { viewModel.chatController._currentLink.value = nextClipLink }

            } else {
                val preference = viewModel.settingPref.vodAutoReplayNextItem()
                // Removing the key keeps a next clip stored for an earlier clip from lingering.
                preference.prefs.edit { remove(preference.prefKey) }
            }
        }
    }
}
