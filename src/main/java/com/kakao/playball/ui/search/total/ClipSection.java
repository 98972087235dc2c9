/*
 * Keeps the clip links shown in one section of the total search results and builds their item,
 * header, failed, no-item and footer view holders. The constructor stores the collaborators plus
 * the from string, which each item holder receives. It also sets the layout for every row kind,
 * with the footer switched off. clipLinks and clipIdSet are updated together: addItems appends
 * only links whose id is new, while setItems drops null links, replaces the list and rebuilds the
 * id set from what is left.
 */
package com.kakao.playball.ui.search.total;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.home.holder.FooterLoadingViewHolder;
import com.kakao.playball.ui.search.model.Header;
import com.kakao.playball.ui.viewholder.FailedItemViewHolder;
import com.kakao.playball.ui.viewholder.NoItemViewHolder;
import com.kakao.playball.ui.viewholder.VideoItemViewHolder;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinSection;
import com.squareup.otto.Bus;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class ClipSection extends KotlinSection {

    public Context context;

    public Bus bus;

    public CrashReporter crashReporter;

    public ImageLoadingDelegator imageLoadingDelegator;

    public TotalFragmentPresenterImpl presenter;

    /**
     * Passed unchanged to every VideoItemViewHolder this section creates.
     */
    public String from;

    public Header header;

    /**
     * Rows in display order, read by position when items are bound; its size is the content count.
     */
    public final List<ClipLink> clipLinks = Lists.newArrayList();

    /**
     * String ids of every clip link taken in by addItems or setItems, consulted by addItems to
     * skip repeats.
     */
    public Set<String> clipIdSet = Sets.newHashSet();

    public ClipSection(@NonNull Context context,
                       @NonNull final Bus bus,
                       @NonNull final CrashReporter crashReporter,
                       @NonNull final ImageLoadingDelegator imageLoadingDelegator,
                       @NonNull final TotalFragmentPresenterImpl presenter,
                       @NonNull final String from) {

        this.context = context;
        this.bus = bus;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.presenter = presenter;
        this.from = from;

        setItemResourceId(R.layout.viewholder_video_item);
        setHeaderResourceId(R.layout.viewholder_header);
        setFailedResourceId(R.layout.viewholder_failed_item);
        setNoItemResourceId(R.layout.viewholder_no_item);
        setFooterResourceId(R.layout.viewholder_footer_loading);

        // The loading footer layout is registered above, but the footer starts switched off.
        setHasFooter(false);
    }

    /**
     * Appends links whose id is not yet in clipIdSet and returns the count appended. The predicate
     * records each new id as it goes, so a repeat within the batch is dropped as well: with "a"
     * known and ids ["a", "b", "b"], one link ("b") is added and 1 is returned. Elements must be
     * non-null, as getId is called on each.
     */
    public int addItems(@NonNull final List<ClipLink> items) {
        // The filtered view reruns its predicate on every iteration, and that predicate mutates
        // clipIdSet. Copying the view into a list once fixes the result before addAll.
        List<ClipLink> newItems  = Lists.newArrayList(Collections2.filter(items, new Predicate<ClipLink>() {
            @Override
            public boolean apply(@Nullable ClipLink item) {
                boolean isInclude = clipIdSet.contains(item.getId());
                if (!isInclude) {
                    clipIdSet.add(item.getId());
                }

                return !isInclude;
            }
        }));

        clipLinks.addAll(newItems);

        return newItems.size();
    }

    @Override
    @NotNull
    public GenericViewHolder getFailedViewHolder(@NotNull View itemView) {
        return new FailedItemViewHolder(itemView, presenter);
    }

    @Override
    @NotNull
    public GenericViewHolder getFooterViewHolder(@NotNull View itemView) {
        return new FooterLoadingViewHolder(itemView);
    }

    @Override
    @NotNull
    public GenericViewHolder getHeaderViewHolder(@NotNull View itemView) {
        return new TotalHeaderItemViewHolder(
                itemView,
                context,
                bus
        );
    }

    @Override
    @NotNull
    public GenericViewHolder getItemViewHolder(@NotNull View itemView) {
        return new VideoItemViewHolder(
                context,
                itemView,
                bus,
                crashReporter,
                imageLoadingDelegator,
                presenter,
                from
        );
    }

    @Override
    @NotNull
    public GenericViewHolder getNoItemViewHolder(@NotNull View itemView) {
        return new NoItemViewHolder(itemView);
    }

    @Override
    public void onBindFailedViewHolder(@NotNull GenericViewHolder failedViewHolder) {
        failedViewHolder.bind(context.getResources().getString(R.string.error_failed_item_result));
    }

    @Override
    public void onBindHeaderViewHolder(@NotNull GenericViewHolder headerViewHolder) {
        // header is null until setHeader is called.
        headerViewHolder.bind(header);
    }

    @Override
    public void onBindItemViewHolder(@NotNull GenericViewHolder itemViewHolder, int position) {
        // position indexes clipLinks directly and must be below getContentItemsTotal().
        itemViewHolder.bind(clipLinks.get(position));
    }

    @Override
    public void onBindNoItemViewHolder(@NotNull GenericViewHolder noItemViewHolder) {
        noItemViewHolder.bind(context.getResources().getString(R.string.search_no_item_result));
    }

    @Override
    public int getContentItemsTotal() {
        return clipLinks.size();
    }

    @Override
    public void removeAll() {
        clipLinks.clear();
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    /**
     * Replaces the list and the id set with the non-null links of items. Nulls are removed first
     * so that getId in the transform below never sees one. Duplicate ids among the rest all stay
     * in clipLinks, while clipIdSet holds each once.
     */
    public void setItems(@NonNull List<ClipLink> items) {
        clipLinks.clear();
        clipIdSet.clear();

        List<ClipLink> filteredItems = Lists.newArrayList(Collections2.filter(items, new Predicate<ClipLink>() {
            @Override
            public boolean apply(@Nullable ClipLink item) {
                return item != null;
            }
        }));

        // Built from filteredItems rather than items, so the ids match exactly the links that are
        // added.
        clipIdSet = Sets.newHashSet(Collections2.transform(filteredItems, new Function<ClipLink, String>() {
            @Nullable
            @Override
            public String apply(@Nullable ClipLink input) {
                return input.getId();
            }
        }));

        clipLinks.addAll(filteredItems);
    }
}
