/*
 * Shows the radio-mode screen over the player: a normal layout with an equalizer image and text,
 * and a small image used when the player is shrunk. After bindPlayerSizeViewModel, fullscreen,
 * size-state and scale updates from the shared PlayerSizeViewModel decide which of the two is
 * visible and which ConstraintSet positions apply. The host calls updatePaddingBottom separately
 * to raise or lower the text. The view is its own LifecycleOwner, reporting STARTED when attached
 * and DESTROYED when detached, and passes itself as owner for each observer it registers.
 */
package com.kakao.playball.ui.player.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kakao.playball.R;
import com.kakao.playball.viewmodel.player.PlayerSizeViewModel;

public class RadioModeLayout extends FrameLayout implements LifecycleOwner {

    @BindView(R.id.text_radio_mode)
    public LinearLayout radioTextView;

    @BindView(R.id.layout_normal_radio_mode)
    public ConstraintLayout radioLayout;
    @BindView(R.id.guideline)
    public Guideline guideline;
    @BindView(R.id.image_equalizer)
    public ImageView equalizerImageView;
    @BindView(R.id.layout_mini_radio_mode)
    public ImageView miniRadioImageView;

    /**
     * Reused by fullScreen and normalScreen; each clones the current layout first, so nothing from
     * an earlier call carries over.
     */
    public ConstraintSet constraintSet = new ConstraintSet();

