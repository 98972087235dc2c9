package app.player.ui

import kotlin.coroutines.cancellation.CancellationException

class PlayerIdentityVerificationTask(private val fragment: PlayerFragment) {
    suspend fun run() {
        try {
            // Any other Exception is ignored, including requireActivity() throwing when the fragment is
            // detached.
            fragment.kakaoSdkManager.verifyIdentity(fragment.requireActivity())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 실패는 무시한다.
        }
    }
}
