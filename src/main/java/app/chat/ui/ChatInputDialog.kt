/*
 * Provides the chat text entry dialog, which has an emoticon keyboard attached and shares a
 * ChatViewModel with its parent fragment. onCreate dismisses the dialog when the view model's chat
 * state changes. onCreateView builds the binding and wraps the chat input inside the emoticon
 * keyboard layout. onViewCreated wires clicks, editor actions and focus handling. The top-level
 * helpers refreshInputState and sendChatMessage read the binding, the selectedEmoticon state and
 * canSendMessage(). Both binding and keyboardEmoticonManager are assigned in onCreateView, so the
 * other lifecycle methods and helpers depend on it having run first.
 */
package app.chat.ui

import android.graphics.Color
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.kakao.emoticon.KakaoEmoticon
import com.kakao.emoticon.controller.EmoticonPreference
import com.kakao.emoticon.model.EmoticonViewParam
import com.kakao.emoticon.ui.KeyboardDetectorLayout
import com.kakao.playball.R
import com.kakao.playball.ui.chat.widget.BackPressableEditText
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel
import app.databinding.DialogChatInputBinding
import app.emoticon.keyboard.EmoticonKeyboardController
import app.emoticon.keyboard.ShowInlineViewTask
import app.emoticon.listener.EmoticonClickHandler
import app.emoticon.listener.EmoticonVisibilityCallback
import app.data.EmoticonLayoutHelper
import app.media.support.DisplayHelper
import app.media.support.SoundEffectPlayer
import app.coroutine.setDebouncedClickListenerWithScope
import app.util.DeviceVersion
import java.util.concurrent.ConcurrentHashMap

/**
 * Sets a frameless dialog style and keeps the send button's state in step with the typed text, the
 * focus and any selected emoticon.
 */
