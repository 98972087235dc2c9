/*
 * Process-wide singleton that decodes reward emoticons from local files with one shared decoder
 * built on a main-thread handler.
 */
package app.chat.reward;

import com.kakao.digitalitem.image.lib.AnimatedItemImage;
import com.kakao.digitalitem.image.lib.AnimatedItemImageContainer;
import com.kakao.digitalitem.image.lib.AnimatedItemImageDecoder;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public enum RewardEmoticonLoader {
    INSTANCE;
    public final Handler mainHandler;
    public final AnimatedItemImageDecoder downloader;

    public void loadEmoticon(final AnimatedItemImageContainer emoticonView, final String emoticonPath, final AnimatedItemImage.Type callback, final boolean animation) {
        final File file = new File(emoticonPath);

        // A path with no existing file is skipped without error or any decoder call.
        if (file.exists()) {
            downloader.loadImage(file, emoticonView, animation, callback, false);
        }
    }

    RewardEmoticonLoader() {
        // The decoder gets a handler on the main looper rather than the caller's thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.downloader = new AnimatedItemImageDecoder(this.mainHandler);
        downloader.setBitmapDensity(240);
    }
}
