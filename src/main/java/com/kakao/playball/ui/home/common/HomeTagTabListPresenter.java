/*
 * Drives a home tab that shows a paged list of lives. onCreateView builds a
 * SubscribeAutoLoadScroller on the view's linear layout manager and attaches it as a scroll
 * listener. The scroller's callbacks send each page result to the view: the first page replaces
 * the list and later pages are appended. Subclasses supply load and may add a header through
 * loadHeader. loadFirst, run from onActivityCreated, clears pending work, loads the header and
 * asks the scroller to load again. The scroller shares this presenter's CompositeDisposable, which
 * onDestroy clears.
 */
package com.kakao.playball.ui.home.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kakao.playball.R;
import com.kakao.playball.base.scroller.SubscribeAutoLoadScroller;
import com.kakao.playball.base.scroller.predicate.LinearLayoutManagerLoadPredicate;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.utils.ChannelSubscribeUtils;
import com.kakao.playball.utils.PlusFriendUtils;
import com.squareup.otto.Bus;

import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * What the paged live-list tabs of the home (game, life, TV, partner TV) share: the lives page by
 * page as the list scrolls (page 1 replaces the list, later pages are appended), the header a tab
 * loads beside them, and (HomeChannelActionPresenter) the channel actions of the rows.
 */
public abstract class HomeTagTabListPresenter<V extends HomeTagTabFragmentView> extends HomeChannelActionPresenter<V> {

    /**
     * Null until onCreateView runs with a view attached; loadFirst and onDestroyView both check
     * for that.
     */
    public SubscribeAutoLoadScroller<LiveLink> autoLoadScroller;

    public HomeTagTabListPresenter(@NonNull Fragment fragment, @NonNull Bus bus, @NonNull ChannelProvider channelProvider,
                                   @NonNull UserProvider userProvider, @NonNull Scheduler scheduler,
                                   @NonNull AuthPref authPref, @NonNull CompositeDisposable subscription,
                                   @NonNull Tracker tracker) {
        super(fragment, bus, channelProvider, userProvider, scheduler, authPref, subscription, tracker);
    }

    /** One page of the tab's lives, in the saved sort. */
    public abstract Single<Paginated<LiveLink>> load(int page, int size);

    /** Loads what the tab shows above its lives; nothing by default. */
    public void loadHeader() {
    }

    /** Starts again from page 1, with the header. */
    @Override
    public void loadFirst() {
        // With no scroller there is nothing to load through, so a loadFirst before onCreateView,
        // or after one that found no view, is dropped silently.
        if (autoLoadScroller == null) {
            return;
        }
        // Clearing disposes the earlier header and page requests, so their late results are not
        // delivered on top of the new load.
        subscription.clear();
        // The header request is made after the clear, so that clear does not dispose it.
        loadHeader();
        autoLoadScroller.subscription();
    }

    @Override
    public void onCreateView() {
        // Without a view there is no layout manager to build the load predicate from, so no
        // scroller is made and later loadFirst calls return early.
        if (!hasView()) {
            return;
        }
        autoLoadScroller = new SubscribeAutoLoadScroller<LiveLink>(
                new LinearLayoutManagerLoadPredicate(getView().getLinearLayoutManager()), scheduler, subscription) {
            @Override
            public Single<Paginated<LiveLink>> load(int page, int size) {
                // Hands the page request to the subclass, so each tab only decides what one page
                // of lives is.
                return HomeTagTabListPresenter.this.load(page, size);
            }

            @Override
            public void onSuccess(String param, int firstPage, int reqPage, @NonNull List<LiveLink> items, Long totalCount) {
                if (!hasView()) {
                    return;
                }
                // A reqPage equal to firstPage marks a fresh load, so the list is replaced and an
                // empty result shows the no-items state. A later page is appended, and an empty
                // later page adds nothing.
                if (reqPage == firstPage) {
                    getView().setItems(items);
                    if (items.isEmpty()) {
                        getView().onResultNoItems();
                    }
                } else {
                    getView().addItems(items);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (hasView()) {
                    // Every page that fails shows the same list failure message.
                    getView().onResultFailed(context.getString(R.string.list_fail_message));
                }
            }

            @Override
            public void onShowLoading(int reqPage) {
                if (hasView()) {
                    // Later pages show the small spinner at the bottom of the list and the first
                    // page shows the full loading view. onHideLoading makes the same split, so the
                    // matching indicator is hidden.
                    if (reqPage > firstPage) {
                        getView().bottomShowLoading();
                    } else {
                        getView().showLoading();
                    }
                }
            }

            @Override
            public void onHideLoading(int reqPage) {
                if (hasView()) {
                    if (reqPage > firstPage) {
                        getView().bottomHideLoading();
                    } else {
                        getView().hideLoading();
                    }
                }
            }
        };
        getView().addOnScrollListener(autoLoadScroller);
    }

    @Override
    public void onDestroyView() {
        // Detaching the listener stops scroll events from asking for pages once the view is going
        // away.
        if (hasView() && autoLoadScroller != null) {
            getView().removeOnScrollListener(autoLoadScroller);
        }
    }

    @Override
    public void onActivityCreated(@Nullable android.os.Bundle savedInstanceState) {
        // The first load waits for onActivityCreated, after onCreateView has built the scroller
        // that loadFirst needs.
        loadFirst();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        // Disposes every pending request, including the scroller's, because they share this
        // container.
        subscription.clear();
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
