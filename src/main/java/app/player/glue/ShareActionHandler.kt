/*
 * Reacts to taps in a ShareLayout shown inside the player's additional container. Every handler
 * first reports its share target, or another event, to each of the player's click trackers. It
 * then calls restoreLayout to remove the share layout and bring the controller back, and only
 * after that builds the link through the player's presenter. Story sharing opens the app store
 * when the app is missing; Facebook sharing falls back to a web share dialog opened in the player;
 * copying puts the link on the clipboard and shows a tooltip.
 */
package app.player.glue

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.media.tv.player.glue.tracker.ClickEventTracker
import app.network.url.UrlBuilder
import app.player.util.IntentUtils
import app.player.ui.AdPlayerView
import app.player.ui.ShareLayout
import com.kakao.playball.R
import com.kakao.tv.player.view.SyriNiaPlayerView

class ShareActionHandler(
        val adContainer: ShareLayout,
        val playerView: SyriNiaPlayerView) : ShareLayout.ShareLayoutListener {
    override fun onTalkClick() {
        for (clickEventTracker in playerView.clickEventTrackers) {
            clickEventTracker.shareTo(ClickEventTracker.ShareTarget.TALK)
        }
        restoreLayout()
        val presenter = playerView.presenter()
        val linkData = presenter.buildLinkData()
        if (linkData != null && presenter.viewCallback != null) {
            // The link data is read, but no share is started from here.
            val appKey = linkData.appKey
            val templateId = linkData.templateId
            val templateArgs = linkData.templateArgs
        }
    }

    override fun onStoryClick() {
        for (clickEventTracker in playerView.clickEventTrackers) {
            clickEventTracker.shareTo(ClickEventTracker.ShareTarget.STORY)
        }
        restoreLayout()
        val context = adContainer.context
        // When the app with this package is installed, the link is sent to it through a share
        // intent. Otherwise its store page is opened. A null link URL ends the call without
        // sharing.
        if (IntentUtils.isAppInstalled(context, "com.kakao.story")) {
            val buildLinkUrl = playerView.presenter().buildLinkUrl() ?: return
            adContainer.context.startActivity(IntentUtils.createShareIntent("com.kakao.story", buildLinkUrl))
        } else {
            IntentUtils.openAppStore(adContainer.context, "com.kakao.story")
        }
    }

    override fun onFacebookClick() {
        for (clickEventTracker in playerView.clickEventTrackers) {
            clickEventTracker.shareTo(ClickEventTracker.ShareTarget.FACEBOOK)
        }
        restoreLayout()
        try {
            // A null URL returns from inside the try, so neither the intent nor the web fallback
            // runs.
            val buildLinkUrl = playerView.presenter().buildLinkUrl() ?: return
            val context = adContainer.context
            val intent = Intent(Intent.ACTION_SEND)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.`package` = "com.facebook.katana"
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, buildLinkUrl)
            context.startActivity(intent)
        } catch (e: Exception) {
            val urlBuilder = UrlBuilder.Builder()
            urlBuilder.setHost("https://www.facebook.com/dialog/share")
            urlBuilder.putQueryParam("app_id", "YOUR_FACEBOOK_APP_ID")
            urlBuilder.putQueryParam("display", "popup")
            urlBuilder.putQueryParam("href", playerView.presenter().buildLinkUrl())
            playerView.openLink(urlBuilder.build().build())
        }
    }

    override fun onCopyUrlClick() {
        for (clickEventTracker in playerView.clickEventTrackers) {
            clickEventTracker.shareTo(ClickEventTracker.ShareTarget.URL_COPY)
        }
        restoreLayout()
        (adContainer.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .also {
                    // The clip's label is "copy link" and its text is the link URL built by the
                    // presenter.
                    it.setPrimaryClip(ClipData.newPlainText("copy link", playerView.presenter().buildLinkUrl()))
                }

        playerView.showTooltip(adContainer.context.getString(R.string.syrinia_share_url_complete))
    }

    override fun onCloseClick() {
        for (clickEventTracker in playerView.clickEventTrackers) {
            clickEventTracker.showQualityMenu()
        }
        restoreLayout()
    }

    /**
     * Removes the share layout and shows the controller. If the topmost remaining child of the
     * container is an AdPlayerView, the overlay view is made visible again.
     */
    fun restoreLayout() {
        playerView.additionalContainer().removeView(adContainer)
        playerView.showController()
        val additionalContainer = playerView.additionalContainer()
        // The index of the last child is used, or 0 when the container is empty; getChildAt then
        // returns null, which fails the AdPlayerView check.
        var i = 0
        if (playerView.additionalContainer().childCount > 0) {
            i = playerView.additionalContainer().childCount - 1
        }
        if (additionalContainer.getChildAt(i) is AdPlayerView) {
            playerView.overlayView?.visibility = View.VISIBLE
        }
    }
}
