/*
 * Builds the settings panel with quality, subtitle, share and report entries, each wired to a
 * throttled click listener, plus a close view. setPlayerPresenter attaches observers for screen
 * mode, the subtitle list, an open flag and the quality list. The last two both feed
 * updateQualityText, which reads the captionsEnabled and qualities fields they set, so a change to
 * either redraws the quality label. Button spacing uses a smaller margin at or below a width
 * threshold and is redone on configuration change.
 */
package app.player.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kakao.playball.R;
import com.kakao.tv.player.model.enums.VideoProfile;
import com.kakao.tv.player.model.VideoQuality;

import java.util.Collections;
import java.util.List;

import app.player.glue.PlayerPresenter;
import app.player.viewmodel.SettingsViewModel;
import player.screen.ScreenModeView;
import app.player.util.PlayerUtilsKt;

/**
 *
 * 설정 및 정보 UI
 *
 */
public final class SettingLayout extends ScreenModeView {

    public static final int INITIAL_ID = 0;

    public SettingLayoutListener listener;
    /**
     * Mirrors the last non-null isSettingsOpen value; while false, updateQualityText hides the
     * quality image, quality text, auto text and caption view.
     */
    public boolean captionsEnabled;
    public final int widthThresholdPx;
    /**
     * Starts empty so updateQualityText can walk it before the first qualityList value arrives;
     * the observer replaces it wholesale.
     */
    public List<VideoQuality> qualities = Collections.emptyList();
    public final TextView qualityText;
    public final TextView qualityAutoText;
    public final View qualityImage;
    public final View captionText;
    public final View subtitleText;
    public final View subtitleCaptionText;
    public final View shareText;
    public final View shareImage;
    public final View reportText;
    public final View reportImage;

    public interface SettingLayoutListener {
        void onQualityClick();
        void onSubtitleClick();
        void onShareClick();
        void onReportClick();
        void onClose();
    }

    public SettingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // Bit 4 of defaultsMask replaces defStyleAttr with 0; otherwise the given style attribute
        // is used.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);

        Resources res = context.getResources();
        widthThresholdPx = res.getDimensionPixelSize(R.dimen.ktv_layout_width_size_threshold_dp);

        View.inflate(context, R.layout.ktv_player_setting_layout, this);

        // The root view and each control get their own throttled listener with a distinct integer
        // tag; the close view at the end is not kept in a field.
        PlayerUtilsKt.setThrottledClickListener(this, 0L, new CallbackActionLambda(1, this), 1);

        // Initialize buttons
        View textQuality = findViewById(R.id.ktv_text_quality);
        qualityText = (TextView) textQuality;

        View textQualityAuto = findViewById(R.id.ktv_text_quality_auto);
        qualityAutoText = (TextView) textQualityAuto;

        qualityImage = findViewById(R.id.ktv_image_quality);
        PlayerUtilsKt.setThrottledClickListener(qualityImage, 0L, new CallbackActionLambda(2, this), 1);

        captionText = findViewById(R.id.ktv_text_quality_caption);
        PlayerUtilsKt.setThrottledClickListener(captionText, 0L, new CallbackActionLambda(3, this), 1);

        View textSubtitle = findViewById(R.id.ktv_text_subtitle);
        subtitleText = textSubtitle;
        PlayerUtilsKt.setThrottledClickListener(subtitleText, 0L, new CallbackActionLambda(4, this), 1);

        View textSubtitleCaption = findViewById(R.id.ktv_text_subtitle_caption);
        subtitleCaptionText = textSubtitleCaption;
        PlayerUtilsKt.setThrottledClickListener(subtitleCaptionText, 0L, new CallbackActionLambda(5, this), 1);

        View textShare = findViewById(R.id.ktv_text_share);
        shareText = textShare;
        PlayerUtilsKt.setThrottledClickListener(shareText, 0L, new CallbackActionLambda(6, this), 1);

        View imageShare = findViewById(R.id.ktv_image_share);
        shareImage = imageShare;
        // Image-only controls get a content description from string resources so accessibility
        // services can announce them.
        shareImage.setContentDescription(PlayerUtilsKt.getContentDescriptionFromRes(context, R.string.content_description_shared));
        PlayerUtilsKt.setThrottledClickListener(shareImage, 0L, new CallbackActionLambda(7, this), 1);

        View textReport = findViewById(R.id.ktv_text_report);
        reportText = textReport;
        PlayerUtilsKt.setThrottledClickListener(reportText, 0L, new CallbackActionLambda(8, this), 1);

        View imageReport = findViewById(R.id.ktv_image_report);
        reportImage = imageReport;
        reportImage.setContentDescription(PlayerUtilsKt.getContentDescriptionFromRes(context, R.string.content_description_report));
        PlayerUtilsKt.setThrottledClickListener(reportImage, 0L, new CallbackActionLambda(9, this), 1);

        View closeView = findViewById(R.id.ktv_image_close);
        PlayerUtilsKt.setThrottledClickListener(closeView, 0L, new CallbackActionLambda(0, this), 1);

