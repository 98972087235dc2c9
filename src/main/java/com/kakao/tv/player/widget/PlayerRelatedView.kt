/*
 * Provides a panel of related videos that slides vertically by translationY over the player.
 * setUpAdapter creates the list adapter and wires both close controls to hide, and setItems then
 * feeds it. setViewModel attaches an ImpressionMonitor as the list's scroll listener. show and
 * hide run 250 ms animations across a distance equal to the controller_related_view_height
 * dimension. After showing, ShowEndCallback reads relatedListener, impressionMonitor and binding
 * back from this view.
 */
package com.kakao.tv.player.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import anim.ShowAnimatorListener
import anim.ViewAnimatorListener
import com.kakao.playball.R
import com.kakao.tv.player.model.VideoListUiModel
import databinding.RelatedViewBinding
import impression.ImpressionMonitor
import relatedvideo.RelatedVideoAdapter
import viewext.onClick
import viewext.setVisible
import viewmodel.RelatedViewModel
import viewutil.ViewLookup

internal class PlayerRelatedView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  // Inflates the layout into this view and binds its required children,
  // reporting the first one that is missing
  val binding: RelatedViewBinding = run {
    // Inflating with this as parent but without attaching lets the root get matching layout params
    // before it is added explicitly on the next line.
    val root = LayoutInflater.from(context).inflate(R.layout.ktv_related_video_layout, this, false)
    addView(root)
    // The ID is advanced before each lookup, so when a lookup fails it still names the view that
    // was being sought.
    var missingId = R.id.constraintLayout
    val constraintLayout = ViewLookup.findChildViewById<ConstraintLayout>(root, R.id.constraintLayout)
    if (constraintLayout != null) {
      missingId = R.id.ktv_divider_related
      val divider = ViewLookup.findChildViewById<View>(root, R.id.ktv_divider_related)
      if (divider != null) {
        missingId = R.id.ktv_image_related_close
        val closeImage = ViewLookup.findChildViewById<AppCompatImageView>(root, R.id.ktv_image_related_close)
        if (closeImage != null) {
          missingId = R.id.ktv_list_related_video
          val relatedList = ViewLookup.findChildViewById<RecyclerView>(root, R.id.ktv_list_related_video)
          if (relatedList != null) {
            missingId = R.id.ktv_text_related_playlist_title
            val titleText = ViewLookup.findChildViewById<AppCompatTextView>(root, R.id.ktv_text_related_playlist_title)
            if (titleText != null) {
              missingId = R.id.ktv_view_related_close
              val closeView = ViewLookup.findChildViewById<View>(root, R.id.ktv_view_related_close)
              if (closeView != null) {
                // The root is cast to ConstraintLayout, so a layout whose root is a different type
                // fails here with a ClassCastException.
                return@run RelatedViewBinding(root as ConstraintLayout, constraintLayout, divider, closeImage, relatedList, titleText, closeView)
              }
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
  }
  var relatedAdapter: RelatedVideoAdapter? = null
  var relatedListener: RelatedViewListener? = null
  var impressionMonitor: ImpressionMonitor? = null

  /**
   * Does nothing until setUpAdapter has created relatedAdapter.
   */
  fun setItems(items: List<VideoListUiModel>) {
    relatedAdapter?.setItems(items)
  }

  fun setRelatedViewListener(listener: RelatedViewListener) {
    this.relatedListener = listener
  }

  fun setTitleText(text: String) {
    binding.titleText.text = text
  }

  /**
   * Clearing every scroll listener first drops any monitor from an earlier call, so monitors do
   * not stack when the view model is replaced.
   */
  fun setViewModel(viewModel: RelatedViewModel) {
    binding.relatedList.apply {
      clearOnScrollListeners()

      // Stored in a field so that ShowEndCallback can run an impression check once the panel is
      // shown.
      impressionMonitor = ImpressionMonitor(viewModel)
      addOnScrollListener(impressionMonitor as ImpressionMonitor)
    }
  }

  /**
   * Slides from 0 down to the panel height. closeView is hidden and onHidden fires at once, before
   * the animation finishes.
   */
  fun hide() {
    val heightDistance = resources.getDimensionPixelOffset(R.dimen.controller_related_view_height).toFloat()

    val translationHided = ObjectAnimator.ofFloat(this, "translationY", 0f, heightDistance).apply {
      duration = 250L
      addListener(ViewAnimatorListener(this@PlayerRelatedView))
    }
    translationHided.start()
    binding.closeView.setVisible(false)

    relatedListener?.onHidden()
  }

  /**
   * Calling this again replaces the adapter and re-registers the click handlers on the same views.
   */
  fun setUpAdapter(listener: RelatedVideoAdapter.RelatedVideoAdapterListener) {
    relatedAdapter = RelatedVideoAdapter(listener)

    binding.closeImage.onClick { hide() }
    binding.closeView.onClick { hide() }

    binding.relatedList.apply {
      setHasFixedSize(true)
      // A null item animator means item changes are applied without animation.
      itemAnimator = null
      adapter = relatedAdapter
    }
  }

  /**
   * Mirror of hide, from the panel height back to 0. Here the caller's callback, onShown and the
   * impression check are bundled into ShowEndCallback and handed to ShowAnimatorListener, not run
   * directly.
   */
  fun show(callback: () -> Unit) {
    val heightDistance = resources.getDimensionPixelOffset(R.dimen.controller_related_view_height).toFloat()
    val showEndCallback = ShowEndCallback(callback, this@PlayerRelatedView)

    val translationShowed = ObjectAnimator.ofFloat(this, "translationY", heightDistance, 0f).apply {
      duration = 250L
      addListener(ShowAnimatorListener(this@PlayerRelatedView, showEndCallback))
    }
    translationShowed.start()

    binding.closeView.setVisible(true)
  }

  /**
   * Receives the panel's hide and show events; onHidden is called from hide and onShown from
   * ShowEndCallback.
   */
  interface RelatedViewListener {
    fun onHidden()
    fun onShown()
  }
}
