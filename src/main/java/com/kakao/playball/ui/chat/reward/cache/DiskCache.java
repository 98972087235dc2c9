package com.kakao.playball.ui.chat.reward.cache;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

/**
 * Downloaded reward emoticon files on disk, one file per key in the cache's folder.
 */
public class DiskCache {

    public final File directory;

    public DiskCache(File directory) {
        this.directory = directory;
    }

    /**
     * The file stored under the key, or null when nothing has been put under it.
     */
    @Nullable
    public File get(String key) {
        File file = new File(directory, key);
        return file.isFile() ? file : null;
    }

    /**
     * Writes through a temporary file, so a failed write leaves no half entry for get to find.
     */
    public void put(String key, DataCacheWriter writer) throws IOException {
        File temp = new File(directory, key + ".tmp");
        writer.write(temp);
        if (!temp.renameTo(new File(directory, key))) {
            throw new IOException("cannot store " + key);
        }
    }
}
