/*
 * Presenter for the plus friend screen. It pages the user's plus friend channels into the view and
 * reacts to bus events. onCreate registers it on the bus; onCreateView builds a
 * SubscribeAutoLoadScroller and attaches it as the list's scroll listener; onDestroyView detaches
 * it; onDestroy unregisters and clears all disposables. The scroller and the live-link lookup
 * share one CompositeDisposable, so clearing it cancels both. onLoadMyPlusFriend uses the
 * scroller, so it needs onCreateView to have run with a view bound.
 */
package com.kakao.playball.ui.my.plus;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.base.scroller.SubscribeAutoLoadScroller;
import com.kakao.playball.base.scroller.predicate.LinearLayoutManagerLoadPredicate;
import com.kakao.playball.common.sort.HomeSortType;
import com.kakao.playball.event.AuthEvent;
import com.kakao.playball.event.ItemClickEvent;
import com.kakao.playball.event.MyFragmentEvent;
import com.kakao.playball.event.TabLayoutEvent;
import com.kakao.playball.helper.rx.ToastErrorHandler;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.live.LiveStatus;
import com.kakao.playball.mvp.presenter.FragmentPresenter;
import com.kakao.playball.provider.UserProvider;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class PlusFriendFragmentPresenterImpl extends FragmentPresenter<PlusFriendFragmentView> {

    public Context context;
    public Bus bus;
    public CompositeDisposable subscription;
    public Scheduler scheduler;
    public UserProvider userProvider;
    public ChannelService channelService;

    /**
     * Null until onCreateView runs with a bound view.
     */
    public SubscribeAutoLoadScroller<Channel> autoLoadScroller;

    public PlusFriendFragmentPresenterImpl(@NonNull Context context,
                                           @NonNull Bus bus,
                                           @NonNull CompositeDisposable subscription,
                                           @NonNull @IOScheduler.ApiScheduler Scheduler scheduler,
                                           @NonNull UserProvider userProvider,
                                           @NonNull ChannelService channelService) {
        this.context = context;
        this.bus = bus;
        this.subscription = subscription;
        this.scheduler = scheduler;
        this.userProvider = userProvider;
        this.channelService = channelService;
    }

    @Override
    public void onCreate() {
        bus.register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        bus.unregister(this);
        // Disposes every pending page load and live-link lookup, so no result reaches the view
        // after destruction.
        subscription.clear();
    }

    @Override
    public void onCreateView() {
        if (hasView()) {
            // The predicate reads the view's layout manager to decide when to load the next page.
            // Loads run on the API scheduler and are tracked in the shared disposables.
            autoLoadScroller = new SubscribeAutoLoadScroller<Channel>(new LinearLayoutManagerLoadPredicate(getView().getLinearLayoutManager()),
                    scheduler, subscription) {

                @Override
                public Single<Paginated<Channel>> load(int page,
                                                               int pageSize) {
                    // Paging is delegated to the user provider with the page number and size that
                    // the scroller chooses.
                    return userProvider.getMyPlusFriendChannels(page, pageSize);
                }

                @Override
                public void onSuccess(String query,
                                         int page,
                                         int limit,
                                         List<Channel> list,
                                         Long totalCount) {
                    if (hasView()) {
                        // An empty list, on any page, reports an empty result. When page equals
                        // limit the items replace the section and success is reported. Otherwise
                        // they are only appended.
                        if (list.isEmpty()) {
                            getView().onResultSuccess(true);
                        } else if (page == limit) {
                            getView().setItems(list);
                            getView().onResultSuccess(false);
                        } else {
                            getView().addItems(list);
                        }

                        // Publishes the total on the bus under event code 18, with null counted as
                        // 0. This presenter's own onSubscribeEvent receives it and passes the
                        // count to setPlusFriendsCount.
                        bus.post(new TabLayoutEvent(18, Optional.fromNullable(totalCount).or(0L).intValue()));
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    if (hasView()) {
                        getView().onResultFailed();
                    }
                }

                @Override
                public void onShowLoading(int page) {
                    if (hasView()) {
                        // Page 1 uses the full-screen loader. Any later page, for example page 2,
                        // uses the list footer instead.
                        if (page > 1) {
                            getView().bottomShowLoading();
                        } else {
                            getView().showLoading();
                        }
                    }
                }

                @Override
                public void onHideLoading(int page) {
                    if (hasView()) {
                        if (page > 1) {
                            getView().bottomHideLoading();
                        } else {
                            getView().hideLoading();
                        }
                    }
                }
            };

            getView().addOnScrollListener(autoLoadScroller);
            }
    }


    @Override
    public void onDestroyView() {
        if (hasView()) {
            // Removes the same scroller instance that onCreateView added.
            getView().removeOnScrollListener(autoLoadScroller);
        }
    }


    @Subscribe
    public void onClickPlusFriendInfo(@NonNull MyFragmentEvent data) {
        // Only event code 24 is handled. This handler has no hasView guard, so a view must be
        // bound when the event arrives.
        switch (data.getEventCode()) {
            case 24:
                getView().showPlusFriendInfo();
                break;
        }
    }

    @Subscribe
    public void onItemClicked(@NonNull ItemClickEvent data) {
        switch (data.getEventCode()) {
            case 22:
                // The instanceof check drops events with code 22 whose item is not a Channel.
                if (hasView() && data.getItem() instanceof Channel) {
                    getView().onItemClicked((Channel) data.getItem());
                }
                break;
        }
    }

    @Subscribe
    public void onLogouted(@NonNull AuthEvent data) {
        switch (data.getAuthEvent()) {
            // Auth event code 2 empties the list. The count is not reset here.
            case 2:
                if (hasView()) {
                    getView().onClearData();
                }
                break;
        }
    }

    @Subscribe
    public void onSubscribeEvent(TabLayoutEvent data) {
        if (!hasView()) {
            return;
        }

        switch (data.getEventCode()) {
            case 18:
                // Receives the count posted from onSuccess, as well as any other TabLayoutEvent
                // with code 18.
                getView().setPlusFriendsCount(data.count);
                break;
        }
    }

    public void onLoadMyPlusFriend() {
        // Clearing first cancels every in-flight load and live lookup before the scroller is
        // started again.
        subscription.clear();
        autoLoadScroller.subscription();
    }

    public void getCurrentLivelinkFromChannel(@NonNull String channelId){
        // Asks for the channel's on-air links sorted by CcuCount, on the API scheduler, with
        // results on the main thread. Errors go to ToastErrorHandler. The disposable joins the
        // shared set, so onDestroy and onLoadMyPlusFriend cancel it.
        subscription.add(channelService.getChannelData(channelId, HomeSortType.CcuCount, LiveStatus.ONAIR)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paginatedLiveLink -> {
                    // A null list becomes empty. When there are several links only the first is
                    // played, and with none an alert is shown.
                    List<LiveLink> items = Optional.fromNullable(paginatedLiveLink.getList()).or(Lists.<LiveLink>newArrayList());
                    if (hasView()) {
                        if (!items.isEmpty()) {
                            getView().sendLiveData(items.get(0));
                        } else {
                            getView().onAlertMessageBox(context.getResources().getString(R.string.player_alert_fail_to_open_not_exist));
                        }
                    }
                }, new ToastErrorHandler(context)));
    }
}
