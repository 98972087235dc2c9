/*
 * A full-screen dialog where a broadcaster picks a channel and a category and types a title before
 * going live. Channel and category lists arrive as LiveData from the activity-scoped
 * BroadcastViewModel, and setChannels and setCategoryList restore the last saved choices from
 * SettingPref into the views. Both pickers are child ItemSelectDialogFragments, and their
 * selections come back through onActivityResult, told apart by the request codes. The start button
 * checks the title with BadKeywordManager, saves it for the channel and checks connectivity before
 * opening the terms dialog. Dismissing this dialog finishes the host activity.
 */
package com.kakao.playball.ui.camera.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.base.dialog.BaseDialogFragment;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.listener.OnBackPressedListener;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.camera.event.CameraEvent;
import com.kakao.playball.ui.camera.setting.dialog.BroadcastTermsDialogFragment;
import com.kakao.playball.ui.camera.setting.dialog.ItemSelectDialogFragment;
import com.kakao.playball.ui.camera.setting.dialog.PreferenceDialogFragment;
import com.kakao.playball.ui.camera.viewmodel.BroadcastViewModel;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.NetworkUtils;
import com.kakao.playball.utils.RxUtils;
import com.kakao.playball.utils.ToastUtils;
import com.squareup.otto.Bus;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BroadcastSettingFragment extends BaseDialogFragment implements OnBackPressedListener {

    @Inject
    public CrashReporter crashReporter;
    @Inject
    public BroadcastSettingFragmentPresenterImpl presenter;
    @Inject
    public Bus bus;
    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;
    @Inject
    public PlayballMessageDialog playballMessageDialog;
    @Inject
    public SettingPref settingPref;
    @Inject
    public BadKeywordManager badKeywordManager;
    @Inject
    public AuthPref authPref;
    @BindView(R.id.button_switch_camera)
    public ImageView buttonSwitchCamera;
    @BindView(R.id.button_start_broadcast)
    public View buttonStartBroadcast;
    @BindView(R.id.container_setting)
    public View containerSetting;
    @BindView(R.id.edit_title)
    public EditText editTitle;
    @BindView(R.id.container_category)
    public View containerCategory;
    @BindView(R.id.text_category)
    public TextView textTitleView;
    @BindView(R.id.view_dim)
    public View viewDim;
    @BindView(R.id.text_channel_name)
    public TextView textChannelName;
    @BindView(R.id.image_channel)
    public ImageView imageChannel;
    @Inject
    public CompositeDisposable compositeDisposable;
    /**
     * Both lists start empty and are replaced by LiveData emissions. The pickers and saved
     * settings work with list indices, so a saved channel index points at whatever entry now sits
     * at that position.
     */
    public List<Channel> channelList = Lists.newArrayList();
    public List<Category> categoryList = Lists.newArrayList();
    /**
     * The selected channel. It stays null until setChannels receives a non-empty list, and saving
     * the title and opening the terms dialog both depend on it.
     */
    public Channel channel;
    /**
     * Passed to ItemSelectDialogFragment and matched in onActivityResult, so the category picker's
     * result is not mistaken for the channel picker's.
     */
    public static final int REQUEST_CATEGORY = 17;
    public static final int REQUEST_CHANNEL = 18;

    public BroadcastSettingFragment() {}

    /**
     * result is an index into categoryList, and a negative value, such as the -1 default when no
     * extra was sent, is ignored. The category id is saved rather than the index, so the choice
     * stays correct if the list order changes. The label shows the name the picker returned.
     */
    private void handleCategoryResult(int result, String name) {
        if (result > -1) {
            Category category = categoryList.get(result);
            int categoryId = category.getId();
            settingPref.category().put(categoryId);
            textTitleView.setText(name);
        }
    }

    /**
     * The ViewModel is taken from the activity, so the lists are shared at activity scope, while
     * the observers follow this fragment's lifecycle and stop when it is destroyed.
     */
    private void initViewModel() {
        BroadcastViewModel viewModel = ViewModelProviders.of(getActivity()).get(BroadcastViewModel.class);
        viewModel.getCategoryLiveData().observe(this, this::setCategoryList);
        viewModel.getChannelLiveData().observe(this, this::setChannels);
    }

    public static DialogFragment newInstance() {
        Bundle args = new Bundle();
        DialogFragment fragment = new BroadcastSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns when the fragment has no fragment manager, which is the case when it isn't attached.
     * The preference dialog gets the current channel, which may still be null.
     */
    private void onBroadcastSettingButtonClick() {
        if (getFragmentManager() == null) return;
        final boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        DialogFragment dialogFragment = PreferenceDialogFragment.newInstance(channel, portrait);
        dialogFragment.show(getChildFragmentManager(), "FRAGMENT_STACK_BROADCAST_SETTING_PREFERENCE");
    }

    /**
     * defaultValue is the index of the saved category id and is preselected in the picker.
     * keywords is built in categoryList order, so the index the picker returns maps straight back
     * in handleCategoryResult.
     */
    private void onCategoryButtonClick() {
        Integer categoryId = settingPref.category().get();
        int defaultValue = Category.findIndexById(categoryList, categoryId);

        ArrayList<String> keywords = new ArrayList<>();
        for (Category category : categoryList) {
            keywords.add(category.getKeyword());
        }

        final boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        DialogFragment dialogFragment = ItemSelectDialogFragment.newInstance(portrait, keywords, defaultValue, REQUEST_CATEGORY, false);
        dialogFragment.show(getChildFragmentManager(), "FRAGMENT_STACK_BROADCAST_SETTING_CATEGORY");
    }

    /**
     * Steps run in order: empty check, keyword check, save, then network check. A title with a
     * prohibited keyword clears the saved title for this channel instead of keeping it. The click
     * does nothing until setChannels has set channel.
     */
    private void onNextPageButtonClick() {
        // The title is trimmed, so one made only of spaces counts as empty.
        String title = editTitle.getText().toString().trim();
        if (title.isEmpty()) {
            ToastUtils.show(R.string.broadcast_setting_error_empty_title);
            return;
        }

        if (channel == null) {
            return;
        }

        // The keyword check runs on the trimmed title. A rejected title overwrites any earlier
        // draft for this channel with an empty string.
        if (!badKeywordManager.isOk(title)) {
            settingPref.title(channel.getId()).put("");
            ToastUtils.show(R.string.chat_prohibit_keyword_message);
            return;
        }
        settingPref.title(channel.getId()).put(title);

        // Only 1, 0 and 3 are handled: 1 asks for confirmation, 0 shows an alert and stops, and 3
        // continues with no prompt. Any other status ends the click with nothing shown, though the
        // title is already saved.
        int connectivityStatus = NetworkUtils.getConnectivityStatus(getContext());

        // 모바일 네트워크: 방송 시작 전 확인
        if (connectivityStatus == 1) {
            // The fragment holds one PlayballMessageDialog, so a message still on screen is
            // dismissed before the new one is shown in it.
            if (playballMessageDialog.isShowing()) {
                playballMessageDialog.dismiss();
            }

            playballMessageDialog.show(PlayballMessageDialog
                    .builder(getContext())
                    .setTitle(getString(R.string.alert))
                    .setMessage(getString(R.string.broadcast_alert_lte))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.broadcast_alert_positive_default), (dialog, which) -> {
                        // The terms dialog opens only from the positive button. Cancel and the
                        // cancel listener just close the alert and keep the saved title.
                        onNextPageComplete();
                        dialog.dismiss();
                    })
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                    .setOnCancelListener(DialogInterface::dismiss));

        } else if (connectivityStatus == 0) {
            // 네트워크 연결 없음
            if (playballMessageDialog.isShowing()) {
                playballMessageDialog.dismiss();
            }

            playballMessageDialog.show(PlayballMessageDialog
                    .builder(getContext())
                    .setTitle(getString(R.string.alert))
                    .setMessage(getString(R.string.broadcast_alert_not_connected))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.broadcast_alert_positive_default), (dialog, which) -> dialog.dismiss()));

        } else if (connectivityStatus == 3) {
            onNextPageComplete();
        }
    }

    /**
     * The terms dialog is shown with the activity's fragment manager, not this fragment's child
     * manager, so it is not a child of this dialog. Nothing happens when the fragment is detached.
     */
    private void onNextPageComplete() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        DialogFragment dialogFragment = BroadcastTermsDialogFragment.newInstance(channel);
        dialogFragment.show(fragmentManager, "FRAGMENT_STACK_BROADCAST_TERMS");
    }

    /**
     * 카테고리 세팅.
     *
     * @param list 카테고리 리스트.
     *             저장된 카테고리가 화면에 표시된다.
     */
    private void setCategoryList(List<Category> list) {
        // The list is stored even when empty, so the category picker then offers no items.
        // Otherwise the saved category id is looked up and its keyword is shown.
        categoryList = list;

        if (categoryList.isEmpty()) return;

        int categoryId = settingPref.category().get();
        int defaultValue = Category.findIndexById(categoryList, categoryId);
        textTitleView.setText(categoryList.get(defaultValue).getKeyword());
    }

    /**
     * The title field is filled with the title saved under this channel's id, so each channel
     * keeps its own draft. A channel with no skin data, or with a null or empty image URL, shows
     * the error profile drawable.
     */
    private void setChannelInfo(Channel channel) {
        if (channel == null) {
            return;
        }
        editTitle.setText(settingPref.title(channel.getId()).get());
        textChannelName.setText(channel.getName());
        if (channel.getChannelSkinData() == null) {
            imageChannel.setImageDrawable(imageLoadingDelegator.getImageErrorProfile());
            return;
        }

        // fromNullable(...).or("") turns a null URL into "", so one isEmpty check covers both
        // cases.
        String imageUrl = Optional.fromNullable(channel.getChannelSkinData().getProfileImageUrl()).or("");
        if (!StringUtils.isEmpty(imageUrl)) {
            ImageLoadingDelegator.ImageLoadingSet imageLoadingSet = imageLoadingDelegator.getImageLoadingProfile();

            // Glide shows the loading drawable until the image arrives and the error drawable if
            // loading fails. The image is center-cropped and then circle-cropped.
            GlideApp.with(this)
                    .load(imageUrl)
                    .dontAnimate()
                    .placeholder(imageLoadingSet.getLoadingDrawable())
                    .error(imageLoadingDelegator.getImageErrorProfile())
                    .centerCrop()
                    .circleCrop()
                    .into(imageChannel);

        } else {
            imageChannel.setImageDrawable(imageLoadingDelegator.getImageErrorProfile());
        }
    }

    /**
     * The saved index is kept per user id. If it is past the end of the new list, the first
     * channel is used; for example, saved index 3 with 2 channels selects channelList.get(0).
     */
    private void setChannels(@NonNull List<Channel> list) {
        channelList = list;

        if (channelList.isEmpty()) {
            return;
        }

        int lastSelectedChannelIndex = settingPref.channel(authPref.userId().get()).get();
        channel = lastSelectedChannelIndex < channelList.size() ? channelList.get(lastSelectedChannelIndex) : channelList.get(0);
        setChannelInfo(channel);
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_broadcast_setting;
    }

    @Override
    public void injectComponent() {
        // Builds this fragment's Dagger component from the application component and a module
        // bound to this fragment, then fills the @Inject fields. Those fields are unusable until
        // this runs.
        DaggerBroadcastSettingFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .broadcastSettingFragmentModule(new BroadcastSettingFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void bindingPresenter() {

    }

    @Override
    public void unBindingPresenter() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // RESULT_SELECT falls back to -1 when missing, which both branches treat as no
            // selection.
            int result = data.getIntExtra("RESULT_SELECT", -1);
            String name = data.getStringExtra("RESULT_NAME");
            switch (requestCode) {
                case REQUEST_CATEGORY:
                    handleCategoryResult(result, name);
                    break;
                case REQUEST_CHANNEL:
                    // An index past the end keeps the current channel. The index is saved either
                    // way, and setChannels then falls back to the first channel. A missing selection
                    // changes nothing.
                    if (result < 0) {
                        break;
                    }
                    if (channelList.size() - 1 >= result) {
                        channel = channelList.get(result);
                        Timber.d("debug -- selected channelId: %d, name: %s", channel.getId(), channel.getName());
                    }
                    settingPref.channel(authPref.userId().get()).put(result);
                    setChannelInfo(channel);
                    break;
            }
        }
    }

    /**
     * Names are mapped in list order, so the picked index lines up with channelList. Subscription
     * and delivery both happen on the main thread, so the dialog is shown from the UI thread. The
     * picker preselects the index saved for the current user.
     */
    @OnClick({R.id.container_channel, R.id.text_channel_name, R.id.image_channel})
    public void onClickChannelName() {
        int channelSize = channelList.size();
        if (channelSize <= 0) return;

        Disposable disposable = Flowable
                .fromIterable(channelList)
                .map(Channel::getName)
                .toList(channelSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(channelNames -> {
                    int defaultValue = settingPref.channel(authPref.userId().get()).get();
                    DialogFragment dialogFragment = ItemSelectDialogFragment
                            .newInstance(true, channelNames, defaultValue, REQUEST_CHANNEL, false);
                    dialogFragment.show(getChildFragmentManager(), "channel");
                });
        // The subscription is kept so that onUnInitView can dispose of it together with the
        // others.
        compositeDisposable.add(disposable);
    }

    @OnClick(R.id.button_close)
    public void onClickClose() {
        dismiss();
    }

    /**
     * The first tap while editing hides the keyboard and drops focus. A tap with no focus hides
     * the dim view.
     */
    @OnClick(R.id.view_dim)
    public void onClickDim() {
        if (editTitle.hasFocus()) {
            AndroidUtils.hideSoftKeyboard(getContext(), editTitle);
            editTitle.clearFocus();
        } else {
            viewDim.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void onInitView(View view) {
        initViewModel();
        // BadKeywordManager is provided per fragment, so each new fragment starts with updatedAt
        // null and its first update always sends a request.
        badKeywordManager.update();
        // These two settings make the title wrap over several lines instead of scrolling sideways.
        editTitle.setHorizontallyScrolling(false);
        editTitle.setMaxLines(Integer.MAX_VALUE);
        RxUtils.clickFirst(buttonSwitchCamera, this::onClickSwitchCamera, crashReporter);
        RxUtils.clickFirst(buttonStartBroadcast, this::onNextPageButtonClick, crashReporter);
        RxUtils.clickFirst(containerCategory, this::onCategoryButtonClick, crashReporter);
        RxUtils.clickFirst(containerSetting, this::onBroadcastSettingButtonClick, crashReporter);
    }

    @Override
    public void onUnInitView() {
        // Disposes of the subscriptions made by the channel picker clicks.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void onClickSwitchCamera() {
        bus.post(new CameraEvent.Switch());
    }

    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.edit_title, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTitleChanged(Editable s) {
        String title = s.toString().trim();
        buttonStartBroadcast.setSelected(title.length() > 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.NoTitleDialog);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The back key is consumed here and forwarded to the host activity's onBackPressed,
        // instead of the dialog's default cancel.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                getActivity().onBackPressed();
                return true;
            }
            return false;
        });
        // ADJUST_RESIZE shrinks the window above the soft keyboard, so the title field and the
        // buttons stay visible while typing.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return dialog;
    }

    /**
     * Any dismissal, including the close button, finishes the host activity, so the activity lasts
     * only as long as this dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
