/*
 * Function reference that forwards a saved user to onSavedCompleted on the bound
 * ProfileEditFragment and returns Unit. checkNotNullParameter throws for a null user before the
 * fragment is called.
 */
package app.auth.ui;

import com.kakao.playball.domain.model.user.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class SavedCompletedFunction extends FunctionReference implements Function1 {
  @Override
  public Object invoke(Object arg) {
    User user = (User) arg;
    Intrinsics.checkNotNullParameter(user, "p0");
    ProfileEditFragment fragment = (ProfileEditFragment)this.receiver;
    fragment.onSavedCompleted(user);
    return Unit.INSTANCE;
  }

  public SavedCompletedFunction(ProfileEditFragment fragment) {
    super(1, fragment, ProfileEditFragment.class, "onSavedCompleted", "onSavedCompleted(Lcom/kakao/playball/domain/model/user/User;)V", 0);
  }
}
