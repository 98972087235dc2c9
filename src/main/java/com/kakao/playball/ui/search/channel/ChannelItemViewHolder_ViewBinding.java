/*
 * Wires the views of a `ChannelItemViewHolder` by resource id and routes the more button to
 * `onListMoreClick`. The constructor fills the holder's public fields and resolves its dimension
 * in pixels. `unbind` reverses this exactly once.
 */
package com.kakao.playball.ui.search.channel;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.profile.RoundBadgeView;

public class ChannelItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Held so `unbind` can clear the holder's fields; it is set to null after the first `unbind`.
     */
    public ChannelItemViewHolder target;

    /**
     * Kept so `unbind` can detach the click listener from the same view.
     */
    public View listMoreView;

    @UiThread
    public ChannelItemViewHolder_ViewBinding(final ChannelItemViewHolder target, View itemView) {
        this.target = target;
        // Each lookup requires the view to exist with the expected class; otherwise it throws,
        // with the quoted field name in the message.
        target.channelTitleView = Utils.findRequiredViewAsType(itemView, R.id.text_channel_title, "field 'channelTitleView'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(itemView, R.id.text_pd_name, "field 'textName'", TextView.class);
        target.plusFriendCountView = Utils.findRequiredViewAsType(itemView, R.id.plus_friend_count_view, "field 'plusFriendCountView'", TextView.class);
        target.subscribeCountViews = Utils.findRequiredViewAsType(itemView, R.id.subscribe_count_view, "field 'subscribeCountViews'", TextView.class);
        target.centerChannelLayout = Utils.findRequiredViewAsType(itemView, R.id.center_channel_layout, "field 'centerChannelLayout'", LinearLayout.class);
        target.pdProfileImage = Utils.findRequiredViewAsType(itemView, R.id.layout_pd_profile, "field 'pdProfileImage'", RoundBadgeView.class);
        target.layoutSearchItem = Utils.findRequiredViewAsType(itemView, R.id.layout_item_view, "field 'layoutSearchItem'", RelativeLayout.class);

        View view;
        view = Utils.findRequiredView(itemView, R.id.list_more, "method 'onListMoreClick'");
        listMoreView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so the load request is not fired twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onListMoreClick();
            }
        });

        Context mContext = itemView.getContext();
        Resources mRes = mContext.getResources();
        // The dimension resource is read in whole pixels from the item view's own context.
        target.searchChannelImageSze = mRes.getDimensionPixelSize(R.dimen.search_channel_image_size);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelItemViewHolder target = this.target;
        // A second call fails rather than silently doing nothing, because the target has already
        // been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.channelTitleView = null;
        target.textName = null;
        target.plusFriendCountView = null;
        target.subscribeCountViews = null;
        target.centerChannelLayout = null;
        target.pdProfileImage = null;
        target.layoutSearchItem = null;

        // Detaching the listener stops the view from keeping the holder reachable through the
        // anonymous listener.
        listMoreView.setOnClickListener(null);
        listMoreView = null;
    }
}
