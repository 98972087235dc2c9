package app.core

import com.kakao.playball.AppApplication
import com.kakao.playball.domain.model.push.PushBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * [PushClientKeyRequest]을 실행해 푸시 클라이언트 키를 등록한다.
 *
 * @see PushClientKeyRequest
 */
internal class PushClientKeyUpdater(private val application: AppApplication) {

    /**
     * Any Exception from the request is only logged and never rethrown, so a failed registration
     * never reaches the caller.
     */
    suspend fun run() {
        try {
            // The request runs on Dispatchers.IO whatever dispatcher the caller uses.
            withContext(Dispatchers.IO) {
                PushClientKeyRequest(application).send()
            }
        } catch(e: Exception) {
            Timber.e(e, "푸시 클라이언트 키 등록 실패")
        }
    }


    /**
     * [application]의 temporaryPref 에 저장되어있는 푸시의 클라이언트 ID 와 함께
     * [com.kakao.playball.network.api.v1.KlimtPushApi.putClient] 를 실행함.
     *
     * @param application 요청에 필요한 클라이언트 ID 를 가져오기 위해 인자로 사용.
     */
    private class PushClientKeyRequest(private val application: AppApplication) {
        suspend fun send(): PushBody {
            val clientId = application.temporaryPref.deviceKey()
            // Sends an empty set as the second argument. run() ignores the returned PushBody.
            return application.klimtPushApi.putClient(clientId, emptyMap())
        }
    }
}

/** Registers the push client key again after the access token changed (AppApplication's token listener). */
internal suspend fun onAccessTokenChanged(application: AppApplication) = PushClientKeyUpdater(application).run()
