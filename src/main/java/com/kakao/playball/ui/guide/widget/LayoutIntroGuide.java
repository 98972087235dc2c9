/*
 * A single intro-guide page: a LinearLayout that inflates a text-and-image layout into itself.
 * Through OnGuideListener it starts or stops a frame animation chosen by its guide type. The
 * owning activity calls onAnimationStart when the page becomes current and onAnimationStop when it
 * does not. Detaching from the window also stops a running animation.
 */
package com.kakao.playball.ui.guide.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kakao.playball.R;
import com.kakao.playball.common.listener.OnGuideListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The only constructor takes a guide type, so this view cannot be inflated from XML, and the lint
 * warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
public class LayoutIntroGuide extends LinearLayout implements OnGuideListener {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({GUIDE_DANCE, GUIDE_GIFT, GUIDE_FRIEND})
    public @interface GuideType {}

    /**
     * GuideType has source retention, so these values are checked only at compile time.
     */
    public static final int GUIDE_DANCE = 1;
    public static final int GUIDE_GIFT = 2;
    public static final int GUIDE_FRIEND = 3;


    @BindView(R.id.text_guide_info)     public TextView textGuideInfo;
    @BindView(R.id.image_guide_info)    public ImageView imageGuideInfo;


    public @GuideType int guideType;
    /**
     * Holds the animation that onAnimationStart loaded; onAnimationStop sets it back to null.
     */
    public AnimationDrawable animationDrawable;

    public LayoutIntroGuide(Context context, @GuideType int guideType) {
        super(context);
        this.guideType = guideType;
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so the binding below searches
        // this layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_intro_guide, this, true);
        ButterKnife.bind(this, view);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onAnimationStart() {
        // Cleared first, so a type outside the three cases leaves it null and falls through to the
        // static image.
        animationDrawable = null;
        // Default image for an unknown type. Each case sets its own first frame, but that image is
        // used only when no animation was loaded.
        int imageResId = R.drawable.guide_dance;
        switch (this.guideType) {
            case GUIDE_DANCE:
                textGuideInfo.setText(R.string.guide_info_1);
                animationDrawable =
                        (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.guide_dance);
                imageResId = R.drawable.dance_00;
                break;
            case GUIDE_GIFT:
                textGuideInfo.setText(R.string.guide_info_3);
                animationDrawable =
                        (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.guide_gift);
                imageResId = R.drawable.gift_00;
                break;
            case GUIDE_FRIEND:
                textGuideInfo.setText(R.string.guide_info_2);
                animationDrawable =
                        (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.guide_friend);
                imageResId = R.drawable.friend_00;
                break;
        }
        if (animationDrawable != null) {
            // The animation is set as the background rather than the image source, and start()
            // begins frame playback.
            imageGuideInfo.setBackground(animationDrawable);

            animationDrawable.start();
        } else {
            imageGuideInfo.setImageResource(imageResId);
        }
    }

    @Override
    public void onAnimationStop() {
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops playback but keeps the field; the next onAnimationStart loads a fresh drawable
        // anyway.
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }
}
