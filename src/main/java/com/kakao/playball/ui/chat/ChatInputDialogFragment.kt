/*
 * Shows a dialog for writing a chat message made of trimmed text, a picked emoticon, or both. In
 * onCreate it observes the parent fragment's PlayerStateViewModel so the dialog closes when
 * chatting leaves the accepted state or input is turned off. onCreateView lets
 * KeyboardEmoticonManager inflate the layout and wires the picker callbacks, and onActivityCreated
 * then attaches the click, key, text and focus listeners through initView. Each text, focus or
 * emoticon change runs updateButtons, which shows or hides the send button and enables it. Sending
 * goes through onClickChatInput to Chat.sendChatMessage, which closes the dialog on success and
 * shows a toast on failure.
 */
package com.kakao.playball.ui.chat

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.kakao.emoticon.interfaces.IEmoticonClickListener
import com.kakao.emoticon.interfaces.IEmoticonTabListener
import com.kakao.emoticon.model.EmoticonViewParam
import com.kakao.emoticon.ui.KeyboardEmoticonManager
import com.kakao.emoticon.ui.widget.EmoticonPreview
import com.kakao.playball.AppApplication
import com.kakao.playball.R
import com.kakao.playball.common.function.Function0
import com.kakao.playball.ui.chat.widget.BackPressableEditText
import com.kakao.playball.ui.player.live.chatting.module.Chat
import com.kakao.playball.utils.AndroidUtils
import com.kakao.playball.utils.RxUtils
import com.kakao.playball.utils.ToastUtils
import com.kakao.playball.viewmodel.player.PlayerStateViewModel

import org.apache.commons.lang3.StringUtils

class ChatInputDialogFragment : DialogFragment() {

    /**
     * The emoticon picked in the picker, or null if none is picked. It counts as content you can
     * send even when the text is empty.
     */
    private var emoticon: EmoticonViewParam? = null

    /**
     * Stays true for EMOTICON_CLICK_DELAY ms after the emoticon button is tapped.
     * onEmoticonTabHidden reads it to tell a hide caused by that button, which hands focus back to
     * the text field, from any other hide.
     */
    var isEmoticonButtonClicked = false

    /**
     * Set first in initView and kept current by onMultiWindowModeChanged. onClickEmoticon reads it
     * to decide whether the keyboard must be closed before the picker opens.
     */
    var isInMultiWindowMode = false

    private lateinit var playerStateViewModel: PlayerStateViewModel

    private lateinit var keyboardEmoticonManager: KeyboardEmoticonManager

