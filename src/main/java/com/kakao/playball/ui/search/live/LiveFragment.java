/*
 * Shows the live-broadcast results of a search as one LiveSection inside a
 * SearchSectionedRecyclerViewAdapter, for a keyword passed through newInstance's arguments.
 * injectComponent fills the injected fields, onInitView builds the section, adapter and list, and
 * onUnInitView tears them down. LiveFragmentPresenterImpl drives the screen through
 * LiveFragmentView. setItems and addItems load results and set the section state, onResultFailed
 * and onResultNoItems switch the state, and the loading methods toggle either the full-screen or
 * the footer indicator. The login dialogs and onActivityResult hand the follow and subscribe
 * actions back to the presenter. Each view update calls notifyDataSetChanged, so the whole list
 * rebinds.
 */
package com.kakao.playball.ui.search.live;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.kakao.playball.R;
import com.kakao.playball.base.fragment.TabFragment;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.search.DaggerSearchFragmentComponent;
import com.kakao.playball.ui.search.SearchFragmentModule;
import com.kakao.playball.ui.search.SearchSectionedRecyclerViewAdapter;
import com.kakao.playball.ui.search.model.Header;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 검색 결과중 라이브 정보를 나타내는 화면
 */
public class LiveFragment extends TabFragment implements LiveFragmentView {
    /**
     * Filled by inject(this) in injectComponent and null until then.
     */
    @Inject
    public CrashReporter crashReporter;
    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;
    @Inject
    public Bus bus;
    @Inject
    public LiveFragmentPresenterImpl presenter;
    @Inject
    public LinearLayoutManager linearLayoutManager;
    @Inject
    public SettingPref settingPref;

    /**
     * Created in onInitView and set to null in onUnInitView. Of the update methods below, only
     * notifyList checks for null, so the others need onInitView to have run.
     */
    public SearchSectionedRecyclerViewAdapter adapter;
    public LiveSection section;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    // 로딩화면을 처리하는.
    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;
    // 상단이동 버튼
    @BindView(R.id.view_search_up)
    public ImageView scrollTopView;
    // 간격조정을 위한 간격값
    @BindDimen(R.dimen.video_item_list_margin)
    public int listMargin;

