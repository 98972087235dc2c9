/*
 * Pairs a FrameLayout root with one TextView; getRoot returns the frame and nothing is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView textView;

    public FrameTextBinding(FrameLayout frameLayout, TextView textView2) {
        this.rootView = frameLayout;
        this.textView = textView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
