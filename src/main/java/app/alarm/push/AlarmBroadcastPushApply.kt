/*
 * Registers this device's push client on the IO dispatcher and stores the server's answer about
 * broadcast pushes as the live broadcast preference.
 */
package app.alarm.push

import com.kakao.playball.domain.model.push.PushBody
import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AlarmSetViewModel.alarmBroadcastPushApply(pushBody: PushBody) {
    pushBody.apply {
        val state = withContext(Dispatchers.IO) {
            pushApi.postClient(pushBody).canTakeBroadcastingPush
        }
        // Saves the flag the server returned, not a value chosen locally, so the preference
        // follows what the server accepted.
        settingPref.liveBroadcastPush().set(state)
    }
}
