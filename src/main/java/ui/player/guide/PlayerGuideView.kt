/*
 * Shows a guide image over the player, picks the drawable from the link type, and places it
 * according to the screen mode. The init block inflates the guide layout, adds it as a child, and
 * builds the binding around its image. updateGuideLayout runs after setLinkType and after every
 * configuration change, so the image is repositioned whenever either happens. playerMode has to be
 * set before those calls for the intended placement to apply.
 */
package ui.player.guide

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.coroutine.layoutInflater
import app.databinding.ItemIconBinding
import app.request.LinkType
import com.kakao.playball.AppApplication
import com.kakao.playball.R
import com.kakao.playball.ui.viewmodel.PlayerViewModel

class PlayerGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ItemIconBinding

    var playerMode = PlayerViewModel.ScreenMode.NORMAL

    init {
        val view = layoutInflater.inflate(R.layout.layout_guide_player, this, false)
        addView(view)
        val image = view.findViewById<AppCompatImageView>(R.id.image_guide_player)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image_guide_player)
            )
        val layout = view as FrameLayout
        binding = ItemIconBinding(layout, image, layout)
    }

    /**
     * Full mode centres the image with no margins. Any other mode centres it horizontally within a
     * 16:9 player area drawn from the top of the screen.
     */
    @Suppress("DEPRECATION")
    fun updateGuideLayout() = with(binding.iconImage) {
        val params = layoutParams as FrameLayout.LayoutParams

        if (playerMode == PlayerViewModel.ScreenMode.FULL) {
            params.gravity = Gravity.CENTER

            params.setMargins(0, 0, 0, 0)
        } else {
            // A missing drawable counts as height 0, so the image's top edge lands at the player's
            // vertical middle.
            val intrinsicHeight = drawable?.intrinsicHeight ?: 0

            val windowManager = AppApplication.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            // height of a 16:9 player spanning the screen width
            val playerHeight = (metrics.widthPixels * 0.5625).toInt()

            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP

            // For example, a 1080 px wide screen gives playerHeight 607. With a 100 px image, the
            // top margin is 303 - 50 = 253, which centres the image vertically in the player area.
            params.setMargins(0, playerHeight / 2 - intrinsicHeight / 2, 0, 0)
        }

        layoutParams = params
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updateGuideLayout()
    }

    fun setLinkType(linkType: LinkType) = with(binding.iconImage) {
        setImageResource(
            when(linkType) {
                LinkType.CLIP -> R.drawable.cmnplay_desc_talk
                LinkType.LIVE -> R.drawable.cmnplay_desc_link
                // Resource 0 clears the image, but the layout is still recomputed below.
                LinkType.NONE -> 0
            }
        )

        updateGuideLayout()
    }
}
