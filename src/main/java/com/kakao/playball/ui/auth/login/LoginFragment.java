/*
 * Login screen fragment with two buttons and a settings menu. One button forwards to the SDK
 * LoginButton and the other to the presenter's direct-login path, and the menu's settings icon can
 * show a new badge. Dependencies arrive through injectComponent(), which builds a fresh
 * DaggerLoginFragmentComponent around this fragment. The presenter then drives the view through
 * showLoading, hideLoading, onNotSignUpMessage, goAuthComplete and updateNewBadge. Completion is
 * reported to the host activity captured in onAttach, and the login frame's top margin follows the
 * current orientation.
 */
package com.kakao.playball.ui.auth.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.common.base.Preconditions;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.common.listener.OnBackPressedListener;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.NetworkUtils;
import com.kakao.playball.utils.RxUtils;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.usermgmt.LoginButton;

import javax.inject.Inject;

@ScreenName(id = "로그인")
public class LoginFragment extends BaseFragment implements LoginFragmentView, OnBackPressedListener {

    /**
     * The host activity implements this to be told when login has finished, and goAuthComplete()
     * requires it.
     */
    public interface OnLoginFragmentListener {

        void onGoAuthComplete();
    }

    @BindView(R.id.framen_login_button) public FrameLayout frameLogin;
    @BindView(R.id.button_login_kakao) public TextView buttonLoginKakao;
    /**
     * performClick is invoked on this button from buttonLoginKakao's click handler.
     */
    @BindView(R.id.button_kakao_login) public com.kakao.usermgmt.LoginButton loginButton;
    @BindView(R.id.button_login_direct) public TextView buttonLoginDirect;

    @Inject public LoginFragmentPresenterImpl presenter;
    @Inject public LoadingDialog loadingDialog;
    @Inject public CrashReporter crashReporter;

    /**
     * Kept after menu creation so that updateNewBadge can swap the icon later. It is null until
     * onCreateOptionsMenu runs.
     */
    public MenuItem menuSetting;

    /**
     * Set in onAttach only when the context implements the interface; otherwise it stays null.
     */
    public OnLoginFragmentListener listener;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_login;
    }

    @Override
    public void injectComponent() {

        // A new module wraps this fragment, so the presenter and loading dialog are built against
        // it.
        DaggerLoginFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .loginFragmentModule(new LoginFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    @Nullable @Override public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void onInitView(View view) {
        if (presenter.isHasOptionMenu()) {
            setHasOptionsMenu(true);
        }

        // clickFirst receives the crash reporter along with each handler. A connectivity status of
        // 0 is treated as offline: a toast is shown and no login starts.
        RxUtils.clickFirst(buttonLoginKakao, () -> {
            if (NetworkUtils.getConnectivityStatus(getContext()) == 0) {
                ToastUtils.show(R.string.error_failed_item_result);
                return;
            }

            // Delegates to the SDK button so that its own login flow runs.
            loginButton.performClick();
        }, crashReporter);

        RxUtils.clickFirst(buttonLoginDirect, () -> {
            if (NetworkUtils.getConnectivityStatus(getContext()) == 0) {
                ToastUtils.show(R.string.error_failed_item_result);
                return;
            }

            presenter.loginDirectClick();
        }, crashReporter);

        // Applies the margin for the orientation at creation time; later rotations arrive through
        // onConfigurationChanged.
        reConfigurationLayout(getResources().getConfiguration().orientation);
    }

    @Override
    public void onUnInitView() {
        // Do nothing.
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onNotSignUpMessage() {
        ToastUtils.show(R.string.login_not_kakao_regist);
    }

    @Override
    public void goAuthComplete() {
        // Throws NullPointerException if the host activity does not implement
        // OnLoginFragmentListener, because onAttach then leaves listener null.
        Preconditions.checkNotNull(listener);
        listener.onGoAuthComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the presenter, which owns the login flow.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_auth_login, menu);
        menuSetting = menu.findItem(R.id.action_setting);
        // The icon reflects presenter state at inflation time: the new-badge selector when
        // hasSettingNewBadge() is true, the plain one otherwise.
        menuSetting.setIcon(presenter.hasSettingNewBadge()
                ? R.drawable.selector_icon_setting_new
                : R.drawable.selector_icon_setting
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.action_setting:
                NavigationUtils.goSettingActivity(getContext());
                // Returning true consumes the settings tap, so the superclass does not handle it.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole host activity instead of popping this fragment.
        getActivity().finish();
    }

    public static LoginFragment newInstance(boolean hasOptionMenu) {

        Bundle args = new Bundle();
        // The flag is stored under the key OPTION_MENU in the arguments bundle.
        args.putBoolean("OPTION_MENU", hasOptionMenu);

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void updateNewBadge() {
        // The menu may not exist yet, or at all when the option menu is off. The update is skipped
        // until onCreateOptionsMenu sets menuSetting.
        if (menuSetting != null) {
            menuSetting.setIcon(presenter.hasSettingNewBadge()
                    ? R.drawable.selector_icon_setting_new
                    : R.drawable.selector_icon_setting
            );
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            if (context instanceof OnLoginFragmentListener) {
                listener = (OnLoginFragmentListener) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnLoginFragmentListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter.isHasOptionMenu()) {
            // Invalidating makes onCreateOptionsMenu run again, which refreshes the badge icon on
            // return to the screen.
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Assumes frameLogin sits inside a LinearLayout. Landscape sets a 15dp top margin and portrait
     * 110dp. Any other orientation value keeps the existing margins, though the params are still
     * reassigned.
     */
    private void reConfigurationLayout(int orientation) {
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) frameLogin.getLayoutParams();
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                layoutParams.setMargins(0, (int) AndroidUtils.dp2px(getContext(), 15), 0, 0);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                layoutParams.setMargins(0, (int) AndroidUtils.dp2px(getContext(), 110), 0, 0);
                break;
        }
        frameLogin.setLayoutParams(layoutParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        reConfigurationLayout(newConfig.orientation);
    }
}
