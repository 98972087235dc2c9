/*
 * Plays an intro guide when attached to a window: it loads a fixed animated sticker into the guide
 * emoticon view and, in portrait only, slides and fades in the two text views. A second animator
 * set for the emoticon, line and start views is handed to a GuideShowListener on the first set,
 * and the playing flag records whether the sequence was started.
 */
package com.kakao.emoticon.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.kakao.emoticon.model.EmoticonViewParam;
import com.kakao.emoticon.net.response.ItemSubType;
import com.kakao.emoticon.ui.widget.EmoticonView;
import com.kakao.playball.R;

import app.emoticon.keyboard.GuideShowListener;
import app.media.support.DisplayHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideView extends FrameLayout {
    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Set during attach: true when the portrait animation starts, false in landscape.
     */
    public boolean playing;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // In the layout editor preview the method stops here, so no emoticon is loaded and no
        // animators are built.
        if (isInEditMode()) {
            return;
        }

        EmoticonView emoticonView = (EmoticonView) findViewById(R.id.guide_emoticon);
        emoticonView.setStartAnimationWhenImageLoaded(true);
        ItemSubType subType = ItemSubType.ANIMATED_STICKER;
        // Stays null if building the JSON throws, and loadEmoticon then receives null.
        EmoticonViewParam param = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("item_id", "4402790");
            jsonObject.put("item_sub_type", subType.getType());
            jsonObject.put("item_ver", 1);
            jsonObject.put("resource_id", 6);
            param = EmoticonViewParam.get(jsonObject.toString());
        } catch (JSONException ignore) {
        }
        emoticonView.loadEmoticon(param, null);

        DisplayHelper displayHelper = DisplayHelper.INSTANCE;
        if (displayHelper.isLandscape()) {
            playing = false;
        } else {
            playing = true;
            View text1 = findViewById(R.id.text1);
            View text2 = findViewById(R.id.text2);
            View emoticon = findViewById(R.id.guide_emoticon);
            View line = findViewById(R.id.line);
            View start = findViewById(R.id.start);

            // Line and start stay invisible until their fades in endAnimatorSet; that set only
            // translates the emoticon and does not change its visibility.
            emoticon.setVisibility(INVISIBLE);
            line.setAlpha(0);
            start.setAlpha(0);

            float offsetX = displayHelper.dpToPx(50.0F);
            float offsetY = displayHelper.dpToPx(100.0F);

            // text1 slides in from the right over 600 ms and text2 from the left over 700 ms while
            // both fade in, so this first set lasts 700 ms.
            ObjectAnimator translateX1 = ObjectAnimator.ofFloat(text1, View.TRANSLATION_X, offsetX, 0)
                    .setDuration(600);
            translateX1.setInterpolator(new AccelerateDecelerateInterpolator());
            ObjectAnimator translateX2 = ObjectAnimator.ofFloat(text2, View.TRANSLATION_X, -offsetX, 0)
                    .setDuration(700);
            translateX2.setInterpolator(new AccelerateDecelerateInterpolator());

            ObjectAnimator fadeInAlpha1 = ObjectAnimator.ofFloat(text1, View.ALPHA, 0f, 1f).setDuration(600);
            ObjectAnimator fadeInAlpha2 = ObjectAnimator.ofFloat(text2, View.ALPHA, 0f, 1f).setDuration(700);

            ObjectAnimator translateY = ObjectAnimator.ofFloat(emoticon, View.TRANSLATION_Y, offsetY, 0)
                    .setDuration(400);
            translateY.setInterpolator(new AccelerateDecelerateInterpolator());

            ObjectAnimator fadeInAlphaLine = ObjectAnimator.ofFloat(line, View.ALPHA, 0f, 1f).setDuration(600);
            fadeInAlphaLine.setStartDelay(300);

            ObjectAnimator fadeInAlphaStart = ObjectAnimator.ofFloat(start, View.ALPHA, 0f, 1f).setDuration(600);
            fadeInAlphaStart.setStartDelay(300);

            AnimatorSet endAnimatorSet = new AnimatorSet();
            // The emoticon rises for 400 ms, then line and start fade together after a 300 ms
            // delay, so the set spans 400 + 300 + 600 = 1300 ms; it is built here but not started.
            endAnimatorSet.play(fadeInAlphaLine).with(fadeInAlphaStart).after(translateY);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(translateX2).with(translateX1).with(fadeInAlpha1).with(fadeInAlpha2);
            animatorSet.start();
            // The listener is added after start() returns, and gets the emoticon and
            // endAnimatorSet to carry on the sequence.
            animatorSet.addListener(new GuideShowListener(this, emoticon, endAnimatorSet));
        }
    }

    /**
     * Gives empty start, cancel and repeat callbacks so subclasses implement only onAnimationEnd;
     * the constructor ignores its argument.
     */
    public abstract static class NoOpAnimatorListener implements Animator.AnimatorListener {

        public NoOpAnimatorListener(GuideShowListener outerClass) {
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
