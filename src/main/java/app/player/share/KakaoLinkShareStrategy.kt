package app.player.share

import android.content.Context
import app.auth.AuthManager
import com.kakao.playball.model.share.ShareData
import com.kakao.tv.player.model.KakaoLinkMeta

/**
 * Shares to the messenger with the template the player's video meta names (its id and arguments),
 * not with the share data's own fields.
 */
class KakaoLinkShareStrategy(private val kakaoLinkMeta: KakaoLinkMeta, private val kakaoSdkManager: AuthManager) {
    fun share(context: Context, shareData: ShareData) {
        kakaoSdkManager.sendLink(context, kakaoLinkMeta.templateId, kakaoLinkMeta.templateArgs)
    }
}