class ChatInputDialog : HiltBaseFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set by a single click in the emoticon keyboard and cleared by the send callback. A non-null
     * value enables sending even with blank text and travels with the message.
     */
    var selectedEmoticon: EmoticonViewParam? = null

    /**
     * The view model is scoped to the parent fragment, so the dialog sees the same chat state as
     * its host. requireParentFragment throws if there is no parent when onCreate first reads it.
     */
    val chatViewModel: ChatViewModel by viewModels({ requireParentFragment() })

    /**
     * Assigned in onCreateView; the top-level helpers read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogChatInputBinding

    private lateinit var keyboardEmoticonManager: EmoticonKeyboardController

    private var multiWindow = false

    /**
     * True for up to 100 ms after toggleKeyboard hides the emoticon keyboard. onHide reads it to
     * decide whether to reopen the soft keyboard.
     */
    private var keyboardPending = false

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. The
     * delayed flag reset runs there.
     */
    private val handler = Handler()
    private val clearKeyboardPendingTask = Runnable { keyboardPending = false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.NoTitleDialog)

        // The fragment itself is the lifecycle owner here. Only an explicit false dismisses, while
        // null or true leave the dialog open.
        chatViewModel.chatEnabled.observe(this@ChatInputDialog, { isConnected ->
            if (isConnected == false) {
                dismiss()
            }
        })
        // Any chattingState other than 3, null included, closes the dialog.
        chatViewModel.chattingState.observe(this@ChatInputDialog, { status ->
            if (status == null || status != 3) {
                dismiss()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_chat_input, container, false)
        // This local lookup throws a NullPointerException naming the missing resource, so a layout
        // without one of these ids fails here rather than at first use.
        fun<T : View> View.get(@IdRes id: Int): T {
            return findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(id))
        }

        // The arguments are positional and must follow the DialogChatInputBinding constructor order. The
        // root view is passed twice, as root and as the fifth field. The cast throws if the layout
        // root is not a LinearLayout.
        binding = DialogChatInputBinding(
            view as LinearLayout,
            view.get(R.id.buttonChatInput),
            view.get(R.id.buttonEmoticon),
            view.get(R.id.chatInputContainer),
            view,
            view.get(R.id.editChatInput),
            view.get(R.id.emoticonPreview))

        keyboardEmoticonManager = EmoticonKeyboardController(this, object : EmoticonClickHandler {
            override fun onEmoticonClick(emoticonViewParam: EmoticonViewParam?) {
                // Clicks that arrive while the fragment is being removed are ignored, so a view
                // that is going away is not touched.
                if (isRemoving) {
                    return
                }

                selectedEmoticon = emoticonViewParam
                val preview = binding.emoticonPreview
                val emoticonView = preview.emoticonView
                emoticonView.reserved = true
                emoticonView.loadEmoticon(emoticonViewParam, null)
                preview.visibility = View.VISIBLE
                // The preview's own listener is told only when one is set.
                preview.visibilityListener?.onShown()
                // Refreshing here enables the send button, because selectedEmoticon is now
                // non-null even when the text is empty.
                refreshInputState(this@ChatInputDialog)
            }

            override fun onEmoticonDoubleClick(emoticonViewParam: EmoticonViewParam?) {
                // A double click sends at once, with whatever emoticon the earlier single click
                // stored.
                sendChatMessage(this@ChatInputDialog)
            }
        })
        // The attach button's selected state mirrors whether the emoticon keyboard is showing.
        keyboardEmoticonManager.visibilityCallback = object : EmoticonVisibilityCallback {
            override fun onShow() {
                binding.attachButton.isSelected = true
            }

            override fun onHide() {
                binding.attachButton.isSelected = false
                // Reopen the soft keyboard only when toggleKeyboard asked for it recently. Any
                // other hide of the emoticon keyboard leaves it closed.
                if (keyboardPending) {
                    binding.messageInput.requestFocus()
                    val imm = binding.messageInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.showSoftInput(binding.messageInput, InputMethodManager.SHOW_FORCED)
                }
            }
        }

        // Wraps the chat input in the emoticon keyboard layout and sizes the keyboard for this screen
        val manager = keyboardEmoticonManager
        val root = binding.root
        val emoticonLayout = inflater.inflate(R.layout.kakao_emoticon_empty, container, false)
        // If either view is null, nothing is wired and the inflated layout is returned unchanged.
        if (emoticonLayout != null && root != null) {
            manager.rootLayout = emoticonLayout.findViewById<KeyboardDetectorLayout>(R.id.keyboard_detector_layout)
            manager.rootLayout.setKeyboardStateChangedListener(manager)
            manager.backgroundLayout = emoticonLayout.findViewById<FrameLayout>(R.id.contents_layout)
            manager.container = emoticonLayout.findViewById<FrameLayout>(R.id.emoticon_layout)
            // The chat root becomes a child of the emoticon layout's contents area, so the outer
            // emoticon layout is what this method returns.
            manager.backgroundLayout.addView(root)
            manager.activity.window.decorView.setBackgroundColor(Color.WHITE)
            manager.popupWindows = ConcurrentHashMap()
            val keyboardHeight = KakaoEmoticon.getApplication().resources
                .getDimension(R.dimen.emoticon_keyboard_height).toInt()
            val keyboardHeightLandscape = KakaoEmoticon.getApplication().resources
                .getDimension(R.dimen.emoticon_keyboard_height_landscape).toInt()
            val keyboardMinHeight = KakaoEmoticon.getApplication().resources
                .getDimension(R.dimen.emoticon_keyboard_min_height).toInt()
            // When getOrientation() returns 2 the screen height is used, otherwise the width.
            val screenSize = if (DisplayHelper.INSTANCE.getOrientation() == 2) {
                KakaoEmoticon.getApplication().applicationContext.resources.displayMetrics.heightPixels
            } else {
                KakaoEmoticon.getApplication().applicationContext.resources.displayMetrics.widthPixels
            }
            val appResources = KakaoEmoticon.getApplication().resources
            val statusBarId = appResources.getIdentifier("status_bar_height", "dimen", "android")
            // Example: a width of 1080 px and a status bar of 63 px give a maximum keyboard height
            // of 1017. If no status_bar_height resource exists, the id is 0 and nothing is
            // subtracted.
            val maxKeyboardHeight = screenSize - (if (statusBarId > 0) appResources.getDimensionPixelSize(statusBarId) else 0)
            manager.layoutHelper = EmoticonLayoutHelper(manager.activity.baseContext, keyboardHeight, keyboardHeightLandscape, keyboardMinHeight, maxKeyboardHeight)
            manager.layoutHelper.displayMode = EmoticonKeyboardController.DisplayMode.DEFAULT
        }

        // Because the emoticon wrapper is returned, the view passed to onViewCreated is this
        // wrapper, not binding.root.
        return emoticonLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val manager = keyboardEmoticonManager
        // The emoticon keyboard is hidden before its layout is released below.
        manager.hide()

        // Releases the emoticon layout and remembers the last selected tab
        val emoticonLayout = manager.viewManager
        emoticonLayout.released = true
        emoticonLayout.sectionBinding?.rootView?.removeAllViews()
        // Writes the tab only when it differs from the cached tabIndex. This keeps the cache
        // and the stored "tab_index" equal without a needless write. apply() saves in the
        // background.
        val currentTab = emoticonLayout.tabAdapter?.selectedItem
        if (currentTab != null) {
            val preference = EmoticonPreference.getInstance()
            val tabId = currentTab.itemId
            if (tabId != null && tabId != preference.tabIndex) {
                preference.tabIndex = tabId
                val editor = preference.preferences.edit()
                editor.putString("tab_index", tabId)
                editor.apply()
            }
        }
        val tabHolder = emoticonLayout.tabAdapter
        val tabs = tabHolder?.items
        // The tab list is emptied and its reference dropped, so the adapter holds no items after
        // the view is gone.
        if (tabs != null) {
            tabs.clear()
            tabHolder.items = null
        }
        // Releases the shared sound effect player instance.
        SoundEffectPlayer.PlayerHolder.getInstance().release()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        multiWindow = isInMultiWindowMode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click handlers are debounced on lifecycleScope. The attach button toggles the
        // emoticon keyboard, the count text sends, and the container tap hides the emoticon
        // keyboard.
        binding.attachButton.setDebouncedClickListenerWithScope(lifecycleScope) {
            toggleKeyboard()
        }

        binding.countText.setDebouncedClickListenerWithScope(lifecycleScope) {
            sendChatMessage(this@ChatInputDialog)
        }
        binding.inputContainer.setDebouncedClickListenerWithScope(lifecycleScope) {
            keyboardEmoticonManager.hide()
        }

        initTextInput()

        // ADJUST_RESIZE makes the dialog window shrink when the soft keyboard opens, which keeps
        // the input above it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Sets the initial value; multi-window mode is only checked on Android N or later.
        multiWindow = activity != null && DeviceVersion.isAtLeastN() && activity?.isInMultiWindowMode == true

        // A missing argument bundle or key counts as false. Focusing the field then runs the focus
        // listener, which hides the emoticon keyboard.
        if (arguments?.getBoolean("startWithEmoticon") == true) {
            keyboardEmoticonManager.show()
        } else {
            binding.messageInput.requestFocus()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val manager = keyboardEmoticonManager

        // Reattaches the pager adapter for the new configuration, so its pages are made again for
        // the new screen width
        val emoticonLayout = manager.viewManager
        if (emoticonLayout.sectionBinding != null) {
            val pagerHolder = emoticonLayout.pageChangeListener
            if (pagerHolder != null && pagerHolder.adapter != null) {
                // Setting the adapter again can move the pager, so the current page index is saved
                // first and put back afterward.
                val currentItem = pagerHolder.viewPager.currentItem
                pagerHolder.viewPager.adapter = pagerHolder.adapter
                pagerHolder.adapter.notifyDataSetChanged()
                pagerHolder.viewPager.currentItem = currentItem
            }
        }

        // Order matters: the first branch needs both checks. When only isVisible() holds, the
        // keyboard is hidden and shown inline again after the current message.
        if (manager.isVisible() && manager.layoutHelper.isLayoutShowing()) {
            manager.hide()
        } else if (manager.isVisible()) {
            manager.hide()
            manager.container.post(ShowInlineViewTask(manager))
        } else if (manager.isPopupShowing()) {
            // When only the popup is showing, it is resized to the layout height rather than
            // hidden.
            manager.resizeToLayoutHeight()
        }
    }

    private fun toggleKeyboard() {
        if (keyboardEmoticonManager.isVisible()) {
            // The flag must be set before hide() runs. Then the visibility callback's onHide, if
            // it comes within the 100 ms window, refocuses the text field and forces the soft
            // keyboard up.
            keyboardPending = true
            keyboardEmoticonManager.hide()
            // If onHide arrives after this 100 ms task has run, the flag is already false and the
            // soft keyboard stays closed.
            handler.postDelayed(clearKeyboardPendingTask, 100L)
        } else {
            keyboardEmoticonManager.show()
        }
    }

    /**
     * Sets up sending from the field through the IME Send action or the Enter key. It also
     * refreshes the button state after every text change and hides the emoticon keyboard whenever
     * the field gains focus or is tapped.
     */
    private fun initTextInput() {
        binding.messageInput.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, keyEvent ->
            if (keyEvent == null) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendChatMessage(this@ChatInputDialog)
                    return@OnEditorActionListener true
                }
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN) {
                sendChatMessage(this@ChatInputDialog)
                return@OnEditorActionListener true
            }
            false
        })
        binding.messageInput.setOnKeyListener(View.OnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    sendChatMessage(this@ChatInputDialog)
                    return@OnKeyListener true
                }
            }
            false
        })
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                refreshInputState(this@ChatInputDialog)
            }
        })
        binding.messageInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.stickerFrame.isSelected = true
                keyboardEmoticonManager.hide()
            } else {
                // Focus counts toward showing the count text, so losing it needs a refresh.
                refreshInputState(this@ChatInputDialog)
                binding.stickerFrame.isSelected = false
            }
        }
        binding.messageInput.setOnBackPressedListener(object : BackPressableEditText.OnBackPressedListener {
            override fun onBackPressed() {
                binding.stickerFrame.isSelected = false
                // The field intercepts back, so the dialog is dismissed here rather than the key
                // only closing the soft keyboard.
                dismiss()
            }
        })
        // Tapping a field that already has focus fires no focus change, so the click listener
        // repeats the focus-gained steps.
        binding.messageInput.setOnClickListener {
            binding.stickerFrame.isSelected = true
            keyboardEmoticonManager.hide()
        }
    }
}