    // 외부에서 fragment 을 생성할때 파라매터를 전달하기위한 생성자
    public static Fragment newInstance(String keyword) {
        Bundle args = new Bundle();
        // The presenter's onCreateView reads the same "SEARCH_KEYWORD" key and throws
        // IllegalArgumentException if the value is null, so a null keyword fails there.
        args.putString("SEARCH_KEYWORD", keyword);
        Fragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitView(View view) {
        // 리스트를 나타낼 섹션 구조 ( One Search section )
        section = new LiveSection(getContext(),
                bus,
                crashReporter,
                imageLoadingDelegator,
                settingPref,
                presenter,
                "검색결과");
        // Both start off. setHeaderItem turns the header on once results arrive, and the footer is
        // used only as the paging loading row through bottomShowLoading and bottomHideLoading.
        section.setHasHeader(false);
        section.setHasFooter(false);

        // 섹션을 리스트를 나타낼 adapter
        adapter = new SearchSectionedRecyclerViewAdapter(getContext());
        // The adapter holds just this one section, so every row in the list comes from it.
        adapter.addSection(section);

        // Tells RecyclerView that item changes never change its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        // 리니어 레이아웃으로 지정한다.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // 각 아이템마다의 간격을 지정한다.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the bottom edge is changed, so every row, the last included, gets
                // listMargin below it and no other spacing.
                super.getItemOffsets(outRect, view, parent, state);
                // 아래쪽 여백을 지정한다.
                outRect.bottom = listMargin;
            }
        });
        // 스크롤높이에 따라서 상단이동버튼 활성/비활성 리스너
        recyclerView.addOnScrollListener(scrollListener);
    }

    /*
    * 스크롤위치에 따라 상단이동 버튼보여주기 / 감추기
    * */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // AndroidUtils.itemViewState decides from the layout manager whether the up button
            // shows. The check runs only when the scroll state changes, not on every scrolled
            // pixel.
            if (AndroidUtils.itemViewState(getContext(), linearLayoutManager)) {
                scrollTopView.setVisibility(View.VISIBLE);
            } else {
                scrollTopView.setVisibility(View.GONE);
            }

            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * section 리스트아이템내에 filter에 정의되어진 필드의 값이 들어온다.
     *
     * @param listlinks 필터링된 라이브 정보를 나타낸다.
     */
    @Override
    public void addItems(List<LiveLink> listlinks) {
        // Appends a later page and sets state 3, the same value setItems uses once results are in.
        section.addItems(listlinks);
        section.setState(3);
        adapter.notifyDataSetChanged();
    }

    /**
     * 데이터 검색이 실패시에 호출이 됩니다.
     */
    @Override
    public void onResultFailed() {
        // The header is switched off so a count from an earlier search is not shown above the
        // failure state.
        section.setState(4);
        section.setHasHeader(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * None data 결과처리
     */
    @Override
    public void onResultNoItems() {
        // Same as onResultFailed but with state 5. The header is switched off so no stale count is
        // shown over the empty result.
        section.setState(5);
        section.setHasHeader(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * 자동스크롤러 class에서 최신화 추가데이터조회
     *
     * @param scrollListener 최신화 추가 데이터 조회를 실행한다.
     */
    @Override
    public void addOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        // The presenter attaches its SearchAutoLoadScroller here. It runs alongside scrollListener
        // as a second, separate listener.
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * @param onScrollListener 최신화 추가 데이터 조회를 삭제한다.
     */
    @Override
    public void removeOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        recyclerView.removeOnScrollListener(onScrollListener);
    }

    /**
     * @param type true smooth동작을 실행한다.
     */
    @Override
    public void scrollTop(boolean type) {
        // The layout manager is injected, so this returns early if the method runs before
        // injection.
        if (linearLayoutManager == null) {
            return;
        }

        if (type) {
            // 멀리 스크롤된 경우 먼저 맨 위로 바로 이동한 뒤 부드럽게 이동한다.
            if (linearLayoutManager.findFirstVisibleItemPosition() > 3) {
                linearLayoutManager.scrollToPosition(0);
            }
            recyclerView.smoothScrollToPosition(0);

        } else {
            // The presenter uses this non-animated path after each first page loads.
            recyclerView.scrollToPosition(0);
        }

        // Hidden in both cases because the list is heading to the top; scrollListener shows it
        // again after a later scroll.
        scrollTopView.setVisibility(View.GONE);
    }

    /**
     * 자동스크롤러 class에서 사용하는 레이아웃 매니저
     *
     * @return 리스트의 레이아웃 매니저
     */
    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public void notifyList() {
        // The only update method that checks for null, so channel callbacks that arrive after
        // onUnInitView are ignored here instead of failing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void injectComponent() {
        // inject(this) fills the @Inject fields above, including the presenter and the layout
        // manager.
        DaggerSearchFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .searchFragmentModule(new SearchFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_general;
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    @Override
    public void onUnInitView() {
        if (recyclerView != null) {
            // Removes only this fragment's own listener; the presenter removes its scroller in its
            // onDestroyView.
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (section != null) {
            section.removeAll();

            // With section and adapter set to null, the update methods that use them need
            // onInitView to run again.
            section = null;
        }

        if (adapter != null) {
            adapter.removeAllSections();

            adapter = null;
        }
    }

    @Override
    public String getScreenName() {
        // The same screen name the presenter returns.
        return "검색_LIVE";
    }

    @OnClick(R.id.view_search_up)
    public void onScrollTopButtonClick() {
        scrollTop(true);
    }

    // 로딩표시
    @Override
    public void bottomShowLoading() {
        // The footer acts as the loading row at the bottom for pages after the first.
        section.setHasFooter(true);
        adapter.notifyDataSetChanged();
    }

    // 로딩숨기기
    @Override
    public void bottomHideLoading() {
        section.setHasFooter(false);
        adapter.notifyDataSetChanged();
    }

    // 로딩표시
    @Override
    public void showLoading() {
        layoutLoading.showLoading();
    }

    // 로딩숨기기
    @Override
    public void hideLoading() {
        layoutLoading.hideLoading();
    }

    /**
     * 헤더설정
     *
     * @param header (title,rt,desc) 설정정보
     */
    @Override
    public void setHeaderItem(Header header) {
        // Turns the header back on, since onResultFailed and onResultNoItems switch it off.
        section.setHasHeader(true);
        section.setHeader(header);
        adapter.notifyDataSetChanged();
    }

    /**
     * 섹션정보 업데이트설정(새로운리스트)
     *
     * @param listlinks
     */
    @Override
    public void setItems(List<LiveLink> listlinks) {
        // Replaces the section's contents with a new first page, unlike addItems, which appends.
        section.setItems(listlinks);
        section.setState(3);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The codes match what the presenter passes to showLogin: 1004 from addPlusFriend and 1005
        // from addSubscribe. On RESULT_OK the action is retried with the channel the presenter
        // kept in requestChannel. Code 2002 only logs.
        switch (requestCode) {
            case 1004: {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.addPlusFriend(presenter.getRequestChannel());
                }
            }
            // This break sits outside the braces but still ends case 1004, so case 2002 is not
            // reached.
            break;
            case 2002: {
                if (resultCode == Activity.RESULT_OK) {
                    Timber.i("login success");
                } else {
                    Timber.i("Login failed");
                }
            }
            break;
            case 1005:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.addSubscribe(presenter.getRequestChannel());
                }
                break;
        }
    }

    @Override
    public void showNotExistTalkUserAlert() {
        // The presenter shows this through the second callback it passes to
        // PlusFriendUtils.addPlusFriend. The only button closes it.
        PlayballMessageDialog.builder(getContext())
                .setTitle(getContext().getString(R.string.add_plus_friend))
                .setMessage(getContext().getString(R.string.login_kakao_account_advice))
                .setPositiveButton(getContext().getString(R.string.player_alert_positive_default), (dialog, which) -> {
                    dialog.dismiss();
                }).build().show();
    }

    @Override
    public void showLogin(int loginRequestCode) {
        // The login button starts authentication with loginRequestCode, so the result comes back
        // to onActivityResult under that code. The negative button and cancel only close the
        // dialog.
        PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.login))
                .setMessage(getString(R.string.player_alert_login_for_function))
                .setPositiveButton(getString(R.string.login), (((dialog, which) -> {
                    dialog.dismiss();
                    requestLogin(loginRequestCode);
                })))
                .setNegativeButton(getString(R.string.player_alert_negative_default), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setOnCancelListener(DialogInterface::dismiss)
                .build()
                .show();
    }

    private void requestLogin(int resultCode) {
        // The value passed in is the login request code from showLogin, not a result code.
        NavigationUtils.goAuthenticationActivity(this, resultCode);
    }
}
