/*
 * Shows a titled, vertically scrolling list of clips or live broadcasts for one recommendation
 * type. newInstance stores the type, category and title in the arguments. injectComponent builds a
 * component that supplies the presenter, bus, dialogs and layout manager, and it must run before
 * onInitView or the presenter binding, which use those fields. onInitView reads the arguments and
 * adds one HomeThemeSection to the adapter; the view callbacks setClipLinks, setLiveLinks and
 * onResultFailed then update that section and refresh the adapter. Login and channel actions
 * return through onActivityResult and are forwarded to the presenter.
 */
package com.kakao.playball.ui.home.theme;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.utils.NavigationUtils;
import com.squareup.otto.Bus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeThemeFragment extends BaseFragment implements HomeThemeFragmentView {
    /**
     * Stored under RECOMMENDED_TYPE and switched on in onInitView; any other int leaves the
     * adapter with no section.
     */
    public static final int RECOMMENDED_TYPE_THEME_CLIP = 1;
    public static final int RECOMMENDED_TYPE_CATEGORY = 2;
    public static final int RECOMMENDED_TYPE_THEME_LIVE = 3;

    @Inject
    CrashReporter crashReporter;
    @Inject
    ImageLoadingDelegator imageLoadingDelegator;
    @Inject
    LinearLayoutManager linearLayoutManager;
    @Inject
    Bus bus;
    @Inject
    LoadingDialog loadingDialog;
    @Inject
    HomeThemeFragmentPresenterImpl presenter;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindDimen(R.dimen.video_item_list_margin)
    int listMargin;

    /**
     * Null until onInitView runs, which is why notifyList checks it.
     */
    KotlinRecyclerViewAdapter adapter;
    /**
     * At most one of clipSection and liveSection is created, chosen by the recommended type; both
     * stay null when there are no arguments or the type is unknown.
     */
    HomeThemeSection<ClipLink> clipSection;
    HomeThemeSection<LiveLink> liveSection;

    @IntDef({RECOMMENDED_TYPE_THEME_CLIP, RECOMMENDED_TYPE_CATEGORY, RECOMMENDED_TYPE_THEME_LIVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecommendedType {}

    /**
     * The argument keys must match the literals read in onInitView; a mismatch there silently
     * yields null or 0.
     */
    public static Fragment newInstance(
            @RecommendedType int recommendedType, @NonNull String category, @NonNull String themeType, @NonNull String title) {
        Bundle args = new Bundle();
        args.putInt("RECOMMENDED_TYPE", recommendedType);
        args.putString("CATEGORY", category);
        args.putString("THEME_TYPE", themeType);
        args.putString("TITLE", title);

        Fragment fragment = new HomeThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance(
            @RecommendedType int recommendedType, @NonNull String category, @NonNull String title) {
        Bundle args = new Bundle();
        args.putInt("RECOMMENDED_TYPE", recommendedType);
        args.putString("CATEGORY", category);
        args.putString("TITLE", title);

        Fragment fragment = new HomeThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home_theme;
    }

    /**
     * Builds a fresh component on each call, so every call also gets a new presenter and loading
     * dialog from that component's DoubleCheck providers.
     */
    @Override
    public void injectComponent() {
        DaggerHomeThemeFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .homeThemeFragmentModule(new HomeThemeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void onInitView(View v) {
        adapter = new KotlinRecyclerViewAdapter(v.getContext());

        Bundle bundle = getArguments();
        if (bundle != null) {
            textTitle.setText(bundle.getString("TITLE"));

            // Example: RECOMMENDED_TYPE_THEME_CLIP with category "TV" matches case-insensitively
            // and gets the TV label; a category other than home or tv leaves the label empty.
            switch (bundle.getInt("RECOMMENDED_TYPE")) {
                case RECOMMENDED_TYPE_CATEGORY:
                    // The category type reuses clipSection with a fixed event label, so its data
                    // still arrives through setClipLinks.
                    clipSection = new HomeThemeSection<>(v.getContext(), bus, crashReporter, imageLoadingDelegator, presenter, "TV_실시간인기TV");
                    adapter.addSection(clipSection);
                    break;
                case RECOMMENDED_TYPE_THEME_LIVE:
                    liveSection = new HomeThemeSection<>(v.getContext(), bus, crashReporter, imageLoadingDelegator, presenter, "홈_라이브추천");
                    adapter.addSection(liveSection);
                    break;
                case RECOMMENDED_TYPE_THEME_CLIP:
                    String category = bundle.getString("CATEGORY");
                    String eventLabel = "";
                    if("home".equalsIgnoreCase(category)) {
                        eventLabel = "홈_테마별추천";
                    } else if ("tv".equalsIgnoreCase(category)) {
                        eventLabel = "TV_테마별추천";
                    }
                    clipSection = new HomeThemeSection<>(v.getContext(), bus, crashReporter, imageLoadingDelegator, presenter, eventLabel);
                    adapter.addSection(clipSection);
                    break;
            }
        }

        // Tells RecyclerView that content changes do not change its own size, so it can skip
        // requesting a new layout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Adds listMargin pixels below every item, including the last one.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = listMargin;
            }
        });
    }

    @Override
    public void onUnInitView() {
        //nothing to do
    }

    @OnClick(R.id.image_back)
    public void onClickBack() {
        if(getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Relies on onInitView having created clipSection, which happens only for the category and
     * theme-clip types.
     */
    @Override
    public void setClipLinks(List<ClipLink> videoLinks) {
        clipSection.setItems(videoLinks);
        adapter.notifyDataSetChanged();
    }

    /**
     * Relies on liveSection, which is created only for RECOMMENDED_TYPE_THEME_LIVE.
     */
    @Override
    public void setLiveLinks(List<LiveLink> liveLinks) {
        liveSection.setItems(liveLinks);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResultFailed() {
        // Passes state 4 to whichever section exists, then redraws the list.
        if (clipSection != null) clipSection.setState(4);
        if (liveSection != null) liveSection.setState(4);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void scrollTop(boolean isSmoothScroll) {
        // Both fields are checked because this can be reached from outside the view lifecycle.
        if (linearLayoutManager != null && recyclerView != null) {
            // Stopping first keeps a fling already in progress from continuing after the jump.
            recyclerView.stopScroll();
            linearLayoutManager.setSmoothScrollbarEnabled(isSmoothScroll);
            // The smooth path animates through RecyclerView; the other path jumps immediately
            // through the layout manager.
            if (isSmoothScroll) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                linearLayoutManager.scrollToPosition(0);
            }
        }
    }

    @Override
    public void showLoading() {
        // Guards against calling show a second time on a dialog already on screen.
        if (loadingDialog.isShowing()) return;
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }
    @Override
    public void showNotExistTalkUserAlert() {
        PlayballMessageDialog.builder(getContext())
                .setTitle(getContext().getString(R.string.add_plus_friend))
                .setMessage(getContext().getString(R.string.login_kakao_account_advice))
                .setPositiveButton(getContext().getString(R.string.player_alert_positive_default),
                        (dialog, which) -> dialog.dismiss())
                .build()
                .show();
    }
    @Override
    public void showLogin(int requestCode) {
        // The login button dismisses the dialog and then starts authentication with the same
        // requestCode, so the result comes back to onActivityResult under that code; the negative
        // button and cancel only dismiss.
        PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.login))
                .setMessage(getString(R.string.player_alert_login_for_function))
                .setPositiveButton(getString(R.string.login), (dialog, which) -> {
                    dialog.dismiss();
                    requestLogin(requestCode);
                })
                .setNegativeButton(getString(R.string.player_alert_negative_default), (dialog, which)
                        -> dialog.dismiss())
                .setOnCancelListener(DialogInterface::dismiss)
                .build()
                .show();
    }

    private void requestLogin(int requestCode) {
        NavigationUtils.goAuthenticationActivity(this, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK, 1004 calls addPlusFriend and 1005 calls addSubscribe, each with the
        // channel from presenter.getRequestChannel(); 2002 only logs. Other codes and results that
        // are not OK do nothing.
        switch(requestCode) {
            case 1004:
                if(resultCode == Activity.RESULT_OK) {
                    presenter.addPlusFriend(presenter.getRequestChannel());
                }
                break;
            case 1005:
                if(resultCode == Activity.RESULT_OK) {
                    presenter.addSubscribe(presenter.getRequestChannel());
                }
                break;
            case 2002:
                if (resultCode == Activity.RESULT_OK) {
                    Timber.i("login success");
                } else {
                    Timber.i("Login failed");

                }
                break;
        }
    }
}
