/*
 * Implements ViewBinding for a RelativeLayout root. Only the root is kept; the footer, header and
 * header text passed to the constructor are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public RootLayoutBinding(RelativeLayout root, RelativeLayout footer, RelativeLayout header, TextView headerText) {
        this.rootView = root;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
