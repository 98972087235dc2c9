package app.player.ui

class PlayerIdentityVerificationTask(private val fragment: PlayerFragment) {
    suspend fun run() {
        try {
            // Any Exception is ignored, including requireActivity() throwing when the fragment is
            // detached.
            fragment.kakaoSdkManager.verifyIdentity(fragment.requireActivity())
        } catch (e: Exception) {
            // 실패는 무시한다.
        }
    }
}
