/*
 * Shows four share targets plus close controls and maps their clicks to listener callbacks. Each
 * target has a text view and an image view that share one branch in onClick, and the close image
 * and setting wrapper both request closing. End margins on the target images follow a display
 * width threshold and are recomputed on configuration change. Unlike the quality and setting
 * panels, it is a plain FrameLayout wired with ordinary click listeners.
 */
package app.player.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kakao.playball.R;

import app.player.listener.PlaybackCallbacks;
import app.player.util.PlayerUtilsKt;

/**
 *
 * 공유 UI
 *
 */
public final class ShareLayout extends FrameLayout implements View.OnClickListener, PlaybackCallbacks {

    /**
     * Null until setOnPlayerShareLayoutListener is called; until then onClick ignores every click.
     */
    public ShareLayoutListener listener;
    public final int widthThresholdPx;
    public final ImageView closeButton;
    public final View settingWrapper;
    /**
     * Image views are kept in fields for updateMargins and their content descriptions; the
     * matching text views are only wired to onClick and not stored.
     */
    public final View kakaoTalkImage;
    public final View kakaoStoryImage;
    public final View facebookImage;
    public final View copyUrlImage;

    public interface ShareLayoutListener {
        void onFacebookClick();
        void onCopyUrlClick();
        void onKakaoStoryClick();
        void onKakaoTalkClick();
        void onCloseClick();
    }

    public ShareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // Bit 4 of defaultsMask replaces defStyleAttr with 0; otherwise the given style attribute
        // is used.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);

        Resources res = context.getResources();
        widthThresholdPx = res.getDimensionPixelSize(R.dimen.ktv_layout_width_size_threshold_dp);

        View.inflate(context, R.layout.ktv_player_share_layout, this);
        // This listener on the root is replaced near the end of the constructor, so root clicks do
        // not reach onClick afterwards.
        setOnClickListener(this);

        // Initialize close view
        View closeView = findViewById(R.id.ktv_image_close);
        closeButton = (ImageView) closeView;
        closeButton.setOnClickListener(this);

        View settingWrapperView = findViewById(R.id.layout_setting_wrapper);
        settingWrapper = settingWrapperView;
        // The wrapper is routed to onClick, where its id triggers the same close callback as the
        // close image.
        settingWrapper.setOnClickListener(this);

        // Initialize KakaoTalk
        View textKakaoTalk = findViewById(R.id.text_kakao_talk);
        textKakaoTalk.setOnClickListener(this);

        View imageKakaoTalk = findViewById(R.id.image_kakao_talk);
        kakaoTalkImage = imageKakaoTalk;
        kakaoTalkImage.setOnClickListener(this);
        kakaoTalkImage.setContentDescription(PlayerUtilsKt.getContentDescriptionFromRes(getContext(), R.string.syrinia_share_kakaotalk));

        // Initialize KakaoStory
        View textKakaoStory = findViewById(R.id.text_kakao_story);
        textKakaoStory.setOnClickListener(this);

        View imageKakaoStory = findViewById(R.id.image_kakao_story);
        kakaoStoryImage = imageKakaoStory;
        kakaoStoryImage.setOnClickListener(this);
        kakaoStoryImage.setContentDescription(PlayerUtilsKt.getContentDescriptionFromRes(getContext(), R.string.syrinia_share_kakaostory));

        // Initialize Facebook
        View textFacebook = findViewById(R.id.text_facebook);
        textFacebook.setOnClickListener(this);

        View imageFacebook = findViewById(R.id.image_facebook);
        facebookImage = imageFacebook;
        facebookImage.setOnClickListener(this);
        facebookImage.setContentDescription(PlayerUtilsKt.getContentDescriptionFromRes(getContext(), R.string.syrinia_share_facebook));

        // Initialize Copy-Url
        View textCopyUrl = findViewById(R.id.text_copy_url);
        textCopyUrl.setOnClickListener(this);

        View imageCopyUrl = findViewById(R.id.image_copy_url);
        copyUrlImage = imageCopyUrl;
        copyUrlImage.setOnClickListener(this);
        copyUrlImage.setContentDescription(PlayerUtilsKt.getContentDescriptionFromRes(getContext(), R.string.syrinia_share_url));

        // Override passthru click behavior
        setOnClickListener(ShareClickBlocker.INSTANCE);

        // Runs after all image fields are assigned, as updateMargins reads three of them.
        updateMargins();
    }

    public final void updateMargins() {
        Resources r = getResources();
        Resources appResources = getResources();
        int margin;
        // At or below the threshold width the small margin is used; wider displays get the regular
        // one.
        if (appResources.getDisplayMetrics().widthPixels <= widthThresholdPx) {
            margin = r.getDimensionPixelSize(R.dimen.ktv_setting_button_margin_small);
        } else {
            margin = r.getDimensionPixelSize(R.dimen.ktv_setting_button_margin);
        }

        // KakaoTalk
        ViewGroup.LayoutParams kakaoTalkParams = kakaoTalkImage.getLayoutParams();
        ViewGroup.MarginLayoutParams l1 = kakaoTalkParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) kakaoTalkParams : null;
        if (l1 != null) {
            l1.setMarginEnd(margin);
        } else {
            l1 = null;
        }
        // Setting the params again after editing them makes the view request a new layout with the
        // changed end margin; the copy-URL image is left as laid out.
        kakaoTalkImage.setLayoutParams(l1);

        // KakaoStory
        ViewGroup.LayoutParams kakaoStoryParams = kakaoStoryImage.getLayoutParams();
        ViewGroup.MarginLayoutParams l2 = kakaoStoryParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) kakaoStoryParams : null;
        if (l2 != null) {
            l2.setMarginEnd(margin);
        } else {
            l2 = null;
        }
        kakaoStoryImage.setLayoutParams(l2);

        // Facebook
        ViewGroup.LayoutParams facebookParams = facebookImage.getLayoutParams();
        ViewGroup.MarginLayoutParams l3 = facebookParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) facebookParams : null;
        if (l3 != null) {
            l3.setMarginEnd(margin);
        } else {
            l3 = null;
        }
        facebookImage.setLayoutParams(l3);
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id, so a text view and its image trigger the same callback; an id
        // outside these pairs does nothing.
        int id = v.getId();
        if (id == R.id.image_kakao_talk ||
                id == R.id.text_kakao_talk) {
            // Each branch checks the listener, so clicks before one is set are dropped.
            if (listener != null) {
                listener.onKakaoTalkClick();
            }
        } else if (id == R.id.image_kakao_story ||
                id == R.id.text_kakao_story) {
            if (listener != null) {
                listener.onKakaoStoryClick();
            }
        } else if (id == R.id.image_facebook ||
                id == R.id.text_facebook) {
            if (listener != null) {
                listener.onFacebookClick();
            }
        } else if (id == R.id.image_copy_url ||
                id == R.id.text_copy_url) {
            if (listener != null) {
                listener.onCopyUrlClick();
            }
        } else if (id == R.id.ktv_image_close ||
                id == R.id.layout_setting_wrapper) {
            if (listener != null) {
                listener.onCloseClick();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Margins are recomputed because the display width may now fall on the other side of the
        // threshold.
        updateMargins();
    }

    public final void setOnPlayerShareLayoutListener(ShareLayoutListener l) {
        listener = l;
    }
}
