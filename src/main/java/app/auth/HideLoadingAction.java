/*
 * No-argument callback that sets the view model's mutableBooleanEvent to false and returns Unit.
 * OnUserLoadedAction sets that same event to true before starting the identity check.
 */
package app.auth;

import com.kakao.playball.ui.auth.AuthenticationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction extends Lambda<Unit> implements Function0<Unit> {
  public final AuthenticationViewModel viewModel;

  @Override
  public Unit invoke() {
    this.viewModel.mutableBooleanEvent.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }

  public HideLoadingAction(AuthenticationViewModel viewModel) {
    super(0);
    this.viewModel = viewModel;
  }
}
