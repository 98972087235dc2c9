/*
 * Groups the views of the failed chat join layout: a frame, the FailJoinChatLayout, an image and a
 * fading-edge recycler view. It does no lookups itself, so whoever builds it supplies every view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.kakao.playball.ui.chat.holder.FailJoinChatLayout;
import com.kakao.playball.ui.widget.FadingEdgeRecyclerView;

public final class FailJoinChatBinding implements ViewBinding {
    public final View rootView;
    public final FrameLayout frameLayout;
    public final FailJoinChatLayout failJoinLayout;
    public final ImageView imageView;
    public final FadingEdgeRecyclerView recyclerView;

    public FailJoinChatBinding(
            View view,
            FrameLayout frameLayout,
            FailJoinChatLayout failJoinChatLayout,
            ImageView imageView,
            FadingEdgeRecyclerView fadingEdgeRecyclerView) {
        // Returned by getRoot and typed as a plain View, so any root type is accepted.
        this.rootView = view;
        this.frameLayout = frameLayout;
        this.failJoinLayout = failJoinChatLayout;
        this.imageView = imageView;
        this.recyclerView = fadingEdgeRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
