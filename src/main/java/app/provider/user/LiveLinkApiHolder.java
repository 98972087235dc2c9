/*
 * Holds the live-link API clients for two API versions together in final fields set by the
 * constructor.
 */
package app.provider.user;

import com.kakao.playball.network.api.v1.LiveLinkApiV1;
import com.kakao.playball.network.api.v2.LiveLinkApiV2;

public final class LiveLinkApiHolder {

    public final LiveLinkApiV1 apiV1;
    public final LiveLinkApiV2 apiV2;

    public LiveLinkApiHolder(LiveLinkApiV1 apiV1, LiveLinkApiV2 apiV2) {
        this.apiV1 = apiV1;
        this.apiV2 = apiV2;
    }
}
