package com.kakao.playball.ui.home.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kakao.playball.R;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.common.sort.HomeSortType;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.home.HomeTabCustomModel;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.live.LiveStatus;
import com.kakao.playball.event.GoPlayerEvent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.common.HomeChannelActionPresenter;
import com.kakao.playball.utils.ChannelSubscribeUtils;
import com.kakao.playball.utils.PlusFriendUtils;
import com.squareup.otto.Bus;

import java.util.Collections;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The featured home tab: loads the home (staff picks, top lives, banners, themes), the operated hot
 * lives and theme lives, the recommended videos and, when signed in, the favourite channels, and
 * hands them to the view as one HomeTabCustomModel. Also runs the subscribe and add-friend actions
 * of its rows, asking for a login first when needed.
 */
public class HomeTabFragmentPresenterImpl extends HomeChannelActionPresenter<HomeTabFragmentView> {

    /** The operation category and theme group of the home tab. */
    public static final String CATEGORY = "home";
    /** How many favourite channels the header shows. */
    public static final int SUBSCRIPTION_SIZE = 20;

    public final OperationService operationService;
    public final ExService exService;
    public final ChannelService channelService;

    public HomeTabFragmentPresenterImpl(@NonNull Fragment fragment, @NonNull Bus bus,
                                        @NonNull OperationService operationService,
                                        @NonNull ExService exService,
                                        @NonNull UserProvider userProvider,
                                        @NonNull ChannelProvider channelProvider,
                                        @NonNull ChannelService channelService,
                                        @NonNull Scheduler scheduler,
                                        @NonNull AuthPref authPref,
                                        @NonNull CompositeDisposable subscription,
                                        @NonNull Tracker tracker) {
        super(fragment, bus, channelProvider, userProvider, scheduler, authPref, subscription, tracker);
        this.operationService = operationService;
        this.exService = exService;
        this.channelService = channelService;
    }

    @Override
    public String getTitle() {
        return "홈";
    }

    @Override
    public String getScreenName() {
        return "홈_홈";
    }

    /**
     * The home itself must load; the other parts are left empty when they fail, so a missing
     * operation or an expired login does not hide the tab.
     */
    @Override
    public void loadFirst() {
        if (hasView()) {
            getView().showLoading();
        }
        Single<Paginated<LiveLink>> operation = operationService.getHomeTabOperation(CATEGORY)
                .onErrorReturnItem(Paginated.empty());
        Single<List<com.kakao.playball.domain.model.home.ThemeLive>> themeLives = operationService
                .getHomeTabThemeLiveOperation(CATEGORY)
                .onErrorReturnItem(Collections.emptyList());
        Single<List<com.kakao.playball.domain.model.VideoLink>> recommends = exService.getVideoLinkRecommended()
                .onErrorReturnItem(Collections.emptyList());
        Single<Paginated<com.kakao.playball.domain.model.user.ChannelSubscription>> subscriptions =
                authPref.isAuthorized()
                        ? userProvider.getMySubscribeList(SUBSCRIPTION_SIZE, 1).onErrorReturnItem(Paginated.empty())
                        : Single.just(Paginated.empty());
        subscription.add(Single.zip(exService.getHomeTabModel(), operation, themeLives, recommends, subscriptions,
                (home, hotLives, themes, videos, favourites) -> HomeTabCustomModel.builder()
                        .homeTabModel(home)
                        .homeTabOperation(hotLives)
                        .themeLives(themes)
                        .recommends(videos)
                        .subscription(favourites)
                        .build())
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (hasView()) {
                        getView().hideLoading();
                        getView().setHomeTabItem(model);
                    }
                }, throwable -> {
                    if (hasView()) {
                        getView().hideLoading();
                        getView().onResultFailed(context.getString(R.string.list_fail_message));
                    }
                }));
    }

    /** The "more" of the hot lives: the view moves to the tab of all lives. */
    public void onAllViewTabSelect() {
        if (hasView()) {
            getView().onAllViewTabSelected();
        }
    }

    /** A favourite channel on air: its live with the most viewers is played. */
    public void getCurrentLivelinkFromChannel(@NonNull Channel channel, String from) {
        subscription.add(channelService.getChannelData(String.valueOf(channel.getId()), HomeSortType.CcuCount, LiveStatus.ONAIR)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lives -> {
                    List<LiveLink> list = lives.getList();
                    if (list != null && !list.isEmpty()) {
                        bus.post(new GoPlayerEvent(1, list.get(0).getId(), 0, from));
                    }
                }, throwable -> {
                }));
    }

    /** Reloads the favourite channels after a subscription changed. */
    private void reloadSubscriptions() {
        if (!authPref.isAuthorized()) {
            return;
        }
        subscription.add(userProvider.getMySubscribeList(SUBSCRIPTION_SIZE, 1)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favourites -> {
                    if (hasView()) {
                        getView().updateChannelSubscribeList(favourites);
                    }
                }, throwable -> {
                }));
    }

    /** The favourite channels follow a subscription change. */
    @Override
    protected void onSubscriptionChanged() {
        reloadSubscriptions();
    }

    @Override
    public void onActivityCreated(@Nullable android.os.Bundle savedInstanceState) {
        loadFirst();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onCreateView() {
    }

    @Override
    public void onDestroy() {
        subscription.clear();
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
