package app.player.ui

/**
 * @param args 연령 인증 요청에 넘길 Int, Boolean 값의 쌍
 */
class PlayerAgeAuthUrlTask(private val args: Pair<Int, Boolean>, private val fragment: PlayerFragment) {
    suspend fun run() {
        try {
            // first is the auth type and second the consent flag. The player's cover shows the answer.
            val (authType, forConsent) = args
            fragment.kakaoSdkManager.verifyAge(fragment.requireActivity(), authType, forConsent)
            PlayerFragment.bindingOf(fragment).tvPlayerView.showCertificationResult(null)
        } catch (e: Exception) {
            PlayerFragment.bindingOf(fragment).tvPlayerView.showCertificationResult(e)
        }
    }
}
