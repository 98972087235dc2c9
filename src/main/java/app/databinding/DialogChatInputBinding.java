/*
 * Holds seven references to the views of a chat input bar. They are set once in the constructor
 * and exposed through public fields and getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kakao.emoticon.ui.widget.EmoticonPreview;
import com.kakao.playball.ui.chat.widget.BackPressableEditText;

/**
 * Holds the chat input views. Parameter and field names differ: textCount becomes countText,
 * buttonAttach attachButton, layoutInput inputContainer, editMessage messageInput, and
 * imagePreview emoticonPreview. getRoot() returns rootView.
 */
public final class DialogChatInputBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView attachButton;
    public final TextView countText;
    public final FrameLayout stickerFrame;
    public final LinearLayout inputContainer;
    /**
     * Typed as BackPressableEditText, so that class's own methods are usable without a cast.
     */
    public final BackPressableEditText messageInput;
    public final EmoticonPreview emoticonPreview;
    public final LinearLayout rootView;

    /**
     * Parameters arrive in a different order from the fields. rootView and layoutInput are both
     * LinearLayouts, so swapping them at the call site compiles but mixes up getRoot and
     * inputContainer.
     */
    public DialogChatInputBinding(LinearLayout rootView, TextView textCount, ImageView buttonAttach, FrameLayout stickerFrame, LinearLayout layoutInput, BackPressableEditText editMessage, EmoticonPreview imagePreview) {
        this.rootView = rootView;
        this.countText = textCount;
        this.attachButton = buttonAttach;
        this.stickerFrame = stickerFrame;
        this.inputContainer = layoutInput;
        this.messageInput = editMessage;
        this.emoticonPreview = imagePreview;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
