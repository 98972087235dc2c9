/*
 * Inflates the broadcast "more" menu, binds its five text buttons, caches the on/off and label
 * strings, and routes clicks on all five buttons through one MoreMenuClickListener wrapping this
 * view. The constructor either builds the binding completely or throws, and setFlashVisibility and
 * setMirrorVisibility dereference buttons, so they rely on construction having succeeded. The
 * callback from setCallback is kept in a public field alongside the texts.
 */
package com.kakao.playball.ui.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kakao.playball.R;

import app.core.main.databinding.MoreMenuBinding;
import app.ui.broadcast.menu.LiveControls;
import app.ui.broadcast.menu.MoreMenuClickListener;
import app.util.ViewUtils;

import com.squareup.phrase.Phrase;

public class MoreMenuView extends FrameLayout {
  public static final int DEFAULT_FLAG = 0;
  public String onText;
  public String offText;
  public String muteText;
  public String flashText;
  public String mosaicText;
  public String mirrorText;

  public LiveControls.Callback callback;
  public MoreMenuBinding buttons;

  public MoreMenuView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout is inflated without attaching and then added explicitly, so its root is the
    // single child of this FrameLayout.
    View root = LayoutInflater.from(context).inflate(R.layout.layout_broadcast_more_menu, this, false);
    addView(root);
    // Each required view is looked up in turn; the first one missing is reported below.
    int missingId = R.id.button_flash;
    TextView buttonFlash = (TextView) root.findViewById(R.id.button_flash);
    if (buttonFlash != null) {
      missingId = R.id.button_flip_camera;
      TextView buttonFlipCamera = (TextView) root.findViewById(R.id.button_flip_camera);
      if (buttonFlipCamera != null) {
        missingId = R.id.button_mic;
        TextView buttonMic = (TextView) root.findViewById(R.id.button_mic);
        if (buttonMic != null) {
          missingId = R.id.button_mosaic;
          TextView buttonMosaic = (TextView) root.findViewById(R.id.button_mosaic);
          if (buttonMosaic != null) {
            missingId = R.id.button_setting;
            TextView buttonSetting = (TextView) root.findViewById(R.id.button_setting);
            if (buttonSetting != null) {
              // The inflated root must be a LinearLayout or this cast throws; it is passed to the
              // binding twice, as its root and as a container.
              LinearLayout rootLayout = (LinearLayout) root;
              buttons = new MoreMenuBinding(rootLayout, buttonFlash, buttonFlipCamera, buttonMic, buttonMosaic,
                  buttonSetting, rootLayout);

              // Strings are read once here, so changing the locale afterwards does not refresh
              // labels already built from them.
              onText = context.getString(R.string.text_on);
              offText = context.getString(R.string.text_off);
              muteText = context.getString(R.string.broadcast_controller_more_mute);
              flashText = context.getString(R.string.broadcast_controller_more_flash);
              mosaicText = context.getString(R.string.broadcast_controller_more_mosaic);
              mirrorText = context.getString(R.string.broadcast_controller_more_mirror);

              ViewUtils.setOnClickListeners(new MoreMenuClickListener(this),
                  buttons.buttonMic,
                  buttons.buttonFlash,
                  buttons.buttonMosaic,
                  buttons.buttonFlipCamera,
                  buttons.buttonSetting);
              return;
            }
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public void setCallback(LiveControls.Callback callback) {
    this.callback = callback;
  }

  /**
   * Rebuilds the flash label from flashText with its "state" placeholder filled by onText when the
   * button is selected and offText otherwise, then shows it or removes it from layout with GONE.
   * The selected state is read, not changed, so the caller must set it before calling.
   */
  public void setFlashVisibility(boolean visible) {
    if (buttons.buttonFlash == null) {
      return;
    }
    boolean selected = buttons.buttonFlash.isSelected();
    Phrase phrase = Phrase.from(flashText);
    phrase.put("state", selected ? onText : offText);
    CharSequence flashMsg = phrase.format();
    buttons.buttonFlash.setText(flashMsg);
    buttons.buttonFlash.setVisibility(visible ? VISIBLE : GONE);
    buttons.buttonFlash.requestLayout();
  }

  /**
   * GONE rather than INVISIBLE, so the flip button takes no space when hidden.
   */
  public void setMirrorVisibility(boolean visible) {
    buttons.buttonFlipCamera.setVisibility(visible ? VISIBLE : GONE);
    buttons.buttonFlash.requestLayout();
  }
}
