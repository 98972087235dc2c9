/*
 * Wraps a single LinearLayout as a view binding whose getRoot returns that same layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class SimpleLinearBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public SimpleLinearBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
