/*
 * Reads this device's push client settings from the server, keyed by the stored device key.
 */
package app.alarm.push

import com.kakao.playball.domain.model.push.PushBody
import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel

suspend fun AlarmSetViewModel.alarmClientFetch(): PushBody? {
    val deviceKey = temporaryPref.deviceKey()
    return pushApi.getClient(deviceKey)
}
