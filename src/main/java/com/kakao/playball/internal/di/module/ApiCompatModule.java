/*
 * Supplies the two compat service wrappers as singletons. Each is built from raw Retrofit services
 * that ApiModule provides; the includes attribute brings ApiModule into the graph.
 */
package com.kakao.playball.internal.di.module;

import androidx.annotation.NonNull;

import com.kakao.playball.api.ClipLinkServiceCompat;
import com.kakao.playball.api.LiveLinkServiceCompat;
import com.kakao.playball.api.v1.ClipLinkService;
import com.kakao.playball.api.v1.LiveLinkServiceV1;
import com.kakao.playball.api.v2.LiveLinkServiceV2;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = ApiModule.class)
public class ApiCompatModule {

    @Provides
    @Singleton
    public ClipLinkServiceCompat provideClipLinkServiceCompat(@NonNull final ClipLinkService clipLinkService) {
        // The wrapper receives the ClipLinkService that ApiModule creates from the Klimt Retrofit.
        return new ClipLinkServiceCompat(clipLinkService);
    }

    @Provides
    @Singleton
    public LiveLinkServiceCompat provideLiveLinkServiceCompat(@NonNull final LiveLinkServiceV1 liveLinkServiceV1,
                                                        @NonNull final LiveLinkServiceV2 liveLinkServiceV2) {
        // Both live-link versions come from the same Klimt Retrofit in ApiModule and go into one
        // wrapper, V1 first.
        return new LiveLinkServiceCompat(liveLinkServiceV1, liveLinkServiceV2);
    }
}