/**
 * Example: with empty text, an unfocused field and no emoticon, the count text is GONE, the
 * sticker frame gets the 15dp right margin, the button is disabled and it shows the input label.
 */
private fun refreshInputState(chatInputDialog: ChatInputDialog) {
    val params: ViewGroup.MarginLayoutParams = chatInputDialog.binding.stickerFrame.layoutParams as ViewGroup.MarginLayoutParams

    if (chatInputDialog.binding.messageInput.text.toString().isNotEmpty() || chatInputDialog.binding.messageInput.isFocused || chatInputDialog.selectedEmoticon != null) {
        chatInputDialog.binding.countText.visibility = View.VISIBLE
        params.rightMargin = 0
    } else {
        chatInputDialog.binding.countText.visibility = View.GONE
        params.rightMargin = chatInputDialog.resources.getDimensionPixelSize(R.dimen.dimen_size_15dp)
    }

    // Visibility uses the raw text, while enabled state and label use the trimmed text. Text
    // that trimming reduces to empty shows a visible but disabled button.
    val string = org.apache.commons.lang3.StringUtils.trim(chatInputDialog.binding.messageInput.text.toString())
    val hasChatMessage = chatInputDialog.selectedEmoticon != null || string.isNotEmpty()
    // Even with content, the button stays disabled while the view model reports that sending is
    // not allowed.
    chatInputDialog.binding.countText.isEnabled = hasChatMessage && chatInputDialog.chatViewModel.canSendMessage()

    if (hasChatMessage) {
        chatInputDialog.binding.countText.setText(R.string.player_chat_input_send)
    } else {
        chatInputDialog.binding.countText.setText(R.string.player_chat_input_button)
    }
}


