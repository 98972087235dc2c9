package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an item with three images and a title; it binds no data.
 */
public final class ThreeImageItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView thirdImage;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The three images share a type, so their order alone decides which view each field gets.
     */
    public ThreeImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
            @NonNull AppCompatImageView thirdImage, @NonNull AppCompatTextView titleText
            , View node) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the first constructor argument.
        return rootView;
    }
}
