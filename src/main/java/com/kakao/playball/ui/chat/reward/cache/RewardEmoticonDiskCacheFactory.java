package com.kakao.playball.ui.chat.reward.cache;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * Builds the disk cache named by the key last set, in the app's cache folder.
 */
public class RewardEmoticonDiskCacheFactory {

    public final File cacheDir;
    public String key;

    public RewardEmoticonDiskCacheFactory(Context context) {
        cacheDir = new File(context.getCacheDir(), "reward_emoticon");
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Null when no key is set or the folder cannot be made.
     */
    @Nullable
    public DiskCache build() {
        if (key == null || key.isEmpty()) {
            return null;
        }
        File directory = new File(cacheDir, key);
        return directory.isDirectory() || directory.mkdirs() ? new DiskCache(directory) : null;
    }
}
