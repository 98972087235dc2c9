/*
 * A player overlay for the paused and ended states, with close, mini replay, replay text and share
 * controls plus a horizontal list of recommended clips. The constructor inflates the given layout,
 * or a default one when none is passed. It then looks up each control, leaving its field null when
 * the id is missing, and hooks up clicks through IndexedClickListener with a position code and
 * this view. Player callbacks switch visibility and feed the list adapter, then call updateLayout.
 * That method rewrites the ConstraintLayout params of the replay text and the list for screen mode
 * and orientation, and resets the list's edge spacing.
 */
package app.player.ui

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.ui.decoration.ItemSpacingDecoration
import app.player.ui.recommend.ClipLinkAdapter
import app.player.util.getDimenPixelSize
import app.player.util.getScreenWidth
import app.player.util.setThrottledClickListener
import app.player.util.setVisible
import com.kakao.playball.R
import com.kakao.tv.player.common.SyriNiaEnums
import com.kakao.tv.player.model.toros.FeedbackData
import com.kakao.tv.player.model.impression.ClipLink
import unnamed.IndexedClickListener

open class CompletionView constructor(
    context: Context, @LayoutRes layoutId: Int?
) : AdPlayerView(context, null, 0) {

    companion object {

        /**
         * Position codes passed to IndexedClickListener, a distinct one per control, so the four
         * clickable controls are distinguished by index.
         */
        private const val POS_CLOSE = 0
        private const val POS_REPLAY_MINI = 1
        private const val POS_REPLAY = 2
        private const val POS_SHARE = 3

    }

    /**
     * Each view reference stays null when the inflated layout lacks its id, so every later use
     * goes through a safe call.
     */
    var normalLayout: View? = null
    var closeButton: View? = null
    var miniReplayButton: View? = null
    var replayTextView: View? = null
    var shareButton: View? = null
    var recommendRecycler: ViewGroup? = null

    /**
     * Created only when the recommendation container is a RecyclerView; otherwise this and
     * recommendDecoration stay null and all list updates are skipped.
     */
    var recommendAdapter: ClipLinkAdapter? = null

    var recommendDecoration: ItemSpacingDecoration? = null

    /**
     * Set in init to half of (screen width / 10, an integer division, plus the pager's left
     * padding dimension); for example, 1080 px width and 40 px padding give (108 + 40) * 0.5 = 74.
     */
    var recommendPadding = 0

    @LayoutRes
    var layoutResId = 0

    init {
        val largePadding =
            resources.getDimensionPixelSize(R.dimen.completion_recommend_pager_padding_left)
        val smallPadding =
            (this.context.getScreenWidth() / 10 + largePadding).toDouble() * 0.5
        recommendPadding = smallPadding.toInt()
        layoutResId = layoutId ?: R.layout.ktv_player_vod_finish_layout
        // inflate attaches the layout's views to this view, so the findViewById calls below search
        // inside it.
        inflate(context, layoutResId, this)

        normalLayout = findViewById(R.id.ktv_layout_normal)

        closeButton = findViewById<View>(R.id.ktv_image_close)
            ?.also {
                it.setThrottledClickListener(onClickListener = IndexedClickListener(POS_CLOSE, this))
            }

        miniReplayButton = findViewById<View>(R.id.ktv_btn_mini_replay)
            ?.also {
                it.setThrottledClickListener(onClickListener = IndexedClickListener(POS_REPLAY_MINI, this))
            }

        replayTextView = findViewById<View>(R.id.ktv_text_replay)
            ?.also {
                it.setThrottledClickListener(onClickListener = IndexedClickListener(POS_REPLAY, this))
            }

        shareButton = findViewById<View>(R.id.ktv_image_share)
            ?.also {
                it.setThrottledClickListener(onClickListener = IndexedClickListener(POS_SHARE, this))
            }

        // Uses also rather than ?.also, so a missing or non-RecyclerView container is still
        // stored, but the type check skips all list setup.
        recommendRecycler =
            findViewById<ViewGroup>(R.id.ktv_recycler_recommend)
                .also {
                    if (it is RecyclerView) {
                        val paddingLeft = context.getDimenPixelSize(
                            R.dimen.completion_fullscreen_recommend_pager_padding_left
                        )
                        val paddingRight = context.getDimenPixelSize(
                            R.dimen.completion_recommend_pager_item_padding_right
                        )
                        val spacing  = context.getDimenPixelSize(
                            R.dimen.completion_recommend_pager_padding_right
                        )
                        // updateLayout later assigns this decoration's startSpacing and endSpacing
                        // for each layout mode.
                        val decorator = ItemSpacingDecoration(paddingLeft, spacing, paddingRight, isShadow = false)
                            .also { recommendDecoration = it }
                        val adapter = ClipLinkAdapter(it, PlayerLinkBridge(this, context))
                            .also { recommendAdapter = it }
                        it.adapter = adapter
                        it.addItemDecoration(decorator)
                        it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        it.addOnScrollListener(ScrollParallaxListener(this, context))
                    }
                }
        // Setting a click listener makes the root clickable, so taps outside the child controls go
        // to CompletionClickBlocker rather than to views beneath.
        setOnClickListener(CompletionClickBlocker)
    }

    /**
     * Clears ImpressionTracker and resets the adapter; the view references stay, so the same view
     * can be filled again.
     */
    override fun dispose() {
        ImpressionTracker.clear()
        recommendAdapter?.reset()
    }

    /**
     * Shows the mini replay button and hides the normal layout; unlike onEnded and onPaused, this
     * does not call updateLayout.
     */
    override fun onPrepared() {
        miniReplayButton?.let {
            it.setVisible(true)
        }
        normalLayout?.let {
            it.setVisible(false)
        }
    }

    override fun onFullScreenChanged(visible: Boolean) {
        closeButton?.let {
            it.setVisible(visible)
        }
    }

    /**
     * Ended and paused run the same steps: swap the mini replay button for the normal layout, then
     * place the now visible controls with updateLayout.
     */
    override fun onEnded() {
        miniReplayButton?.let {
            it.setVisible(false)
        }
        normalLayout?.let {
            it.setVisible(true)
        }
        updateLayout()
    }

    override fun onPaused() {
        miniReplayButton?.let {
            it.setVisible(false)
        }
        normalLayout?.let {
            it.setVisible(true)
        }
        updateLayout()
    }

    /**
     * Replaces the whole list and rebinds every item; an empty list leaves the adapter empty.
     */
    override fun onClipLinksChanged(list: List<ClipLink>) {
        recommendAdapter?.let {
            it.clipLinks = list
            it.notifyDataSetChanged()
        }
        updateLayout()
    }

    /**
     * Stores the feedback data without a notify call; the notifyDataSetChanged at the end of
     * updateLayout then rebinds the items with it.
     */
    override fun onFeedbackChanged(viewImp: FeedbackData.ViewImp?) {
        recommendAdapter?.let {
            it.feedbackViewImp = viewImp
        }
        updateLayout()
    }

    /**
     * The list follows visible only while the mini replay button is absent or not VISIBLE;
     * otherwise its visibility is left as it is, yet the layout is still updated.
     */
    override fun onFullScreenChanged2(visible: Boolean) {
        if (miniReplayButton == null
            || miniReplayButton?.visibility != View.VISIBLE
        ) {
            recommendRecycler?.let {
                it.setVisible(visible)
            }
        }
        updateLayout()
    }

    override fun onLayerModeChanged(visible: Boolean) {
        replayTextView?.let {
            it.setVisible(visible)
        }
        updateLayout()
    }

    // Places the replay text and the recommendation list for the current screen mode and orientation
    fun updateLayout() {
        // Orientation is read from resources on each call, which is why onConfigurationChanged can
        // simply call this again.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Compact branch for any mode other than FULL with the list showing; full screen or a
        // hidden list takes the else branch.
        if(screenMode != SyriNiaEnums.ScreenMode.FULL && recommendRecycler?.visibility == View.VISIBLE) {
            replayTextView?.let { view ->
                (view.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                    layoutParams.j = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.k = ConstraintLayout.LayoutParams.PARENT_ID
                    // Inside this branch the list is visible, so s is set to UNSET.
                    layoutParams.s = if(recommendRecycler?.visibility == View.VISIBLE) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
                    // Measured here so replayTextView.measuredWidth is current before it becomes
                    // the decoration's startSpacing below; under UNSPECIFIED the passed sizes are
                    // only hints.
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.UNSPECIFIED)
                    )
                    view.layoutParams = layoutParams
                }
            }
            recommendRecycler?.let {
                (it.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                    layoutParams.k = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.i = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.h = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomMargin = 0
                    layoutParams.topMargin = 0
                    layoutParams.height = it.resources.getDimensionPixelOffset(R.dimen.completion_recommend_item_height_normal)
                    it.layoutParams = layoutParams
                }
            }

            recommendDecoration?.run {
                // The first item starts after the replay text's width, or at 0 when there is no
                // replay text.
                startSpacing = replayTextView?.measuredWidth ?: 0
                endSpacing = resources.getDimensionPixelSize(R.dimen.completion_recommend_pager_padding_top)
            }
        } else {
            replayTextView?.let { view ->
                (view.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                    if(isLandscape && recommendRecycler?.visibility == View.VISIBLE) {
                        // Landscape with a visible list points j at the list's view id and sets k
                        // to UNSET; otherwise j is UNSET and k is the parent.
                        layoutParams.j = recommendRecycler?.id ?: ConstraintLayout.LayoutParams.UNSET
                        layoutParams.k = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.s = ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        layoutParams.j = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.k = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.s = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    view.layoutParams = layoutParams
                }
            }

            recommendRecycler?.let {
                (it.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                    if(isLandscape) {
                        // Landscape anchors k to the parent with a bottom margin; portrait anchors
                        // i to the replay text with a top margin. Both use the full item height,
                        // not the compact one.
                        layoutParams.k = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.h = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.i = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.bottomMargin = it.resources.getDimensionPixelOffset(R.dimen.completion_recycler_view_bottom_margin)
                        layoutParams.topMargin = 0
                    } else {
                        layoutParams.k = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.i = R.id.ktv_text_replay
                        layoutParams.h = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.bottomMargin = 0
                        layoutParams.topMargin = it.resources.getDimensionPixelOffset(R.dimen.completion_recycler_view_top_margin)
                    }
                    layoutParams.height = it.resources.getDimensionPixelOffset(R.dimen.completion_recommend_item_height_full)
                    it.layoutParams = layoutParams
                }
            }

            recommendDecoration?.run {
                // Both edges get the full-screen left padding dimension, so the list is inset
                // equally at its start and end.
                startSpacing = resources.getDimensionPixelSize(R.dimen.completion_fullscreen_recommend_pager_padding_left)
                endSpacing = resources.getDimensionPixelSize(R.dimen.completion_fullscreen_recommend_pager_padding_left)
            }
        }

        // Rebinds all items and requests a layout so the changed params and decoration spacing
        // take effect.
        recommendAdapter?.notifyDataSetChanged()
        requestLayout()
    }

    /**
     * Rotation changes the orientation that updateLayout reads, so the layout is rebuilt after the
     * superclass handles the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayout()
    }
}
