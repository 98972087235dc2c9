/*
 * Abstract binding that holds a toolbar, a scroll view, a text input, two images and several text
 * views, plus a ProfileEditViewModel slot that the constructor leaves null; subclasses supply
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.kakao.playball.ui.auth.profile.ProfileEditViewModel;

public abstract class ProfileEditBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final TextView cancelText;
    public final ImageView editImage;
    public final TextInputEditText nameInput;
    public final TextView nameLabel;
    public final ScrollView scrollView;
    public final TextView emailLabel;
    public final ImageView profileImage;
    public final TextView saveText;
    public final TextView nicknameLabel;
    public final Toolbar toolbar;
    public ProfileEditViewModel viewModel;

    /**
     * Fields are filled by argument position, not parameter name: the cancelText argument goes to
     * nameLabel, nameText to profileImage, viewModel to nicknameLabel, profileImage to editImage,
     * progress2 to emailLabel, error to cancelText and nickname to toolbar.
     */
    public ProfileEditBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText nameInput, TextView cancelText, View emailText, ImageView nameText, TextView saveText, TextView viewModel, ImageView profileImage, ScrollView progress1, TextView progress2, TextView error, Toolbar nickname) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.nameLabel = cancelText;
        this.profileImage = nameText;
        this.saveText = saveText;
        this.nicknameLabel = viewModel;
        this.editImage = profileImage;
        this.scrollView = progress1;
        this.emailLabel = progress2;
        this.cancelText = error;
        this.toolbar = nickname;
    }

    public abstract void setViewModel(ProfileEditViewModel profileEditViewModel);
}
