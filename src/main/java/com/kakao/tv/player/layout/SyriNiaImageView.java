/*
 * Loads an image URL either through the MonetImageView base class or through an external loader
 * chosen by ExternalImageLoaderManager. The public loadImage overloads clear the current drawable
 * and pass into one private method with a clip flag and a background color. That method checks the
 * loader setting each time it is called.
 */
package com.kakao.tv.player.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.kakao.tv.player.R;
import app.player.monet.MonetImageView;
import com.kakao.tv.player.utils.image.ExternalImageLoaderManager;

public class SyriNiaImageView extends MonetImageView {

    public SyriNiaImageView(Context context) {
        super(context);
    }

    public SyriNiaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyriNiaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Not treated as a clip, with no background color.
     */
    public void loadImage(@NonNull String url) {

        setImageDrawable(null);
        loadImage(url, false, 0);
    }

    /**
     * Passes a bgColor of 0, so on the external-loader path a clip gets the default completion
     * background color.
     */
    public void loadImage(@NonNull String url, boolean isForClip) {

        setImageDrawable(null);
        loadImage(url, isForClip, 0);
    }

    /**
     * Always treated as a clip, so the given bgColor applies.
     */
    public void loadImage(@NonNull String url, int bgColor) {

        setImageDrawable(null);
        loadImage(url, true, bgColor);
    }

    private void loadImage(@NonNull String url, boolean isForClip, int bgColor) {

        setImageDrawable(null);

        // When external loading is disabled, the base class load receives the flag and color, and
        // no color filter is set here.
        if (ExternalImageLoaderManager.getInstance().isEnableLoader() == false) {
            load(url, isForClip, bgColor);
        }
        else {

            if (isForClip) {
                // Any non-zero bgColor is used, including opaque ARGB colors such as 0xFF000000,
                // which are negative ints. A bgColor of 0 falls back to the completion
                // background color.
                setColorFilter(bgColor != 0 ? bgColor : ContextCompat.getColor(getContext(), R.color.competion_bg));
            }

            // 외부 이미지 로더 타입에 따라 로딩 방식을 고른다.
            switch (ExternalImageLoaderManager.getInstance().getImageLoaderType()) {
                // Type 0 falls back to the base class load. Types 1 and 2 hand this view to the
                // manager's Universal Image Loader or Picasso display, and Picasso also gets the
                // default and failed images.
                case 0: {
                    load(url, isForClip, bgColor);
                    break;
                }
                case 1: {
                    ExternalImageLoaderManager.getInstance().displayUniversalImageLoader(url, this);
                    break;
                }
                case 2: {
                    ExternalImageLoaderManager.getInstance().displayPicasso(url, this, getDefaultImage(), getFailedImageResource());
                    break;
                }
                // Any other type loads nothing, so the view stays empty after its drawable was
                // cleared.
                default:
                    break;
            }
        }
    }
}
