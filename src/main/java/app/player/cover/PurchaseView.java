/*
 * Builds a cover over the player that shows a thumbnail, a title and a replay button, and switches
 * which controls appear for full, normal and mini screen modes. setLink stores the content id and
 * whether replay is allowed, and the screen-mode callbacks read that stored flag when they show
 * the replay button again. Four controls forward their clicks to ViewClickRouter instances keyed
 * by the indices 0 to 3. PurchaseFactory creates the view and attaches the listener.
 */
package app.player.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.kakao.tv.player.common.SyriNiaEnums;

import app.databinding.LayoutPlayerPurchaseBinding;
import app.player.custom.CustomViewCreator;
import app.player.error.BaseControllerView;
import app.util.PlayBallUtils;
import app.ui.bindings.ViewExtensionsKt;

import app.coroutine.ContextExtensionsKt;

/**
 * 구매 전 보이는 Cover Layout
 */
public final class PurchaseView extends BaseControllerView {
  public final LayoutPlayerPurchaseBinding binding;
  public CoverViewListener customViewListener;
  public String contentId;
  /**
   * setLink sets this flag, and onFullScreen and onMiniScreen read it, so the replay button
   * returns after a mode switch; for example, setLink(url, title, true) followed by onFullScreen
   * animates the button in.
   */
  public boolean replayEnabled;

  public PurchaseView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
    // attrs are not passed on; bit 4 of defaultsMask selects the default style
    super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    binding = LayoutPlayerPurchaseBinding.inflate(ContextExtensionsKt.getLayoutInflater(this), this, true);
    binding.textFirst.setOnClickListener(new ViewClickRouter(0, this));
    binding.buttonReplay.setOnClickListener(new ViewClickRouter(1, this));
    binding.imageSecond.setOnClickListener(new ViewClickRouter(2, this));
    binding.imageFirst.setOnClickListener(new ViewClickRouter(3, this));
  }

  @Override public void onFullScreen() {
    binding.imageFirst.setVisibility(VISIBLE);
    ViewExtensionsKt.setVisibleAnimated(binding.buttonReplay, replayEnabled, null);
    binding.imageSecond.setVisibility(VISIBLE);
    // Full screen shows and selects the second image, while mini screen hides and deselects it.
    binding.imageSecond.setSelected(true);
    binding.textFirst.setVisibility(VISIBLE);
    binding.textSecond.setVisibility(VISIBLE);
    binding.imageThird.setVisibility(GONE);
  }

  @Override public void onNormalScreen() {
    binding.imageFirst.setVisibility(GONE);
    binding.buttonReplay.setVisibility(GONE);
    binding.imageSecond.setVisibility(GONE);
    binding.textFirst.setVisibility(GONE);
    binding.textSecond.setVisibility(GONE);
    // Normal screen hides every control except the third image, and that includes the replay
    // button whatever replayEnabled holds.
    binding.imageThird.setVisibility(VISIBLE);
  }

  @Override public void onMiniScreen() {
    binding.imageFirst.setVisibility(VISIBLE);
    ViewExtensionsKt.setVisibleAnimated(binding.buttonReplay, replayEnabled, null);
    binding.imageSecond.setVisibility(GONE);
    binding.imageSecond.setSelected(false);
    binding.textFirst.setVisibility(VISIBLE);
    binding.textSecond.setVisibility(VISIBLE);
    binding.imageThird.setVisibility(GONE);
  }

  @Override public void onMessageChanged(String message) {
    // The message string is used as the thumbnail source and is passed on with two zero arguments.
    PlayBallUtils.loadThumbnail(binding.imageThumbnail, message, 0, 0);
  }

  @Override public void setLink(String url, String title, boolean openSnapShot) {
    contentId = url;
    replayEnabled = openSnapShot;
    binding.textSecond.setText(title);
    // The replay button shows only when replay is allowed and the current screenMode is not MINI.
    ViewExtensionsKt.setVisibleAnimated(binding.buttonReplay, screenMode != SyriNiaEnums.ScreenMode.MINI && openSnapShot, null);
  }

  public static final class PurchaseFactory extends CustomViewCreator {
    public final CoverViewListener customViewListener;

    public PurchaseFactory(CoverViewListener customViewListener) {
      super();
      this.customViewListener = customViewListener;
    }

    @Override public View createView(Context context) {
      // Mask 6 selects the default style 0; customViewListener stays null during construction and
      // is set just after.
      PurchaseView view = new PurchaseView(context, null, 0, 6);
      view.customViewListener = customViewListener;
      return view;
    }

    @Override public String getName() {
      return "PURCHASE_TYPE";
    }
  }
}
