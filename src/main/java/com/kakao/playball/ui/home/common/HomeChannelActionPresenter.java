package com.kakao.playball.ui.home.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.utils.ChannelSubscribeUtils;
import com.kakao.playball.utils.PlusFriendUtils;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The channel actions of a home list's rows: subscribe, unsubscribe and add as a talk friend, which
 * ask for a login first (request codes 1005 and 1004, answered in the fragment's onActivityResult,
 * which retries with getRequestChannel()), and the channel lookup of a row's "more" button.
 */
public abstract class HomeChannelActionPresenter<V extends HomeChannelActionView> extends HomeTagTabFragmentPresenter<V> {

    public final Context context;
    public final Bus bus;
    public final ChannelProvider channelProvider;
    public final UserProvider userProvider;
    public final Scheduler scheduler;
    public final AuthPref authPref;
    public final CompositeDisposable subscription;
    public final Tracker tracker;

    @Nullable
    public Channel requestChannel;

    public HomeChannelActionPresenter(@NonNull Fragment fragment, @NonNull Bus bus, @NonNull ChannelProvider channelProvider,
                                      @NonNull UserProvider userProvider, @NonNull Scheduler scheduler,
                                      @NonNull AuthPref authPref, @NonNull CompositeDisposable subscription,
                                      @NonNull Tracker tracker) {
        this.context = fragment.getContext();
        this.bus = bus;
        this.channelProvider = channelProvider;
        this.userProvider = userProvider;
        this.scheduler = scheduler;
        this.authPref = authPref;
        this.subscription = subscription;
        this.tracker = tracker;
    }

    @Nullable
    public Channel getRequestChannel() {
        return requestChannel;
    }

    /** A channel was subscribed or unsubscribed; called before the list is redrawn. */
    protected void onSubscriptionChanged() {
    }

    @Override
    public void addPlusFriend(@Nullable final Channel channel) {
        if (channel == null) {
            return;
        }
        requestChannel = channel;
        if (!authPref.isAuthorized()) {
            if (hasView()) {
                getView().showLogin(1004);
            }
            return;
        }
        PlusFriendUtils.addPlusFriend(context, bus, subscription, channel, userProvider, tracker,
                response -> {
                    if (hasView()) {
                        getView().notifyList();
                    }
                }, () -> {
                    if (hasView()) {
                        getView().showNotExistTalkUserAlert();
                    }
                });
    }

    @Override
    public void addSubscribe(@Nullable Channel channel) {
        if (channel == null) {
            return;
        }
        requestChannel = channel;
        if (!authPref.isAuthorized()) {
            if (hasView()) {
                getView().showLogin(1005);
            }
            return;
        }
        ChannelSubscribeUtils.addSubscribe(bus, subscription, channel, userProvider, tracker, response -> {
            channel.setSubscribe(true);
            onSubscriptionChanged();
            if (hasView()) {
                getView().notifyList();
            }
        });
    }

    @Override
    public void deleteSubscribe(@Nullable Channel channel) {
        if (channel == null) {
            return;
        }
        ChannelSubscribeUtils.deleteSubscribe(bus, subscription, channel, userProvider, tracker, () -> {
            channel.setSubscribe(false);
            onSubscriptionChanged();
            if (hasView()) {
                getView().notifyList();
            }
        });
    }

    @Override
    public void loadChannelFromVideoItemMoreClick(Channel headerChannel, @NonNull Consumer<Channel> onSuccess,
                                                  @NonNull Consumer<Throwable> onError) {
        // At most one channel lookup in flight.
        Disposable previous = this.channelSubscription;
        if (previous != null) {
            subscription.remove(previous);
        }
        this.channelSubscription = channelProvider.getChannel(headerChannel.getId(), onSuccess, onError);
        subscription.add(this.channelSubscription);
    }
}
