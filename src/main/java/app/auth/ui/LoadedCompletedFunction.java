/*
 * Function reference to ProfileEditFragment.onLoadedCompleted that fills the edit form once a user
 * is loaded. If the user has skin data, Glide loads its profile image centre-cropped, with a
 * placeholder from nextLoadingHolder(), an error drawable, and a CircleCropTransformation built
 * from highlightColor and the image size. It then puts the name in the input, places the cursor,
 * and posts keyboard and scroll actions.
 */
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

public final class LoadedCompletedFunction extends AdaptedFunctionReference implements Function1 {
  @Override
  public Object invoke(Object arg) {
    User user = (User) arg;
    Intrinsics.checkNotNullParameter(user, "p0");
    ProfileEditFragment fragment = (ProfileEditFragment)this.receiver;
    ProfileEditBinding binding = (ProfileEditBinding)fragment.getBinding();
    if (user.getUserSkinData() != null) {
      CircleCropRequestManager requestManager = (CircleCropRequestManager) com.bumptech.glide.Glide.with(fragment.requireContext());
      UserSkinData skinData = user.getUserSkinData();
      Intrinsics.checkNotNull(skinData);
      requestManager.load(skinData.getProfileImageUrl()).centerCrop().placeholder(LoadingHolderImages.INSTANCE.nextLoadingHolder()).error(R.drawable.image_error_profile).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCropTransformation(((Number)fragment.highlightColor.getValue()).intValue(), fragment.getImageSize()))).into(binding.editImage);
    }

    binding.nameInput.setText((CharSequence)user.getName());
    EditText nameInput = binding.nameInput;
    String name = user.getName();
    // The name must be non-null here; checkNotNull throws before the cursor is moved.
    Intrinsics.checkNotNull(name);
    // The cursor goes to the end of the name but no further than 15. A 9-character name puts it at
    // 9; a 20-character name puts it at 15.
    nameInput.setSelection(Math.min(name.length(), 15));
    // Both runnables are posted with a 200 ms delay on the views' own queues, so they run after
    // this call has returned.
    binding.nameInput.postDelayed(new ShowKeyboardRunnable(fragment, binding), 200L);
    binding.scrollView.postDelayed(new ScrollToBottomRunnable(binding), 200L);
    return Unit.INSTANCE;
  }

  public LoadedCompletedFunction(ProfileEditFragment fragment) {
    super(1, fragment, ProfileEditFragment.class, "onLoadedCompleted", "onLoadedCompleted(Lcom/kakao/playball/domain/model/user/User;)Z", 8);
  }
}
