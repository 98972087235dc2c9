/*
 * Runs the nickname and profile-image editing screen in either a register mode or a modify mode,
 * with the mode taken from presenter.getProfileMode(). The fragment is the passive view of
 * ProfileFormEditFragmentPresenterImpl: clicks, the save action and activity results are forwarded
 * to the presenter, and the presenter calls back through ProfileFormEditFragmentView methods such
 * as requestCameraCapture, startCropActivity, showUploadImage, onLoadedCompleted and
 * onSavedCompleted. Picking an image runs from the bottom sheet through a permission check to a
 * camera or gallery activity, then onActivityResult, the presenter and a square crop. The host
 * activity must implement OnProfileEditFragmentListener, because a finished save is handed to it.
 */
package com.kakao.playball.ui.auth.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Preconditions;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import app.glide.CircleCropTransformation;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.widget.bottomsheet.BottomSheetWrapper;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.NetworkUtils;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.playball.utils.VersionUtils;
import com.kakao.playball.utils.permission.PermissionsUtils;
import com.soundcloud.android.crop.Crop;
import com.squareup.phrase.Phrase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

@ScreenName(id = "프로필 편집")
public class ProfileFormEditFragment extends BaseFragment implements ProfileFormEditFragmentView {

    /**
     * Values accepted by bindWarningType and listed in the WarningType IntDef: NONE shows the
     * nickname hint, MESSAGE swaps it for warning text.
     */
    public static final int WARNING_NONE = 0x00;
    public static final int WARNING_MESSAGE = 0x01;
    public static final String CROPED_IMAGE_NAME = "temp_crop_image.jpg";

    @BindView(R.id.scroll_view)
    public ScrollView scrollView;

    /**
     * Border width passed to CircleCropTransformation by all three image loads in this class.
     */
    @BindDimen(R.dimen.profile_border_size)
    public int profileBorderSize;

    @BindView(R.id.text_profile_edit_title)
    public TextView textProfileEditTitle;

    @BindView(R.id.profile_user_image_view)
    public ImageView imageProfileImage;

    @SuppressWarnings("unused")
    @BindView(R.id.profile_title_text_hint)
    public TextView textProfileNicknameHint;

    @SuppressWarnings("unused")
    @BindView(R.id.text_warning)
    public TextView textWarning;

    @SuppressWarnings("unused")
    @BindView(R.id.edit_name_input)
    public EditText editNameInput;

    @SuppressWarnings("unused")
    @BindView(R.id.edit_text_count_view)
    public TextView editTextCountView;

    @SuppressWarnings("unused")
    @BindView(R.id.profile_save_text_view)
    public TextView textProfileSaveBtn;

    @SuppressWarnings("unused")
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Used only by showUploadImage, so a newly picked picture gets a different ring colour from
     * borderColor2, which onShowProfileImage and onLoadedCompleted use for existing profile
     * images.
     */
    @BindColor(R.color.ktv_c_0F000000)
    public int borderColor1;

    @BindColor(R.color.ktv_c_15FFFFFF)
    public int borderColor2;

    /**
     * Bound in bindingPresenter and unbound in unBindingPresenter; it also decides the profile
     * mode read by onInitView and onCreateOptionsMenu.
     */
    @Inject public ProfileFormEditFragmentPresenterImpl presenter;

    @Inject public ImageLoadingDelegator imageLoadingDelegator;

    @Inject public CrashReporter crashReporter;

    /**
     * One injected dialog instance; onProfileSaveClick dismisses it before showing it again, so
     * repeated taps never stack alerts.
     */
    @Inject public PlayballMessageDialog messageDialog;

    @Inject public LoadingDialog loadingDialog;

    /**
     * The mode is stored under "PROFILE_MODE"; the fragment never reads this key itself, since its
     * branches ask presenter.getProfileMode().
     */
    public static ProfileFormEditFragment newInstance(@ProfileMode int profileMode) {
        Bundle args = new Bundle();
        args.putInt("PROFILE_MODE", profileMode);
        ProfileFormEditFragment fragment = new ProfileFormEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_profile;
    }

