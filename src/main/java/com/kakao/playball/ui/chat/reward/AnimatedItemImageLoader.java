/*
 * Process-wide loader that decodes animated item images from local files into image containers
 * through one shared decoder. The enum singleton creates that decoder with a main-looper Handler
 * and sets high bitmap density once, so every load uses the same settings.
 */
package com.kakao.playball.ui.chat.reward;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.kakao.digitalitem.image.lib.AnimatedItemImage;
import com.kakao.digitalitem.image.lib.AnimatedItemImageContainer;
import com.kakao.digitalitem.image.lib.AnimatedItemImageDecoder;

import java.io.File;

public enum AnimatedItemImageLoader {
    INSTANCE;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Field initializers run in declaration order, so handler already exists here. Swapping these
     * two lines would pass null to the decoder.
     */
    public final AnimatedItemImageDecoder imageDecoder = new AnimatedItemImageDecoder(handler);

    AnimatedItemImageLoader() {
        imageDecoder.setBitmapDensity(DisplayMetrics.DENSITY_HIGH);
    }

    private boolean decodeImage(File imageFile, AnimatedItemImageContainer imageContainer,
                                boolean autoPlay, AnimatedItemImage.Type type, boolean isCookie) {
        // A null or missing file returns false without touching the container, so any image it
        // already shows stays.
        if (imageFile == null || !imageFile.exists()) {
            return false;
        }
        imageDecoder.loadImage(imageFile, imageContainer, autoPlay, type, isCookie);
        return true;
    }

    /**
     * Loads the image file at imagePath into imageContainer, if the file exists.
     */
    public void loadImage(AnimatedItemImageContainer imageContainer, final String imagePath, AnimatedItemImage.Type type, boolean autoPlay) {
        File imageFile = new File(imagePath);
        if(decodeImage(imageFile, imageContainer, autoPlay, type, false)) {
        }
    }
}
