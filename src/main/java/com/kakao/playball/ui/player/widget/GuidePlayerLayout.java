/*
 * Overlays a guide image that explains the player. A constructor type picks the live or VOD image,
 * and the XML constructors default to live. In landscape the image is centered. In portrait it is
 * top-aligned, with a margin that centers it in a 16:9 area as wide as the screen. The placement
 * is applied again on each configuration change. A tap on the page root calls the listener's
 * onClose.
 */
package com.kakao.playball.ui.player.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kakao.playball.R;
import com.kakao.tv.player.utils.AndroidUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GuidePlayerLayout extends RelativeLayout {

  /**
   * Source-only retention, so the annotation only lets tools check the int passed to the
   * constructor and initView.
   */
  @Retention(RetentionPolicy.SOURCE) @IntDef({GUIDE_TYPE_LIVE, GUIDE_TYPE_VOD})
  public @interface GuideType {
  }

  public static final int GUIDE_TYPE_LIVE = 0;
  public static final int GUIDE_TYPE_VOD = 1;

  public OnGuidePlayerLayoutListener listener;

  public interface OnGuidePlayerLayoutListener {
    void onClose();
  }

  /**
   * Bound by ButterKnife in initView and null until that runs.
   */
  @BindView(R.id.image_guide_player) public ImageView imageGuidePlayer;

  public GuidePlayerLayout(Context context, @GuideType int type) {
    super(context);
    initView(type);
  }

  public GuidePlayerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(GUIDE_TYPE_LIVE);
  }

  public GuidePlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(GUIDE_TYPE_LIVE);
  }

  private void guideImageSettingByOrientation(int orientation) {

    LayoutParams layoutParams = (LayoutParams) imageGuidePlayer.getLayoutParams();

    switch (orientation) {
      case Configuration.ORIENTATION_LANDSCAPE:
        // A value of -1 is RelativeLayout.TRUE, which turns the rule on, and 0 removes it; each
        // branch swaps the centering rule and the top-alignment rule.
        layoutParams.addRule(CENTER_IN_PARENT, -1);
        layoutParams.addRule(ALIGN_PARENT_TOP, 0);
        layoutParams.setMargins(0, 0, 0, 0);
        break;
      case Configuration.ORIENTATION_PORTRAIT:
        // Needs a drawable, which initView sets before this method first runs.
        int drawableHeight = imageGuidePlayer.getDrawable().getIntrinsicHeight();
        // Example: a 1080-wide screen gives 607.5, cast to 607 and halved to 303; a 200-pixel
        // drawable then gets a top margin of 303 - 100 = 203.
        double videoHeight = AndroidUtils.getScreenWidth(getContext()) * 0.5625;
        layoutParams.addRule(CENTER_IN_PARENT, 0);
        layoutParams.addRule(ALIGN_PARENT_TOP, -1);
        layoutParams.setMargins(
            0, (int)videoHeight/2 - drawableHeight/2, 0, 0);
        break;
    }

    // For any other orientation value the params are reassigned unchanged.
    imageGuidePlayer.setLayoutParams(layoutParams);
  }

  private void initView(@GuideType int type) {
    View view =
        LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_player, this, true);
    ButterKnife.bind(this, view);

    if (type == GUIDE_TYPE_LIVE) {
      imageGuidePlayer.setImageResource(R.drawable.guide_player_live);
    } else {
      imageGuidePlayer.setImageResource(R.drawable.guide_player_vod);
    }
    // Must run after setImageResource because the portrait branch reads the drawable's height.
    guideImageSettingByOrientation(getResources().getConfiguration().orientation);
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    int orientation = newConfig.orientation;
    guideImageSettingByOrientation(orientation);
  }

  public void setOnGuidePlayerLayoutListener(@NonNull OnGuidePlayerLayoutListener listener) {
    this.listener = listener;
  }

  /**
   * Throws when no listener has been set, so setOnGuidePlayerLayoutListener has to be called
   * before the user can tap the page.
   */
  @OnClick(R.id.page_root) public void onBGClick() {
    if (listener == null) {
      throw new NullPointerException("OnGuidePlayerLayoutListener must be not null!!");
    } else {
      listener.onClose();
    }
  }
}
