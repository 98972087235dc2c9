@file:JvmName("SettingLogout")

package app.setting.coroutine

import app.error.performLogout
import app.event.bus.RxBus
import app.event.message.IndexedFrame
import com.kakao.playball.ui.setting.SettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun SettingViewModel.settingLogout() {
    // 로그아웃 추가 작업
    withContext(Dispatchers.IO) {
        // Runs on IO and finishes before the event is posted and autoplay is turned off.
        performLogout(temporaryPref, pushApi, kakaoSdkManager)
    }
    RxBus.post(IndexedFrame(16, 2))
    //오토플레이 끄기
    autoPlayEvent.value = false
    autoPlayState.value = false
}

/** The logout in the form the settings screen (Java) starts it: in the view model's scope. */
fun launchSettingLogout(viewModel: SettingViewModel): Job = viewModel.launchCoroutine { viewModel.settingLogout() }
