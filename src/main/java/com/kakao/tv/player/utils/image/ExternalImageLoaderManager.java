/*
 * Holds one externally supplied image loader, either Universal Image Loader or Picasso, in a
 * process-wide singleton and shows URLs in ImageViews through it. Callers register a loader with
 * an add method, which also sets imageLoaderType, then check isEnableLoader and call the matching
 * display method; the display methods never read imageLoaderType themselves. Picasso requests are
 * fitted and center-inside scaled, and a rejected request falls back to a blank or placeholder
 * image.
 */
package com.kakao.tv.player.utils.image;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExternalImageLoaderManager {

    public static final int IMAGE_LOADER_NONE = 0;
    public static final int IMAGE_LOADER_UNIVERSAL_IMAGE_LOADER = 1;
    public static final int IMAGE_LOADER_PICASSO = 2;

    public static ExternalImageLoaderManager instance;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({IMAGE_LOADER_NONE, IMAGE_LOADER_UNIVERSAL_IMAGE_LOADER, IMAGE_LOADER_PICASSO})
    public @interface ImageLoaderType {}

    public @ImageLoaderType int imageLoaderType;
    public DisplayImageOptions displayImageOptions;
    public ImageLoader imageLoader;
    public Picasso picasso;

    /**
     * Created lazily, with a second null check inside the class lock so concurrent first calls
     * build one instance; the public constructor still allows separate instances.
     */
    public static ExternalImageLoaderManager getInstance() {
        if (instance == null) {
            synchronized (ExternalImageLoaderManager.class) {
                if (instance == null) {
                    instance = new ExternalImageLoaderManager();
                }
            }
        }
        return instance;
    }

    public ExternalImageLoaderManager() {
        imageLoaderType = IMAGE_LOADER_NONE;
    }

    /**
     * The last add call decides imageLoaderType; fields set by the other add method stay but
     * isEnableLoader ignores them.
     */
    public void addUniversalImageLoader(@NonNull final ImageLoader imageLoader, @NonNull final DisplayImageOptions displayImageOptions) {
        imageLoaderType = IMAGE_LOADER_UNIVERSAL_IMAGE_LOADER;
        this.imageLoader = imageLoader;
        this.displayImageOptions = displayImageOptions;
    }

    public void addPicasso(@NonNull final Picasso picasso) {
        imageLoaderType = IMAGE_LOADER_PICASSO;
        this.picasso = picasso;
    }

    /**
     * Throws NullPointerException if addUniversalImageLoader was never called, since imageLoader
     * is then null.
     */
    public void displayUniversalImageLoader(@NonNull final String url, @NonNull final ImageView target) {
        imageLoader.displayImage(url, target, displayImageOptions);
    }

    public void displayPicasso(@NonNull final String url, @NonNull final ImageView target) {
        try {
            this.picasso.load(url)
                    .fit()
                    .centerInside()
                    .into(target);
        } catch (IllegalArgumentException | IllegalStateException e) {
            // If Picasso rejects the request, any pending load for this view is cancelled so it
            // cannot later overwrite the view, and the image is cleared.
            picasso.cancelRequest(target);
            target.setImageDrawable(null);
        }
    }

    public void displayPicasso(@NonNull final String url, @NonNull final ImageView target, @DrawableRes int placeholderResId) {
        try {
            this.picasso.load(url)
                    .placeholder(placeholderResId)
                    .fit()
                    .centerInside()
                    .into(target);
        } catch (IllegalArgumentException | IllegalStateException e) {
            picasso.cancelRequest(target);
            target.setImageResource(placeholderResId);
        }
    }

    public void displayPicasso(@NonNull final String url, @NonNull final ImageView target, @DrawableRes int placeholderResId, @DrawableRes int errorResId) {
        // Both resources must be positive for the full request; otherwise (placeholder R, error 0)
        // uses the placeholder-only overload, while (0, E) or a negative id drops both images and
        // uses the plain overload.
        if (placeholderResId <= 0 || errorResId <= 0) {
            if (placeholderResId > 0 && errorResId == 0) {
                displayPicasso(url, target, placeholderResId);
            } else {
                displayPicasso(url, target);
            }
        } else {
            try {
                this.picasso.load(url)
                        .placeholder(placeholderResId)
                        .error(errorResId)
                        .fit()
                        .centerInside()
                        .into(target);
            } catch (IllegalArgumentException | IllegalStateException e) {
                picasso.cancelRequest(target);
                target.setImageResource(placeholderResId);
            }
        }
    }


    public int getImageLoaderType() {
        return imageLoaderType;
    }

    public boolean isEnableLoader() {
        // Zero or a negative type means no loader; otherwise the loader counts as usable only when
        // every object its display method needs is set.
        if (imageLoaderType <= 0) {
            return false;
        } else if (imageLoaderType == IMAGE_LOADER_PICASSO) {
            return picasso != null;
        } else if (imageLoaderType == IMAGE_LOADER_UNIVERSAL_IMAGE_LOADER) {
            return imageLoader != null && displayImageOptions != null;
        }
        return false;
    }

}
