/*
 * Looks up the reload button and the title text under a LinearLayout root and wraps them, with the
 * root serving as both root and container. If a required view is missing, it throws an exception
 * that names the first one not found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kakao.playball.R;

public final class ReloadViewBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootView;

    public final TextView titleText;

    public final TextView reloadButton;

    public final LinearLayout containerLayout;

    public ReloadViewBinding(LinearLayout rootView, TextView reloadButton,
            LinearLayout containerLayout, TextView titleText) {
        this.rootView = rootView;
        this.reloadButton = reloadButton;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ReloadViewBinding bind(View rootView) {
        // leaving the block early means the view with "id" was not found
        int id;
        // id always holds the ID being looked up, so after a break it names the missing view. For
        // example, if only the title is absent, id is R.id.title_text_view when the message is
        // built.
        missingId: {
            id = R.id.btn_reload;
            TextView reloadButton = rootView.findViewById(id);
            if (reloadButton == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException before the title lookup.
            LinearLayout containerLayout = (LinearLayout) rootView;
            id = R.id.title_text_view;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            return new ReloadViewBinding(containerLayout, reloadButton, containerLayout,
                    titleText);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
