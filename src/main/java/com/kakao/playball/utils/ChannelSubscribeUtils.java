/*
 * Adds or removes a channel from the user's favorites through UserProvider and reports the outcome
 * with toasts, a tracking event and a ChannelEvent on the bus. Each request sends a map holding
 * only the channel id. Its subscription is added to the caller's CompositeDisposable, so the
 * caller decides when it is disposed. Server error bodies are read as ErrorModel, so a duplicate
 * add or a missing delete is handled like success rather than shown as a failure.
 */
package com.kakao.playball.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Maps;
import com.kakao.playball.R;
import com.kakao.playball.event.ChannelEvent;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import timber.log.Timber;

public class ChannelSubscribeUtils {

    public static void addSubscribe(@NonNull final Bus bus,
                                    @NonNull final CompositeDisposable disposable,
                                    @NonNull final Channel channel,
                                    @NonNull final UserProvider provider,
                                    @NonNull final Tracker tracker,
                                    @Nullable final Consumer<ChannelSubscription> onNext) {
        final Map<String, Object> contents = Maps.newHashMap();
        contents.put("id", channel.getId());

        // On success the order is track, toast, caller callback, then the bus event, so onNext has
        // run before bus subscribers hear of the change.
        disposable.add(provider.postSubscribe(contents,
                channelSubscription -> {
                    tracker.event("즐겨찾기 추가", TrackingUtil.eventMap("채널명", channel.getName(), "채널 유저 등급", channel.getUser().getPdLevel()));
                    ToastUtils.show(R.string.add_subscribe_complete_message);
                    if (onNext != null) {
                        onNext.accept(channelSubscription);
                    }
                    bus.post(new ChannelEvent(55, 1, channel.getId()));
                },
                throwable -> {
                    if (throwable == null) return;
                    // The general error message stays unless the error body says otherwise; a body
                    // that cannot be parsed is logged and keeps this default.
                    int resourceId = R.string.error_general_exception;
                    if (throwable instanceof RetrofitException) {
                        final RetrofitException ex = (RetrofitException) throwable;
                        try {
                            final ErrorModel error = ex.getErrorBodyAs(ErrorModel.class);
                            // A RetrofitException whose body parses to null is shown as a
                            // connection error.
                            if (error == null) {
                                resourceId = R.string.error_network_not_connect;
                            } else if ("Duplicated".equals(error.getCode())) {
                                // A duplicate add means the channel is already a favorite, so the
                                // same event as the success path is posted, with its own message
                                // instead of the general one.
                                bus.post(new ChannelEvent(55, 1, channel.getId()));
                                resourceId = R.string.duplicate_subscribe;
                            }
                        } catch (final Exception e) {
                            Timber.e(e);
                        }
                    }
                    ToastUtils.show(resourceId);
                }));
    }

    public static void deleteSubscribe(@NonNull final Bus bus,
                                       @NonNull final CompositeDisposable disposable,
                                       @NonNull final Channel channel,
                                       @NonNull final UserProvider provider,
                                       @NonNull final Tracker tracker,
                                       @Nullable final Runnable runnable) {
        final Map<String, Object> contents = Maps.newHashMap();
        contents.put("id", channel.getId());

        // Mirrors addSubscribe for removal; the optional runnable runs before the bus event on
        // success.
        disposable.add(provider.deleteSubscribe(contents,
                responseBody -> {
                    ToastUtils.show(R.string.delete_subscribe_complete_message);
                    tracker.event("즐겨찾기 해제", TrackingUtil.eventMap("채널명", channel.getName(), "채널 유저 등급", channel.getUser().getPdLevel()));
                    if (runnable != null) runnable.run();
                    bus.post(new ChannelEvent(55, 2, channel.getId()));
                },
                throwable -> {
                    if (throwable == null) return;
                    if (throwable instanceof RetrofitException) {
                        final RetrofitException ex = (RetrofitException) throwable;
                        try {
                            final ErrorModel error = ex.getErrorBodyAs(ErrorModel.class);
                            // NotFound means the channel is already gone from favorites, so the
                            // runnable runs and the method returns with no toast and no bus event.
                            // A null error body throws inside this try, is logged, and ends in the
                            // general error toast.
                            if ("NotFound".equals(error.getCode())) {
                                if (runnable != null) runnable.run();
                                return;
                            }
                        } catch (final Exception e) {
                            Timber.e(e);
                        }
                    }
                    ToastUtils.show(R.string.error_general_exception);
                }));
    }

}
