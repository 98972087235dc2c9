/*
 * Renders a reward chat message in one list item. It shows the item count with its cookie icon,
 * the sender's name and circular profile image, an optional message with a divider and an optional
 * emoticon, tinted by colors carried in the message's setup data. bindHistory parses the stored
 * JSON with Gson and passes the result to bindReward, which can also be called directly with
 * parsed data. Missing pieces fall back to local defaults: resource colors, the delegator's error
 * profile drawable, or a cleared icon. The emoticon depends on emoticonEnabled and on the device,
 * which loads a static PNG on low-RAM devices and an animated WebP otherwise.
 */
package app.chat.history.view

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.ads.LoadingHolders
import app.chat.reward.EmoticonLoadCallback
import app.databinding.RewardEmoticonBinding
import app.glide.CircleCropTransformation
import app.ui.bindings.ViewExtensionsKt
import app.util.PlayBallUtils
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.kakao.playball.R
import com.kakao.playball.data.room.ChatHistory
import com.kakao.playball.domain.model.chat.reward.RewardData

class RewardMessageHolder(
        private val binding: RewardEmoticonBinding,
        private val gson: Gson,
        private val imageLoadingDelegator: LoadingHolders
) : ChatHistoryHolder(binding.root) {

    /**
     * Target size in pixels passed, with shadowColor, to the circle-crop transformation for
     * profile images.
     */
    private val imageSize = binding.root.resources
            .getDimensionPixelSize(R.dimen.view_history_image_thumbnail_size)

    /**
     * Colors are resolved from resources once per holder; the three defaults below are used
     * whenever setup data leaves a color null or empty.
     */
    private val shadowColor: Int = ContextCompat.getColor(itemView.context, R.color.ktv_c_1A000000)

    private val defaultBackgroundColor: Int = ContextCompat.getColor(itemView.context, R.color.ktv_c_D9F0FA)
    private val defaultFontColor: Int = ContextCompat.getColor(itemView.context, R.color.ktv_c_252525)
    private val defaultLineColor: Int = ContextCompat.getColor(itemView.context, R.color.ktv_c_B8CCD4)

    /**
     * Read on each bindReward call, so a change takes effect from the next bind.
     */
    @JvmField var emoticonEnabled: Boolean = true

    override fun bindHistory(history: ChatHistory?) {
        val reward = gson.fromJson(history?.rawData, RewardData::class.java)
        reward?.let {
            bindReward(it)
        }
    }

    /**
     * A null reward does nothing; the count, profile and setup sections are each updated only when
     * their data is present.
     */
    fun bindReward(reward: RewardData?) {
        if (reward == null) {
            return
        }

        val chatData = reward.chatData

        if (chatData != null) {
            val itemData = chatData.getItemData()
            if (itemData != null) {
                binding.titleText.text = itemData.getCount().toString()
                val imageUrl = itemData.getImageUrl()
                if (!imageUrl.isNullOrEmpty()) {
                    // The cookie image is loaded as a bitmap and sized to the small cookie
                    // dimension in both directions.
                    val cookieSize = itemView.resources.getDimensionPixelSize(R.dimen.reward_cookie_small_size)
                    PlayBallUtils.getViewImageManager(itemView).asBitmap().load(imageUrl)
                            .override(cookieSize, cookieSize)
                            .into(binding.iconFirst)
                } else {
                    // With no image URL, any pending load into the icon is cancelled and the image
                    // cleared, so a recycled item does not show another reward's cookie.
                    PlayBallUtils.getViewImageManager(itemView).clear(binding.iconFirst)
                    binding.iconFirst.setImageDrawable(null)
                }
            }
            val userData = chatData.getUserData()

            // A profile holder is taken from the delegator on every bind, even when no image load
            // follows; its drawable is the placeholder while a profile image loads.
            val holder = imageLoadingDelegator.nextProfileHolder()

            if (userData != null) {
                binding.descTextThird.text = userData.getName()
                val profileImageUrl = userData.getProfileImageUrl()
                if (profileImageUrl.isNullOrEmpty()) {
                    // An empty profile URL, or missing user data below, shows the error drawable
                    // directly without starting a load.
                    binding.iconSecond.setImageDrawable(imageLoadingDelegator.errorProfileDrawable)
                } else {
                    PlayBallUtils.getViewImageManager(itemView).asBitmap().load(profileImageUrl)
                            .placeholder(holder.drawable)
                            .error(imageLoadingDelegator.errorProfileDrawable)
                            .apply(RequestOptions.bitmapTransform(CircleCropTransformation(shadowColor, imageSize)))
                            .into(binding.iconSecond)
                }
            } else {
                binding.iconSecond.setImageDrawable(imageLoadingDelegator.errorProfileDrawable)
            }

            val setupData = chatData.getSetupData()
            if (setupData != null) {
                // Each setup color is a string for Color.parseColor such as "#FF0000"; null or
                // empty uses the default, and a malformed value makes parseColor throw
                // IllegalArgumentException.
                val backgroundColor: Int = if (setupData.getBackgroundColor().isNullOrEmpty()) {
                    defaultBackgroundColor
                } else {
                    Color.parseColor(setupData.getBackgroundColor())
                }

                val fontColor: Int = if (setupData.getFontColor().isNullOrEmpty()) {
                    defaultFontColor
                } else {
                    Color.parseColor(setupData.getFontColor())
                }

                val lineColor: Int = if (setupData.getLineColor().isNullOrEmpty()) {
                    defaultLineColor
                } else {
                    Color.parseColor(setupData.getLineColor())
                }

                // The root background must be a GradientDrawable, or the cast throws; setColor
                // tints that shape with the chosen background color.
                val drawable = binding.rootLayout.background as GradientDrawable
                drawable.setColor(backgroundColor)

                binding.descTextThird.setTextColor(fontColor)
                binding.descTextSecond.setTextColor(fontColor)
                binding.titleText.setTextColor(fontColor)
                binding.descTextFirst.setTextColor(fontColor)
                binding.divider.setBackgroundColor(lineColor)

                val emoticonUrls = setupData.getEmoticonUrl()
                // The emoticon view is shown only when emoticons are enabled and setup data has
                // URLs; loadEmoticon can still hide it.
                ViewExtensionsKt.setVisibleAnimated(binding.RewardEmoticonBindingRewardEmoticonView, emoticonEnabled && emoticonUrls != null, null)
                if (emoticonUrls != null && emoticonEnabled) {
                    // A null ActivityManager counts as not low-RAM, so the WebP path is taken.
                    val activityManager: ActivityManager? = itemView.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                    val memoryInfo = ActivityManager.MemoryInfo()

                    // Low-RAM devices get the static PNG instead of the animated WebP
                    if (activityManager?.isLowRamDevice == true) {
                        loadEmoticon(emoticonUrls.getPng(), "png")
                    } else {
                        loadEmoticon(emoticonUrls.getWebp(), "webp")
                    }
                }
            }
        }

        // Divider and message are updated on every bind, whether or not chat data was present, and
        // shown only for a non-empty message.
        ViewExtensionsKt.setVisibleAnimated(binding.divider, !reward.msg.isNullOrEmpty(), null)
        ViewExtensionsKt.setVisibleAnimated(binding.descTextSecond, !reward.msg.isNullOrEmpty(), null)
        binding.descTextSecond.text = reward.msg
    }

    /**
     * An empty URL hides the view. Otherwise the view is shown, then hidden again once the load
     * reports its start, and onLoadEnd does nothing. Types other than "png" and "webp" start no
     * load.
     */
    private fun loadEmoticon(url: String?, type: String?) {
        if (!url.isNullOrEmpty()) {
            // Marked as a RecyclerView child before each load, where the other holders do this
            // once in init.
            binding.RewardEmoticonBindingRewardEmoticonView.setChildOfRecyclerView(true)
            binding.RewardEmoticonBindingRewardEmoticonView.visibility = View.VISIBLE
            when (type) {
                "png" -> {
                    binding.RewardEmoticonBindingRewardEmoticonView.loadEmoticon(url, "png", object : EmoticonLoadCallback {
                        override fun onLoadStart() {
                            binding.RewardEmoticonBindingRewardEmoticonView.visibility = View.GONE
                        }

                        override fun onLoadEnd() {
                        }
                    })
                }
                "webp" -> {
                    binding.RewardEmoticonBindingRewardEmoticonView.loadEmoticon(url, "webp", object : EmoticonLoadCallback {
                        override fun onLoadStart() {
                            binding.RewardEmoticonBindingRewardEmoticonView.visibility = View.GONE
                        }

                        override fun onLoadEnd() {
                        }
                    })
                }
            }
        } else {
            binding.RewardEmoticonBindingRewardEmoticonView.visibility = View.GONE
        }
    }
}
