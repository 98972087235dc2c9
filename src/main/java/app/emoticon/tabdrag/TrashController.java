/*
 * Shows and animates the trash drop target for dragged tabs. isTrashAvailable inflates the trash
 * layout when none is held, inserts it into the container at child index 3, shows a dimming
 * overlay and plays a size pop-in. setTrashHighlighted fades the trash colour between its normal
 * and pressed shades, but only after that pop-in has ended. onDragStarted hides the dim, detaches
 * the layout and drops it, so the next show inflates a fresh one.
 */
package app.emoticon.tabdrag;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.kakao.playball.R;

import app.media.support.EmoticonLogger;

public class TrashController implements TabDragListener {
    /**
     * The pop-in animator's listener sets this; setTrashHighlighted does nothing while it is
     * false.
     */
    public boolean animationFinished;
    public final ViewGroup container;
    public final Context context;
    public AnimatorSet highlightAnimator;
    /**
     * The current colour state, so that repeated calls with the same value do not restart a fade.
     */
    public boolean isHighlighted;
    /**
     * Set when the trash is shown and cleared by onDragStarted; highlight requests are ignored
     * while it is false.
     */
    public boolean isShowing;
    public AnimatorSet showAnimator;
    public AnimatorSet unhighlightAnimator;
    /**
     * Looked up in the container on each show, so it is null until the first show.
     */
    public View dimView;
    public View trashLayout;
    /**
     * The coloured child of the trash layout; the size listener and both colour listeners all
     * write to it.
     */
    public View trashView;

    public TrashController(Context context, ViewGroup viewGroup) {
        this.context = context;
        this.container = viewGroup;
    }

    @Override
    public void onDragStarted() {
        // Cleared first so that no highlight request animates a trash that is being removed.
        this.isShowing = false;
        View view = this.dimView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View trashLayout = this.trashLayout;
        if (trashLayout != null && trashLayout.getParent() != null) {
            ((ViewGroup) this.trashLayout.getParent()).removeView(this.trashLayout);
        }
        // Dropping the reference makes the next show inflate a new layout and rebuild the pop-in
        // animator.
        this.trashLayout = null;
    }

    @Override
    public void setTrashHighlighted(boolean highlight) {
        // Ignored until the trash is showing and its pop-in has ended; a request that matches the
        // current state does nothing.
        if (this.isShowing && this.animationFinished) {
            if (highlight && !this.isHighlighted) {
                this.isHighlighted = true;
                AnimatorSet animatorSet = this.highlightAnimator;
                if (animatorSet != null) {
                    // An existing animator is cancelled before it is restarted, so each fade
                    // begins again from its start colour.
                    animatorSet.cancel();
                } else {
                    // Built on first use and then reused: a 100 ms linear ARGB fade from the
                    // normal to the pressed trash colour.
                    ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), ContextCompat.getColor(this.context, R.color.emoticon_tab_trash_n), ContextCompat.getColor(this.context, R.color.emoticon_tab_trash_p));
                    ofObject.setDuration(100);
                    ofObject.addUpdateListener(new TrashColorFadeInListener(this));
                    this.highlightAnimator = new AnimatorSet();
                    this.highlightAnimator.playTogether(ofObject);
                    this.highlightAnimator.setInterpolator(new LinearInterpolator());
                }
                this.highlightAnimator.start();
            } else if (!highlight && this.isHighlighted) {
                this.isHighlighted = false;
                AnimatorSet unhighlightAnimator = this.unhighlightAnimator;
                if (unhighlightAnimator != null) {
                    unhighlightAnimator.cancel();
                } else {
                    // The reverse fade, from pressed back to normal, built and reused the same
                    // way.
                    ValueAnimator fadeOut = ValueAnimator.ofObject(new ArgbEvaluator(), ContextCompat.getColor(this.context, R.color.emoticon_tab_trash_p), ContextCompat.getColor(this.context, R.color.emoticon_tab_trash_n));
                    fadeOut.setDuration(100);
                    fadeOut.addUpdateListener(new TrashColorFadeOutListener(this));
                    this.unhighlightAnimator = new AnimatorSet();
                    this.unhighlightAnimator.playTogether(fadeOut);
                    this.unhighlightAnimator.setInterpolator(new LinearInterpolator());
                }
                this.unhighlightAnimator.start();
            }
        }
    }

    @Override
    public boolean isTrashAvailable() {
        // Each show resets the highlight flag, so the first highlight request after it will
        // animate.
        this.isShowing = true;
        this.isHighlighted = false;
        if (this.trashLayout == null) {
            // Inflated without a parent, so layout params are supplied when it is added below.
            this.trashLayout = LayoutInflater.from(this.context).inflate(R.layout.layout_tab_menu, (ViewGroup) null);
            this.trashView = this.trashLayout.findViewById(R.id.rl_emoticon_tab_trash);
            // The pop-in grows the trash from its start size to its default size over 200 ms;
            // OvershootInterpolator makes it briefly exceed the default before it settles.
            ValueAnimator duration = ValueAnimator.ofInt(new int[]{(int) this.context.getResources().getDimension(R.dimen.emoticon_tab_trash_start), (int) this.context.getResources().getDimension(R.dimen.emoticon_tab_trash_default)}).setDuration(200);
            duration.addUpdateListener(new TrashSizeListener(this));
            this.showAnimator = new AnimatorSet();
            this.showAnimator.playTogether(duration);
            this.showAnimator.setInterpolator(new OvershootInterpolator());
            // Start and cancel clear animationFinished and end sets it, which lets
            // setTrashHighlighted know when the pop-in is done.
            this.showAnimator.addListener(new Animator.AnimatorListener() {
                public void onAnimationCancel(Animator animator) {
                    TrashController.this.animationFinished = false;
                }

                public void onAnimationRepeat(Animator animator) {
                }

                public void onAnimationEnd(Animator animator) {
                    TrashController.this.animationFinished = true;
                }

                public void onAnimationStart(Animator animator) {
                    TrashController.this.animationFinished = false;
                }
            });
        }
        AnimatorSet animatorSet = this.showAnimator;
        if (animatorSet != null) {
            // Cancels any run in progress, so the start below replays from the start size.
            animatorSet.cancel();
        }
        // The trash area is a square whose side comes from resources.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) this.context.getResources().getDimension(R.dimen.emoticon_tab_trash_area), (int) this.context.getResources().getDimension(R.dimen.emoticon_tab_trash_area));
        // The top margin centres a trash of default size vertically. Example: a 300 px container
        // and an 80 px default size give a margin of 110 px.
        layoutParams.topMargin = (this.container.getHeight() - this.context.getResources().getDimensionPixelSize(R.dimen.emoticon_tab_trash_default)) / 2;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        try {
            // A view can have only one parent, so it is removed from any earlier parent before it
            // is added.
            if (this.trashLayout.getParent() != null) {
                ((ViewGroup) this.trashLayout.getParent()).removeView(this.trashLayout);
            }
            // If the container has fewer than three children, this insert throws, and the method
            // returns false without animating or dimming.
            this.container.addView(this.trashLayout, 3, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        this.showAnimator.start();
        // The dim overlay is found by id in the container on each show and made visible.
        this.dimView = this.container.findViewById(R.id.v_content_dim);
        this.dimView.setVisibility(View.VISIBLE);
        EmoticonLogger.logEvent("A001", "12", null);
        // True means the trash was inserted and is animating in; false means the insert failed.
        return true;
    }
}
