/*
 * View binding for a layout whose LinearLayout root holds a TextView; the constructor only stores
 * both references, and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView textView;

    public SimpleTextBinding(LinearLayout rootLayout, TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
