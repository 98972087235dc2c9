/*
 * Stores a loaded user in the view model and publishes it on userSource. Null is accepted:
 * currentUser and userSource then become null. profileImageUrl keeps its previous value, because
 * it is overwritten only when the user has skin data.
 */
package app.auth.ui;

import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.domain.model.user.UserSkinData;
import com.kakao.playball.ui.auth.profile.ProfileEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditUserHandler extends Lambda<Unit> implements Function1<User, Unit> {
  public final ProfileEditViewModel viewModel;

  @Override
  public Unit invoke(User user) {
    this.viewModel.currentUser = user;
    if ((user == null ? null : user.getUserSkinData()) != null) {
      ProfileEditViewModel model = this.viewModel;
      UserSkinData skinData = user.getUserSkinData();
      Intrinsics.checkNotNull(skinData);
      model.profileImageUrl = skinData.getProfileImageUrl();
    }

    ProfileEditViewModel model = this.viewModel;
    // Published last, so anything reading currentUser or profileImageUrl when the new user arrives
    // already sees the updated values.
    model.userSource.setValue(user);
    return Unit.INSTANCE;
  }

  public ProfileEditUserHandler(ProfileEditViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
