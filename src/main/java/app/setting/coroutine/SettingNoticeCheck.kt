package app.setting.coroutine

import com.kakao.playball.domain.model.notice.Notice
import com.kakao.playball.ui.setting.SettingViewModel

suspend fun SettingViewModel.settingNoticeCheck(): Notice? {
    // May return null, so callers must handle a missing notice.
    return noticeApi.getNotice()
}
