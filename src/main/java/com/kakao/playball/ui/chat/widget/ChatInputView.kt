/*
 * A chat input bar that is its own LifecycleOwner: it inflates the chat input layout, styles it
 * from a theme attribute, and mirrors view-model state onto its edit field and buttons. The init
 * block inflates and binds the layout, wires plain click listeners, applies the theme and
 * debounced listeners, and then reads padding sizes. Once bindViewModels is called, LiveData
 * observers push like, donation, original, login and chat-enabled state into the private setters.
 * Those observers only fire while the view is attached, because attach and detach move the
 * lifecycle between STARTED and CREATED.
 */
package com.kakao.playball.ui.chat.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.databinding.ChatInputBinding
import androidx.lifecycle.lifecycleScope
import app.coroutine.layoutInflater
import app.coroutine.setDebouncedClickListenerWithScope
import com.squareup.phrase.Phrase
import org.apache.commons.lang3.StringUtils
import app.util.UiUtils
import com.kakao.playball.R
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel
import com.kakao.playball.ui.viewmodel.PlayerViewModel

class ChatInputView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), LifecycleOwner {
    /**
     * The three view models stay uninitialized until bindViewModels runs, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var playerViewModel: PlayerViewModel
    lateinit var detailViewModel: PlayerDetailViewModel
    lateinit var chatViewModel: ChatViewModel

    /**
     * WHITE is only a default, replaced in chatInput by the value of the styled attribute.
     */
    var theme = ChatInputTheme.WHITE
    /**
     * This is always true, so the recommend check in setChattingEnabled turns only on the send
     * button's visibility and the emoticon selection.
     */
    private val recommendEnabled = true
    private var chattingEnabled = true

    /**
     * These stay 0 until init reads the dimension resources; setChattingEnabled builds the edit
     * field padding from them.
     */
    var editTextPaddingLeft: Int = 0
    var editTextPaddingRight: Int = 0
    var editTextPaddingVertical: Int = 0

    /**
     * This must be declared above the init block, because init calls lifecycleScope, which reads
     * getLifecycle(); the registry starts in INITIALIZED, so observers stay inactive until attach.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    lateinit var binding : ChatInputBinding

    init {
        // The view is inflated without attaching, then added by hand, so the inflated root itself
        // is what gets bound.
        layoutInflater.inflate(R.layout.layout_chat_input, this, false).let {
            addView(it)
            binding = ChatInputBinding.bind(it)
            binding.settingListener()
            binding.chatInput(context, attrs)


            editTextPaddingLeft = resources.getDimensionPixelSize(R.dimen.chat_input_edit_text_padding_left)
            editTextPaddingRight = resources.getDimensionPixelSize(R.dimen.chat_input_edit_text_padding_right)
            editTextPaddingVertical = resources.getDimensionPixelSize(R.dimen.chat_input_edit_text_padding_vertical)
        }
    }

    //Component UI Setting
    private fun ChatInputBinding.chatInput(context: Context, attrs: AttributeSet?) : ChatInputBinding {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.ChatInputView, 0, 0)
        // The first entry of the ChatInputView styleable is read as an enum ordinal and defaults
        // to 0 (WHITE), 1 gives BLACK, and any other value throws ArrayIndexOutOfBoundsException.
        theme = ChatInputTheme.values()[attr.getInt(0, 0)]
        // The TypedArray is recycled right after the one read it is needed for.
        attr.recycle()

        if (theme == ChatInputTheme.BLACK) {
            root.setBackgroundColor(Color.TRANSPARENT)
            chatInputContainer.setBackgroundResource(R.drawable.shape_chat_input_black)
            editChatInput.setHintTextColor(Color.WHITE)
            editChatInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            editChatInput.setFocusable(false)
            buttonEmoticon.setImageResource(R.drawable.selector_emoticon_button_white)
            viewLoginBlockBar.setBackgroundResource(R.drawable.shape_theme_black_rounded_bar)
        } else {
            viewLoginBlockBar.setBackgroundResource(R.drawable.shape_theme_white_rounded_bar)
        }

        // Fill the color placeholders of the login block message template
        val template = Phrase.from(context.resources, R.string.chat_login_block_message)
        template.put("current_color", if (theme == ChatInputTheme.BLACK) "#ffffff" else "#000000")
        template.put("target_color", if (theme == ChatInputTheme.BLACK) "#ffffff" else "#2282f2")
        // The formatted template holds HTML markup, which fromHtml turns into spans below.
        val htmlTemplate = template.format().toString()

        viewLoginBlockMessage.setText(UiUtils.fromHtml(htmlTemplate), TextView.BufferType.SPANNABLE)

        // Both buttons start selected; later updates from the like and donation observers
        // overwrite this.
        buttonReward.isSelected = true
        buttonRecommend.isSelected = true

        // Debounced listeners run in this view's own lifecycleScope; the integer tells the shared
        // handler which control was tapped.
        buttonReward.setDebouncedClickListenerWithScope(lifecycleScope) { ChatInputClickHandler(0, this@ChatInputView).invoke(it) }
        viewLoginBlockBar.setDebouncedClickListenerWithScope(lifecycleScope) { ChatInputClickHandler(1, this@ChatInputView).invoke(it) }

        return this
    }

    //Listener Setting
    private fun ChatInputBinding.settingListener() {
        // One listener class serves four controls, told apart by the index 0 to 3.
        buttonRecommend.setOnClickListener(ChatInputClickListener(0, this@ChatInputView))
        buttonEmoticon.setOnClickListener(ChatInputClickListener(1, this@ChatInputView))
        editChatInput.setOnClickListener(ChatInputClickListener(2, this@ChatInputView))
        viewEditBlock.setOnClickListener(ChatInputClickListener(3, this@ChatInputView))
    }

    /**
     * The enabled hint replaces the current one only while the field is unfocused, and the
     * disabled hint is always set. With the emoticon button gone, the right padding copies the
     * left one, so with left 20 and right 50 a disabled field gets 20 on both sides.
     */
    private fun setChattingEnabled(enabled: Boolean) {
        chattingEnabled = enabled

        if (enabled) {
            if (!binding.editChatInput.hasFocus()) {
                binding.editChatInput.setHint(R.string.chat_edit_text_hint_enabled)
            }
        } else {
            binding.editChatInput.setHint(R.string.chat_edit_text_hint_disabled)
        }

        binding.viewEditBlock.isEnabled = enabled
        binding.buttonEmoticon.isEnabled = enabled
        binding.buttonEmoticon.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.editChatInput.setPadding(
            editTextPaddingLeft,
            editTextPaddingVertical,
            if (enabled) editTextPaddingRight else editTextPaddingLeft,
            editTextPaddingVertical
        )

        // An empty, unfocused field hides the send button and gives the container a 15dp right
        // margin; anything else shows the button and clears the margin.
        if (binding.editChatInput.text.toString().isEmpty() && !binding.editChatInput.isFocused) {
            binding.buttonChatInput.visibility = View.GONE
            (binding.chatInputContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin = resources.getDimensionPixelSize(R.dimen.dimen_size_15dp)
            }
        } else {
            binding.buttonChatInput.visibility = View.VISIBLE
            (binding.chatInputContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin = 0
            }
        }

        // Recommend shows only when the send button is gone and the emoticon button is not
        // selected. The else branch does not touch reward visibility, which setRewardButtonVisible
        // otherwise sets.
        if (!recommendEnabled || binding.buttonChatInput.visibility != View.GONE || binding.buttonEmoticon.isSelected) {
            binding.buttonRecommend.visibility = View.GONE
            binding.buttonReward.visibility = View.GONE
        } else {
            binding.buttonRecommend.visibility = View.VISIBLE
        }

        // The text is trimmed first, so "  " gives the idle label with the button disabled, while
        // "hi " gives the send label, enabled only while chatting is allowed.
        StringUtils.trim(binding.editChatInput.text.toString()).let {
            val hasText = it.isNotEmpty()
            binding.buttonChatInput.isEnabled = hasText && chattingEnabled

            if (hasText) {
                binding.buttonChatInput.setText(R.string.player_chat_input_send)
            } else {
                binding.buttonChatInput.setText(R.string.player_chat_input_button)
            }
        }
    }

