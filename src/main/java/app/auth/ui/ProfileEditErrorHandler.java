/*
 * Error callback for the profile edit view model that only clears the loading state by setting
 * loadingSource to false. The error itself is ignored, so nothing else about it is reported from
 * here.
 */
package app.auth.ui;

import com.kakao.playball.ui.auth.profile.ProfileEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public final ProfileEditViewModel viewModel;

  @Override
  public Unit invoke(Throwable error) {
    ProfileEditViewModel model = this.viewModel;
    model.loadingSource.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }

  public ProfileEditErrorHandler(ProfileEditViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
