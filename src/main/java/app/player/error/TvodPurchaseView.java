/*
 * Shows a purchase prompt over the player: it inflates its layout, wires the close, purchase,
 * fullscreen and replay buttons to click handlers, and changes which of them are visible in
 * normal, full and mini screen modes. The setters for the link and the feed state store their
 * flags and then call onScreenModeChanged with the current mode. The per-mode methods read those
 * flags, so a flag change shows up without waiting for the next mode switch. Child views are
 * fetched through findCachedView, which keeps findViewById results in viewCache.
 */
package app.player.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.kakao.playball.R;
import com.kakao.tv.player.widget.image.KTVImageView;

import java.util.HashMap;

import app.player.util.PlayerUtilsKt;
import unnamed.PurchaseLayoutClickHandler;

public final class TvodPurchaseView extends BaseControllerView {
    public String title;
    public boolean replayEnabled;
    public boolean feed;
    /**
     * Created on first use in findCachedView; maps a boxed view id to the view found for it.
     */
    public HashMap viewCache;

    public TvodPurchaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // When the value-4 bit of defStyleRes is set, the style attribute passed up becomes 0:
        // defStyleRes 4 with defStyleAttr 7 passes 0, while defStyleRes 0 passes 7 through.
        super(context, null, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
        // Must run before the lookups below, which find nothing until the layout is inflated into
        // this view.
        View.inflate(context, R.layout.ktv_player_tvod_purchase_layout, this);

        // Each button gets its own handler instance, told apart by an index from 0 to 3 and given
        // this view.
        PlayerUtilsKt.setThrottledClickListener((AppCompatImageView) this.findCachedView(R.id.ktv_button_close), 0L, new PurchaseLayoutClickHandler(0, this), 1);
        PlayerUtilsKt.setThrottledClickListener((TextView) this.findCachedView(R.id.ktv_button_purchase), 0L, new PurchaseLayoutClickHandler(1, this), 1);
        PlayerUtilsKt.setThrottledClickListener((AppCompatImageView) this.findCachedView(R.id.ktv_button_fullscreen), 0L, new PurchaseLayoutClickHandler(2, this), 1);
        PlayerUtilsKt.setThrottledClickListener((LinearLayout) this.findCachedView(R.id.ktv_button_replay), 0L, new PurchaseLayoutClickHandler(3, this), 1);
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null result is stored too, but get then returns null again, so an id missing from the
        // layout is searched for on every call instead of being served from the cache.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void setLink(String title, String desc, boolean replay) {
        this.title = title;
        // Stored before the refresh below, because onFullScreen and onMiniScreen read it.
        this.replayEnabled = replay;
        TextView textView = (TextView) this.findCachedView(R.id.ktv_text_desc);
        textView.setText((CharSequence) desc);
        // Re-applies the current mode so the visibility rules pick up the new replay flag without
        // waiting for a mode change.
        this.onScreenModeChanged(this.getScreenMode());
    }

    public final void setFeed(boolean z) {
        this.feed = z;
        // Same refresh as in setLink; onMiniScreen hides the close button while feed is true.
        this.onScreenModeChanged(this.getScreenMode());
    }

    @Override
    public void onNormalScreen() {
        // Normal mode shows only the mini error icon and hides every control and the description.
        PlayerUtilsKt.setVisible((AppCompatImageView) this.findCachedView(R.id.image_error_icon_mini), true);
        PlayerUtilsKt.setVisible((AppCompatImageView) this.findCachedView(R.id.ktv_button_close), false);
        PlayerUtilsKt.setVisible((AppCompatImageView) this.findCachedView(R.id.ktv_button_fullscreen), false);
        PlayerUtilsKt.setVisible((LinearLayout) this.findCachedView(R.id.ktv_button_replay), false);
        PlayerUtilsKt.setVisible((TextView) this.findCachedView(R.id.ktv_text_desc), false);
        PlayerUtilsKt.setVisible((TextView) this.findCachedView(R.id.ktv_button_purchase), false);
    }

    @Override
    public void onFullScreen() {
        PlayerUtilsKt.setVisible((AppCompatImageView) this.findCachedView(R.id.image_error_icon_mini), false);
        // In full screen, close and replay exclude each other: with replay enabled the replay and
        // fullscreen buttons show and close is hidden, and without it only close shows.
        PlayerUtilsKt.setVisible((AppCompatImageView) this.findCachedView(R.id.ktv_button_close), !this.replayEnabled);
        ImageView fullscreenButton = (AppCompatImageView) this.findCachedView(R.id.ktv_button_fullscreen);
        // Marked selected whether or not the replay flag lets it be visible.
        fullscreenButton.setSelected(true);
        PlayerUtilsKt.setVisible((AppCompatImageView) this.findCachedView(R.id.ktv_button_fullscreen), this.replayEnabled);
        PlayerUtilsKt.setVisible((LinearLayout) this.findCachedView(R.id.ktv_button_replay), this.replayEnabled);
        PlayerUtilsKt.setVisible((TextView) this.findCachedView(R.id.ktv_text_desc), true);
        PlayerUtilsKt.setVisible((TextView) this.findCachedView(R.id.ktv_button_purchase), true);
    }

    @Override
    public void onMiniScreen() {
        PlayerUtilsKt.setVisible((AppCompatImageView) this.findCachedView(R.id.image_error_icon_mini), false);
        // Inside a feed the close button is hidden; the fullscreen button is always hidden in mini
        // mode.
        PlayerUtilsKt.setVisible((AppCompatImageView) this.findCachedView(R.id.ktv_button_close), !this.feed);
        PlayerUtilsKt.setVisible((AppCompatImageView) this.findCachedView(R.id.ktv_button_fullscreen), false);
        PlayerUtilsKt.setVisible((LinearLayout) this.findCachedView(R.id.ktv_button_replay), this.replayEnabled);
        PlayerUtilsKt.setVisible((TextView) this.findCachedView(R.id.ktv_text_desc), true);
        PlayerUtilsKt.setVisible((TextView) this.findCachedView(R.id.ktv_button_purchase), true);
    }

    @Override
    public void onMessageChanged(String url) {
        // A null URL becomes an empty string before it reaches the image loader.
        KTVImageView.loadImage$default((KTVImageView) this.findCachedView(R.id.ktv_image_thumbnail), url != null ? url : "", false, null, 6);
    }
}
