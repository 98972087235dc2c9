package com.kakao.playball.common.delegator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.kakao.playball.R;

/**
 * Gives the placeholder and error images that Glide requests show. Placeholders take turns over
 * the seven loading colours (thumbnails) and the seven profile colours, so that neighbouring
 * items differ while they load. Every call makes a new Drawable for one view.
 */
public class ImageLoadingDelegator {

    private static final int[] LOADING_HOLDERS = {
            R.drawable.image_loading_holder_1, R.drawable.image_loading_holder_2,
            R.drawable.image_loading_holder_3, R.drawable.image_loading_holder_4,
            R.drawable.image_loading_holder_5, R.drawable.image_loading_holder_6,
            R.drawable.image_loading_holder_7};

    private static final int[] PROFILE_HOLDERS = {
            R.drawable.image_loading_profile_holder_1, R.drawable.image_loading_profile_holder_2,
            R.drawable.image_loading_profile_holder_3, R.drawable.image_loading_profile_holder_4,
            R.drawable.image_loading_profile_holder_5, R.drawable.image_loading_profile_holder_6,
            R.drawable.image_loading_profile_holder_7};

    private final Context context;
    private int loadingIndex;
    private int profileIndex;

    public ImageLoadingDelegator(@NonNull Context context) {
        this.context = context;
    }

    /** The next thumbnail placeholder. */
    public synchronized ImageLoadingSet getImageLoadingSet() {
        int index = loadingIndex;
        loadingIndex = (loadingIndex + 1) % LOADING_HOLDERS.length;
        return new ImageLoadingSet(drawable(LOADING_HOLDERS[index]));
    }

    /** The next profile image placeholder. */
    public synchronized ImageLoadingSet getImageLoadingProfile() {
        int index = profileIndex;
        profileIndex = (profileIndex + 1) % PROFILE_HOLDERS.length;
        return new ImageLoadingSet(drawable(PROFILE_HOLDERS[index]));
    }

    public Drawable getImageErrorThumb() {
        return drawable(R.drawable.image_error_thumb);
    }

    public Drawable getImageErrorProfile() {
        return drawable(R.drawable.image_error_profile);
    }

    /** A cookie image that could not be loaded shows the thumbnail error image. */
    public Drawable getImageErrorCookie() {
        return drawable(R.drawable.image_error_thumb);
    }

    private Drawable drawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static class ImageLoadingSet {
        private final Drawable loadingDrawable;

        public ImageLoadingSet(Drawable loadingDrawable) {
            this.loadingDrawable = loadingDrawable;
        }

        public Drawable getLoadingDrawable() {
            return loadingDrawable;
        }
    }
}
