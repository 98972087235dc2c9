/*
 * Supplies one list section of subscribed channels. It holds the loaded subscriptions and a
 * separate total count, builds a holder for each row kind (header, item, failed, footer), and
 * binds data into it. The header gets `totalCount`, each item row gets `items` by position, and
 * the failed row gets a string resource. The footer is switched off in the constructor, and the
 * shared bus, crash reporter and image delegator are passed into the holders that need them.
 */
package com.kakao.playball.ui.my.alarm.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.function.Function0;
import com.kakao.playball.event.ItemRefreshEvent;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.home.holder.FooterLoadingViewHolder;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinSection;
import com.kakao.playball.utils.RxUtils;
import com.squareup.otto.Bus;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AlarmSection extends KotlinSection {
    /**
     * This list is owned by the section. Callers' lists are copied into it rather than kept.
     */
    public List<ChannelSubscription> items = Lists.newArrayList();
    /**
     * The header shows this number, which is set independently of `items.size()`. A partly loaded
     * list can therefore show a larger total than rows.
     */
    public int totalCount = 0;

    public Context context;
    public Bus bus;
    public CrashReporter crashReporter;
    public ImageLoadingDelegator imageLoadingDelegator;

    public AlarmSection(@NonNull Context context,
                        @NonNull Bus bus,
                        @NonNull CrashReporter crashReporter,
                        @NonNull ImageLoadingDelegator imageLoadingDelegator) {
        // The item layout goes to the superclass. The header, failed and footer layouts are set
        // right after it, and `setHasFooter(false)` turns the loading footer off from the start.
        super(R.layout.viewholder_my_page_item);
        setHeaderResourceId(R.layout.viewholder_my_favorite_header);
        setFailedResourceId(R.layout.viewholder_my_page_failed_item);
        setFooterResourceId(R.layout.viewholder_footer_loading);
        setHasFooter(false);

        this.context = context;
        this.bus = bus;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
    }

    public void setTotalCount(int count) {
        totalCount = count;
    }

    /**
     * Replaces the contents with a copy of the given entries. A null argument throws from `addAll`
     * after the list has already been cleared.
     */
    public void setItems(List<ChannelSubscription> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Appends after the existing entries, so positions of rows already shown stay the same.
     */
    public void addItems(List<ChannelSubscription> items) {
        this.items.addAll(items);
    }

    @Override
    public void removeAll() {
        // `totalCount` is not reset, so the header keeps its last count until `setTotalCount` is
        // called.
        this.items.clear();
    }


    @Override
    public int getContentItemsTotal() {
        return items.size();
    }

    @Override
    public GenericViewHolder getHeaderViewHolder(View view) {
        return new AlarmHeaderItemViewHolder(bus, crashReporter, view);
    }

    @Override
    public GenericViewHolder getItemViewHolder(View view) {
        return new AlarmItemViewHolder(context, bus, crashReporter, imageLoadingDelegator, view);
    }

    @Override
    public GenericViewHolder getFailedViewHolder(View view) {
        // The retry tap is attached to the raw view before the holder is built. Each handled tap
        // posts ItemRefreshEvent with code 23.
        RxUtils.clickFirst(view, new Function0() {
            @Override
            public void run() {
                bus.post(new ItemRefreshEvent(23));
            }
        }, crashReporter);
        return new AlarmFailedItemViewHolder(view);
    }

    @NotNull
    @Override
    public GenericViewHolder getFooterViewHolder(@NotNull View view) {
        return new FooterLoadingViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(GenericViewHolder viewHolder) {
        // Passing an Integer matches the header holder's `instanceof` check. Boxing `totalCount`
        // means 0 is still shown rather than skipped.
        viewHolder.bind(totalCount);
    }

    @Override
    public void onBindItemViewHolder(GenericViewHolder viewHolder, int position) {
        // The position must be within 0 to `items.size() - 1`, or `get` throws
        // IndexOutOfBoundsException.
        ChannelSubscription channelSubscription = items.get(position);
        viewHolder.bind(channelSubscription);
    }

    @Override
    public void onBindFailedViewHolder(GenericViewHolder viewHolder) {
        // The failed holder casts its data to String, so the label is resolved here as a String
        // rather than as a resource id.
        viewHolder.bind(context.getResources().getString(R.string.subscription_load_fail_label));
    }
}
