package app.auth.ui;

import android.widget.EditText;

import app.databinding.ProfileEditBinding;
import app.glide.CircleCropRequestManager;
import app.glide.CircleCropTransformation;
import app.request.LoadingHolderImages;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.domain.model.user.UserSkinData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class LoadedCompletedFunction extends AdaptedFunctionReference implements Function1<User, Unit> {
  @Override
  public Unit invoke(User user) {
    Intrinsics.checkNotNullParameter(user, "p0");
    ProfileEditFragment fragment = (ProfileEditFragment)this.receiver;
    ProfileEditBinding binding = (ProfileEditBinding)fragment.getBinding();
    // Skin data is optional; without it no image is loaded.
    if (user.getUserSkinData() != null) {
      CircleCropRequestManager requestManager = (CircleCropRequestManager)g.c.a.c.e(fragment.n1());
      UserSkinData skinData = user.getUserSkinData();
      Intrinsics.checkNotNull(skinData);
      requestManager.v(skinData.getProfileImageUrl()).j().i0(LoadingHolderImages.nextLoadingHolder()).d0(R.drawable.image_error_profile).Y(g.c.a.s.g_2.K(new CircleCropTransformation(((Number)fragment.highlightColor.getValue()).intValue(), fragment.getImageSize()))).R(binding.editImage);
    }

    binding.nameInput.setText((CharSequence)user.getName());
    EditText nameInput = binding.nameInput;
    String name = user.getName();
    // A null name has already been set as text but fails here, so the user must carry a name.
    Intrinsics.checkNotNull(name);
    // The cursor goes to the end of the name, capped at 15: a 20-character name puts it at 15, a
    // 6-character one at 6.
    nameInput.setSelection(Math.min(name.length(), 15));
    // Both runnables wait 200 ms after the text is set.
    binding.nameInput.postDelayed(new ShowKeyboardRunnable(fragment, binding), 200L);
    binding.scrollView.postDelayed(new ScrollToBottomRunnable(binding), 200L);
    return Unit.INSTANCE;
  }

  public LoadedCompletedFunction(ProfileEditFragment fragment) {
    super(1, fragment, ProfileEditFragment.class, "onLoadedCompleted", "onLoadedCompleted(Lcom/kakao/playball/domain/model/user/User;)Z", 8);
  }
}
