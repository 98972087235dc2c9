package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kakao.playball.ui.chat.widget.BackPressableEditText;

/**
 * View binding for the chat input bar. The constructor's parameter order differs from the field
 * order, so callers must pass views in the constructor's order, not in declaration order. getRoot
 * returns the outer frame.
 */
public final class ChatInputBinding implements ViewBinding {
    public final FrameLayout bottomFrame;
    public final TextView counterView;
    public final LinearLayout footerLayout;
    public final TextView hintView;
    public final BackPressableEditText inputEdit;
    public final TextView labelView;
    public final ImageView leftImageView;
    public final FrameLayout rootView;
    public final ImageView centerImageView;
    public final FrameLayout leftFrame;
    public final ImageView rightImageView;
    public final FrameLayout rightFrame;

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
        // The first argument is the root frame that getRoot returns.
        this.rootView = frameLayout;
        this.labelView = textView;
        this.leftImageView = imageView;
        this.centerImageView = imageView2;
        this.rightImageView = imageView3;
        this.leftFrame = frameLayout2;
        this.rightFrame = frameLayout3;
        this.inputEdit = backPressableEditText;
        this.counterView = textView2;
        this.footerLayout = linearLayout;
        this.bottomFrame = frameLayout4;
        this.hintView = textView3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