    /**
     * Assigned before any observer is registered, so the callbacks that read it always find it
     * set.
     */
    public PlayerSizeViewModel playerSizeViewModel;
    /**
     * Starts in INITIALIZED and only changes on attach and detach.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Kept so a new padding animation can cancel one that is still running.
     */
    private ValueAnimator paddingAnimator;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RadioModeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public RadioModeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RadioModeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RadioModeLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        // Inflates straight into this frame, so the bound views become children of this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_player_radio_mode, this, true);
        ButterKnife.bind(this, rootView);
    }

    public void bindPlayerSizeViewModel(@NonNull PlayerSizeViewModel playerSizeViewModel) {
        this.playerSizeViewModel = playerSizeViewModel;

        playerSizeViewModel.observeFullscreen(this, (isFullScreen) -> {
            setPlayerFullScreen(isFullScreen);
        });

        playerSizeViewModel.observeSizeState(this, sizemode -> {
            setPlayerSizeState(sizemode);
        });

        playerSizeViewModel.observeScale(this, (data) -> {
            onChangedScale(data);
        });
    }

    /**
     * Scale is applied only to the small image; the normal layout keeps its size.
     */
    private void onChangedScale(PlayerSizeViewModel.ScaleData data) {
        miniRadioImageView.setScaleX(data.getX());
        miniRadioImageView.setScaleY(data.getY());
    }

    private void setPlayerFullScreen(boolean isFullscreen) {
        // While minimized the normal layout is hidden, so its constraints are left alone; when
        // mode 2 later arrives, setPlayerSizeState re-reads isFullscreen and applies the right
        // set.
        if(playerSizeViewModel.isMinimized()) {
            //NOOP
            return;
        }

        if (isFullscreen) {
            fullScreen();
        } else {
            normalScreen();
        }
    }

    private void setPlayerSizeState(int mode) {
        // Modes 3 and 4 both show only the small image. Mode 2 shows the normal layout and
        // reapplies fullscreen or normal constraints, which covers a fullscreen change skipped
        // while minimized. Any other value changes nothing.
        switch (mode) {
            case 3:
                minimize();
                break;
            case 2:
                maximize();
                if (playerSizeViewModel.isFullscreen()) {
                    fullScreen();
                } else {
                    normalScreen();
                }
                break;
            case 4:
                minimize();
                break;
        }
    }

    //showUI되면 텍스트를 위로 메시지가 보여질만한 위치로 이동
    public void updatePaddingBottom(boolean isShowUI) {
        // Stops any view animation and the previous padding animator so two animations don't write
        // the padding at the same time.
        radioTextView.clearAnimation();
        if (paddingAnimator != null) {
            paddingAnimator.cancel();
        }

        ValueAnimator animator;
        if (isShowUI) {
            // Starts from the current padding, so an interrupted animation continues from where it
            // stopped; for example, at 20 px with the UI hidden it runs from 20 down to 0 over 300
            // ms.
            animator = ValueAnimator.ofInt(radioTextView.getPaddingBottom(),
                    getResources().getDimensionPixelOffset(R.dimen.radio_mode_land_padding_bottom));
        } else {
            animator = ValueAnimator.ofInt(radioTextView.getPaddingBottom(), 0);
        }
        animator.setDuration(300);
        animator.addUpdateListener(valueAnimator -> {
            // Sets only the bottom padding and zeroes the other three sides; the Integer that
            // ofInt yields is read back through its string form.
            radioTextView.setPadding(0, 0, 0, Integer.parseInt(valueAnimator.getAnimatedValue().toString()));
        });
        paddingAnimator = animator;
        animator.start();
    }

    //full screen mode
    private void fullScreen() {
        //equalizer image change
        equalizerImageView.setBackgroundResource(R.drawable.pattern_image_equalizer_big);
        //gudieline 변경
        constraintSet.clone(radioLayout);
        // The guideline sits at 34% here and at 30% in normalScreen.
        constraintSet.setGuidelinePercent(R.id.guideline, 0.34f);

        //text위치 변경
        constraintSet.clear(R.id.text_radio_mode, ConstraintSet.TOP);
        constraintSet.clear(R.id.text_radio_mode, ConstraintSet.LEFT);

        //equalizer margin
        constraintSet.connect(R.id.image_equalizer, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                getResources().getDimensionPixelOffset(R.dimen.radio_mode_land_equalizer_margin));
        constraintSet.connect(R.id.image_equalizer, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                getResources().getDimensionPixelOffset(R.dimen.radio_mode_land_equalizer_margin));
        //text margin
        constraintSet.connect(R.id.text_radio_mode, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                getResources().getDimensionPixelOffset(R.dimen.radio_mode_text_margin));
        // With its top and left anchors cleared and its right and bottom connected, the text sits
        // in the bottom-right corner, inset by the text margin; normalScreen removes exactly these
        // anchors.
        constraintSet.connect(R.id.text_radio_mode, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                getResources().getDimensionPixelOffset(R.dimen.radio_mode_text_margin));
        // Without applyTo, the changes made to constraintSet never reach radioLayout.
        constraintSet.applyTo(radioLayout);
    }

    //normal screen mode
    private void normalScreen() {
        // Normal mode always returns the text padding to 0, animated from its current value.
        updatePaddingBottom(false);

        equalizerImageView.setBackgroundResource(R.drawable.pattern_image_equalizer);

        //gudieline 변경
        constraintSet.clone(radioLayout);
        constraintSet.setGuidelinePercent(R.id.guideline, 0.30f);
        // Removes the bottom anchor fullScreen added; the text then hangs below the equalizer,
        // centred between the parent's left and right.
        constraintSet.clear(R.id.text_radio_mode, ConstraintSet.BOTTOM);

        //equalizer margin
        constraintSet.connect(R.id.image_equalizer, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                getResources().getDimensionPixelOffset(R.dimen.radio_mode_equalizer_margin));
        constraintSet.connect(R.id.image_equalizer, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                getResources().getDimensionPixelOffset(R.dimen.radio_mode_equalizer_margin));
        //text margin
        constraintSet.connect(R.id.text_radio_mode, ConstraintSet.TOP, R.id.image_equalizer, ConstraintSet.BOTTOM,
                getResources().getDimensionPixelOffset(R.dimen.radio_mode_text_margin));
        constraintSet.connect(R.id.text_radio_mode, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(R.id.text_radio_mode, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

        constraintSet.applyTo(radioLayout);
    }

    //minimize mode
    private void minimize() {
        // GONE rather than INVISIBLE, so the hidden layout takes no space.
        radioLayout.setVisibility(View.GONE);
        miniRadioImageView.setVisibility(View.VISIBLE);
    }

    private void maximize() {
        radioLayout.setVisibility(View.VISIBLE);
        miniRadioImageView.setVisibility(View.GONE);
    }

    //--lifecycle
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view reports STARTED while attached and never goes to RESUMED.
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching, for example when SyriNiaPlayerView removes this layout, marks it DESTROYED.
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
