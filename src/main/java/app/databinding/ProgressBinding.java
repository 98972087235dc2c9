/*
 * View-binding holder for a progress panel: a LinearLayout root, a ProgressView, and title,
 * subtitle and percent texts. Fields are set once in the constructor, and getRoot returns the
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kakao.playball.ui.player.widget.ProgressView;

public final class ProgressBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    // views
    public final ProgressView progressView;
    public final TextView subtitleText;
    public final TextView percentText;
    public final TextView titleText;

    public ProgressBinding(
                LinearLayout rootLayout
           , LinearLayout layout
           , ProgressView progressView
           , TextView titleText2
           , TextView subtitleText2
           , TextView percentText2
    ) {
        this.rootLayout = rootLayout;
        this.progressView = progressView;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.percentText = percentText2;
    }

    @Override
    public View getRoot() {
        // Returns the first constructor argument; the second LinearLayout parameter is not stored.
        return rootLayout;
    }
}
