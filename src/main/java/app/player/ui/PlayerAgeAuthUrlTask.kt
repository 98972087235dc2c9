package app.player.ui

/**
 * @param args 연령 인증 요청에 넘길 Int, Boolean 값의 쌍
 */
class PlayerAgeAuthUrlTask(private val args: Pair<Int, Boolean>, private val fragment: PlayerFragment) {
    suspend fun run() {
        try {
            // first is the auth type and second the consent flag. Any Exception, including
            // detachment, is ignored.
            val (authType, forConsent) = args
            fragment.kakaoSdkManager.verifyAge(fragment.requireActivity(), authType, forConsent)
        } catch (e: Exception) {
            // 실패는 무시한다.
        }
    }
}
