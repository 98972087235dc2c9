/*
 * Shows the available subtitles as selectable item views in a flow layout with a close button, and
 * reports close events to one SubtitleListener. The constructor inflates the layout and finds its
 * views; setPlayerPresenter then binds the view to the presenter's subtitle list and screen mode.
 * Each list change rebuilds every item view, and each non-null screen mode is applied.
 */
package app.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.kakao.playball.R;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.model.Subtitle;
import com.kakao.tv.player.widget.tag.KTVFlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.player.glue.PlayerPresenter;
import player.screen.ScreenModeView;
import app.player.util.PlayerUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleLayout extends ScreenModeView implements View.OnClickListener {

    /**
     * Close image; a click on it or on the layout itself is treated as close in onClick.
     */
    public final ImageView btnClose;

    public final KTVFlowLayout flowLayout;

    /**
     * Single receiver of close events; while it is null, clicks do nothing.
     */
    public SubtitleListener listener;

    /**
     * Mirror of the last emitted subtitle list, kept in the same order as the item views in
     * flowLayout.
     */
    public final ArrayList<Subtitle> subtitles;

    public interface SubtitleListener {
        void onCloseClicked();

        void onSubtitleSelected(Subtitle subtitle);
    }

    // Bit 4 of defaultsMask marks defStyleAttr as not given, so 0 is used.
    public SubtitleLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Created before any observer is registered, so the list is never null when the observer
        // fills it.
        this.subtitles = new ArrayList<>();
        View.inflate(context, R.layout.ktv_player_subtitle_layout, this);
        PlayerUtilsKt.setThrottledClickListener((View) this, 0L, new ClickCallbackLambda(0, this), 1);
        View findViewById = findViewById(R.id.ktv_flow_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.ktv_flow_layout)");
        KTVFlowLayout kTVFlowLayout = (KTVFlowLayout) findViewById;
        this.flowLayout = kTVFlowLayout;
        kTVFlowLayout.setOnClickChildListener(new SubtitleClickAdapter(this));
        View closeView = findViewById(R.id.ktv_image_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(R.id.ktv_image_close)");
        ImageView imageView = (ImageView) closeView;
        this.btnClose = imageView;
        PlayerUtilsKt.setThrottledClickListener((View) imageView, 0L, new ClickCallbackLambda(1, this), 1);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Clicks on the layout background and on the close image both mean close; any other view
        // is ignored.
        if (view == this || view.getId() == R.id.ktv_image_close) {
            SubtitleListener subtitleListener = this.listener;
            if (subtitleListener != null) {
                subtitleListener.onCloseClicked();
            }
        }
    }

    /**
     * Playback state changes need no reaction from this panel.
     */
    @Override
    public void onEnded() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onPrepared() {
    }

    /**
     * Replaces any earlier listener; only the last one set gets events.
     */
    public final void setListener(SubtitleListener subtitleListener) {
        Intrinsics.checkNotNullParameter(subtitleListener, "listener");
        this.listener = subtitleListener;
    }

    /**
     * Each call registers two fresh observers tied to the view's lifecycle owner, which LiveData
     * removes when that owner is destroyed.
     */
    public final void setPlayerPresenter(PlayerPresenter playerPresenter) {
        Intrinsics.checkNotNullParameter(playerPresenter, "presenter");
        playerPresenter.settingsViewModel.subtitleList.observe(getLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object o) {
                List items = (List) o;
                // A null emission is replaced with kotlin.collections.CollectionsKt.emptyList(), so the loop below never sees null.
                if (items == null) {
                    items = kotlin.collections.CollectionsKt.emptyList();
                }
                // Clearing and refilling keeps position i of subtitles matched to child i of
                // flowLayout.
                subtitles.clear();
                subtitles.addAll(items);
                // Old item views are removed first; without this each emission would append a
                // second copy of every subtitle.
                flowLayout.removeAllViews();
                for (Subtitle subtitle : (List<Subtitle>) items) {
                    Context context = getContext();
                    View itemView = View.inflate(context, R.layout.ktv_player_subtitle_item, null);
                    // If the inflated root is not an AppCompatTextView the item is still added,
                    // only without a label.
                    TextView itemText = itemView instanceof AppCompatTextView ? (AppCompatTextView) itemView : null;
                    if (itemText != null) {
                        itemText.setText(subtitle.getOriginName());
                    }
                    // The selected flag comes from each Subtitle, so the current choice is marked
                    // again on every rebuild.
                    itemView.setSelected(subtitle.isSelected());
                    flowLayout.addView(itemView);
                }
            }
        });
        playerPresenter.screenState.screenMode.observe(getLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object o) {
                SyriNiaEnums.ScreenMode mode = (SyriNiaEnums.ScreenMode) o;
                // A null mode is skipped, leaving the last applied mode in place.
                if (mode != null) {
                    applyScreenMode(mode);
                }
            }
        });
    }
}