    @Override
    public void injectComponent() {
        // Fills every @Inject field of this fragment; the module receives this fragment, so it can
        // supply it to what it builds.
        DaggerProfileFormFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .profileFormFragmentModule(new ProfileFormFragmentModule(this))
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

    @Override
    @Nullable
    public Presenter getViewListener() {
        return presenter;
    }

    /**
     * The keyboard is hidden right after the sheet is requested, not after an item is chosen.
     */
    @OnClick(R.id.profile_image_change_btn)
    public void onImageChangeClick() {
        // 이미지 선택 화면 보이기
        BottomSheetWrapper.show(getContext(), R.menu.menu_image_select, -1, item -> {
            // Ids other than the two pick items fall through and do nothing.
            switch (item) {
                case R.id.pick_camera:
                    // Runtime permission checks run only on Marshmallow and later; older platforms
                    // grant them at install, so the picker starts at once.
                    if (VersionUtils.hasMarshmallow()) {
                        // The camera path needs camera plus both storage permissions; if any is
                        // missing it requests all three under code 2012, and
                        // onRequestPermissionsResult starts the capture again once they are
                        // granted.
                        PermissionsUtils.check(getContext())
                                .permissions(Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .hasPermissions(permissions -> startImageCameraPick())
                                .noPermissions(permissions -> requestPermissions(new String[]{
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE},
                                        2012))
                                .check();
                    } else {
                        startImageCameraPick();
                    }
                    break;
                case R.id.pick_gallery:
                    if (VersionUtils.hasMarshmallow()) {
                        // Gallery picking needs only read access and uses request code 2013,
                        // matched in onRequestPermissionsResult.
                        PermissionsUtils.check(getContext())
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .hasPermissions(permissions -> startPickGallery())
                                .noPermissions(permissions -> requestPermissions(new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE},
                                        2013
                                        ))
                                .check();
                    } else {
                        startPickGallery();
                    }
                    break;
            }
        });
        AndroidUtils.hideSoftKeyboard(getContext(), editNameInput);
    }

    private void startImageCameraPick() {
        // The presenter chooses where the photo is saved and comes back through
        // requestCameraCapture with that Uri.
        presenter.startCameraCapture();
    }

    private void startPickGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(
                Intent.createChooser(intent, getString(R.string.app_name)), 2008);
    }

    @Override
    public void requestCameraCapture(@NonNull final Uri savePath) {
        // EXTRA_OUTPUT makes the camera write the full image to savePath instead of returning data
        // in the result Intent, which is why the 2009 branch of onActivityResult never reads the
        // Intent. The read-permission flag lets the camera app reach that Uri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .putExtra(MediaStore.EXTRA_OUTPUT, savePath)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // If no installed app can handle the capture intent, the method returns with no feedback
        // to the user.
        if (!AndroidUtils.isIntentAvailable(getContext(), intent)) return;
        startActivityForResult(intent, 2009);
    }

    @Override
    public void startCropActivity(@NonNull final Uri source, @NonNull final Uri output) {
        // Starts a square crop from source into output; its result arrives in onActivityResult as
        // Crop.REQUEST_CROP.
        Crop.of(source, output).asSquare().start(getContext(), this);
    }

    @Override
    public void showLoading() {
        // Guarded so that repeated calls show the dialog only once; hideLoading mirrors this for
        // dismissal.
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (!loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.dismiss();
    }

    @Override
    public void showUploadImage(String path) {
        // Same pipeline as onShowProfileImage except for the border colour, so only the ring
        // colour tells a fresh upload from a stored image.
        ImageLoadingDelegator.ImageLoadingSet set = imageLoadingDelegator.getImageLoadingProfile();
        GlideApp.with(getContext())
                .load(path)
                .dontAnimate()
                .placeholder(set.getLoadingDrawable())
                .error(imageLoadingDelegator.getImageErrorThumb())
                .apply(RequestOptions.bitmapTransform(new CircleCropTransformation(borderColor1, profileBorderSize)))
                .into(imageProfileImage);
    }

    @Override
    public void onShowProfileImage(String profilePath) {
        ImageLoadingDelegator.ImageLoadingSet set = imageLoadingDelegator.getImageLoadingProfile();
        GlideApp.with(getContext())
                .load(profilePath)
                .dontAnimate()
                .placeholder(set.getLoadingDrawable())
                .error(imageLoadingDelegator.getImageErrorThumb())
                .apply(RequestOptions.bitmapTransform(new CircleCropTransformation(borderColor2, profileBorderSize)))
                .into(imageProfileImage);
    }

    @Override
    public void bindWarningType(@WarningType int type, @NonNull final String text) {
        // With WARNING_NONE the text argument is ignored; values outside the two constants change
        // nothing.
        switch (type) {
            case WARNING_NONE:
                textProfileNicknameHint.setVisibility(View.VISIBLE);
                textWarning.setVisibility(View.GONE);
                break;
            case WARNING_MESSAGE:
                textProfileNicknameHint.setVisibility(View.GONE);
                textWarning.setVisibility(View.VISIBLE);
                textWarning.setText(text);
                break;
        }
    }

    @SuppressWarnings("unused")
    @OnEditorAction(R.id.edit_name_input)
    public boolean onEditorAction(int actionId, KeyEvent event) {
        // Send and Done just close the keyboard and report the event as handled; returning false
        // for any other action leaves it to the default editor handling.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
            case EditorInfo.IME_ACTION_DONE:
                AndroidUtils.hideSoftKeyboard(getContext(), editNameInput);
                return true;
            default:
                return false;
        }
    }

