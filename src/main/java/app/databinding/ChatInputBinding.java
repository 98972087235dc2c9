/*
 * Keeps direct references to the chat input bar's views so callers reach them without repeated
 * lookups. bind looks each view up by id under the given root, once, and the constructor stores
 * the results; no other state is kept.
 */
package app.databinding;

import com.kakao.playball.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kakao.playball.ui.chat.widget.BackPressableEditText;

/**
 * View binding for the chat input bar (layout_chat_input), its views in the order of their ids. getRoot
 * returns the outer frame.
 */
public final class ChatInputBinding implements ViewBinding {
    /**
     * The root passed to bind; any root that is not a FrameLayout makes the cast in bind throw
     * ClassCastException.
     */
    public final FrameLayout rootView;
    public final TextView buttonChatInput;
    public final ImageView buttonEmoticon;
    public final ImageView buttonRecommend;
    public final ImageView buttonReward;
    public final FrameLayout chatInputContainer;
    /**
     * Looked up in bind by R.id.container_input_right.
     */
    public final FrameLayout rightFrame;
    public final BackPressableEditText editChatInput;
    public final TextView viewEditBlock;
    public final LinearLayout viewInputChat;
    public final FrameLayout viewLoginBlockBar;
    public final TextView viewLoginBlockMessage;

    /**
     * Arguments arrive in field order; bind depends on that order, so reordering parameters means
     * reordering its lookups.
     */
    public ChatInputBinding(
            FrameLayout frameLayout,
            TextView textView,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            FrameLayout frameLayout2,
            FrameLayout frameLayout3,
            BackPressableEditText backPressableEditText,
            TextView textView2,
            LinearLayout linearLayout,
            FrameLayout frameLayout4,
            TextView textView3) {
        this.rootView = frameLayout;
        this.buttonChatInput = textView;
        this.buttonEmoticon = imageView;
        this.buttonRecommend = imageView2;
        this.buttonReward = imageView3;
        this.chatInputContainer = frameLayout2;
        this.rightFrame = frameLayout3;
        this.editChatInput = backPressableEditText;
        this.viewEditBlock = textView2;
        this.viewInputChat = linearLayout;
        this.viewLoginBlockBar = frameLayout4;
        this.viewLoginBlockMessage = textView3;
    }

    /** Binds the views of layout_chat_input, whose root is a FrameLayout. */
    public static ChatInputBinding bind(View root) {
        // No id is checked: findViewById returns null for an id absent from the layout and that
        // null is stored as is. Each result is cast to its parameter's type, so a view of another
        // type throws ClassCastException here.
        return new ChatInputBinding((FrameLayout) root, root.findViewById(R.id.button_chat_input),
                root.findViewById(R.id.button_emoticon), root.findViewById(R.id.button_recommend),
                root.findViewById(R.id.button_reward), root.findViewById(R.id.chat_input_container),
                root.findViewById(R.id.container_input_right), root.findViewById(R.id.edit_chat_input),
                root.findViewById(R.id.view_edit_block), root.findViewById(R.id.view_input_chat),
                root.findViewById(R.id.view_login_block_bar), root.findViewById(R.id.view_login_block_message));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
