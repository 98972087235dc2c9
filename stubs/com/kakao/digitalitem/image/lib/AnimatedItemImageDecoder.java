/*
 * Stand-in for the maker's closed image library com.kakao.digitalitem.image.lib (served by no
 * registry): decodes an emoticon image file off the main thread and shows it in its container
 * through the given handler. Only the first frame of an animated file is shown.
 */
package com.kakao.digitalitem.image.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnimatedItemImageDecoder {
    private final Handler handler;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private int bitmapDensity = DisplayMetrics.DENSITY_DEFAULT;

    public AnimatedItemImageDecoder(Handler handler) {
        this.handler = handler;
    }

    public void setBitmapDensity(int density) {
        this.bitmapDensity = density;
    }

    public void loadImage(File file, AnimatedItemImageContainer container, boolean autoPlay, AnimatedItemImage.Type type, boolean isCookie) {
        executor.execute(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDensity = bitmapDensity;
            options.inTargetDensity = container.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            handler.post(() -> container.setImageBitmap(bitmap));
        });
    }
}
