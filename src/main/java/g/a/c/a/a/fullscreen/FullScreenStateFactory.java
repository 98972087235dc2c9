/*
 * Supplies the full-screen button state that ScreenModeViewModel publishes. The button is selected
 * only in FULL screen mode, and the icon resource is the same in every case.
 */
package g.a.c.a.a.fullscreen;

import com.kakao.playball.R;
import com.kakao.tv.player.common.SyriNiaEnums;

import kotlin.jvm.internal.Intrinsics;

public class FullScreenStateFactory extends ScreenModeViewModel {
  @Override public ButtonState createState(int layoutType, float aspectRatio,
      SyriNiaEnums.ScreenMode screenMode) {
    Intrinsics.checkNotNullParameter(screenMode, "screenMode");
    boolean visible = screenMode == SyriNiaEnums.ScreenMode.FULL;
    int actionValue = R.drawable.ktv_selector_player_controller_full_small;
    // Example: FULL mode with aspectRatio 0.5 and layoutType 2 gives selected true and text
    // "normalscreen"; NORMAL mode gives false and "fullscreen" whatever the ratio or layout.
    boolean isRatioHalf = visible && (aspectRatio > 1 || layoutType == 2);
    String text = isRatioHalf ? "normalscreen" : "fullscreen";
    return new ButtonState(isRatioHalf, actionValue, text);
  }
}
