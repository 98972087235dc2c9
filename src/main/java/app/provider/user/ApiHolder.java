/*
 * Bundles four network API clients, two for live casting and chat and two for channels and
 * categories, into one object whose final fields are set once by the constructor.
 */
package app.provider.user;

import com.kakao.playball.network.api.live.CastApi;
import com.kakao.playball.network.api.live.ChatApi;
import com.kakao.playball.network.api.v1.CategoryApi;
import com.kakao.playball.network.api.v1.ChannelApi;

public final class ApiHolder {

    public final CastApi castApi;
    public final ChatApi chatApi;
    public final ChannelApi channelApi;
    public final CategoryApi categoryApi;

    public ApiHolder(CastApi castApi, ChatApi chatApi, ChannelApi channelApi, CategoryApi categoryApi) {
        this.castApi = castApi;
        this.chatApi = chatApi;
        this.channelApi = channelApi;
        this.categoryApi = categoryApi;
    }
}
