/*
 * Runs the live search behind LiveFragment. onCreateView reads the keyword from the fragment
 * arguments and builds a SearchAutoLoadScroller whose load calls searchService.livelinks with the
 * current sortIndex and drops entries that are null or have no live info. The scroller is attached
 * to the view as a scroll listener and the search starts. onSuccess sends a first page as a header
 * plus new items and later pages as appended items, and the loading callbacks pick the full-screen
 * or footer indicator by page number. The follow and subscribe actions store the channel in
 * requestChannel and ask for login when the user is not authorized, so the fragment can retry
 * after login. Rx work goes into the shared CompositeDisposable, which onDestroy clears.
 */
package com.kakao.playball.ui.search.live;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.common.base.Optional;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.kakao.playball.api.v1.SearchService;
import com.kakao.playball.base.scroller.SearchAutoLoadScroller;
import com.kakao.playball.base.scroller.predicate.LinearLayoutManagerLoadPredicate;
import com.kakao.playball.base.scroller.predicate.LoadPredicate;
import com.kakao.playball.common.listener.OnVideoItemMoreButtonClickListener;
import com.kakao.playball.common.sort.LiveLinkSortType;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.search.SearchTabFragmentPresenter;
import com.kakao.playball.ui.search.model.Header;
import com.kakao.playball.utils.ChannelSubscribeUtils;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.PlusFriendUtils;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 검색 결과중 라이브 정보를 나타내는 화면 presenter
 */
public class LiveFragmentPresenterImpl extends SearchTabFragmentPresenter<LiveFragmentView> implements OnVideoItemMoreButtonClickListener {
    /**
     * Both are read from the fragment in the constructor, so its arguments must already be set
     * when the presenter is built.
     */
    public Context context;
    public Bundle bundle;

    public Bus bus;
    @NonNull
    public SearchService searchService;
    @NonNull
    public ChannelProvider channelProvider;
    @NonNull
    public UserProvider userProvider;
    @NonNull
    public Scheduler scheduler;
    @NonNull
    public SettingPref settingPref;
    @NonNull
    public AuthPref authPref;
    @NonNull
    public Tracker tracker;
    @NonNull
    public CompositeDisposable subscription;

    /**
     * Created in onCreateView only when bundle is non-null; searchLiveReload and loadFirst call it
     * without a null check.
     */
    public SearchAutoLoadScroller autoLoadScroller;
    /**
     * Holds only the latest channel lookup, so loadChannelFromVideoItemMoreClick can drop the
     * previous one.
     */
    public Disposable channelSubscription;
    /**
     * The channel from the last addPlusFriend or addSubscribe call; the fragment reads it back in
     * onActivityResult after login.
     */
    @Nullable
    public Channel requestChannel;
    /**
     * Passed to LiveLinkSortType.valueOf on every page load, so a change affects the next request.
     */
    public int sortIndex = 0;

    public LiveFragmentPresenterImpl(@NonNull Fragment fragment, @NonNull Bus bus, @NonNull SearchService searchService, @NonNull ChannelProvider channelProvider,
                                     @NonNull UserProvider userProvider, @NonNull Scheduler scheduler, @NonNull SettingPref settingPref,
                                     @NonNull AuthPref authPref, @NonNull Tracker tracker, @NonNull CompositeDisposable subscription) {
        this.bus = bus;
        this.searchService = searchService;
        this.channelProvider = channelProvider;
        this.userProvider = userProvider;
        this.scheduler = scheduler;
        this.settingPref = settingPref;
        this.authPref = authPref;
        this.tracker = tracker;
        this.subscription = subscription;

        this.context = fragment.getContext();
        this.bundle = fragment.getArguments();
    }

    @Override
    public String getScreenName() {
        return "검색_LIVE";
    }

    @Override
    public void onCreate() {

    }

