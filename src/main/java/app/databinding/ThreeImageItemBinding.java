/*
 * Holds a ConstraintLayout root and five child views: three AppCompatImageViews, a title text and
 * a plain View named viewDim. The caller passes them all in, and they are stored as given.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of its layout, looked up by id (a view binding).
 */
public final class ThreeImageItemBinding implements ViewBinding {
    /**
     * Private, unlike the child views, so callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageDown;

    @NonNull
    public final AppCompatImageView imageFull;

    @NonNull
    public final AppCompatImageView imagePlay;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final View viewDim;

    public ThreeImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageDown,
            @NonNull AppCompatImageView imageFull,
            @NonNull AppCompatImageView imagePlay,
            @NonNull AppCompatTextView textTitle,
            @NonNull View viewDim) {
        this.rootView = rootView;
        this.imageDown = imageDown;
        this.imageFull = imageFull;
        this.imagePlay = imagePlay;
        this.textTitle = textTitle;
        this.viewDim = viewDim;
    }

    /**
     * Returns ConstraintLayout rather than View, a covariant override of ViewBinding.getRoot, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
