/*
 * Runs the game tab as a HomeCategoryTabPresenter for the game category. It reads the tab's sort
 * from settingPref.homeGameTagSort and hands the operated live to the view through
 * showOperationLive. loadHeader adds a request for the game category's theme lives to the
 * inherited header load. The first theme live goes to the view, or null when the list is empty.
 * Every request joins the shared subscription, so clearing that subscription cancels them.
 */
package com.kakao.playball.ui.home.game;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.api.v1.CategoryService;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.common.Constants;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.impl.IntPrefField;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.common.HomeCategoryTabPresenter;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The game tab: the game lives in the saved sort, page by page, with the operated live and the
 * operated theme live of the game category above them.
 */
public class HomeGameTabFragmentPresenterImpl extends HomeCategoryTabPresenter<HomeGameTabFragmentView> {

    public HomeGameTabFragmentPresenterImpl(@NonNull Fragment fragment, @NonNull Bus bus,
                                            @NonNull OperationService operationService,
                                            @NonNull CategoryService categoryService,
                                            @NonNull ChannelProvider channelProvider,
                                            @NonNull UserProvider userProvider,
                                            @NonNull Scheduler scheduler,
                                            @NonNull SettingPref settingPref,
                                            @NonNull AuthPref authPref,
                                            @NonNull CompositeDisposable subscription,
                                            @NonNull Tracker tracker) {
        super(fragment, bus, operationService, categoryService, channelProvider, userProvider, scheduler, settingPref,
                authPref, subscription, tracker, Constants.Category.CATEGORY_TAB_GAME);
    }

    @Override
    protected IntPrefField sort() {
        // Each tab reads its own sort preference; this is the game tab's.
        return settingPref.homeGameTagSort();
    }

    @Override
    protected void showOperationLive(@NonNull LiveLink live) {
        getView().setOperationLiveItem(live);
    }

    /** The operated live, and the operated theme live; a tab without them shows none. */
    @Override
    public void loadHeader() {
        // Calling super first keeps the inherited header requests, and the theme live request runs
        // beside them.
        super.loadHeader();
        subscription.add(operationService.getHomeTabThemeLiveOperation(Constants.Category.CATEGORY_TAB_GAME)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(themes -> {
                    if (hasView()) {
                        // Only the first theme live is shown. An empty list passes null, which the
                        // view's setter is declared to accept.
                        getView().setOperationThemeLiveItem(themes.isEmpty() ? null : themes.get(0));
                    }
                }, throwable -> {
                }));
    }

    @Override
    public String getTitle() {
        return "게임";
    }

    @Override
    public String getScreenName() {
        // Both strings are fixed and are not read from resources, so they do not follow the device
        // language.
        return "홈_게임";
    }
}
