/*
 * Error callback that requires a non-null error and then emits a Unit on the view model's
 * dismissSource through the emitUnit helper. The error's content is not used, and loadingSource is
 * left untouched, unlike ProfileEditErrorHandler.
 */
package app.auth.ui;

import app.util.PlayBallUtils;

import com.kakao.playball.ui.auth.profile.ProfileEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditErrorToastHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public final ProfileEditViewModel viewModel;

  @Override
  public Unit invoke(Throwable error) {
    Intrinsics.checkNotNullParameter(error, "it");
    ProfileEditViewModel model = this.viewModel;
    PlayBallUtils.emitUnit(model.dismissSource);
    return Unit.INSTANCE;
  }

  public ProfileEditErrorToastHandler(ProfileEditViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
