/*
 * Decides on the IO dispatcher whether to show a new badge, then publishes the result to
 * loadingMutable.
 */
package app.ui.my

import app.util.VersionComparator
import com.kakao.playball.ui.my.MyFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 최신 버전이 1.12.1보다 높거나 마지막으로 본 공지와 다른 공지가 있으면 새 배지를 표시한다. */
class NewBadgeChecker(
    private val viewModel: MyFragmentViewModel
) {

    suspend operator fun invoke() {
        val isNew = withContext(Dispatchers.IO) {
            // A missing stored version falls back to the base version, so the comparison finds
            // them equal.
            val version = viewModel.settingPref.appVersion().get() ?: "1.12.1"
            val isOldVersion = VersionComparator().compare("1.12.1", version) < 0
            val isNotRead = try {
                val linkUrl = viewModel.noticeApi.getNotice().linkUrl
                viewModel.settingPref.noticeUrl().get() != linkUrl
            } catch (throwable: Throwable) {
                false
            }
            isOldVersion || isNotRead
        }

        viewModel.loadingMutable.value = isNew
    }
}
