/*
 * Shows one chat reaction as a line of text built from a string template, with the reacting
 * nickname and the reaction count in bold. The first time a given nickname is bound, it also plays
 * a like animation on the icon. The shared ReactionSet remembers nicknames already animated, so
 * rebinding the same item, or a later reaction by the same nickname, hides the icon instead of
 * replaying it. A long press on the text can open a bottom-sheet menu about reactions through the
 * chat layout.
 */
package app.chat.history.view

import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.HapticFeedbackConstants
import android.view.View
import app.chat.ui.animation.LikeAnimationDrawable
import app.chat.ui.history.ChatHistoryAdapter
import app.chat.ui.history.ReactionSet
import app.databinding.ToggleItemBinding
import app.player.chat.listener.ChatFilterListener
import app.player.chat.listener.ChatLayoutBinder
import app.ui.bottomsheet.BottomSheetMenu
import app.util.PlayBallUtils
import com.google.gson.Gson
import com.kakao.playball.R
import com.kakao.playball.data.room.ChatHistory
import com.kakao.playball.domain.model.chat.reaction.ReactionData

class ReactionHolder(val binding: ToggleItemBinding,
                     reactionCallbacks: ChatHistoryAdapter.ReactionCallbacks?,
                     private val gson: Gson,
                     private val animationController: ReactionSet
) : ChatHistoryHolder(binding.root) {

    /**
     * Animation started by the current bind; kept so a later bind of this holder can stop it, and
     * handed with the holder to LoadingAnimationCallback.
     */
    @JvmField var likeAnimation: LikeAnimationDrawable? = null

    init {
        // Long presses are caught on the text label, not the whole item, and reach the callbacks
        // given at construction.
        binding.labelText.setOnLongClickListener(ReactionLongClickListener(reactionCallbacks))
    }

    override fun bindHistory(history: ChatHistory?) {
        val data = gson.fromJson(history?.rawData, ReactionData::class.java)
        data?.let {
            // nicknameStart is read from the raw template, and countStart from the text after the
            // nickname is inserted, so both offsets match the final string. Example: with template
            // "{nickname} sent {count}", formatted nickname "Ann" and count "3", nicknameStart is
            // 0 and countStart is 9 in "Ann sent {count}". The final text is "Ann sent 3", bold at
            // 0..3 and 9..10.
            val template = itemView.context.getString(R.string.chat_message_reaction_template)
            val nickname = itemView.context.getString(R.string.chat_message_reaction_nickname, data.nickname)
            val nicknameStart = template.indexOf("{nickname}")
            val withNickname = template.replace("{nickname}", nickname)
            val count = itemView.context.getString(R.string.chat_message_reaction_count, data.count.toString())
            val countStart = withNickname.indexOf("{count}")
            val text = SpannableString(withNickname.replace("{count}", count))
            // Nickname and count are shown in bold
            text.setSpan(StyleSpan(Typeface.BOLD), nicknameStart, nickname.length + nicknameStart,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(Typeface.BOLD), countStart, count.length + countStart,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.labelText.text = text
            // First bind for this nickname: record it, then wrap the icon's frame animation in
            // LikeAnimationDrawable and start it.
            if (!animationController.reactedIds.contains(data.nickname)) {
                animationController.reactedIds.add(data.nickname)

                with(binding.iconImage) {
                    visibility = View.VISIBLE
                    // The icon's background must be an AnimationDrawable at this point, or the
                    // cast throws ClassCastException.
                    val drawable = background as AnimationDrawable
                    likeAnimation = LikeAnimationDrawable(drawable)
                    likeAnimation?.animationCallback = LoadingAnimationCallback(this@ReactionHolder)
                    background = likeAnimation
                    likeAnimation?.start()
                }
            } else {
                // Nickname already seen: any animation this holder started is stopped and dropped
                // and the icon hidden, so a recycled holder does not keep playing an earlier
                // item's animation.
                likeAnimation?.stop()
                likeAnimation = null
                with(binding.iconImage) {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Handles the label's long press; with null callbacks only the haptic feedback happens.
     */
    private class ReactionLongClickListener(private val callbacks: ChatHistoryAdapter.ReactionCallbacks?)
        : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            callbacks?.let {
                // The callbacks object must also implement ChatLayoutBinder, or this cast throws
                // ClassCastException.
                val layout = (it as ChatLayoutBinder).chatLayout

                // The menu is offered only when the stored hide-reaction setting differs from the
                // view model's current group id and the layout has a listener.
                if (layout.chatSettings.hideChatReaction().get() != layout.chatViewModel.groupId && layout.listener != null) {
                    val menu = BottomSheetMenu.Builder()
                    // 3002 is this entry's item id in the sheet; the choice is handled by a
                    // ChatFilterListener built with the layout.
                    menu.addFromResource(3002,
                            R.string.chat_item_menu_reaction, null, false)
                    PlayBallUtils.showBottomSheet(layout.context, menu.build(), ChatFilterListener(layout))
                }
            }

            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // Returning false leaves the long press unconsumed after the haptic feedback.
            return false
        }
    }
}
