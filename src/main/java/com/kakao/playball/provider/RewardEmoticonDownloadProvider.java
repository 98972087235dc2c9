/*
 * Downloads an emoticon file, stores its bytes in a disk cache keyed by a hash of the URL, and
 * passes the cached file's absolute path to the caller on the Android main thread. The request and
 * the cache write both run on the injected scheduler. The whole response body is read into memory,
 * written through a DataCacheWriter, then read back under the same key to confirm the entry
 * exists. Each download's subscription is added to the CompositeDisposable given at construction,
 * so disposing that container cancels any download still running.
 */
package com.kakao.playball.provider;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.kakao.playball.api.SimpleRequestService;
import com.kakao.playball.ui.chat.reward.cache.DataCacheWriter;
import com.kakao.playball.ui.chat.reward.cache.DiskCache;
import com.kakao.playball.utils.UriUtils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class RewardEmoticonDownloadProvider {

    @NonNull
    public final Scheduler scheduler;
    @NonNull
    public final SimpleRequestService simpleRequestService;

    /**
     * Container owned by the caller; every download started here is added to it, and disposing it
     * stops those downloads.
     */
    public CompositeDisposable subscription;

    public RewardEmoticonDownloadProvider(@NonNull SimpleRequestService simpleRequestService, @NonNull Scheduler scheduler, CompositeDisposable subscription) {
        this.simpleRequestService = simpleRequestService;
        this.scheduler = scheduler;
        this.subscription = subscription;
    }

    /**
     * Calls success with the cached file's absolute path, or failed with any request, cache-write
     * or missing-entry error; both callbacks run on the main thread.
     */
    public void downloadEmoticonFile(@NonNull String url, @NonNull DiskCache diskCache, @NonNull Consumer<String> success, @NonNull Consumer<Throwable> failed) {
        subscription.add(
                simpleRequestService.downloadEmoticonFile(url)
                        .map(responseBody -> {
                            File file = null;
                            try {
                                // bytes() reads the entire body into memory, so the full file is
                                // held in memory before it is written to the cache.
                                byte[] bytes = responseBody.bytes();
                                Timber.d("download file byte : %d", bytes.length);
                                ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                                diskCache.put(UriUtils.getUrlHashCode(url), new DataCacheWriter(bis));

                                // Reads back with the same key used by put; a null here becomes an
                                // IOException, so failed is called instead of success getting a
                                // null path.
                                file = diskCache.get(UriUtils.getUrlHashCode(url));
                                if (file == null) {
                                    Timber.d("download file diskCache file null");
                                    throw new IOException("download file diskCache file null");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Rethrown so the stream hands the IOException to failed on the
                                // main thread.
                                throw e;
                            }

                            return file != null ? file.getAbsolutePath() : null;
                        })
                        .subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(success, failed)
        );

    }

    private String getKey(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

}
