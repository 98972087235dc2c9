/*
 * Mini player controller that inflates its layout and, once bound to a MiniControllerTarget,
 * builds a MiniControllerViewModel from the player presenter's status. It hooks that model into
 * data binding and subscribes to its LiveData and event flow. bind must come first and takes
 * effect at most once; refresh then swaps in a fresh view model, removing the old observers and
 * cancelling the old event job first. Play and pause events go to the target; close, mute and
 * replay go to the presenter.
 */
package com.kakao.playball.ui.player.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.kakao.playball.R
import com.kakao.tv.player.view.SyriNiaPlayerView
import databinding.LayoutMiniControllerBinding
import extensions.lifecycleCoroutineScope
import extensions.lifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import minicontroller.MiniControllerEvent
import minicontroller.MiniControllerViewModel
import util.setRightMarginCompat

class MiniControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    interface MiniControllerTarget {
        fun getPlayerView2(): SyriNiaPlayerView
        fun play()
        fun pause()
    }

    private val binding = LayoutMiniControllerBinding.inflate(
        LayoutInflater.from(context), this, true)

    private lateinit var target: MiniControllerTarget
    private val playerView: SyriNiaPlayerView
        get() = target.getPlayerView2()
    /**
     * Resolved through target on every access, so it is only usable after bind has assigned
     * target.
     */
    private val presenter
        get() = playerView.playerPresenter
    private var initialized = false
    private lateinit var lifecycleOwner: LifecycleOwner
    private var currentViewModel: MiniControllerViewModel? = null
    private var eventsJob: Job? = null

    private val hitRect = Rect()

    // Hit rect of the buttons, in the coordinates of this view's parent.
    val buttonsHitRect: Rect
        get() {
            // The same Rect instance is reused and returned on every read, so callers that keep it
            // must copy it.
            binding.layoutButtons.getHitRect(hitRect)
            hitRect.offset(x.toInt(), y.toInt())
            return hitRect
        }

    fun bind(target: MiniControllerTarget) {
        if (initialized) {
            return
        } else {
            // The flag is set before the owner lookup, so if lifecycleOwner() returns null, bind
            // never retries and refresh stays a no-op.
            initialized = true
        }

        this.target = target

        val owner = this.lifecycleOwner() ?: return
        lifecycleOwner = owner

        binding.setLifecycleOwner(owner)

        val viewModel = MiniControllerViewModel(presenter.playerStatus)
        eventsJob = viewModel.subscribe()
        currentViewModel = viewModel


        binding.setViewModel(viewModel)
    }

    fun refresh() {
        // Ignored until bind has run with a lifecycle owner.
        if (!initialized || !::lifecycleOwner.isInitialized) return

        currentViewModel?.let {
            it.spinnerBullets.removeObservers(lifecycleOwner)
            it.titleWithExtraMargin.removeObservers(lifecycleOwner)
        }
        // Cancelled so the old model's events stop driving the target and presenter before the new
        // subscription starts.
        eventsJob?.cancel()

        val viewModel = MiniControllerViewModel(presenter.playerStatus)
        eventsJob = viewModel.subscribe()
        currentViewModel = viewModel

        binding.setViewModel(viewModel)
    }

    /**
     * Needs lifecycleOwner and target to be set, which only bind guarantees; progress updates
     * animate.
     */
    fun MiniControllerViewModel.subscribe(): Job {
        spinnerBullets.observe(lifecycleOwner) { extraWidthPx: Int ->
            binding.progressBar.setProgressCompat(extraWidthPx, true)
        }
        titleWithExtraMargin.observe(lifecycleOwner) { (title, endPaddingPx): Pair<String, Int> ->
            binding.textTitle.setRightMarginCompat(title, endPaddingPx,
                resources.getDimensionPixelSize(R.dimen.player_mini_title_margin))
        }
        return events.onEach {
            when (it) {
                MiniControllerEvent.Play -> target.play()
                MiniControllerEvent.Pause -> target.pause()
                MiniControllerEvent.Close -> presenter.close()
                is MiniControllerEvent.Mute -> {
                    // The Mute event carries the desired state, so it maps to mute or unmute
                    // rather than toggling.
                    if (it.muted)
                        presenter.mute()
                    else
                        presenter.unmute()
                }
                MiniControllerEvent.Replay -> presenter.replay()
            }
        }.launchIn(lifecycleOwner.lifecycleCoroutineScope())
    }
}
