/*
 * Sends changed push settings for this device to the server and returns only its broadcast-push
 * flag.
 */
package app.alarm.push

import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel

suspend fun AlarmSetViewModel.alarmBroadcastPushUpdate(params: MutableMap<String, Any>): Boolean? {
    val deviceKey = temporaryPref.deviceKey()
    // The stored device key identifies which client record the params change; the call runs on the
    // caller's dispatcher.
    val pushBody = pushApi.putClient(deviceKey, params)
    return pushBody.canTakeBroadcastingPush
}
