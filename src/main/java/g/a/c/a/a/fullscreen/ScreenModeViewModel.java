/*
 * Holds the screen mode, aspect ratio and layout type that a subclass's createState turns into a
 * ButtonState, and publishes that state through LiveData. setScreenMode stores a changed mode and
 * recomputes at once. aspectRatio and layoutType are plain public fields, so after assigning them
 * the caller must invoke updateState for observers to see the result.
 */
package g.a.c.a.a.fullscreen;

import androidx.lifecycle.MutableLiveData;

import com.kakao.tv.player.common.SyriNiaEnums;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenModeViewModel {

  public final MutableLiveData<ButtonState> stateLiveData = new MutableLiveData<>();

  public SyriNiaEnums.ScreenMode screenMode = SyriNiaEnums.ScreenMode.NORMAL;
  public float aspectRatio = 1;

  public int layoutType;

  public abstract ButtonState createState(int layoutType, float aspectRatio,
      SyriNiaEnums.ScreenMode screenMode);

  public final void updateState() {
    ButtonState currentState = stateLiveData.getValue();
    ButtonState newState = createState(layoutType, aspectRatio, screenMode);
    // Only a change of the selected flag publishes a new state.
    if (currentState == null || currentState.selected != newState.selected) {
      // MutableLiveData.setValue must be called on the main thread; observers are notified with
      // the new state.
      stateLiveData.setValue(newState);
    }
  }

  public final void setScreenMode(SyriNiaEnums.ScreenMode screenMode) {
    Intrinsics.checkNotNullParameter(screenMode, "screenMode");
    // Passing the current mode again skips recomputation, so no state is published.
    if (this.screenMode != screenMode) {
      this.screenMode = screenMode;
      updateState();
    }
  }

  public static final class ButtonState {
    public final String actionValue;

    public final int iconRes;

    public final boolean selected;

    public ButtonState(boolean selected, int iconRes, String actionValue) {
      Intrinsics.checkNotNullParameter(actionValue, "actionValue");
      this.selected = selected;
      this.iconRes = iconRes;
      this.actionValue = actionValue;
    }
  }
}
