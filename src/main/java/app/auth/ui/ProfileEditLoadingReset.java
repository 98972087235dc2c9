/*
 * No-argument counterpart of ProfileEditErrorHandler: it sets the view model's loadingSource to
 * false and returns Unit, so it fits callbacks that receive no value.
 */
package app.auth.ui;

import com.kakao.playball.ui.auth.profile.ProfileEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditLoadingReset extends Lambda<Unit> implements Function0<Unit> {
  public final ProfileEditViewModel viewModel;

  @Override
  public Unit invoke() {
    ProfileEditViewModel model = this.viewModel;
    model.loadingSource.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }

  public ProfileEditLoadingReset(ProfileEditViewModel viewModel) {
    super(0);
    this.viewModel = viewModel;
  }
}
