/*
 * Sends changed push settings for this device to the server and returns the whole updated body.
 */
package app.alarm.push

import com.kakao.playball.domain.model.push.PushBody
import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel

suspend fun AlarmSetViewModel.alarmEventPushUpdate(params: MutableMap<String, Any>): PushBody? {
    val deviceKey = temporaryPref.deviceKey()
    // Unlike the broadcast update, no flag is picked out here.
    return pushApi.putClient(deviceKey, params)
}
