/*
 * Drives one list section whose header is a HomeTabHeaderViewHolder and whose rows are the model's
 * top lives, shown as VideoItemViewHolder items. The model arrives through setItem, and the item
 * count falls to zero until then. The orientation is stored by onOrientationChange and passed to
 * the header both when it is created and each time it is bound. A footer layout is registered but
 * switched off, and every row uses the same layout and view type.
 */
package com.kakao.playball.ui.home.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.listener.OnVideoItemMoreButtonClickListener;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.home.HomeTabCustomModel;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.viewholder.VideoItemViewHolder;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinViewTypeSection;
import com.squareup.otto.Bus;

import org.jetbrains.annotations.NotNull;

/**
 * List section with a HomeTabHeaderViewHolder header. Its items are the model's top lives, shown
 * as VideoItemViewHolder rows. The footer layout is set but hidden.
 */
public class HomeTabSection extends KotlinViewTypeSection implements OnHomeOrientationChangeListener {
    /**
     * Only VIEW_TYPE_LIVE_ITEM_NORMAL is returned by this class.
     */
    public static final int VIEW_TYPE_LIVE_ITEMN_BIG = 7;
    public static final int VIEW_TYPE_LIVE_ITEM_NORMAL = 8;

    @NonNull
    public Context context;
    @NonNull
    public OnVideoItemMoreButtonClickListener listener;
    @NonNull
    public HomeTabFragmentPresenterImpl presenter;
    @NonNull
    public Bus bus;
    @NonNull
    public CrashReporter crashReporter;
    @NonNull
    public ImageLoadingDelegator imageLoadingDelegator;

    /**
     * Null until setItem or removeAll runs; every read except onBindItemViewHolder checks for null
     * first.
     */
    public HomeTabCustomModel homeTabCustomModel;

    /**
     * Zero until onOrientationChange is first called.
     */
    public int orientation;

    public Tracker tracker;
    public OnHomeTabHeaderListener onHomeTabHeaderListener;
    public String from;


    public HomeTabSection(@NonNull Context context, @NonNull Bus bus, @NonNull CrashReporter crashReporter,
                          @NonNull ImageLoadingDelegator imageLoadingDelegator, @NonNull OnVideoItemMoreButtonClickListener listener,
                          @NonNull HomeTabFragmentPresenterImpl presenter, @NonNull OnHomeTabHeaderListener onHomeTabHeaderListener,
                          @NonNull Tracker tracker, @NonNull String from) {
        this.context = context;
        this.bus = bus;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.listener = listener;
        this.presenter = presenter;
        this.tracker = tracker;
        this.onHomeTabHeaderListener = onHomeTabHeaderListener;
        this.from = from;
        setHeaderResourceId(R.layout.viewholder_home_tab_header);
        setFooterResourceId(R.layout.viewholder_home_tab_footer);
        // The footer resource is set, but with this flag off the footer is not shown.
        setHasFooter(false);
    }

    @Override
    public int getItemResourceId(int viewType) {
        return R.layout.viewholder_video_item;

    }

    @Override
    public int getContentItemsTotal() {
        // Returns zero when the model, its home tab model or its top-live list is null, so no rows
        // are bound before data arrives.
        return (homeTabCustomModel != null && homeTabCustomModel.getHomeTabModel() != null && homeTabCustomModel.getHomeTabModel().getTopLives() != null) ?
                homeTabCustomModel.getHomeTabModel().getTopLives().size() : 0;
    }

    @Override
    public int getOffsetValue() {
        // Fixed at 8, the same value as VIEW_TYPE_LIVE_ITEM_NORMAL.
        return 8;
    }

    @Override
    public int getSectionViewType(int viewType) {
        // Ignores viewType, so every content row shares one type.
        return VIEW_TYPE_LIVE_ITEM_NORMAL;
    }

    @Override
    public GenericViewHolder getHeaderViewHolder(View v) {
        // The header receives the orientation current at creation; later changes reach it only
        // through onBindHeaderViewHolder.
        return new HomeTabHeaderViewHolder(context, v, bus, imageLoadingDelegator, crashReporter, presenter, onHomeTabHeaderListener, tracker, from, orientation);
    }

    @Override
    @NotNull
    public GenericViewHolder getFooterViewHolder(@NotNull View v) {
        return new HomeTabFooterViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(GenericViewHolder holder) {
        HomeTabHeaderViewHolder viewHolder = ((HomeTabHeaderViewHolder) holder);
        // Orientation is applied before bind so the model is drawn for the current orientation.
        viewHolder.changeOrientation(orientation);
        viewHolder.bind(homeTabCustomModel);
    }


    @Override
    public GenericViewHolder getItemViewHolder(View view, int viewType) {
        // The source tag gets a suffix, so a from of "home" becomes "home_HOT20".
        return new VideoItemViewHolder(context, view, bus, crashReporter, imageLoadingDelegator, listener, from + "_HOT20");
    }

    @Override
    public void onBindItemViewHolder(GenericViewHolder viewHolder, int position) {
        VideoItemViewHolder item = (VideoItemViewHolder) viewHolder;
        // Has no null checks, so it relies on being called only for positions below
        // getContentItemsTotal, where the model and list are known to exist.
        item.bind(homeTabCustomModel.getHomeTabModel().getTopLives().get(position), position);
    }

    @Override
    public void onOrientationChange(int orientation) {
        // Only stored; it takes effect the next time the header is created or bound.
        this.orientation = orientation;
    }

    @Override
    public void removeAll() {
        // Sets an empty model rather than null, so later calls to updateChannelSubscribeList still
        // have a model to update.
        this.homeTabCustomModel = HomeTabCustomModel.empty();
    }

    public void setItem(@NonNull HomeTabCustomModel homeTabCustomModel) {
        this.homeTabCustomModel = homeTabCustomModel;
    }


    public void updateChannelSubscribeList(Paginated<ChannelSubscription> channelSubscriptionList) {
        // Does nothing if no model has been set yet, so the subscription list is dropped in that
        // case.
        if(homeTabCustomModel != null){
            homeTabCustomModel.setSubscription(channelSubscriptionList);
        }
    }
}