        // Runs last because it reads qualityImage, subtitleText and shareImage, which must already
        // be assigned.
        updateMargins();
    }

    /**
     * Recomputes visibility, text size and label of the quality entry from captionsEnabled and
     * qualities; both observers call it, so it must cope with either field still holding its
     * initial value.
     */
    public static final void updateQualityText(SettingLayout widget) {
        VideoQuality selected = null;
        for (VideoQuality q : widget.qualities) {
            if (q.isSelected()) {
                selected = q;
                break;
            }
        }
        VideoProfile profile = selected != null ? selected.getVideoProfile() : null;
        // A null selection, including an empty list, counts as not auto.
        boolean auto = profile == VideoProfile.AUTO;
        PlayerUtilsKt.setVisible(widget.qualityImage, widget.captionsEnabled);
        // The auto marker needs both the enabled flag and an AUTO selection; the other three views
        // follow the flag alone.
        PlayerUtilsKt.setVisible(widget.qualityAutoText, widget.captionsEnabled && auto);
        PlayerUtilsKt.setVisible(widget.qualityText, widget.captionsEnabled);
        PlayerUtilsKt.setVisible(widget.captionText, widget.captionsEnabled);

        int textSizeRes;
        if (auto) {
            textSizeRes = R.dimen.ktv_quality_text_size_auto;
        } else {
            textSizeRes = R.dimen.ktv_quality_text_size;
        }
        // getDimensionPixelSize already returns pixels, which is why the size is applied with
        // COMPLEX_UNIT_PX rather than as sp.
        float textSize = widget.getResources().getDimensionPixelSize(textSizeRes);
        widget.qualityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        VideoQuality current = null;
        for (VideoQuality q : widget.qualities) {
            if (q.isSelected()) {
                current = q;
                break;
            }
        }
        // Label is cut at the first "P"; in auto mode the currently playing quality is shown
        String text;
        if (current != null) {
            if (current.getVideoProfile() == VideoProfile.AUTO) {
                VideoQuality playing = null;
                for (VideoQuality q : widget.qualities) {
                    if (q.isPlaying()) {
                        playing = q;
                        break;
                    }
                }
                // In auto mode the first quality flagged as playing is shown, falling back to the
                // selected entry's own name when none is playing.
                String label = (playing != null ? playing : current).getName();
                // The match is case-sensitive and keeps only what precedes the first capital P: a
                // name of 1080P60 becomes 1080, while a name without P is shown whole.
                int index = label.indexOf("P");
                text = index > -1 ? label.substring(0, index) : label;
            } else {
                String label = current.getName();
                int index = label.indexOf("P");
                text = index > -1 ? label.substring(0, index) : label;
            }
        } else {
            // No selected quality, including an empty list, clears the label.
            text = "";
        }
        widget.qualityText.setText(text);
    }

    /**
     * Applies one end margin, chosen by display width, to the quality image, subtitle text and
     * share image; the report views keep their layout values.
     */
    public final void updateMargins() {
        Resources r = getResources();
        Resources appResources = getResources();
        int margin;
        // Inclusive threshold: a display exactly threshold pixels wide gets the small margin.
        if (appResources.getDisplayMetrics().widthPixels <= widthThresholdPx) {
            margin = r.getDimensionPixelSize(R.dimen.ktv_setting_button_margin_small);
        } else {
            margin = r.getDimensionPixelSize(R.dimen.ktv_setting_button_margin);
        }

        // Quality
        ViewGroup.LayoutParams qualityParams = qualityImage.getLayoutParams();
        ViewGroup.MarginLayoutParams qualityMargins = qualityParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) qualityParams : null;
        if (qualityMargins != null) {
            qualityMargins.setMarginEnd(margin);
        } else {
            qualityMargins = null;
        }
        // The params are set again after the edit so the view requests a new layout with the
        // changed end margin.
        qualityImage.setLayoutParams(qualityMargins);

        // Subtitle
        ViewGroup.LayoutParams subtitleParams = subtitleText.getLayoutParams();
        ViewGroup.MarginLayoutParams subtitleMargins = subtitleParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) subtitleParams : null;
        if (subtitleMargins != null) {
            subtitleMargins.setMarginEnd(margin);
        } else {
            subtitleMargins = null;
        }
        subtitleText.setLayoutParams(subtitleMargins);

        // Share
        ViewGroup.LayoutParams shareParams = shareImage.getLayoutParams();
        ViewGroup.MarginLayoutParams shareMargins = shareParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) shareParams : null;
        if (shareMargins != null) {
            shareMargins.setMarginEnd(margin);
        } else {
            shareMargins = null;
        }
        shareImage.setLayoutParams(shareMargins);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateMargins();
    }

    public final void setOnPlayerSettingLayoutListener(SettingLayoutListener l) {
        listener = l;
    }

    public final void setPlayerPresenter(PlayerPresenter presenter) {
        // Screen mode updates with a null value are ignored.
        presenter.screenState.screenMode.observe(getLifecycleOwner(), v -> {
            if (v != null) {
                applyScreenMode(v);
            }
        });

        SettingsViewModel vm = presenter.settingsViewModel;
        vm.subtitleList.observe(getLifecycleOwner(), list -> {
            //자막이 1개 이하인 경우 "자막" 메뉴 숨김
            boolean isSettingCaption = list != null && !list.isEmpty() && list.size() != 1;
            // The check amounts to a size of at least two: null, an empty list or a single
            // subtitle hides both views, while two or more show them.
            PlayerUtilsKt.setVisible(subtitleText, isSettingCaption);
            PlayerUtilsKt.setVisible(subtitleCaptionText, isSettingCaption);
        });
        vm.isSettingsOpen.observe(getLifecycleOwner(), open -> {
            if (open != null) {
                // A null value leaves the previous flag in place.
                captionsEnabled = open;
                updateQualityText(this);
            }
        });
        vm.qualityList.observe(getLifecycleOwner(), list -> {
            // A null list becomes an empty one, which blanks the label and clears the auto marker.
            qualities = list != null ? list : Collections.emptyList();
            updateQualityText(this);
        });
    }

    /**
     * Playback callbacks leave the panel unchanged; its content follows only the presenter's
     * observed data.
     */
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
