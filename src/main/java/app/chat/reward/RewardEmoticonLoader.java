package app.chat.reward;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Enum singleton that owns one main-looper handler and one downloader.
 */
public enum RewardEmoticonLoader {
    INSTANCE;
    public final Handler mainHandler;
    public final g.a.e.a.a.d downloader;

    public void loadEmoticon(final g.a.e.a.a.b emoticonView, final String emoticonPath, final g.a.e.a.a.a.a_2 callback, final boolean animation) {
        final File file = new File(emoticonPath);

        // A missing file is skipped without error, and callback is never invoked.
        if (file.exists()) {
            downloader.a(file, emoticonView, animation, callback, false);
        }
    }

    RewardEmoticonLoader() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.downloader = new g.a.e.a.a.d(this.mainHandler);
        downloader.b = 240;
    }
}
