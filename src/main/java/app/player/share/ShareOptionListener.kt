/*
 * Handles a tap on one of the share sheet's options. The integer given at construction picks which
 * action runs against the ShareDialogFragment passed in, which is cast from Any on each tap. Ids 0
 * to 3 hand the fragment's shareData to a Kakao link, KakaoStory, Facebook or Twitter share
 * helper. Id 4 copies the link to the clipboard, and id 5 logs a tracking click and opens the
 * system chooser. Every branch ends with dismissSheet called with both flags false, and ids 0 to 4
 * first record the chosen option in shareType.
 */
package app.player.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.analytics.tracking.clickWithName
import app.util.PlayBallUtils
import app.util.ToastUtils
import com.kakao.playball.R
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.share.ShareFacebook
import com.kakao.playball.share.ShareKakaoStory
import com.kakao.playball.share.ShareTwitter
import com.kakao.tv.player.model.KakaoLinkMeta

/**
 * The receiver must be a ShareDialogFragment, because any other object makes the cast in each
 * branch throw ClassCastException on tap.
 */
class ShareOptionListener(private val id: Int, private val that: Any) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val action = this
        when (action.id) {
            0 -> {
                (action.that as ShareDialogFragment).run {
                    // The Kakao link share runs only when the fragment arguments hold a
                    // KakaoLinkMeta under this key. Without it nothing is sent, but shareType is
                    // still set and the sheet still closes.
                    arguments?.getParcelable<KakaoLinkMeta>("ARGS_KAKAO_LINK_META")?.let {
                        KakaoLinkShareStrategy(it, kakaoSdkManager).share(requireContext(), shareData)
                    }
                    // shareType is the option id plus one, so id 0 records 1 and the copy option 4
                    // records 5.
                    shareType = 1
                    dismissSheet(shouldForceRemove = false, shouldClearReference = false)
                }
            }
            1 -> {
                (action.that as ShareDialogFragment).run {
                    ShareKakaoStory().share(requireContext(), shareData)
                    shareType = 2
                    dismissSheet(shouldForceRemove = false, shouldClearReference = false)
                }
            }

            2 -> {
                (action.that as ShareDialogFragment).run {
                    ShareFacebook().share(requireContext(), shareData)
                    shareType = 3
                    dismissSheet(shouldForceRemove = false, shouldClearReference = false)
                }
            }

            3 -> {
                (action.that as ShareDialogFragment).run {
                    ShareTwitter().share(requireContext(), shareData)
                    shareType = 4
                    dismissSheet(shouldForceRemove = false, shouldClearReference = false)
                }
            }

            4 -> {
                (action.that as ShareDialogFragment).run {
                    val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The toast text depends on mediaType: 1 uses the clip message and 0 the plain
                    // one. Any other value shows no toast, although the URL is still copied.
                    if (mediaType == 1) {
                        ToastUtils.displayToast(resources.getString(R.string.copy_clip_url_complete), 1000)
                    } else if (mediaType == 0) {
                        ToastUtils.displayToast(resources.getString(R.string.copy_url_complete), 1000)
                    }
                    // Only shareData.url goes on the clipboard, so the title is left out.
                    val clipData = ClipData.newPlainText("copy link", shareData.url)
                    clipboardManager.setPrimaryClip(clipData)
                    shareType = 5
                    dismissSheet(shouldForceRemove = false, shouldClearReference = false)
                }
            }
            5 -> {
                (action.that as ShareDialogFragment).run {
                    val title = arguments?.getString("ARGS_TITLE")
                    val linkId = arguments?.getString("ARGS_LINK_ID")
                    val channel = arguments?.getParcelable<Channel>("ARGS_CHANNEL")

                    // The two tracking calls differ only in category: player_live for mediaType 0
                    // and player_vod for 1, while other values log nothing. Title, link id and
                    // channel come from the fragment arguments and may be null.
                    if (mediaType == 0) {
                        clickWithName(
                            trackingContext = trackingContext(),

                            screen = "player",
                            category = "player_live",

                            tiara = "share",
                            section = "see_more",

                            description = "\uacf5\uc720 \ub354\ubcf4\uae30 \ud074\ub9ad",
                            title = title,
                            category1 = PlayBallUtils.getChannelName(channel),
                            category2 = channel?.getLevelText(),
                            linkId = linkId
                        )
                    } else if (mediaType == 1) {
                        clickWithName(
                            trackingContext = trackingContext(),

                            screen = "player",
                            category = "player_vod",

                            tiara = "share",
                            section = "see_more",

                            description = "\uacf5\uc720 \ub354\ubcf4\uae30 \ud074\ub9ad",
                            title = title,
                            category1 = PlayBallUtils.getChannelName(channel),
                            category2 = channel?.getLevelText(),
                            linkId = linkId
                        )
                    }

                    val send = Intent().apply {
                        this.action = Intent.ACTION_SEND
                        // The subject extra is added only when the title is neither null nor
                        // empty, so a blank title leaves receiving apps with no subject.
                        if (!shareData.title.isNullOrEmpty()) {
                            putExtra(Intent.EXTRA_SUBJECT, shareData.title)
                        }

                        putExtra(Intent.EXTRA_TEXT, shareData.url)
                        type = "text/plain"
                    }

                    // Wrapping the intent in a chooser shows the system app picker, titled with
                    // the share_more string. This branch leaves shareType unchanged.
                    launchIntent(Intent.createChooser(send, resources.getText(R.string.share_more)))
                    dismissSheet(shouldForceRemove = false, shouldClearReference = false)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
