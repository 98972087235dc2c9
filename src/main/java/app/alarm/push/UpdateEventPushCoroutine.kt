/*
 * Sends the push body through pushApi and saves the returned event-push flag in settings.
 */
package app.alarm.push

import com.kakao.playball.domain.model.push.PushBody
import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel

suspend fun AlarmSetViewModel.updateEventPushCoroutine(body: PushBody) {
    val response = pushApi.postClient(body)
    settingPref.adInfoPush().set(response.canTakeEventPush)
}
