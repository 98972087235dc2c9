/*
 * View-binding holder for a FrameLayout root and one message TextView. Its fields are set once in
 * the constructor, and the class has no refresh logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding2 implements ViewBinding {
    public final FrameLayout rootView;

    // views
    public final TextView messageText;

    public FrameTextBinding2(
                FrameLayout rootView
           , FrameLayout frameRoot
           , TextView messageText2
    ) {
        // getRoot returns this first argument; the frameRoot parameter is not stored.
        this.rootView = rootView;
        this.messageText = messageText2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
