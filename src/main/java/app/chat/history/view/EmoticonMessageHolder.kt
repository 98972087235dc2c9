/*
 * Binds a stored chat history row into a list item in one of two modes. The row's raw JSON is
 * parsed with Gson into a legacy chat message. Emoticon mode shows the emoticon, the sender's
 * nickname and an optional caption below it; plain mode shows one line of nickname plus message.
 * bindHistory picks the mode, then rewrites the title text's RelativeLayout rules, margin and
 * visibility, because a recycled view may still hold the other mode's settings. Both paths end by
 * showing or hiding the level badge for the sender's level.
 */
package app.chat.history.view

import android.view.View
import android.widget.RelativeLayout
import app.databinding.EmoticonBinding
import app.ui.bindings.ViewExtensionsKt
import com.google.gson.Gson
import com.kakao.emoticon.model.EmoticonViewParam
import com.kakao.playball.R
import com.kakao.playball.data.room.ChatHistory
import com.kakao.playball.domain.model.chat.ChatMessageData
import com.kakao.playball.domain.model.chat.message.ChatMessageLegacy

class EmoticonMessageHolder(private val binding: EmoticonBinding, private val gson: Gson) :
    ChatHistoryHolder(binding.root) {

    /**
     * Top gap in pixels, used above the caption only when it sits under an emoticon; the
     * plain-text path resets it to 0.
     */
    private val textMargin = binding.root.resources
            .getDimensionPixelSize(R.dimen.view_chat_emoticon_text_margin)

    init {
        binding.emoticonView.setChildOfRecyclerView(true)
    }

    override fun bindHistory(history: ChatHistory?) {
        // A null history hands Gson a null string, which yields null, so the let below is skipped
        // and the item is not rebound.
        val legacy = gson.fromJson(history?.rawData, ChatMessageLegacy::class.java)
        legacy?.chatMessageData?.let { data ->
            if (data.emoticon != null) {
                // The emoticon object is turned back into JSON because EmoticonViewParam.get
                // builds its parameter from a JSON string; a null parameter falls back to plain
                // text.
                val emoticonAsJson = gson.toJson(data.emoticon)
                if (!emoticonAsJson.isNullOrEmpty()) {

                    val param = EmoticonViewParam.get(emoticonAsJson)
                    if (param != null) {
                        val emoticon = EmoticonViewParam.get(gson.toJson(data.emoticon))

                        val nickname = data.nickName
                        val message = data.chatMessageText?.msg

                        val layoutParams = binding.titleText.layoutParams as RelativeLayout.LayoutParams
                        binding.emoticonView.setOnClickListener(EmoticonClickListener.INSTANCE)

                        // Anchor 0 clears the END_OF rule and BELOW puts the caption under the
                        // emoticon; bindPlainText does the reverse, so each bind must set both
                        // rules.
                        layoutParams.addRule(RelativeLayout.END_OF, 0)
                        layoutParams.addRule(RelativeLayout.BELOW, R.id.emoticon_view)

                        layoutParams.topMargin = textMargin
                        binding.titleText.layoutParams = layoutParams

                        binding.emoticonView.visibility = View.VISIBLE
                        binding.emoticonView.loadEmoticon(emoticon, EmptyCallbackListener())
                        binding.subtitleText.text = nickname
                        binding.subtitleText.visibility = View.VISIBLE
                        showLevelBadge(data.userLevel)

                        binding.titleText.text = message
                        // The caption shows only for a non-empty message, so an emoticon without
                        // text shows just the image and nickname.
                        ViewExtensionsKt.setVisibleAnimated(binding.titleText, !message.isNullOrEmpty(), null)
                    } else {
                        bindPlainText(data)
                    }
                }
            } else {
                bindPlainText(data)
            }
        }
    }

    /**
     * Single-line mode: nickname and message are merged by ChatSpanFormatter into one text, the
     * emoticon and separate nickname are hidden, and the title sits beside the level badge with no
     * top margin.
     */
    private fun bindPlainText(data: ChatMessageData) {
        val nickname = data.nickName
        val message = data.chatMessageText?.msg

        val layoutParams = binding.titleText.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = 0
        layoutParams.addRule(RelativeLayout.END_OF, R.id.image_level_badge)
        layoutParams.addRule(RelativeLayout.BELOW, 0)

        binding.titleText.layoutParams = layoutParams
        binding.emoticonView.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
        showLevelBadge(data.userLevel)

        binding.titleText.visibility = View.VISIBLE
        binding.titleText.text = ChatSpanFormatter.formatNicknameMessage(nickname, message)
    }

    /**
     * A resource id of 0 or less means no badge for this level, so the image is hidden rather than
     * keeping a recycled item's badge.
     */
    private fun showLevelBadge(level: Int) {
        var resource = ChatSpanFormatter.getBadgeResource(level)
        if (resource > 0) {
            binding.imageView.setImageResource(resource)
            binding.imageView.visibility = View.VISIBLE
        } else {
            binding.imageView.visibility = View.GONE
        }
    }
}
