/*
 * Binds a live chat message into a list item using the same two modes as the history emoticon
 * holder: an emoticon with nickname and optional caption stacked under it, or one line of
 * formatted nickname and message. It also stores the last parsed message in currentData. The
 * long-press handler set up in init reads currentData to build a bottom-sheet menu for ignoring or
 * reporting the sender. A long press therefore acts only after bindHistory has run. A row that
 * fails to parse clears both the stored data and every visible part of the item.
 */
package app.chat.history.view

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.RelativeLayout
import app.databinding.EmoticonMessageBinding
import app.player.chat.listener.ChatLayoutOwner
import app.player.chat.listener.ChatMessageActionListener
import app.ui.bindings.ViewExtensionsKt
import app.ui.bottomsheet.BottomSheetMenu
import app.util.PlayBallUtils
import com.google.gson.Gson
import com.kakao.emoticon.model.EmoticonViewParam
import com.kakao.playball.R
import com.kakao.playball.data.room.ChatHistory
import com.kakao.playball.domain.model.chat.ChatMessageData
import com.kakao.playball.domain.model.chat.message.ChatMessageLegacy
import app.chat.ui.history.ChatHistoryAdapter

class LiveChatMessageHolder(private val binding: EmoticonMessageBinding,
                            private val itemActions: ChatHistoryAdapter.ItemActions?,
                            private val gson: Gson
) :
        ChatHistoryHolder(binding.root) {

    private val textMargin = binding.root.resources
            .getDimensionPixelSize(R.dimen.view_chat_emoticon_text_margin)

    /**
     * Message from the latest bindHistory, or null if none parsed; the long-press listener reads
     * it so the menu matches what the item shows.
     */
    private var currentData: ChatMessageData? = null

    init {
        itemView.setOnLongClickListener { view ->
            val data = currentData ?: return@setOnLongClickListener true

            if (listOf(1, 3, 2).contains(data.userLevel)) {
                // no menu for user levels 1, 2 and 3
                return@setOnLongClickListener true // return true to intercept event
            }

            itemActions?.let { actions ->
                val layout = (actions as ChatLayoutOwner).chatLayout

                // The menu is offered only while the chat layout is enabled and has a listener.
                if (layout.isEnabled && layout.listener != null) {
                    val menu = BottomSheetMenu.Builder()
                    menu.title = data.nickName

                    // Ignore is listed only if the sender's uuid is not already in the view
                    // model's ignored set, so an ignored sender is not offered it again.
                    if (!layout.chatViewModel.ignoredUuids.contains(data.uuid)) {
                        // Item id 3000 marks the ignore entry in this menu, and 3001 below marks
                        // the report entry.
                        menu.addFromResource(3000,
                                R.string.chat_item_menu_ignore, null, false)
                    }
                    // Report needs reporting enabled in the view model and a sender level other
                    // than 1 or 3.
                    if (layout.chatViewModel.reportEnabled
                            && data.userLevel != 1 && data.userLevel != 3) {
                        menu.addFromResource(3001,
                                R.string.chat_item_menu_report, null, false)
                    }

                    if (menu.items.size >= 1) { // Filter + Report
                        // Choices from the sheet go to a ChatMessageActionListener built with this
                        // layout and the pressed message data.
                        PlayBallUtils.showBottomSheet(layout.context, menu.build(),
                                ChatMessageActionListener(layout, data))
                    }
                }
            }
            // After the haptic feedback the handler returns false, leaving the long press
            // unconsumed, unlike the early returns above, which return true.
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            false
        }

        binding.emoticonView.setChildOfRecyclerView(true)
    }

    override fun bindHistory(history: ChatHistory?) {
        val legacy = gson.fromJson(history?.rawData, ChatMessageLegacy::class.java)
        // Stored before any view work, so the long-press menu always refers to this bind's
        // message, or to null when parsing fails.
        currentData = legacy?.chatMessageData

        currentData?.let { data ->
            if (data.emoticon != null) {
                val emoticonAsJson = gson.toJson(data.emoticon)
                if (!emoticonAsJson.isNullOrEmpty()) {

                    // A null parameter from EmoticonViewParam.get sends the item to plain-text
                    // mode.
                    val param = EmoticonViewParam.get(emoticonAsJson)
                    if (param != null) {
                        val emoticon = EmoticonViewParam.get(gson.toJson(data.emoticon))

                        val nickname = data.nickName
                        val message = data.chatMessageText?.msg

                        val layoutParams = binding.textMessage.layoutParams as RelativeLayout.LayoutParams
                        binding.emoticonView.setOnClickListener(EmoticonViewClickListener.INSTANCE)

                        // Anchor 0 clears END_OF and BELOW moves the message under the emoticon;
                        // bindPlainText undoes both, so every bind sets both rules on a recycled
                        // view.
                        layoutParams.addRule(RelativeLayout.END_OF, 0)
                        layoutParams.addRule(RelativeLayout.BELOW, R.id.emoticon_view)

                        layoutParams.topMargin = textMargin
                        binding.textMessage.layoutParams = layoutParams

                        binding.emoticonView.visibility = View.VISIBLE
                        binding.emoticonView.loadEmoticon(emoticon, NoOpCallbackListener())
                        binding.textNickname.text = nickname
                        binding.textNickname.visibility = View.VISIBLE
                        showLevelBadge(data.userLevel)

                        binding.textMessage.text = message
                        ViewExtensionsKt.setVisibleAnimated(binding.textMessage, !message.isNullOrEmpty(), null)
                    } else {
                        bindPlainText(data)
                    }
                }
            } else {
                bindPlainText(data)
            }
        } ?: run {
            binding.emoticonView.visibility = View.GONE
            binding.textNickname.visibility = View.GONE
            binding.imageBadge.visibility = View.GONE
            binding.textMessage.text = null
            binding.textMessage.visibility = View.GONE
        }
    }

    /**
     * One-line mode: the formatted nickname and message fill textMessage beside the badge with no
     * top margin, while the emoticon and separate nickname are hidden.
     */
    private fun bindPlainText(data: ChatMessageData) {
        val nickname = data.nickName
        val message = data.chatMessageText?.msg

        val layoutParams = binding.textMessage.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = 0
        layoutParams.addRule(RelativeLayout.END_OF, R.id.image_level_badge)
        layoutParams.addRule(RelativeLayout.BELOW, 0)

        binding.textMessage.layoutParams = layoutParams
        binding.emoticonView.visibility = View.GONE
        binding.textNickname.visibility = View.GONE
        showLevelBadge(data.userLevel)

        binding.textMessage.visibility = View.VISIBLE
        binding.textMessage.text = ChatSpanFormatter.formatNicknameMessage(nickname, message)
    }

    /**
     * A resource id above 0 shows that badge; otherwise the badge view is hidden so a recycled
     * item drops its old badge.
     */
    private fun showLevelBadge(level: Int) {
        val resource = ChatSpanFormatter.getBadgeResource(level)
        if (resource > 0) {
            binding.imageBadge.setImageResource(resource)
            binding.imageBadge.visibility = View.VISIBLE
        } else {
            binding.imageBadge.visibility = View.GONE
        }
    }
}
