/*
 * Shows the user's channel subscriptions in a list where each entry can have its alarm setting
 * changed or be removed, and keeps that list in step with EditAlarmFragmentPresenterImpl. The
 * presenter pages data in through addItem, clearItem and setTotalCount, and reports server results
 * through invalidateItem, deleteItem and noItemResult. The fragment owns the backing list, which
 * it shares with the adaptor. Row clicks go back to the presenter, and a removal is confirmed in a
 * dialog first. On back, the fragment posts a bus event if anything was modified and then pops
 * itself off the back stack.
 */
package com.kakao.playball.ui.my.edit;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.listener.OnBackPressedListener;
import com.kakao.playball.event.MyFragmentEvent;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

@ScreenName(id = "즐겨찾기 편집")
public class EditAlarmFragment extends BaseFragment implements EditAlarmFragmentView, OnBackPressedListener {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar_edit_alarm)
    public Toolbar toolbar;
    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;

    @Inject
    public EditAlarmFragmentPresenterImpl presenter;
    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;
    @Inject
    public CrashReporter crashReporter;
    @Inject
    public LinearLayoutManager layoutManager;
    @Inject
    public Bus bus;
    @Inject
    public PlayballMessageDialog playballMessageDialog;

    /**
     * Built in onInitView, so the presenter's view calls that touch it must come after the view is
     * initialised.
     */
    public EditAlarmAdaptor adaptor;
    /**
     * This is the same list instance the adaptor renders. Every change is made in place and
     * followed by notifyDataSetChanged rather than by swapping the list.
     */
    public List<ChannelSubscription> channelSubscriptions = Lists.newArrayList();

    /**
     * Set to true only when a deletion empties the list. noItemResult then uses it to tell a
     * reload that came back empty after a deletion apart from a first load that returned nothing.
     */
    public boolean calledFirstData = false;

    public static EditAlarmFragment newInstance() {
        Bundle args = new Bundle();
        EditAlarmFragment fragment = new EditAlarmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_edit_alarm;
    }

    @Override
    public void injectComponent() {
        // Builds a component from the application component and a module bound to this fragment,
        // then fills every @Inject field above. onInitView reads several of those fields, so
        // injection has to happen first.
        DaggerEditAlarmFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .editAlarmFragmentModule(new EditAlarmFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onInitView(View view) {
        // Edit clicks go straight to the presenter. Remove clicks first ask for confirmation.
        adaptor = new EditAlarmAdaptor(channelSubscriptions, crashReporter, imageLoadingDelegator, new EditAlarmAdaptor.Listener() {
            @Override
            public void onAlarmEditClick(ChannelSubscription subscription) {
                presenter.modifySubscribe(subscription);
            }

            @Override
            public void onFavoritesRemoveClick(final ChannelSubscription subscription) {
                // One dialog instance is injected per fragment, so any confirmation still open is
                // closed before the new one is shown.
                if(playballMessageDialog.isShowing()){
                    playballMessageDialog.dismiss();
                }

                playballMessageDialog.show(
                        PlayballMessageDialog.builder(getContext())
                                .setTitle(getString(R.string.alert) )
                                .setMessage(getString(R.string.edit_alarm_delete_alert_desc) )
                                .setPositiveButton(getString(R.string.player_alert_positive_default),
                                        (dialog, which ) -> {
                                            // The row stays in the list until the server answers.
                                            // unSubscribe then calls deleteItem.
                                            presenter.unSubscribe(subscription);
                                        } )
                                .setNegativeButton(getString(R.string.cancel),
                                        (dialog, which )-> {
                                            dialog.dismiss();
                                        } )
                );
            }
        });

        recyclerView.setAdapter(adaptor);
        recyclerView.setHasFixedSize(true);
        // The presenter reads this same layout manager through getLinearLayoutManager to decide
        // when the next page should load.
        recyclerView.setLayoutManager(layoutManager);

        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public void onUnInitView() {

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
    public void showLoading() {
        layoutLoading.showLoading();
    }

    @Override
    public void hideLoading() {
        layoutLoading.hideLoading();
    }

    @Override
    public void bottomHideLoading() {
        // Footer loading is used for pages after the first. The full-screen loader is used for
        // page 1.
        adaptor.setHasFooterLoading(false);
    }

    @Override
    public void bottomShowLoading() {
        adaptor.setHasFooterLoading(true);
    }

    @Override
    public void addItem(List<ChannelSubscription> channelSubscriptions) {
        // Appends a page to the shared list and redraws it.
        this.channelSubscriptions.addAll(channelSubscriptions);
        adaptor.notifyDataSetChanged();
    }

    @Override
    public void invalidateItem(ChannelSubscription channelSubscription) {
        // The subscription object was already changed in place, so a redraw is all that is needed.
        adaptor.notifyDataSetChanged();
    }

    @Override
    public void deleteItem(ChannelSubscription channelSubscription) {
        // Nothing happens if the item is not in the list, for example when it was already removed.
        if (channelSubscriptions.remove(channelSubscription)) {
            adaptor.notifyDataSetChanged();

            // With one row left, deleting it empties the list, sets calledFirstData and reloads
            // from page 1. If that load returns no content, noItemResult leaves the screen.
            calledFirstData = channelSubscriptions.isEmpty();
            if(calledFirstData){
                presenter.loadFirst();
            }
        }
    }

    @Override
    public void noItemResult() {
        // After a first load that returns nothing, the screen stays open and empty. It closes only
        // after a deletion has emptied the list.
        if(calledFirstData){
            getActivity().onBackPressed();
        }
    }

    @Override
    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public void removeOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        recyclerView.removeOnScrollListener(onScrollListener);
    }

    @Override
    public void clearItem() {
        // Does not redraw. In the presenter it is always followed by addItem, which redraws.
        this.channelSubscriptions.clear();
    }

    @Override
    public void setTotalCount(long totalCount) {
        adaptor.setTotalCount(totalCount);
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public void showFailMsg() {
        //클리어 없음
    }

    /**
     * Handles the back action from the activity as well as from the toolbar.
     */
    @Override
    public void onBackPressed() {
        //모디파이 상태라면 버스전송
        if(presenter.isModified()){
            // Sent only when the presenter recorded an edit or a removal attempt, so untouched
            // screens send nothing.
            bus.post(new MyFragmentEvent(20));
        }

        getActivity().getSupportFragmentManager().popBackStack();
    }
}
