/*
 * Holds the views of one recommended-clip row and the link last bound to it, and forwards a tap on
 * the row to ClipListener.onClipClick. ClipLinkAdapter creates it, fills thumbnailView, titleView
 * and durationView, and sets clipLink on each bind.
 */
package app.player.ui.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.tv.player.model.impression.ClipLink;
import com.kakao.tv.player.widget.image.KTVImageView;

import app.player.util.PlayerUtilsKt;
import h2.g_2;
import h2.n.c.k;
import h2.n.c.l;

public final class ClipViewHolder extends RecyclerView.b0 {
    public ClipLink clipLink;
    public final TextView durationView;
    public final ClipLinkAdapter.ClipListener listener;
    public final KTVImageView thumbnailView;
    public final TextView titleView;

    public ClipViewHolder(View view, ClipLinkAdapter.ClipListener clipListener) {
		super(view);
        k.e(view, "itemView");
        k.e(clipListener, "listener");
        this.listener = clipListener;

        // Forwards a click on the item to the listener with the bound clip link.
        final class ClickAction extends l implements h2.n.b.l<View, g_2> {
            ClickAction() {
                super(1);
            }

            @Override
            public g_2 h(View it) {
                // clipLink is read at click time, so the link from the latest bind is sent; before
                // any bind it is null.
                ClipViewHolder holder = ClipViewHolder.this;
                holder.listener.onClipClick(holder.clipLink);
                return g_2.a;
            }
        }

        // The whole row is the click target.
        PlayerUtilsKt.setThrottledClickListener$default(view, 0L, new ClickAction(), 1);
        // Views are looked up once here so binding does not search the row again.
        View findViewById = view.findViewById(R.id.syrinia_recommend_thumb_image);
        k.d(findViewById, "itemView.findViewById(R.…tv_recommend_thumb_image)");
        this.thumbnailView = (KTVImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.syrinia_recommend_title_text);
        k.d(findViewById2, "itemView.findViewById(R.…otv_recommend_title_text)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ktv_text_play_duration);
        k.d(findViewById3, "itemView.findViewById(R.id.ktv_text_play_duration)");
        this.durationView = (TextView) findViewById3;
    }
}
