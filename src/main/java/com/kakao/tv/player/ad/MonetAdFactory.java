/*
 * Creates the concrete ad loader and ad request implementations, so callers such as
 * MonetAdController hold only the MonetAdLoader and MonetAdRequest interfaces.
 */
package com.kakao.tv.player.ad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kakao.tv.player.ad.impl.MonetAdLoaderImpl;
import com.kakao.tv.player.ad.impl.MonetAdRequestImpl;
import com.kakao.tv.player.network.request.RequestQueue2;

public class MonetAdFactory {

    /**
     * Each call builds a new MonetAdLoaderImpl from the given player, listener, progress provider
     * and queue.
     */
    public static MonetAdLoader createMonetAdLoader(@NonNull Context context,
                                                    @NonNull MonetAdPlayer advertisingVideoPlayer,
                                                    @NonNull MonetAdLoader.MonetAdLoaderListener monetAdLoaderListener,
                                                    @NonNull ContentsProgressProvider contentsProgressProvider,
                                                    @NonNull RequestQueue2 requestQueue ) {
        return new MonetAdLoaderImpl(context, advertisingVideoPlayer,
                monetAdLoaderListener, contentsProgressProvider, requestQueue);
    }

    /**
     * Returns a new request on each call. MonetAdController builds one for every ad request it
     * makes.
     */
    public static MonetAdRequest createMonetAdRequest(Context context, RequestQueue2 requestQueue) {
        return new MonetAdRequestImpl(context,requestQueue);
    }
}
