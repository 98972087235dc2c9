/*
 * Abstract data binding base for the login screen. It keeps the two login buttons and the frame
 * around them, and leaves setViewModel to a subclass such as LoginBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.auth.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView directLoginButton;
    public final TextView socialLoginButton;
    public final FrameLayout loginButtonFrame;

    static {
        DEFAULT_VALUE = 0;
    }

    public LoginBinding(Object bindingComponent, View root, int localFieldCount, TextView directLoginButton, TextView socialLoginButton, ImageView copyRight, FrameLayout loginButtonFrame, LinearLayout layoutMyLogin) {
        super(bindingComponent, root, localFieldCount);
        this.directLoginButton = directLoginButton;
        this.socialLoginButton = socialLoginButton;
        this.loginButtonFrame = loginButtonFrame;
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
