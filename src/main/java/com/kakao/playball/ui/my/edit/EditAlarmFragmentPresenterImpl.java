/*
 * Drives the subscription-edit screen: it pages the user's channel subscriptions in through an
 * auto-load scroller and carries out alarm changes and removals against UserProvider. Results are
 * pushed into EditAlarmFragmentView only while a view is bound. All requests go into one
 * CompositeDisposable, which is cleared when the view or the presenter is destroyed. The presenter
 * keeps a running total count and a modified flag that the fragment reads when leaving. The
 * scroller must be built in onCreateView before loadFirst runs in onActivityCreated.
 */
package com.kakao.playball.ui.my.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Maps;
import com.kakao.playball.R;
import com.kakao.playball.base.scroller.SubscribeAutoLoadScroller;
import com.kakao.playball.base.scroller.predicate.LinearLayoutManagerLoadPredicate;
import com.kakao.playball.common.Constants;
import com.kakao.playball.event.ChannelEvent;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.mvp.presenter.FragmentPresenter;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.utils.DebugUtils;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.playball.utils.TrackingUtil;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class EditAlarmFragmentPresenterImpl extends FragmentPresenter<EditAlarmFragmentView> {

    @NonNull
    public CompositeDisposable subscription;
    @NonNull
    public Bus bus;
    @NonNull
    public UserProvider userProvider;
    @NonNull
    public Scheduler scheduler;
    @NonNull
    public Tracker tracker;

    /**
     * Built in onCreateView. loadFirst and onDestroyView depend on it being set by then.
     */
    public SubscribeAutoLoadScroller<ChannelSubscription> autoLoadScroller;
    /**
     * Mirrors the server's total. It is decremented locally on each removal so the header count
     * stays right without a reload.
     */
    public long totalCount = 0;
    /**
     * Once set, it stays true for the life of this presenter.
     */
    public boolean modified;

    public EditAlarmFragmentPresenterImpl(@NonNull CompositeDisposable subscription,
                                          @NonNull Bus bus,
                                          @NonNull UserProvider userProvider,
                                          @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
                                          @NonNull Tracker tracker) {
        this.bus = bus;
        this.userProvider = userProvider;
        this.subscription = subscription;
        this.scheduler = scheduler;
        this.tracker = tracker;
        modified = false;
    }

    public boolean isModified(){
        return modified;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onCreateView() {
        // Created here instead of in onCreate because the load predicate needs the view's layout
        // manager.
        autoLoadScroller = new SubscribeAutoLoadScroller<ChannelSubscription>(
                new LinearLayoutManagerLoadPredicate(getView().getLinearLayoutManager()), scheduler, subscription) {
            @Override
            public Single<Paginated<ChannelSubscription>> load(int pageSize, int pageNumber) {
                // Paging details, such as sizes, numbers and the trigger point, come from the
                // scroller and its predicate.
                return userProvider.getMySubscribeList(pageSize, pageNumber);
            }

            @Override
            public void onSuccess(String responseStatus, int currentPageNumber, int firstPageNumber, List<ChannelSubscription> content, Long totalCount) {
                // Stored even when no view is bound, so later decrements start from the server's
                // figure.
                EditAlarmFragmentPresenterImpl.this.totalCount = totalCount;

                if (!hasView()) {
                    return;
                }

                // An empty page does not clear the list. The fragment decides whether to close the
                // screen.
                if (content.isEmpty()) {
                    getView().noItemResult();
                    return;
                }

                // Reloading page 1, for example after the list was emptied, replaces the old rows
                // instead of appending to them.
                if (currentPageNumber == firstPageNumber) {
                    getView().clearItem();
                }
                getView().addItem(content);
                getView().setTotalCount(EditAlarmFragmentPresenterImpl.this.totalCount);
            }

            @Override
            public void onShowLoading(int currentPageNumber) {
                if (hasView()) {
                    // A page-3 load shows the footer spinner, while page 1 uses the full-screen
                    // loader. onHideLoading mirrors this choice.
                    if (currentPageNumber > 1) {
                        getView().bottomShowLoading();
                    } else {
                        getView().showLoading();
                    }
                }
            }

            @Override
            public void onHideLoading(int currentPageNumber) {
                if (hasView()) {
                    if (currentPageNumber > 1) {
                        getView().bottomHideLoading();
                    } else {
                        getView().hideLoading();
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (hasView()) {
                    getView().showFailMsg();
                }
            }
        };

        // Attaches the scroller so that scrolling near the end loads the next page. onDestroyView
        // detaches it.
        if (hasView()) {
            getView().addOnScrollListener(autoLoadScroller);
        }
    }

    /**
     * Starts loading from the beginning. The fragment also calls it again once deletions have
     * emptied the list.
     */
    public void loadFirst(){
        autoLoadScroller.subscription();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        loadFirst();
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
    public void onDestroyView() {
        // Cancels requests still in flight so their callbacks cannot reach a view that is going
        // away.
        this.subscription.clear();
        if (hasView()) {
            getView().removeOnScrollListener(autoLoadScroller);
        }
    }

    @Override
    public void onDestroy() {
        this.subscription.clear();
    }

    /**
     * UnSubscribe = 즐겨찾기 해제
     */
    public void unSubscribe(final ChannelSubscription mysubscribeModel) {
        // Set before the id check, so even a call that is rejected marks the screen as modified.
        modified = true;

        Map<String, Object> params = Maps.newHashMap();
        // Subscriptions carrying Constants.INVALID_ID are ignored, with no request and no loader.
        if (mysubscribeModel.getId() == Constants.INVALID_ID.longValue()) {
            return;
        }

        // The request is keyed by the channel id, not by the subscription's own id.
        params.put("id", mysubscribeModel.getChannelId());

        if (hasView()) {
            getView().showLoading();
        }

        subscription.add(userProvider.deleteSubscribe(params, responseBody -> {
            if (hasView()) {
                getView().hideLoading();
                getView().deleteItem(mysubscribeModel);
                // The total is decremented before it is passed on, so a count of 5 becomes 4 in
                // both the presenter and the adaptor.
                getView().setTotalCount(--totalCount);

                bus.post(new ChannelEvent(55, 2, mysubscribeModel.getChannelId()));
                tracker.event("즐겨찾기 해제", TrackingUtil.eventMap("채널명",mysubscribeModel.getChannel().getName(),
                        "채널 유저 등급",mysubscribeModel.getChannel().getUser().getPdLevel()));
            }
        }, throwable -> {
            if (hasView()) {
                getView().hideLoading();
            }

            // A NotFound error body means the subscription is already gone on the server. It is
            // then removed locally, as if the request had succeeded, and the general error toast
            // is skipped.
            if (throwable instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) throwable;
                try {
                    ErrorModel errorModel = retrofitException.getErrorBodyAs(ErrorModel.class);
                    if ("NotFound".equals(errorModel.getCode())) {
                        if (hasView()) {
                            getView().deleteItem(mysubscribeModel);
                            getView().setTotalCount(--totalCount);
                            DebugUtils.showToastDebugMessage(errorModel.getMessage());
                        }

                        return;
                    }
                } catch (Exception error) {

                }
            }
            // Reached for non-Retrofit errors, other error codes, and error bodies that cannot be
            // parsed.
            ToastUtils.show(R.string.error_general_exception);
        }));

    }

    /**
     * ModifySubscribe = 즐겨찾기 변경
     */
    public void modifySubscribe(final ChannelSubscription mysubscribeModel) {
        // Set before the id check, so a rejected call still counts as a modification.
        modified = true;

        if (mysubscribeModel.getId() == Constants.INVALID_ID.longValue()) {
            return;
        }

        if (hasView()) {
            getView().showLoading();
        }
        // The subscription object itself is sent. On success the row is only redrawn, so the
        // change must already be on the object.
        subscription.add(userProvider.putSubscribe(mysubscribeModel, responseBody -> {
            if (hasView()) {
                getView().hideLoading();
                getView().invalidateItem(mysubscribeModel);

                tracker.event("즐겨찾기 변경", TrackingUtil.eventMap("채널명",mysubscribeModel.getChannel().getName(),
                        "채널 유저 등급",mysubscribeModel.getChannel().getUser().getPdLevel()));
            }
        }, throwable -> {
            if (hasView()) {
                getView().hideLoading();
            }

            // A null throwable ends the handler without the error toast.
            if (throwable == null) {
                return;
            }

            if (throwable instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) throwable;
                try {
                    ErrorModel errorModel = retrofitException.getErrorBodyAs(ErrorModel.class);
                    // NotFound only redraws the row. Unlike a removal, nothing is dropped from the
                    // list.
                    if ("NotFound".equals(errorModel.getCode())) {
                        if (hasView()) {
                            getView().invalidateItem(mysubscribeModel);
                            DebugUtils.showToastDebugMessage(errorModel.getMessage());
                        }

                        return;
                    }
                } catch (Exception error) {
                    // Parse failures are logged and then fall through to the general error toast.
                    Timber.e(error);
                }
            }
            ToastUtils.show(R.string.error_general_exception);
        }));

    }

}