    /*
    * View 가 완벽히 생성되었을때 호출됨 (fragment 생성됨)
    * */
    @Override
    public void onCreateView() {
        // With no arguments, nothing is set up and autoLoadScroller stays null.
        if (bundle != null) {
            String keyword = bundle.getString("SEARCH_KEYWORD");
            if (keyword == null) {
                throw new IllegalArgumentException("Search keyword not found.");
            }

            // 검색 및 추가 데이터 조회를 위한 자동 로드 스크롤러
            LoadPredicate loadPredicate = new LinearLayoutManagerLoadPredicate(getView().getLinearLayoutManager());
            autoLoadScroller = new SearchAutoLoadScroller<LiveLink>(loadPredicate, scheduler, subscription) {
                @Override
                public Single<Paginated<LiveLink>> load(final String query, int page, int pageSize) {
                    // sortIndex is read at each call, not captured when the scroller is built, so
                    // searchLiveReload's new value applies to every later page.
                    return searchService.livelinks(query, LiveLinkSortType.valueOf(sortIndex), pageSize, page)
                            .map(paginated -> {
                                // null 항목과 라이브 정보가 없는 항목을 제거한다.
                                paginated.setList(Lists.newArrayList(Collections2.filter(
                                        Optional.fromNullable(paginated.getList()).or(Lists.newArrayList()),
                                        link -> link != null && link.getLive() != null)));
                                return paginated;
                            });
                }

                @Override
                public void onSuccess(String query, int requestPage, int startPage, List<LiveLink> listLiveLinks, Long totalCount) {
                    // An empty first page after filtering goes to the no-items state. An empty later
                    // page leaves the shown results as they are.
                    if (listLiveLinks.isEmpty()) {
                        if (requestPage == startPage && hasView()) {
                            getView().onResultNoItems();
                        }
                        return;
                    }

                    if (requestPage == startPage) {
                        if (hasView()) {
                            getView().setHeaderItem(new Header.Builder().count(FormatUtils.parse(totalCount)).build());
                            getView().setItems(listLiveLinks);
                            // Jumps to the top without animation, so a new search or sort starts
                            // at the first result.
                            getView().scrollTop(false);
                        }
                    } else {
                        if (hasView()) {
                            getView().addItems(listLiveLinks);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable error) {
                    Timber.d(error, error.getMessage());
                    if (hasView()) {
                        getView().onResultFailed();
                    }
                }

                @Override
                public void onShowLoading(int currentPage) {
                    if (hasView()) {
                        // Page 1 uses the full-screen LoadingView, while page 2 and later use the
                        // footer row so the loaded results stay visible.
                        if (currentPage > 1) {
                            getView().bottomShowLoading();
                        } else {
                            getView().showLoading();
                        }
                    }
                }

                @Override
                public void onHideLoading(int currentPage) {
                    if (hasView()) {
                        if (currentPage > 1) {
                            getView().bottomHideLoading();
                        } else {
                            getView().hideLoading();
                        }
                    }
                }

            };

            // 스크롤시에 데이터를 요청하기 위한 OnScrollListener
            if (hasView()) {
                // Attached so that scrolling can trigger the next page; onDestroyView detaches the
                // same instance.
                getView().addOnScrollListener(autoLoadScroller);
            }

            // The keyword is given only here; loadFirst and searchLiveReload later call search()
            // with no argument.
            autoLoadScroller.search(keyword);
        }
    }

    public void searchLiveReload(int sortIndex) {
        // Stored before search() so the reload's requests use the new sort.
        this.sortIndex = sortIndex;
        autoLoadScroller.search();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {
        if (hasView()) {
            // Detaches the paging scroller so it no longer triggers loads for a destroyed view.
            getView().removeOnScrollListener(autoLoadScroller);
        }
    }

    @Override
    public void onDestroy() {
        // clear() disposes every pending request and lets the container be reused.
        subscription.clear();
    }

    public void sendTrackingEvent(@NonNull String eventAction, @Nullable Map<String, Object> params) {
        // A null params map sends the event with no parameters.
        if (params == null) {
            tracker.event(eventAction);
        } else {
            tracker.event(eventAction, params);
        }
    }

    // 초기화 데이터 검색
    @Override
    public void loadFirst() {
        autoLoadScroller.search();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {

    }

    @Nullable
    public Channel getRequestChannel() {
        return requestChannel;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    @Override
    public void addPlusFriend(@Nullable Channel channel) {
        if (channel == null) {
            return;
        }
        this.requestChannel = channel;

        // For example, a logged-out user gets showLogin(1004) with the channel kept in
        // requestChannel. After a successful login, the fragment calls addPlusFriend with
        // getRequestChannel(), and this time the check passes.
        if (isAuthorized() == false) {
            if (hasView()) {
                getView().showLogin(1004);
            }
            return;
        }

        PlusFriendUtils.addPlusFriend(
                context,
                bus,
                subscription,
                channel,
                userProvider,
                tracker,
                body -> {
                    if (hasView()) {
                        getView().notifyList();
                    }
                },
                () -> {
                    if (hasView()) {
                        getView().showNotExistTalkUserAlert();
                    }
                });
    }

    /**
     * 선택한 채널을 구독한다.
     *
     * @param channel 구독/구독취소시 전달 정보
     */
    @Override
    public void addSubscribe(Channel channel) {
        if (channel == null) {
            return;
        }
        this.requestChannel = channel;

        if (isAuthorized() == false) {
            if (hasView()) {
                getView().showLogin(1005);
            }
            return;
        }

        // On success the channel object itself is marked as subscribed and the list rebinds, so
        // that row shows the change.
        ChannelSubscribeUtils.addSubscribe(bus, subscription, channel, userProvider, tracker, (t)->{
                channel.setSubscribe(true);
                if (hasView()) {
                    getView().notifyList();
                }
        });
    }

    /**
     * 선택한 채널의 구독을 취소한다.
     *
     * @param channel 구독/구독취소시 전달 정보
     */
    @Override
    public void deleteSubscribe(@Nullable Channel channel) {
        if (channel == null) {
            return;
        }

        // Unlike addSubscribe, this path neither stores requestChannel nor checks authorization
        // before calling the helper.
        ChannelSubscribeUtils.deleteSubscribe(bus, subscription, channel, userProvider, tracker, ()-> {
                channel.setSubscribe(false);
                if (hasView()) {
                    getView().notifyList();
                }
        });
    }

    @Override
    public void loadChannelFromVideoItemMoreClick(Channel channel, @NonNull Consumer<Channel> onSuccess, @NonNull
            Consumer<Throwable> onError) {
        // CompositeDisposable.remove also disposes the earlier lookup, so only the newest request
        // delivers onSuccess or onError.
        if (channelSubscription != null) {
            subscription.remove(channelSubscription);
            channelSubscription = null;
        }
        channelSubscription = channelProvider.getChannel(channel.getId(), onSuccess, onError);
        subscription.add(channelSubscription);
    }

    public boolean isAuthorized() {
        return authPref.isAuthorized();
    }
}
