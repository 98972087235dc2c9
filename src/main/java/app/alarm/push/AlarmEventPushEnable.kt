/*
 * Registers the push client with a body built from this view model and stores the server's
 * event-push answer as the ad info preference.
 */
package app.alarm.push

import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AlarmSetViewModel.alarmEventPushEnable() {
    val enableEventPush = withContext(Dispatchers.IO) {
        // The request goes out on the IO dispatcher.
        pushApi.postClient(AlarmSetViewModel.buildPushBody(this@alarmEventPushEnable).build()).canTakeEventPush
    }
    settingPref.adInfoPush().set(enableEventPush)
}
