/*
 * Supplies the TV tab's data to the shared list presenter. load returns a page of lives for the
 * list below. loadHeader gathers the header's three parts in one request on the given scheduler
 * and hands the result to the view on the main thread. The request is added to the subscription
 * container, so disposing that container cancels it.
 */
package com.kakao.playball.ui.home.tv;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.common.Constants;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.home.HomeTVTabHeaderData;
import com.kakao.playball.domain.model.home.ThemeClip;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.common.HomeTagTabListPresenter;
import com.squareup.otto.Bus;

import java.util.Collections;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The TV tab: above, the TV channels' lives, the first TV theme of clips and the real-time
 * recommended TV clips; below, the TV lives page by page.
 */
public class HomeTvTabFragmentPresenterImpl extends HomeTagTabListPresenter<HomeTVTabFragmentView> {
    /** How many TV lives and recommended clips the header shows. */
    public static final int HEADER_SIZE = 20;

    /**
     * The source of both the list pages and the three header requests.
     */
    public final ExService exService;

    public HomeTvTabFragmentPresenterImpl(@NonNull Fragment fragment, @NonNull Bus bus, @NonNull Scheduler scheduler,
                                          @NonNull CompositeDisposable subscription,
                                          @NonNull ChannelProvider channelProvider, @NonNull ExService exService,
                                          @NonNull UserProvider userProvider, @NonNull Tracker tracker,
                                          @NonNull AuthPref authPref) {
        super(fragment, bus, channelProvider, userProvider, scheduler, authPref, subscription, tracker);
        this.exService = exService;
    }

    @Override
    public Single<Paginated<LiveLink>> load(int page, int size) {
        // The list below uses the same live endpoint as the header's first part, with paging
        // chosen by the caller.
        return exService.getOriginalLiveList(page, size);
    }

    /** The header comes as a whole; a part that fails is left empty. */
    @Override
    public void loadHeader() {
        String tv = Constants.Category.CATEGORY_TAB_TV;
        // zip waits for all three results, and each source turns its own error into an empty value
        // first, so one failing part cannot fail the whole header. Of the themes only the first is
        // kept: three themes give themes.get(0), and none gives the empty theme. The clips stay as
        // a page so the header can read hasMore.
        subscription.add(Single.zip(
                exService.getOriginalLiveList(1, HEADER_SIZE).onErrorReturnItem(Paginated.empty()),
                exService.getCategoryThemeRecommendedList(tv).onErrorReturnItem(Collections.emptyList()),
                exService.getCategoryClipRecommended(tv, 1, HEADER_SIZE).onErrorReturnItem(Paginated.empty()),
                (lives, themes, clips) -> HomeTVTabHeaderData.builder()
                        .liveLinks(lives.getList())
                        .theme(themes.isEmpty() ? ThemeClip.empty() : themes.get(0))
                        .realTimeRecommended(clips)
                        .build())
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(header -> {
                    // The view may have gone while the request ran, so the header is handed on
                    // only when one is attached.
                    if (hasView()) {
                        getView().setTVTabHeaderItem(header);
                    }
                }, throwable -> {
                }));
    }

    @Override
    public String getTitle() {
        return "TV";
    }

    @Override
    public String getScreenName() {
        return "홈_TV";
    }
}
