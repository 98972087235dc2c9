/*
 * Shows the available video qualities in a flow layout and reports a close request to a listener.
 * setPlayerPresenter fills the entries once from the presenter's quality list and marks the first
 * selected one, then keeps the screen mode in step through an observer. Entry spacing depends on
 * whether the display width is at or below a size threshold. It is recomputed on every
 * configuration change, so a width that crosses the threshold picks the other value.
 */
package app.player.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.kakao.playball.R;
import com.kakao.tv.player.model.VideoQuality;
import com.kakao.tv.player.widget.tag.QualityFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.player.glue.PlayerPresenter;
import player.screen.ScreenModeView;
import app.player.util.PlayerUtilsKt;

/**
 *
 * 화질 변경 UI
 *
 */
public final class QualityLayout extends ScreenModeView implements View.OnClickListener {

    public static final int INITIAL_INDEX = 0;

    public QualityLayoutListener listener;
    public List<VideoQuality> qualities;
    public final int widthThresholdPx;
    public final QualityFlowLayout flowLayout;
    public final ImageView closeButton;

    public interface QualityLayoutListener {
        void onClose();
        void onQualitySelected(VideoQuality quality);
    }

    public QualityLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // Bit 4 of defaultsMask discards the given style attribute: a mask of 4 passes 0 to the
        // superclass, while a mask of 3 passes defStyleAttr through.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Resources res = context.getResources();
        widthThresholdPx = res.getDimensionPixelSize(R.dimen.ktv_layout_width_size_threshold_dp);

        inflate(context, R.layout.ktv_player_quality_layout, this);
        PlayerUtilsKt.setThrottledClickListener(this, 0L, new ViewClickCallback(0, this), 1);

        // Initialize quality views
        View flowView = findViewById(R.id.ktv_flow_layout);
        flowLayout = (QualityFlowLayout) flowView;
        flowLayout.setOnClickChildListener(new TagClickRelay(this));

        // Initialize buttons
        View closeView = findViewById(R.id.ktv_image_close);
        closeButton = (ImageView) closeView;
        PlayerUtilsKt.setThrottledClickListener(closeButton, 0L, new ViewClickCallback(1, this), 1);

        // Must run after flowLayout is assigned, since updateChildPadding writes to it.
        updateChildPadding();
    }

    public final void updateChildPadding() {
        Resources res = getResources();
        Resources appRes = getResources();
        int horizontalHalfPadding;
        // The comparison is inclusive, so a display exactly as wide as the threshold already gets
        // the small half padding.
        if (appRes.getDisplayMetrics().widthPixels <= widthThresholdPx) {
            horizontalHalfPadding = res.getDimensionPixelSize(R.dimen.ktv_quality_margin_horizontal_half_small);
        } else {
            horizontalHalfPadding = res.getDimensionPixelSize(R.dimen.ktv_quality_margin_horizontal_half);
        }
        flowLayout.setChildPaddingHorizontal(horizontalHalfPadding);
    }

    @Override
    public void onClick(View v) {
        // A click on the layout itself is treated the same as one on the close view; with no
        // listener set the click is dropped.
        if (v == this || v.getId() == R.id.ktv_image_close) {
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateChildPadding();
    }

    public final void setListener(QualityLayoutListener l) {
        listener = l;
    }

    public final void setPlayerPresenter(PlayerPresenter presenter) {
        // Read once, not observed, so later changes to the quality list are not shown until this
        // method is called again.
        qualities = presenter.settingsViewModel.qualityList.getValue();
        if (qualities == null) {
            qualities = Collections.emptyList();
        }
        ArrayList<String> names = new ArrayList<>(qualities.size());
        for (VideoQuality q : qualities) {
            names.add(q.getName());
        }
        flowLayout.setQualities(names);
        // Index of the first selected quality, or -1 when none is; names were added in the same
        // order, so for [A, B selected, C] the entry at 1 is marked.
        int index = -1;
        int i = 0;
        for (VideoQuality q : qualities) {
            if (q.isSelected()) {
                index = i;
                break;
            }
            i++;
        }
        flowLayout.setSelectedIndex(index);

        presenter.screenState.screenMode.observe(getLifecycleOwner(), v -> {
            if (v != null) {
                applyScreenMode(v);
            }
        });
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onEnded() {

    }

    @Override
    public void onPaused() {

    }
}