/**
 * Sends the trimmed text together with any selected emoticon. Example: "  hi " is sent as "hi",
 * and blank text with an emoticon is sent as "" plus that emoticon.
 */
private fun sendChatMessage(chatInputDialog: ChatInputDialog) {
    if (!chatInputDialog.chatViewModel.canSendMessage()) {
        return
    }

    val string = org.apache.commons.lang3.StringUtils.trim(chatInputDialog.binding.messageInput.text.toString())
    if (string.isNotEmpty() || chatInputDialog.selectedEmoticon != null) {
        // The input is cleared only when the view model invokes this callback, not at the time of
        // the call.
        chatInputDialog.chatViewModel.sendMessage(string, chatInputDialog.selectedEmoticon, object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                // The text, the emoticon and its preview are cleared here. Returning false lets
                // the Handler run its own handleMessage as well.
                chatInputDialog.binding.messageInput.setText("")
                // setText("") already triggered a refresh through the text watcher, but
                // selectedEmoticon was still set then. So a second refresh runs after it is
                // nulled.
                if (chatInputDialog.selectedEmoticon != null) {
                    chatInputDialog.selectedEmoticon = null
                    chatInputDialog.binding.emoticonPreview.visibility = View.GONE
                    refreshInputState(chatInputDialog)
                }
                return false
            }
        })
    }
}
