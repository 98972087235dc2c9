/*
 * Sets up the shared category-tab presenter for one tab. The constructor fixes the category that
 * this tab asks for. sort() names the stored preference that holds the tab's order, and
 * showOperationLive passes the category's operated live to the view. Apart from a constant title
 * and screen name, the class adds nothing more of its own.
 */
package com.kakao.playball.ui.home.life;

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
import io.reactivex.disposables.CompositeDisposable;

/**
 * The life tab: the entertainment and life lives in the saved sort, page by page, with the
 * operated live of the category above them.
 */
public class HomeLifeTabFragmentPresenterImpl extends HomeCategoryTabPresenter<HomeLifeTabFragmentView> {

    public HomeLifeTabFragmentPresenterImpl(@NonNull Fragment fragment, @NonNull Bus bus,
                                            @NonNull OperationService operationService,
                                            @NonNull CategoryService categoryService,
                                            @NonNull ChannelProvider channelProvider,
                                            @NonNull UserProvider userProvider,
                                            @NonNull Scheduler scheduler,
                                            @NonNull SettingPref settingPref,
                                            @NonNull AuthPref authPref,
                                            @NonNull CompositeDisposable subscription,
                                            @NonNull Tracker tracker) {
        // Every dependency is passed on unchanged. The last argument is the category constant, and
        // it decides which category this tab requests.
        super(fragment, bus, operationService, categoryService, channelProvider, userProvider, scheduler, settingPref,
                authPref, subscription, tracker, Constants.Category.CATEGORY_TAB_ENTERTAINMENT);
    }

    @Override
    protected IntPrefField sort() {
        // This returns the preference field itself, not a value read from it. The tab's saved
        // order is therefore looked up from storage each time the field is read.
        return settingPref.homeEnterLifeTabSort();
    }

    @Override
    protected void showOperationLive(@NonNull LiveLink live) {
        // getView() is called without a hasView() check, so this must run only while a view is
        // attached.
        getView().setOperationLiveItem(live);
    }

    /**
     * The title and the screen name are both constants, so neither depends on the sort or the
     * category.
     */
    @Override
    public String getTitle() {
        return "엔터";
    }

    @Override
    public String getScreenName() {
        return "홈_엔터";
    }
}