    @OnClick(R.id.profile_save_text_view)
    public void onProfileSaveClick() {

        AndroidUtils.hideSoftKeyboard(getContext(), editNameInput);
        // A connectivity status of 0 is handled as offline: a non-cancelable alert is shown and
        // nothing is sent to the presenter.
        if (NetworkUtils.getConnectivityStatus(getContext()) == 0) {
            if (messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
            messageDialog.show(
                    PlayballMessageDialog.builder(getContext())
                            .setTitle(getString(R.string.alert))
                            .setMessage(getString(R.string.profile_edit__alert_not_connected))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.done), (dialog, which) -> dialog.dismiss())
            );
        } else {
            // Unlike the toolbar save action, this path sends the text without trimming it and
            // does not ask isUpdateProfileEnable first.
            presenter.onSaveProfileProcess(editNameInput.getText().toString());
        }
    }

    @Override
    public void onSavedCompleted(@NonNull User user) {
        // listener is set in onAttach; if it is still null here, checkNotNull throws
        // NullPointerException instead of silently losing the saved user.
        Preconditions.checkNotNull(listener);
        listener.onSavedCompleted(user);
    }

    @Override
    public void onErrorState() {
        // On an error the presenter reports, the screen simply backs out.
        getActivity().onBackPressed();
    }

    @Override
    public void onLoadedCompleted(@NonNull User user) {
        ImageLoadingDelegator.ImageLoadingSet set = imageLoadingDelegator.getImageLoadingProfile();
        // The profile image is loaded only when skin data exists; without it the ImageView keeps
        // its current content.
        if (user.getUserSkinData() != null) {
            GlideApp.with(getContext())
                    .load(user.getUserSkinData().getProfileImageUrl())
                    .dontAnimate()
                    .placeholder(set.getLoadingDrawable())
                    .error(imageLoadingDelegator.getImageErrorThumb())
                    .apply(RequestOptions.bitmapTransform(new CircleCropTransformation(borderColor2, profileBorderSize)))
                    .into(imageProfileImage);
        }
        editNameInput.setText(user.getName());
        // Puts the cursor at the end of the name. The clamp to 15 matches the LengthFilter from
        // onInitView: if that filter cuts a 20-character name to 15, setSelection(20) would be
        // past the end, while min(20, 15) gives 15.
        editNameInput.setSelection(Math.min(user.getName().length(), 15));

        // The 200 ms delay lets the new text and layout settle first; the null check guards
        // against the bound field having been cleared before the task runs.
        editNameInput.postDelayed(() -> {
            if (editNameInput != null) {
                AndroidUtils.showSoftKeyboard(getContext(), editNameInput);
            }
        },200);

        // Scrolling to the bottom keeps the input and save area in view above the keyboard.
        scrollView.postDelayed(() -> {
            if (scrollView != null) {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        },200);

    }

    @Override
    public void onInitView(View view) {
        // Register mode has no toolbar or title and uses the in-layout save button, with the
        // counter preset to 0 of 15. Modify mode makes the toolbar the action bar with a back icon
        // and an empty title and turns on the options menu that holds the save action.
        switch (presenter.getProfileMode()) {
            case PROFILE_MODE_REGISTER:
                textProfileEditTitle.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                textProfileSaveBtn.setVisibility(View.VISIBLE);
                editTextCountView.setText(
                        Phrase.from(getContext(), R.string.profile_edit_count_limit_format)
                                .put("current_count", 0)
                                .put("max_count", 15)
                                .format().toString());
                break;
            case PROFILE_MODE_MODIFY:
                textProfileEditTitle.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                textProfileSaveBtn.setVisibility(View.GONE);
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_press_btn);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
                setHasOptionsMenu(true);
                break;
        }
        // Caps the name at 15 characters, the same limit shown as max_count and used to clamp the
        // selection in onLoadedCompleted.
        editNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        editNameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText in onLoadedCompleted. For example,
                // deleting the last character gives length 0: save is disabled, the counter reads
                // 0 of 15, and the "input nickname" warning replaces the hint.
                textProfileSaveBtn.setEnabled(s.length() > 0);
                editTextCountView.setText(Phrase.from(getContext(), R.string.profile_edit_count_limit_format)
                        .put("current_count", s.length())
                        .put("max_count", 15)
                        .format().toString());

                bindWarningType(s.length() != 0 ? WARNING_NONE : WARNING_MESSAGE, getString(R.string.profile_edit_input_nickname));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the starting enabled state, since the watcher reacts only to later changes.
        textProfileSaveBtn.setEnabled(editNameInput.getText().toString().length() != 0);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Keeps the keyboard visible and resizes the window around it, so the scroll view shrinks
        // instead of being covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onUnInitView() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // In modify mode every item already in the menu is hidden before the profile menu is
        // inflated, leaving only this screen's actions; register mode leaves the menu as it is.
        if (presenter.getProfileMode() == PROFILE_MODE_MODIFY) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
            inflater.inflate(R.menu.menu_profile_edit, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // Up navigation closes the keyboard before leaving, so it does not stay open over the
            // previous screen.
            case android.R.id.home:
                AndroidUtils.hideSoftKeyboard(getContext(), editNameInput);
                getActivity().onBackPressed();
                break;
            case R.id.action_save:
                AndroidUtils.hideSoftKeyboard(getContext(), editNameInput);
                // The name is trimmed, so "  kim " is checked and saved as "kim". If the presenter
                // reports no updatable change, the screen just backs out without saving.
                String inputName = editNameInput.getText().toString().trim();
                if (!presenter.isUpdateProfileEnable(inputName)) {
                    getActivity().onBackPressed();
                } else {
                    presenter.onSaveProfileProcess(inputName);
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String permissions[],
            @NonNull int[] grantResults) {
        // Rebuilds the same permission set used in the request, so that a full grant re-runs the
        // matching start action. The denial callback is empty, which means a refusal does nothing;
        // other request codes are ignored.
        if (requestCode == 2012) {
            PermissionsUtils
                    .result()
                    .addPermissions(
                            2012,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .putActions(2012,
                            this::startImageCameraPick,
                            (deniedPermissions, deniedResults) -> { })
                    .result(requestCode, permissions, grantResults);
        } else if (requestCode == 2013) {
            PermissionsUtils
                    .result()
                    .addPermissions(
                            2013,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .putActions(2013,
                            this::startPickGallery,
                            (deniedPermissions, deniedResults) -> { })
                    .result(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch acts only on RESULT_OK, so a cancelled picker, camera or crop leaves the
        // current image unchanged.
        switch (requestCode) {
            case 2008:
                if (resultCode == Activity.RESULT_OK) {
                    Uri originUri = data.getData();
                    // A successful gallery result without a Uri shows a toast instead of reaching
                    // the presenter.
                    if (originUri == null) {
                        ToastUtils.show("이미지가 선택되지 않았습니다");
                        break;
                    }
                    presenter.selectPicture(originUri);
                }
                break;

            case 2009:
                if (resultCode == Activity.RESULT_OK) {
                    // No Intent data is read here, because the photo was written to the Uri given
                    // in requestCameraCapture.
                    presenter.handleCaptureCamera();
                }
                break;

            case Crop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.handleCropResult();
                }
                break;
        }
    }

    /**
     * Assigned from the host activity in onAttach and used by onSavedCompleted.
     */
    public OnProfileEditFragmentListener listener;

    public interface OnProfileEditFragmentListener {
        void onSavedCompleted(@NonNull User user);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails fast at attach time with the host named in the message, rather than later when
            // a save completes.
            listener = (OnProfileEditFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnProfileFragmentListener");
        }
    }

    /**
     * Source-only IntDef, checked by lint on bindWarningType arguments and gone at runtime.
     */
    @IntDef({WARNING_NONE, WARNING_MESSAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WarningType {
    }

    /**
     * Mode values for newInstance and the ProfileMode IntDef; onInitView and onCreateOptionsMenu
     * branch on them.
     */
    public static final int PROFILE_MODE_REGISTER = 1;  // 회원가입
    public static final int PROFILE_MODE_MODIFY = 2;    // 수정

    @IntDef({PROFILE_MODE_REGISTER, PROFILE_MODE_MODIFY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileMode {
    }

}
