package app.player.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.tracking.AnalyticsTracker
import app.analytics.tracking.CompositeTracker
import app.auth.AuthManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kakao.playball.R
import com.kakao.playball.model.share.ClipShareData
import com.kakao.playball.model.share.LiveShareData
import com.kakao.playball.model.share.ShareData
import com.kakao.playball.utils.UriUtils
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The player's share sheet for a live (ARGS_LINK_TYPE 0) or a clip (1). Its targets, in the order of
 * ShareOptionListener's ids: messenger, story, Facebook, Twitter, copy link and the system share.
 */
class ShareDialogFragment : BottomSheetDialogFragment() {

    lateinit var kakaoSdkManager: AuthManager
    lateinit var tracker: CompositeTracker

    /** The picked target: 1 messenger, 2 story, 3 Facebook, 4 Twitter, 5 copy link; 0 none yet. */
    var shareType = 0

    /** ARGS_LINK_TYPE: 0 live, 1 clip, -1 when missing. */
    val mediaType: Int
        get() = arguments?.getInt("ARGS_LINK_TYPE", -1) ?: -1

    /** The link of the live or the clip, and its title. */
    val shareData: ShareData by lazy {
        val linkId = arguments?.getString("ARGS_LINK_ID") ?: ""
        val title = arguments?.getString("ARGS_TITLE")
        if (mediaType == 0) {
            LiveShareData.builder().linkId(linkId).title(title).url(UriUtils.createLiveLinkUri(linkId)).build()
        } else {
            ClipShareData.builder().linkId(linkId).title(title).url(UriUtils.createClipLinkUri(linkId)).build()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as ShareDialogInjector).injectShareDialog(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.constraint_set_share, container, false)
        val targets = intArrayOf(R.id.kakao_talk, R.id.kakao_story, R.id.facebook, R.id.twitter, R.id.copy_url, R.id.more)
        targets.forEachIndexed { id, viewId ->
            val target = view.requireViewById<View>(viewId)
            target.setOnClickListener { ShareOptionListener(id, this).invoke(target) }
        }
        return view
    }

    fun trackingContext(): AnalyticsTracker = tracker

    fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Closes the sheet; a forced removal does not wait for the state to be saved. The sheet keeps no
     * reference of its own to clear.
     */
    fun dismissSheet(shouldForceRemove: Boolean, shouldClearReference: Boolean) {
        if (shouldForceRemove) dismissAllowingStateLoss() else dismiss()
    }
}
