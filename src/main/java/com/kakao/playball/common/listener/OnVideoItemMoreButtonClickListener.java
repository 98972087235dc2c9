/*
 * Actions behind a video item's more button: loading a channel with success and error consumers,
 * subscribing, unsubscribing or adding a plus friend for a possibly null channel, and naming the
 * screen.
 */
package com.kakao.playball.common.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.domain.model.channel.Channel;

import io.reactivex.functions.Consumer;

public interface OnVideoItemMoreButtonClickListener {

    void loadChannelFromVideoItemMoreClick(Channel channel, @NonNull Consumer<Channel> onSuccess,
                                           @NonNull Consumer<Throwable> onError);

    void addSubscribe(@Nullable Channel channel);

    void addPlusFriend(@Nullable Channel channel);

    void deleteSubscribe(@Nullable Channel channel);

    String getScreenName();
}
