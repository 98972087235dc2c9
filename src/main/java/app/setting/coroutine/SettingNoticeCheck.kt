@file:JvmName("SettingNoticeCheck")

package app.setting.coroutine

import com.kakao.playball.domain.model.notice.Notice
import com.kakao.playball.ui.setting.SettingViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun SettingViewModel.settingNoticeCheck(): Notice? {
    // May return null, so callers must handle a missing notice.
    return noticeApi.getNotice()
}

/** The notice check in the form the settings screen (Java) hands to CoroutineBuilder. */
fun settingNoticeCheckTask(viewModel: SettingViewModel): suspend CoroutineScope.() -> Notice? = { viewModel.settingNoticeCheck() }