    /**
     * Set in onCreate only when the application is an AppApplication. If it stays null, the safe
     * call in onClickChatInput turns sending into a no-op.
     */
    var chat: Chat? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        keyboardEmoticonManager.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.NoTitleDialog)

        // The view model is set only when a parent fragment exists. Later calls such as
        // enableInputButton and onClickChatInput depend on it being set.
        parentFragment?.let {
            playerStateViewModel = ViewModelProviders.of(it).get(PlayerStateViewModel::class.java)
            playerStateViewModel.chattingState.observe(this, Observer { state ->
                onChangedChattingState(state)
            })

            // Only an explicit false closes the dialog, so null and true both leave it open.
            playerStateViewModel.enableChatInputData.observe(this, Observer {
                if (it == false) {
                    dismissAllowingStateLoss()
                }
            })
        }

        activity?.application?.let {
            if (it is AppApplication) {
                chat = it.applicationComponent.chat
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        keyboardEmoticonManager = KeyboardEmoticonManager(this@ChatInputDialogFragment,
                object : IEmoticonClickListener {
                    override fun onEmoticonClick(param: EmoticonViewParam?) {
                        // Ignores picks that arrive while the fragment is being removed, so its
                        // view is not touched during teardown.
                        if (isRemoving) {
                            return
                        }

                        emoticon = param
                        requireView().findViewById<EmoticonPreview>(R.id.emoticonPreview).showPreview(param, null)
                        updateButtons()
                    }

                    override fun onEmoticonDoubleClick(param: EmoticonViewParam?) {
                        // A double click sends right away through the same path as the send
                        // button, so it also sends any text typed.
                        onClickChatInput()
                    }
                })
        keyboardEmoticonManager.setOnEmoticonListener(object : IEmoticonTabListener {
            override fun onEmoticonTabShown() {
                requireView().findViewById<ImageView>(R.id.buttonEmoticon)?.apply {
                    isSelected = true
                }
            }

            override fun onEmoticonTabHidden() {
                requireView().findViewById<ImageView>(R.id.buttonEmoticon)?.apply {
                    isSelected = false
                }

                // The text field takes focus and the keyboard is shown only when the hide came
                // within the click window. Other hides leave focus alone.
                if (isEmoticonButtonClicked == true) {
                    requireView().findViewById<BackPressableEditText>(R.id.editChatInput)?.apply {
                        this.requestFocus()
                        AndroidUtils.showSoftKeyboard(requireView().findViewById<BackPressableEditText>(R.id.editChatInput))
                    }
                }
            }
        })
        // The manager inflates the layout so it can attach its picker. The view returned here is
        // the one every requireView() call looks up.
        return keyboardEmoticonManager.inflate(inflater, R.layout.dialog_chat_input, container, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending flag reset and any delayed picker show, so neither runs after destroy.
        handler.removeCallbacksAndMessages(null)
        keyboardEmoticonManager.onDestroy()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        this.isInMultiWindowMode = isInMultiWindowMode
    }

    private fun enableInputButton(enable: Boolean) {
        // Enabled only when there is content and chatting is connected, but the label depends on
        // content alone. For example, "hi" while disconnected shows the send label on a disabled
        // button.
        requireView().findViewById<TextView>(R.id.buttonChatInput).isEnabled =
                (enable && playerStateViewModel.isChattingConnected())

        if (enable) {
            requireView().findViewById<TextView>(R.id.buttonChatInput).setText(R.string.player_chat_input_send)
        } else {
            requireView().findViewById<TextView>(R.id.buttonChatInput).setText(R.string.player_chat_input_button)
        }
    }

    private fun initEditText() {
        requireView().findViewById<BackPressableEditText>(R.id.editChatInput).setOnEditorActionListener(
                object : TextView.OnEditorActionListener {
                    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                        // The keyboard's send action sends the message and consumes the event. Any
                        // other action falls through.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            onClickChatInput()
                            return true
                        }
                        return false
                    }
                }
        )
        requireView().findViewById<BackPressableEditText>(R.id.editChatInput)
                .setOnKeyListener(object : View.OnKeyListener {
                    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                        // Enter is consumed on both key down and key up, so no newline is
                        // inserted. The message is sent only on ACTION_DOWN, so one press sends
                        // once.
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            if (event?.action == KeyEvent.ACTION_DOWN) {
                                onClickChatInput()
                            }
                            return true
                        }

                        return false
                    }

                })
        requireView().findViewById<BackPressableEditText>(R.id.editChatInput).addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        updateButtons()
                    }

                }
        )

        requireView().findViewById<BackPressableEditText>(R.id.editChatInput)
                .setOnFocusChangeListener(object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (hasFocus) {
                            requireView().findViewById<BackPressableEditText>(R.id.editChatInput).apply {
                                // The hint is cleared on focus and hiding the picker avoids
                                // showing it and the keyboard together. When focus is lost the
                                // hint comes back, chosen by the connection state.
                                hint = ""
                            }
                            keyboardEmoticonManager.hide()
                        } else {
                            requireView().findViewById<BackPressableEditText>(R.id.editChatInput)
                                    .apply {
                                        setHint(if (playerStateViewModel.isChattingConnected()) {
                                            R.string.chat_edit_text_hint_enabled
                                        } else {
                                            R.string.chat_edit_text_hint_disabled
                                        })
                                    }
                        }
                        updateButtons()
                    }
                })

        requireView().findViewById<BackPressableEditText>(R.id.editChatInput)
                .setOnBackPressedListener(object : BackPressableEditText.OnBackPressedListener {
                    override fun onBackPressed() {
                        // A back press inside the text field closes the whole dialog instead of
                        // only the keyboard.
                        dismissAllowingStateLoss()
                    }
                })

        requireView().findViewById<BackPressableEditText>(R.id.editChatInput)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        keyboardEmoticonManager.hide()
                    }
                })
    }

    private fun initView() {
        // Taps on the emoticon button go to onClickEmoticon, and taps on the send button go to
        // onClickChatInput.
        RxUtils.clickFirst(requireView().findViewById<ImageView>(R.id.buttonEmoticon), Function0 { onClickEmoticon() },
                null)
        RxUtils.clickFirst(requireView().findViewById<TextView>(R.id.buttonChatInput), Function0 { onClickChatInput() },
                null)
        // A tap on containerMain outside the input closes the dialog.
        requireView().findViewById<LinearLayout>(R.id.containerMain).setOnClickListener { dismissAllowingStateLoss() }
        initEditText()
        // Resizes the dialog window so the input stays above the soft keyboard.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        isInMultiWindowMode = AndroidUtils.isInMultiWindowMode(activity)

        // The flag comes from newInstance. Missing arguments or false put focus on the text field
        // instead of opening the picker.
        if (arguments?.getBoolean(ARGUMENT_START_WITH_EMOTICON) == true) {
            keyboardEmoticonManager.show()
        } else {
            requireView().findViewById<BackPressableEditText>(R.id.editChatInput).requestFocus()
        }
    }

    private fun onChangedChattingState(state: Int?) {
        // Any state other than 3, null included, closes the dialog.
        if (state == null || state != 3) {
            dismissAllowingStateLoss()
        }
    }

    private fun onClickChatInput() {
        // Taps are ignored while disconnected, so the typed text and emoticon stay in place.
        if (!playerStateViewModel.isChattingConnected()) {
            return
        }

        // trimToEmpty turns whitespace-only input such as "   " into "". With no emoticon, that
        // input sends nothing, and text that is sent goes out trimmed.
        val text = StringUtils
                .trimToEmpty(requireView().findViewById<BackPressableEditText>(R.id.editChatInput).text.toString())
        if (text.isNotEmpty() || (emoticon != null)) {
            // On failure the dialog stays open with its content, so the user can retry. A null
            // chat skips sending.
            chat?.sendChatMessage(text, emoticon, object : Chat.SendMessageCallback {
                override fun onSuccess() {
                    dismissAllowingStateLoss()
                }

                override fun onFail(message: String) {
                    ToastUtils.show(message)
                }
            })
        }
    }

    private fun onClickEmoticon() {
        isEmoticonButtonClicked = true
        // Schedules the flag reset 500 ms after the tap.
        handler.postDelayed(runnableReleaseEmoticonButtonClick, EMOTICON_CLICK_DELAY)

        // In multi-window mode with the picker hidden, the keyboard is closed first and the picker
        // opens 200 ms later. In every other case the picker is simply toggled.
        if (isInMultiWindowMode && !keyboardEmoticonManager.isShowing()) {
            AndroidUtils.hideSoftKeyboard(context, requireView().findViewById<BackPressableEditText>(R.id.editChatInput))
            handler.postDelayed(object : Runnable {
                override fun run() {
                    keyboardEmoticonManager.show()
                }
            }, 200L)
            return
        }
        keyboardEmoticonManager.showOrHide()
    }

    private fun updateButtons() {
        val view = requireView().findViewById<FrameLayout>(R.id.chatInputContainer)
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        val size = requireView().findViewById<BackPressableEditText>(R.id.editChatInput).text.toString().length
        // True means the collapsed state: no text, no focus and no emoticon. For example, ""
        // unfocused with no emoticon hides the button and sets a 15dp right margin, while typing
        // one character shows it with a 0 margin.
        val enableChatInput = (size == 0 && !requireView().findViewById<BackPressableEditText>(R.id.editChatInput).isFocused && emoticon == null)
        requireView().findViewById<TextView>(R.id.buttonChatInput).visibility = if (enableChatInput) {
            layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dimen_size_15dp)
            View.GONE
        } else {
            layoutParams.rightMargin = 0
            View.VISIBLE
        }

        val text = StringUtils.trimToEmpty(requireView().findViewById<BackPressableEditText>(R.id.editChatInput).text.toString())
        // Enabling uses the trimmed text but visibility uses the raw length. So "  " in a focused
        // field shows the button but leaves it disabled.
        enableInputButton(emoticon != null || text.isNotEmpty())
    }

    companion object {
        @JvmStatic
        fun newInstance(startWithEmoticon: Boolean): ChatInputDialogFragment {
            val args = Bundle()
            args.putBoolean(ARGUMENT_START_WITH_EMOTICON, startWithEmoticon)
            val dialog = ChatInputDialogFragment()
            dialog.arguments = args
            return dialog
        }

        const val ARGUMENT_START_WITH_EMOTICON = "startWithEmoticon"

        const val EMOTICON_CLICK_DELAY = 500L
    }

    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment. It runs the
     * delayed picker show and the flag reset, and onDestroy clears both.
     */
    private val handler = Handler()

    /**
     * Clears isEmoticonButtonClicked, which closes the window in which onEmoticonTabHidden returns
     * focus to the text field.
     */
    private val runnableReleaseEmoticonButtonClick = object : Runnable {
        override fun run() {
            isEmoticonButtonClicked = false
        }
    }
}
