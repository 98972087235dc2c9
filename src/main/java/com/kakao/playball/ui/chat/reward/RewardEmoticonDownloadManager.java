/*
 * Shows reward emoticons in animated image containers, trying a per-URL disk cache first and
 * downloading only on a miss. setEmoticonView starts a background task that looks up the cache. On
 * the UI thread, that task either loads the cached file or hands the URL to the injected download
 * provider, whose success callback loads the saved file. Both paths load the image as WEBP without
 * autoplay and tell an optional listener the result. The manager is a lazily created singleton;
 * creating it injects the provider and sets the shared disk cache factory.
 */
package com.kakao.playball.ui.chat.reward;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.kakao.digitalitem.image.lib.AnimatedItemImage;
import com.kakao.digitalitem.image.lib.AnimatedItemImageContainer;
import com.kakao.playball.AppApplication;
import com.kakao.playball.internal.di.annotation.PerEmoticonDownload;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.provider.RewardEmoticonDownloadProvider;
import com.kakao.playball.ui.chat.reward.cache.DiskCache;
import com.kakao.playball.ui.chat.reward.cache.RewardEmoticonDiskCacheFactory;
import com.kakao.playball.utils.UriUtils;

import dagger.Component;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class RewardEmoticonDownloadManager {

    /**
     * Thrown during the cache lookup for an empty URL or a null cache. The background task logs it
     * and treats it as a cache miss.
     */
    private static class EmoticonDownloadException extends Exception{
        public EmoticonDownloadException(String message) {
            super(message);
        }
    }

    public static RewardEmoticonDownloadManager instance;

    /**
     * Static and shared: each lookup sets the key and then builds while holding the class lock, so
     * another lookup cannot change the key between these two steps.
     */
    public static RewardEmoticonDiskCacheFactory diskCacheFactory;

    @Inject
    public RewardEmoticonDownloadProvider rewardEmoticonDownloadProvider;

    public RewardEmoticonDownloadManager(Context context) {
        init(context);
    }

    /**
     * An empty URL returns without calling either listener method.
     */
    private void downloadEmoticonFile(String url, DiskCache diskCache, final AnimatedItemImageContainer imageView, RewardEmoticonViewLoadListener listener) {
        if (StringUtils.isEmpty(url)) {
            return;
        }

        final String[] path = new String[1];

        rewardEmoticonDownloadProvider.downloadEmoticonFile(
                url,
                diskCache,
                (filePath) -> {
                    path[0] = filePath;
                    // When the view is null, nothing is loaded and the listener is not told.
                    if (imageView != null) {
                        // Clears the background, play method and sound path left from earlier use
                        // of the container before the new image goes in.
                        imageView.setBackgroundResource(0);
                        imageView.setPlayMethod(null);
                        imageView.setSoundPath(null);
                        AnimatedItemImageLoader.INSTANCE.loadImage(imageView, filePath, AnimatedItemImage.Type.WEBP, false);

                        if (listener != null) {
                            listener.onLoadComplete();
                        }
                    }
                },
                (throwable) -> {
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                    Timber.e(throwable);
                });
    }

    private void executeLoadEmoticonView(String url, AnimatedItemImageContainer imageView, RewardEmoticonViewLoadListener listener) {
        new EmoticonLoadFromCacheTask(imageView, listener).execute(url);
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each building one. Only the context from the first call is used;
     * later contexts are ignored.
     */
    public static RewardEmoticonDownloadManager getInstance(Context context) {
        if(instance == null) {
            synchronized (RewardEmoticonDownloadManager.class) {
                if(instance == null) {
                    instance = new RewardEmoticonDownloadManager(context);
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        DaggerRewardEmoticonDownloadManager_RewardEmoticonDownloadComponent
                .builder()
                .applicationComponent(((AppApplication) AppApplication.getContext()).getApplicationComponent())
                .build()
                .inject(this);

        // Kept in a static field so that the static buildDiskCache can reach it without an
        // instance.
        diskCacheFactory = new RewardEmoticonDiskCacheFactory(context);
    }

    private static synchronized DiskCache buildDiskCache(String url) {
        diskCacheFactory.setKey(UriUtils.getUrlHashCode(url));
        return diskCacheFactory.build();
    }

    /**
     * Runs on the background thread and returns the cached file's absolute path, or null on a
     * miss. The same URL hash picks the cache and serves as the entry key.
     */
    private String loadEmoticonCache(String url) throws Exception {
        if(StringUtils.isEmpty(url)) {
            throw new EmoticonDownloadException("url is empty");
        }

        DiskCache diskCache = buildDiskCache(url);

        if(diskCache == null) {
            throw new EmoticonDownloadException("diskCache is null");
        }

        File cacheFile = diskCache.get(UriUtils.getUrlHashCode(url));

        if(cacheFile == null) {
            return null;
        } else {
            return cacheFile.getAbsolutePath();
        }
    }

    public void setEmoticonView(AnimatedItemImageContainer emoticonView, String url, RewardEmoticonViewLoadListener listener) {
        if(emoticonView == null) {
            return;
        }

        // An empty URL clears the image at once and starts no task, so the listener is not called.
        if(StringUtils.isEmpty(url)) {
            emoticonView.setImageDrawable(null);
        } else {
            executeLoadEmoticonView(url, emoticonView, listener);
        }
    }

    /**
     * Holds the view weakly so that a pending lookup does not keep a discarded view alive.
     */
    private class EmoticonLoadFromCacheTask extends AsyncTask<String, Void, String> {
        public final WeakReference<AnimatedItemImageContainer> viewReference;
        public String url;
        public final RewardEmoticonViewLoadListener listener;

        public EmoticonLoadFromCacheTask(AnimatedItemImageContainer view, RewardEmoticonViewLoadListener listener) {
            viewReference = new WeakReference<>(view);
            this.listener = listener;
        }

        @Override
        public String doInBackground(String... strings) {
            // Kept in a field because onPostExecute needs the URL for the download fallback.
            url = strings[0];
            try {
                return loadEmoticonCache(url);
            } catch (Exception e) {
                Timber.e(e);
                return null;
            }
        }

        @Override
        public void onPostExecute(String path) {
            // Null covers both a cache miss and an exception in doInBackground, so both fall
            // through to a network download.
            if(StringUtils.isEmpty(path)) {
                // 캐시에서 로드하지 못했다면, NetWork 타야함.
                DiskCache diskCache = buildDiskCache(url);
                // viewReference.get() may already return null here; downloadEmoticonFile checks
                // for that before loading.
                downloadEmoticonFile(url, diskCache, viewReference.get(), listener);
            } else {
                if (viewReference != null && !StringUtils.isEmpty(path)) {
                    final AnimatedItemImageContainer imageView = viewReference.get();

                    if (imageView != null) {
                        imageView.setPlayMethod(null);
                        imageView.setSoundPath(null);
                        AnimatedItemImageLoader.INSTANCE.loadImage(imageView, path, AnimatedItemImage.Type.WEBP, false);

                        if (listener != null) {
                            listener.onLoadComplete();
                        }
                    }
                }
            }
        }
    }

    @PerEmoticonDownload
    @Component(dependencies = ApplicationComponent.class)
    public interface RewardEmoticonDownloadComponent {
        void inject(@NonNull RewardEmoticonDownloadManager manager);
    }
}