    private fun setLoginState(loggedIn: Boolean) {
        // Exactly one of the input row and the login bar is visible at a time.
        binding.viewInputChat.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.viewLoginBlockBar.visibility = if (loggedIn) View.GONE else View.VISIBLE
    }

    private fun setRecommendSelected(selected: Boolean) {
        binding.buttonRecommend.isSelected = selected
    }

    private fun setRewardButtonState(enabled: Boolean) {
        // Selection is the inverse of enabled, so enabled true leaves the button unselected.
        binding.buttonReward.isSelected = !enabled
        binding.buttonReward.isEnabled = enabled
    }

    private fun setRewardButtonVisible(visible: Boolean) {
        binding.buttonReward.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * Each call adds another set of observers, so calling it twice makes every update run twice.
     */
    fun bindViewModels(
        playerViewModel: PlayerViewModel,
        detailViewModel: PlayerDetailViewModel,
        chatViewModel: ChatViewModel
    ) {
        this.playerViewModel = playerViewModel
        this.detailViewModel = detailViewModel
        this.chatViewModel = chatViewModel

        detailViewModel.likeState.observe(
            this,
            { recommendSelected -> setRecommendSelected(recommendSelected) }
        )

        detailViewModel.canDonationState.observe(
            this,
            { enabled -> setRewardButtonState(enabled) }
        )

        detailViewModel.isNotOriginalState.observe(
            this,
            { visible -> setRewardButtonVisible(visible) }
        )

        playerViewModel.loggedIn.observe(
            this,
            { loggedIn -> setLoginState(loggedIn) }
        )

        chatViewModel.chatEnabled.observe(
            this,
            { enabled -> setChattingEnabled(enabled) }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // STARTED makes the observers active, and LiveData then sends each one its latest value.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // LiveData keeps observers inactive while their owner is only CREATED, so after detach these
        // observers receive no updates until the view is attached again.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * The declaration order is the attribute's integer mapping, so reordering the entries changes
     * which theme a layout gets.
     */
    enum class ChatInputTheme { WHITE, BLACK }
}
