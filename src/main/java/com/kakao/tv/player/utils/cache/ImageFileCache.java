/*
 * Disk cache of bitmaps in the app's external cache directory, with each file named from the
 * hashCode of its URL string. getInstance hands out one shared object. Its constructor resolves
 * the directory once, and both getImage and setImage do nothing when that directory is null.
 * setImage writes to a .tmp file and renames it into place, so getImage never decodes a
 * half-written file.
 */
package com.kakao.tv.player.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kakao.tv.player.utils.PlayerLog;

import java.io.File;
import java.io.FileOutputStream;

public class ImageFileCache {
    public static final boolean USE_EXTERNAL = true;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile ImageFileCache instance;
    public File cacheFile = null;

    public ImageFileCache(Context context) {
        prepareCacheDir(context);
    }

    /**
     * The name is the decimal String.hashCode of the whole path and may be negative. Different
     * URLs whose hashes collide share one file.
     */
    public static String getFilename(String filepath) {
        return "" + filepath.hashCode();
    }
    public static String getTmpFilename(String filepath) {
        return getFilename(filepath) + ".tmp";
    }

    /**
     * Only the first caller's context picks the cache directory, and later contexts are ignored.
     */
    public static ImageFileCache getInstance(Context context) {
        if(instance == null) {
            synchronized (ImageFileCache.class) {
                if(instance == null) {
                    instance = new ImageFileCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * Drops only the shared reference, so the next getInstance builds a new cache that reads the
     * directory again. Objects already handed out keep working.
     */
    public void purgeInstance() {
        if(instance != null) {
            synchronized (ImageFileCache.class) {
                instance = null;
            }
        }
    }

    private File prepareCacheDir(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, which turns the
        // cache off.
        cacheFile = context.getExternalCacheDir();
        if(PlayerLog.isLogEnabled() && cacheFile != null) {
            PlayerLog.d(cacheFile.getPath());
        }

        return cacheFile;
    }

    public File getCacheDir() {
        return cacheFile;
    }

    public Bitmap getImage(String url) {
        Bitmap bitmap = null;
        if(cacheFile != null && url != null) {
            File file = new File(cacheFile, getFilename(url));
            if(file.exists()) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPurgeable = true;
                    // decodeFile returns null for an unreadable file, so a miss and a corrupt file
                    // look the same to the caller.
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                } catch(Exception e) {
                    if(PlayerLog.isLogEnabled()) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return bitmap;
    }

    public void setImage(String url, Bitmap bitmap) {
        if(cacheFile == null || url == null || bitmap == null) {
            return;
        }

        File tempFile = new File(cacheFile, getTmpFilename(url));
        File postFile = new File(cacheFile, getFilename(url));

        FileOutputStream os = null;
        boolean written = false;
        try {
            os = new FileOutputStream(tempFile);
            // A URL ending in ".png" or ".PNG" is saved as lossless PNG and anything else as JPEG
            // at quality 100. For example, "x.Png" becomes JPEG, and so does the bare ".png"
            // because its length is not over 4.
            if(url.length() > 4 &&
                    (url.substring(url.length() - 4, url.length()).equals(".png") || url.substring(url.length() - 4, url.length()).equals(".PNG"))) {
                written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            } else {
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
        } catch (Exception e) {
            if(PlayerLog.isLogEnabled()) {
                e.printStackTrace();
            }
        } finally {
            try {
                if(os != null) {
                    os.close();
                }
            } catch (Exception e) {
                // A failed close means the data may not be complete, so the write counts as
                // failed.
                written = false;
                if(PlayerLog.isLogEnabled()) {
                    e.printStackTrace();
                }
            }
        }

        // The rename happens only after a successful write and close. A temp file left by a failed
        // write or a failed rename is then deleted, so no entry remains.
        if(written) {
            tempFile.renameTo(postFile);
        }
        if(tempFile.exists()) {
            tempFile.delete();
        }
    }
}
