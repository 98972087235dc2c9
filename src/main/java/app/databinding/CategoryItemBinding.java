/*
 * View binding for a category item. The constructor receives the root FrameLayout and five child
 * views, and keeps four of the children with the root; frameRoot is accepted but kept in no field.
 * getRoot hands back the root for attaching to a parent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class CategoryItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameOverlay;

    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final LinearLayoutCompat layoutContent;

    @NonNull
    public final AppCompatTextView textLabel;

    public CategoryItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout frameRoot,
            @NonNull LinearLayoutCompat layoutContent,
            @NonNull FrameLayout layoutOverlay,
            @NonNull AppCompatImageView imageIcon,
            @NonNull AppCompatTextView textLabel) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        // The layoutOverlay parameter is stored under the name frameOverlay.
        this.frameOverlay = layoutOverlay;
        this.imageIcon = imageIcon;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same rootView passed to the constructor on every call.
        return rootView;
    }
}
