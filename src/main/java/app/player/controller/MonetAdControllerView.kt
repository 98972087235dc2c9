/*
 * Drives the control overlay shown over a video ad. The presenter's LiveData supplies
 * AdControllerViewData, which sets the banner, description and pod-sequence views and is kept in
 * adControllerData for later use. Each progress update refreshes the seek bar, the time texts and
 * the skip button, which counts down until the skip offset and then becomes clickable. The show,
 * hide and fade overrides extend the base controller: they toggle the dim view and the play/pause
 * button, and they switch the seek bar between a layout between the time texts and a thin
 * full-width bar. When feedType is set or isMiniScreen is true, those overrides do nothing, and
 * play state changes toggle the top buttons directly instead.
 */
package app.player.controller

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ads.model.AdControllerViewData
import app.player.glue.PlayerPresenter
import syrinia.player.controller.PlayerControllerView
import g.a.c.a.a.fullscreen.ScreenModeViewModel
import app.player.util.PlayerUtilsKt
import app.player.util.PlayerUtilsKt.formatPlaybackTime
import app.player.util.PlayerUtilsKt.getContentDescription
import com.kakao.playball.R
import com.kakao.tv.player.widget.PlayPauseView
import java.util.regex.Pattern

class MonetAdControllerView(context: Context) :
        PlayerControllerView(context, null, 0) {

    @JvmField
    var adLayoutListener: AdLayoutListener? = null

    /**
     * Each view is looked up on first access with requireViewById, so none of them may be touched
     * before the layout is inflated in init.
     */
    private val dimView by lazy { requireViewById<View>(R.id.ktv_view_dim) }
    private val topButtonsContainer by lazy { requireViewById<View>(R.id.ktv_container_top_buttons) }
    val playPauseView by lazy { requireViewById<PlayPauseView>(R.id.ktv_button_play_pause) }
    private val adDescriptionText by lazy { requireViewById<TextView>(R.id.text_monet_ad_desc) }
    private val seekBar by lazy { requireViewById<SeekBar>(R.id.seekbar_monet_ad_controller) }
    private val currentTimeText by lazy { requireViewById<TextView>(R.id.ktv_text_current_time) }
    private val durationText by lazy { requireViewById<TextView>(R.id.ktv_text_play_duration) }
    val fullScreenButton by lazy { requireViewById<ImageView>(R.id.ktv_image_full) }
    private val closeButton by lazy { requireViewById<ImageView>(R.id.ktv_image_close) }
    private val popupButton by lazy { requireViewById<ImageView>(R.id.ktv_view_player_popup) }
    val muteButton by lazy { requireViewById<ImageView>(R.id.ktv_image_mute) }
    private val muteSpace by lazy { requireViewById<Space>(R.id.ktv_space_mute) }
    private val moreButton by lazy { requireViewById<View>(R.id.button_monet_ad_more) }
    private val adMoreText by lazy { requireViewById<TextView>(R.id.text_ad_more) }
    private val skipLayout by lazy { requireViewById<View>(R.id.layout_monet_ad_skip) }
    private val skipTimerText by lazy { requireViewById<TextView>(R.id.text_monet_skip_timer) }
    private val adInfoLayout by lazy { requireViewById<View>(R.id.layout_monet_ad_info) }
    private val bannerText by lazy { requireViewById<TextView>(R.id.text_monet_banner) }
    private val sequenceText by lazy { requireViewById<TextView>(R.id.text_monet_ad_sequence) }

    /**
     * Stored by setAdControllerViewData. It is read by onProgressUpdated for the skip timer and by
     * useOnlySeekBarBottomController for the seek bar layout.
     */
    var adControllerData: AdControllerViewData? = null

    /**
     * True only when ad data is present and has a text banner; false while no data has arrived.
     */
    private val useOnlySeekBarBottomController: Boolean
        get() = adControllerData?.run { hasTextBanner } ?: false

    /**
     * Holds the last value passed to onVisibleChanged. In feed mode, setPlayingState uses it to
     * decide whether the mute button and its spacer are shown.
     */
    private var muted = false

    /**
     * When true, show, hide and fade calls are ignored. setPlayingState and onPlayingStopped then
     * swap between the play/pause overlay and the top buttons themselves.
     */
    var feedType = false

    init {
        // Must run before the lines below, because every lazy view lookup needs the inflated
        // layout.
        View.inflate(context, R.layout.ktv_player_ad_controller_layout, this)

        // Every clickable view gets its own index, from 0 to 7, in a PlayerViewClickHandler bound
        // to this view; the index is the only argument that differs between them.
        setThrottledClickListener(playPauseView, listener = PlayerViewClickHandler(0, this))
        setThrottledClickListener(fullScreenButton, listener = PlayerViewClickHandler(1, this))
        setThrottledClickListener(closeButton, listener = PlayerViewClickHandler(2, this))
        setThrottledClickListener(popupButton, listener = PlayerViewClickHandler(3, this))
        setThrottledClickListener(muteButton, listener = PlayerViewClickHandler(4, this))
        setThrottledClickListener(moreButton, listener = PlayerViewClickHandler(5, this))
        setThrottledClickListener(skipLayout, listener = PlayerViewClickHandler(6, this))
        setThrottledClickListener(bannerText, listener = PlayerViewClickHandler(7, this))

        // A disabled SeekBar ignores touch, so the ad's progress is displayed but cannot be
        // dragged.
        seekBar.isEnabled = false
        // skip opens at the ad's skip offset (onProgressUpdated)
        skipLayout.isEnabled = false
    }

    /**
     * The feedType and isMiniScreen guards are repeated in each show, hide and fade override so
     * that none of these paths can reveal the controls in those modes.
     */
    override fun show(immediate: Boolean) {
        if (feedType) {
            return
        }
        if (isMiniScreen) {
            return
        }

        super.show(immediate)
    }

    /**
     * After the base class shows its views, the dim and play/pause views follow the superclass
     * flags. The seek bar is then laid out between the time texts without animation.
     */
    override fun showImmediately() {
        if (feedType) {
            return
        }
        if (isMiniScreen) {
            return
        }
        super.showImmediately()
        dimView.setVisible(dimViewVisible)
        playPauseView.setVisible(playPauseButtonVisible)
        setControlsLayout(false)
    }

    /**
     * Besides hiding the dim and play/pause views, this collapses the seek bar into the thin bar
     * that stays on screen while the controls are hidden.
     */
    override fun hideImmediately() {
        if (feedType) {
            return
        }
        if (isMiniScreen) {
            return
        }
        super.hideImmediately()
        dimView.setVisible(false)
        playPauseView.setVisible(false)
        setProgressBarVisible(false)
    }

    /**
     * This is the animated counterpart of showImmediately: setControlsLayout(true) fades the time
     * texts in instead of showing them at once.
     */
    override fun fadeInViews() {
        if (feedType) {
            return
        }
        if (isMiniScreen) {
            return
        }
        super.fadeInViews()
        if (dimViewVisible) {
            dimView.fadeIn()
        }
        if (playPauseButtonVisible) {
            playPauseView.fadeIn()
        }
        setControlsLayout(true)
    }

    /**
     * setProgressBarVisible(true) fades the time texts and the full-screen button out rather than
     * hiding them instantly, then collapses the seek bar.
     */
    override fun fadeOutViews() {
        if (feedType) {
            return
        }
        if (isMiniScreen) {
            return
        }
        super.fadeOutViews()
        if (dimViewVisible) {
            dimView.fadeOut()
        }
        if (playPauseButtonVisible) {
            playPauseView.fadeOut()
        }
        setProgressBarVisible(true)
    }

    /**
     * In feed mode, playback hides the centre play/pause and dim overlay and shows the top buttons
     * instead. The mute button follows the muted field.
     */
    override fun setPlayingState(isPlaying: Boolean) {
        if (feedType) {
            playPauseView.setVisible(false)
            dimView.setVisible(false)
            topButtonsContainer.setVisible(true)
            muteButton.setVisible(muted)
            muteSpace.setVisible(muted)
        }
        playPauseView.isSelected = isPlaying
    }

    /**
     * This reverses setPlayingState's feed-mode swap. Cancelling hideControlsRunnable stops a
     * pending auto-hide, so the controls stay as they are once playback stops.
     */
    override fun onPlayingStopped() {
        if (feedType) {
            playPauseView.setVisible(playPauseButtonVisible)
            dimView.setVisible(dimViewVisible)
            topButtonsContainer.setVisible(false)
            muteButton.setVisible(false)
            muteSpace.setVisible(false)
        }
        playPauseView.isSelected = false
        removeCallbacks(hideControlsRunnable)
    }

    override fun onProgressUpdated(position: Long, buffered: Long, duration: Long) {
        // Max is set before progress because a ProgressBar clamps progress to its current max. The
        // millisecond values fit an Int for media of up to about 24.8 days.
        seekBar.max = duration.toInt()
        seekBar.secondaryProgress = buffered.toInt()
        seekBar.progress = position.toInt()

        currentTimeText.text = formatPlaybackTime(position, duration)
        durationText.text = formatPlaybackTime(duration, duration)

        // With no ad data yet, the skip button keeps its previous state.
        adControllerData?.run {
            val positionInSecond = (position / DateUtils.SECOND_IN_MILLIS).toInt()
            // skipOfSecond is the smaller of skipOfDuration and duration, in whole seconds. For
            // example, skipOfDuration 40000 with duration 30000 gives 30.
            val skipOfSecond = if (this.skipOfDuration <= duration) {
                (this.skipOfDuration / DateUtils.SECOND_IN_MILLIS).toInt()
            } else {
                (duration / DateUtils.SECOND_IN_MILLIS).toInt()
            }
            // No skip offset, or the ad ends before the skip offset: only a countdown is shown.
            val isSkipUnavailable = if (skipOffsetSec == 0 || skipOfSecond <= skipOffsetSec) true else false
            // Example: skipOffsetSec 5, skipOfSecond 30. At position 2300 ms, positionInSecond is
            // 2, so skip stays disabled and the text counts down max(1, 5 - 2) = 3. From 5000 ms
            // on, skip is enabled and shows the skip string.
            val isSkipEnable = !isSkipUnavailable && positionInSecond >= skipOffsetSec
            val drawable = if (isSkipEnable) context.getDrawable(R.drawable.ktv_img_ad_skip) else null
            val drawablePadding = if (isSkipEnable) resources.getDimensionPixelOffset(R.dimen.syrinia_ad_skip_drawable_padding) else 0
            val textSize = resources.getDimensionPixelOffset(
                    if (isSkipEnable) R.dimen.syrinia_ad_skip_text_size else R.dimen.syrinia_ad_count_text_size)
            // SKIP_CANCEL_CNT keeps either countdown from going below 1. When skipping is
            // unavailable, the count runs to skipOfSecond; with skipOffsetSec 0, skipOfSecond 30
            // and position 2 s, it shows 29.
            val remainText = if (isSkipUnavailable) {
                String.format(context.resources.getString(R.string.monet_ad_remain_timer_suffix), Math.max(SKIP_CANCEL_CNT, skipOfSecond - positionInSecond).toString())
            } else if (positionInSecond >= skipOffsetSec) {
                context.resources.getString(R.string.syrinia_skip)
            } else {
                String.format(context.resources.getString(R.string.monet_ad_remain_timer_skip_suffix), Math.max(SKIP_CANCEL_CNT, skipOffsetSec - positionInSecond).toString())
            }
            // The spans cover the first run of digits in the text. When there are no digits, as
            // with the plain skip string, they cover the whole text.
            var remainTextStartPos = 0
            var remainTextEndPos = remainText.length
            val matcher = DIGITS_PATTERN.matcher(remainText)
            if (matcher.find()) {
                remainTextStartPos = matcher.start()
                remainTextEndPos = matcher.end()
            }
            // The digits get the count text size, bold style and the accent colour. The rest of
            // the string keeps the TextView's own size, which was set from textSize above.
            val contentText = SpannableString(remainText)
            contentText.setSpan(
                    AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.syrinia_ad_count_text_size)),
                    remainTextStartPos,
                    remainTextEndPos,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentText.setSpan(StyleSpan(Typeface.BOLD), remainTextStartPos, remainTextEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.monet_ad_FF4DBEFA)), remainTextStartPos, remainTextEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Screen readers hear the skip label once skipping is possible, and the countdown text
            // before that.
            val contentDescription =
                    if (isSkipEnable) context.getString(R.string.syrinia_skip)
                    else remainText
            // The skip state and the countdown state use different widths, so the width is
            // recomputed on every update.
            val skipWidth =
                    resources.getDimensionPixelOffset(if (isSkipEnable) R.dimen.syrinia_ad_skip_width else R.dimen.syrinia_ad_skip_timer_width)
            skipTimerText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            skipTimerText.compoundDrawablePadding = drawablePadding
            skipTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            skipTimerText.text = contentText
            skipLayout.isEnabled = isSkipEnable
            skipLayout.contentDescription = getContentDescription(context, contentDescription)
            // The params are assigned back to the view so that the changed width takes effect.
            skipLayout.layoutParams = skipLayout.layoutParams.also { it.width = skipWidth }
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        muteButton.setVisible(visible)
        muteSpace.setVisible(visible)
        muted = visible
    }

    override fun onFullScreenButtonDataChanged(buttonData: ScreenModeViewModel.ButtonState) {
        fullScreenButton.isSelected = buttonData.selected
        // The description names the mode a tap would switch to: normal screen when the button is
        // already selected, full screen otherwise.
        fullScreenButton.contentDescription = context.getString(
                if (fullScreenButton.isSelected) R.string.content_description_normal_screen
                else R.string.content_description_full_screen)
        fullScreenButton.setImageResource(buttonData.iconRes)
    }

    /**
     * Pausing and ending both make the controller visible; onPrepared hides it again.
     */
    override fun onPaused() {
        setVisible(true)
    }

    override fun onEnded() {
        setVisible(true)
    }

    override fun onRemindBannerChanged(showVisible: Boolean) {
        muteButton.isSelected = showVisible
    }

    override fun onSeekingChanged(seeking: Boolean) {
        closeButton.setVisible(seeking)
    }

    override fun onPrepared() {
        setVisible(false)
    }

    /**
     * The base class fades only the top buttons container; the dim, play/pause and bottom views
     * are handled in the overrides above.
     */
    override fun getFadeInOutViewList(): List<View> = listOf(topButtonsContainer)

    override fun onLoadingChanged(isLoading: Boolean) {
        popupButton.setVisible(isLoading)
    }

    fun setAdLayoutListener(adLayoutListener: AdLayoutListener) {
        this.adLayoutListener = adLayoutListener
    }

    /**
     * Collapses the seek bar into a thin full-width bar. With visible false, or when a text banner
     * is present, the time texts and the full-screen button are hidden at once. Otherwise they
     * fade out, and the full-screen button only if its flag allows it.
     */
    fun setProgressBarVisible(visible: Boolean) {
        val layoutParams = seekBar.layoutParams as ConstraintLayout.LayoutParams
        if (!visible || useOnlySeekBarBottomController) {
            currentTimeText.setVisible(false)
            durationText.setVisible(false)
            fullScreenButton.setVisible(false)
        } else {
            currentTimeText.fadeOut()
            durationText.fadeOut()
            if (fullScreenButtonVisible) {
                fullScreenButton.fadeOut()
            }
        }
        // Constraining both ends to the parent and dropping the top constraint and the margins
        // makes the bar span the full width.
        layoutParams.height = resources.getDimensionPixelOffset(R.dimen.syrinia_ad_progress_height_hide)
        layoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
        layoutParams.setMargins(0, 0, 0, 0)
        seekBar.layoutParams = layoutParams
    }

    /**
     * Places the seek bar between the current-time and duration texts and shows those texts, faded
     * in when visible is true and shown instantly otherwise. The full-screen button follows
     * fullScreenButtonVisible in both cases.
     */
    fun setControlsLayout(visible: Boolean) {
        val layoutParams = seekBar.layoutParams as ConstraintLayout.LayoutParams
        // With a text banner, the full layout is never used and the collapsed bar is kept instead.
        if (useOnlySeekBarBottomController) {
            setProgressBarVisible(false)
            return
        }
        if (visible) {
            currentTimeText.fadeIn()
            durationText.fadeIn()
            if (fullScreenButtonVisible) {
                fullScreenButton.fadeIn()
            }
        } else {
            currentTimeText.setVisible(true)
            durationText.setVisible(true)
            fullScreenButton.setVisible(fullScreenButtonVisible)
        }
        // The seek bar's ends attach to the two time texts and its top to space_bottom_controller,
        // with the same margin on both sides.
        layoutParams.height = resources.getDimensionPixelOffset(R.dimen.syrinia_ad_progress_height_show)
        layoutParams.startToEnd = R.id.ktv_text_current_time
        layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
        layoutParams.endToStart = R.id.ktv_text_play_duration
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
        layoutParams.topToTop = R.id.space_bottom_controller
        val margin = resources.getDimensionPixelSize(R.dimen.syrinia_ad_upper_seek_bar_horizontal_margin)
        layoutParams.setMargins(margin, 0, margin, 0)
        seekBar.layoutParams = layoutParams
    }

    /**
     * A null value changes nothing and keeps the previous adControllerData. Otherwise the data is
     * stored first, so the skip timer and the layout checks read the new values.
     */
    private fun setAdControllerViewData(adControllerViewData: AdControllerViewData?) {
        adControllerViewData?.run {
            adControllerData = this
            moreButton.setVisible(isVisibleAdMoreButton)
            // The ad info layout is hidden only when adStep is 2.
            adInfoLayout.setVisible(this.adStep != 2)
            bannerText.setVisible(this.hasTextBanner)
            // A text banner takes the place of the description and sequence texts.
            if (hasTextBanner) {
                bannerText.text = this.adBannerText
                adDescriptionText.setVisible(false)
                sequenceText.setVisible(false)
            } else {
                // The "sequence of size" label is shown only for pods with more than one ad, and
                // the description's start margin changes along with it.
                if (adPodSize > 1) {
                    sequenceText.setVisible(true)
                    sequenceText.text = context.getString(R.string.monet_ad_sequence_info,
                            adSequence, adPodSize)
                } else {
                    sequenceText.setVisible(false)
                }
                (adDescriptionText.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    if (adPodSize > 1) {
                        it.leftMargin =
                                resources.getDimensionPixelOffset(R.dimen.ad_with_pod_description_margin_start)
                    } else {
                        it.leftMargin =
                                resources.getDimensionPixelOffset(R.dimen.ad_description_margin_start)
                    }
                    adDescriptionText.layoutParams = it
                }
                // adSourceText takes precedence over advertiserInfo. The description is hidden
                // only when both are null or empty.
                if (adSourceText.isNullOrEmpty()) {
                    if (advertiserInfo.isNullOrEmpty()) {
                        adDescriptionText.setVisible(false)
                    } else {
                        adDescriptionText.setVisible(true)
                        adDescriptionText.text = advertiserInfo
                    }
                } else {
                    adDescriptionText.setVisible(true)
                    adDescriptionText.text = adSourceText
                }
            }
        }
    }

    /**
     * The observer is registered before the base presenter setup. Null values are ignored, so the
     * last ad data stays in place.
     */
    override fun setPresenter(presenter: PlayerPresenter) {
        presenter.adControllerViewData.observe(lifecycleOwner, Observer { adControllerViewData ->
            if (adControllerViewData != null) {
                setAdControllerViewData(adControllerViewData)
            }
        })
        super.setPresenter(presenter)
    }

    companion object {
        /**
         * The lowest number either countdown displays.
         */
        private const val SKIP_CANCEL_CNT = 1

        /**
         * Matches a run of one or more digits; onProgressUpdated uses the first match to choose
         * the styled range.
         */
        @JvmField
        val DIGITS_PATTERN: Pattern = Pattern.compile("[\\d]+")
    }
}

/**
 * Private helpers that forward to PlayerUtilsKt. setVisible does nothing when the view is null.
 */
private fun View?.setVisible(visible: Boolean) = this?.let { PlayerUtilsKt.setVisible(it, visible) }

private fun View?.fadeIn() = PlayerUtilsKt.fadeIn(this, 0L, null, 3)

private fun View?.fadeOut() = PlayerUtilsKt.fadeOut(this, 0L, null, 3)

private fun setThrottledClickListener(view: View?, listener: Function1<View, Unit>) =
        PlayerUtilsKt.setThrottledClickListener(view, 0L, listener, 1)
