/*
 * A sliding settings panel for one broadcast. It loads the stored settings for a channel into
 * switches, text fields and picker rows and lets the user edit them. On save it checks the input
 * and writes it back to SettingPref, then slides out before dismissing. onCreate reads the channel
 * and orientation from the arguments, and onInitView fills the views through loadPreference, which
 * also asks the presenter for the channel's revenue partners and settings to enable or disable the
 * ad and donation switches. Picker rows hide the panel and open an ItemSelectDialogFragment child
 * with a REQUEST_ code; onActivityResult reopens the panel and keeps the chosen index and name in
 * the current* fields until save. A host Context that implements Callback is told when the panel
 * shows and hides, and after a save in landscape.
 */
package com.kakao.playball.ui.camera.setting.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.base.dialog.BaseDialogFragment;
import com.kakao.playball.common.delegator.SoftKeyboardDelegator;
import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.domain.model.cast.biz.ChannelRevenuePartner;
import com.kakao.playball.domain.model.cast.biz.ChannelRevenueSetting;
import com.kakao.playball.domain.model.cast.biz.Revenue;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.user.PDLevel;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.camera.media.common.BroadcastConstants;
import com.kakao.playball.ui.camera.setting.BadKeywordManager;
import com.kakao.playball.ui.camera.setting.BroadcastSettingFragmentModule;
import com.kakao.playball.ui.camera.setting.BroadcastSettingFragmentPresenterImpl;
import com.kakao.playball.ui.camera.setting.DaggerBroadcastSettingFragmentComponent;
import com.kakao.playball.ui.camera.viewmodel.BroadcastViewModel;
import com.kakao.playball.ui.tooltip.AdToolTip;
import com.kakao.playball.ui.tooltip.DonationToolTip;
import com.kakao.playball.ui.tooltip.ReplayUploadToolTip;
import com.kakao.playball.ui.tooltip.ToolTip;
import com.kakao.playball.ui.tooltip.ToughToolTip;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.RxUtils;
import com.kakao.playball.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Description : 세팅 preference dialog
 */
public class PreferenceDialogFragment extends BaseDialogFragment {

    /**
     * Bundle key for the Channel Parcelable that newInstance stores and initArguments reads back.
     */
    public static final String ARGUMENT_IS_CHANNEL = "ARGUMENT_IS_CHANNEL";
    public static final String ARGUMENT_IS_PORTRAIT = "ARGUMENT_IS_PORTRAIT";
    /**
     * Each picker is opened with one of these request codes, and onActivityResult switches on it
     * to tell which row the returned index belongs to.
     */
    public static final int REQUEST_QUALITY = 18;
    public static final int REQUEST_RESOLUTION = 17;
    public static final int REQUEST_CATEGORY = 19;
    public static final int REQUEST_CLIP_UPLOAD = 20;
    /**
     * Duration in milliseconds of every open and close slide and of the dim fade.
     */
    public static final long DEFAULT_DURATION = 200;

    /**
     * Host hooks. onAttach sets callback only when the attaching Context implements this
     * interface, so every call site checks for null.
     */
    public interface Callback {
        void onShowPreference();

        void onHidePreference();

        void onUpdatePreference();
    }

    @BindView(R.id.container_clip_is_private)
    public View containerCLipIsPrivate;

    @BindView(R.id.container_enable_clip_upload)
    public View containerEnableClipUpload;

    @BindView(R.id.container_resolution)
    public View containerResolution;

    @BindView(R.id.container_quality)
    public View containerQuality;

    @BindView(R.id.container_content)
    public View containerContent;

    @BindView(R.id.container_category)
    public View containerCategory;

    @BindView(R.id.container_tts_count)
    public View containerTTSCount;

    @BindView(R.id.container_enable_ad)
    public View containerAD;

    @BindView(R.id.container_enable_donation)
    public View containerEnableDonation;

    @BindView(R.id.container_enable_tough)
    public View containerEnableTough;

    @BindView(R.id.view_dim)
    public View viewDim;

    @BindView(R.id.text_title)
    public TextView textTitle;

    @BindView(R.id.text_resolution)
    public TextView textResolution;

    @BindView(R.id.text_quality)
    public TextView textQuality;

    @BindView(R.id.text_category)
    public TextView textCategory;

    @BindView(R.id.text_clip_is_private)
    public TextView textClipIsPrivate;

    @BindView(R.id.text_enable_clip_upload)
    public TextView textEnableClipUpload;

    @BindView(R.id.text_enable_ad)
    public TextView textEnableAd;

    @BindView(R.id.edit_title)
    public EditText editTitle;

    @BindView(R.id.edit_password)
    public EditText editPassword;

    @BindView(R.id.edit_tts_count)
    public EditText editTTSCount;

    @BindView(R.id.switch_enable_password)
    public SwitchCompat switchPassword;

    @BindView(R.id.switch_enable_login)
    public SwitchCompat switchLogin;

    @BindView(R.id.switch_enable_clip_upload)
    public SwitchCompat switchEnableClipUpload;

    @BindView(R.id.switch_enable_ad)
    public SwitchCompat switchAD;

    @BindView(R.id.text_enable_donation)
    public TextView textEnableDonation;

    @BindView(R.id.switch_enable_donation)
    public SwitchCompat switchDonation;

    @BindView(R.id.text_enable_tough)
    public TextView textEnableTough;

    @BindView(R.id.switch_enable_tough)
    public SwitchCompat switchEnableTough;

    @Inject
    public BroadcastSettingFragmentPresenterImpl presenter;

    @Inject
    public SettingPref settingPref;

    @Inject
    public AuthPref authPref;

    @Inject
    public BadKeywordManager badKeywordManager;

    @Inject
    public CrashReporter crashReporter;

    @BindDimen(R.dimen.dialog_item_select_landscape_width)
    public int landscapeWidth;

    public SoftKeyboardDelegator softKeyboardDelegator;
    /**
     * Toggled by onClickTitle; true while the title editor is shown.
     */
    public boolean isEditingTitle = false;
    public boolean isPortrait = false;
    /**
     * The first close sets this, so later taps, back presses or a save during the slide-out start
     * no second animation or dismiss. It is never reset, since the fragment is dismissed when the
     * slide ends.
     */
    public boolean isClosing = false;
    public Channel channel;
    public List<Category> categoryList;
    /**
     * The value -1 means nothing is chosen yet. savePreference writes a selection only when its
     * index is not negative, and for resolution and quality only when the name is also non-empty.
     */
    public int currentCategoryIndex = -1;
    public int currentQuality = -1;
    public String currentQualityName = null;
    public int currentResolutionIndex = -1;
    public String currentResolutionName = null;
    public int currentClipIsPrivateIndex = -1;
    public ToolTip donationToolTip;
    public ToolTip adToolTip;
    public ToolTip toughToolTip;
    public ToolTip replayUploadToolTip;

    public Callback callback;

    /**
     * Slides the panel out and fades the dim layer. The content animation's end action then
     * notifies the host and dismisses, so the fragment stays alive for the whole 200 ms of
     * DEFAULT_DURATION.
     */
    private void close() {
        if (isClosing) { return; }
        isClosing = true;

        containerContent.clearAnimation();
        // animate() returns the view's single ViewPropertyAnimator, so new targets set on it
        // replace those of an open animation still running on the same properties.
        ViewPropertyAnimator animContent = containerContent.animate();

        if (isPortrait) {
            // The width is at most the screen's, and 0 as the height spec means UNSPECIFIED, so the
            // measured height is the content's natural height. That height is the distance the
            // panel slides down.
            containerContent.measure(View.MeasureSpec.makeMeasureSpec(
                    getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST), 0);
            containerContent.requestLayout();
            animContent.translationY(containerContent.getMeasuredHeight());
        } else {
            // In landscape the panel slides right by landscapeWidth, the same offset open starts
            // from.
            animContent.translationX(landscapeWidth);
        }

        // Content alpha stays at 1.0, so the panel leaves by movement alone while only the dim
        // layer fades.
        animContent.alpha(1.0f)
                .setDuration(DEFAULT_DURATION)
                .withEndAction(() -> {
                    // The host hears onHidePreference before dismiss removes the dialog.
                    if (callback != null) { callback.onHidePreference(); }
                    dismiss();
                })
                .start();

        viewDim.clearAnimation();
        viewDim.animate()
                .alpha(0.0f)
                .setDuration(DEFAULT_DURATION)
                .start();
    }

    /**
     * Without arguments, isPortrait stays false and channel stays null. loadPreference then
     * returns at once and getLayoutResource picks the landscape layout.
     */
    private void initArguments() {
        if (getArguments() == null) { return; }

        isPortrait = getArguments().getBoolean(ARGUMENT_IS_PORTRAIT);
        channel = getArguments().getParcelable(ARGUMENT_IS_CHANNEL);
    }

    private void initViewModel() {
        // The view model is scoped to the activity, so the category list is shared with other
        // users of BroadcastViewModel in that activity. Each emission replaces categoryList
        // through setCategoryList.
        BroadcastViewModel viewModel = ViewModelProviders.of(getActivity()).get(BroadcastViewModel.class);
        viewModel.getCategoryLiveData().observe(this, this::setCategoryList);
    }

    /**
     * Fills every control from SettingPref. Title, password, ad and donation are keyed by channel
     * id; clip settings by the signed-in user id; login, tough, TTS count, resolution and quality
     * are global. Does nothing when channel is null.
     */
    private void loadPreference() {
        if (channel == null) {return;}

        // The success handler works out which revenue types the channel may use. The end of this
        // method also sets switchAD and switchDonation from stored prefs, so whichever of the two
        // runs last decides their checked state.
        presenter.getBizChannel(channel.getId(), bizChannel -> {
            if (bizChannel == null) {return;}

            boolean enableDonation = false;
            boolean enableAd = false;

            List<ChannelRevenuePartner> channelRevenuePartners = bizChannel.getChannelRevenuePartnerList();

            // A revenue type counts as usable only when its partner is present with status
            // AVAILABLE. If the list holds the same type twice, the last entry wins.
            if (channelRevenuePartners != null) {
                for (ChannelRevenuePartner tmp : channelRevenuePartners) {
                    String pid = tmp.getRevenueTypeId();

                    switch (pid) {
                        case "DO":
                            enableDonation = tmp.getPartner() != null && StringUtils.equals(tmp.getPartner().getStatus(), "AVAILABLE");
                        break;

                        case "AD":
                            enableAd = tmp.getPartner() != null && StringUtils.equals(tmp.getPartner().getStatus(), "AVAILABLE");
                            break;

                        default:
                            break;
                    }
                }
            }

            List<ChannelRevenueSetting> channelRevenueSettings = bizChannel.getChannelRevenueSettingList();

            // With no revenue settings, both switches are unchecked and the stored ad and donation
            // flags are reset to 0, so later loads and saves start from off.
            if (channelRevenueSettings == null || channelRevenueSettings.isEmpty()) {
                switchAD.setChecked(false);
                settingPref.ad(channel.getId()).put(0);

                switchDonation.setChecked(false);
                settingPref.donation(channel.getId()).put(0);

            } else {
                for (ChannelRevenueSetting channelRevenueSetting : channelRevenueSettings) {
                    Revenue action = channelRevenueSetting.getRevenue();
                    if (action == null) { continue; }

                    // A switch is enabled only when the setting's revenue type agrees with the
                    // partner scan: DONATION needs type DO with an AVAILABLE partner, and LIVE_PRE
                    // needs type AD. A DONATION entry of type DO whose partner has any other
                    // status leaves switchDonation disabled, yet still checked from its stored
                    // flag.
                    switch (action.getCode()) {
                        case "DONATION":
                            boolean enable = StringUtils.equals(action.getRevenueTypeId(), "DO") && enableDonation;
                            switchDonation.setChecked(settingPref.donation(channel.getId()).get() == 1);
                            switchDonation.setEnabled(enable);
                            textEnableDonation.setSelected(enable);
                            break;

                        case "LIVE_PRE":
                            boolean adEnable = StringUtils.equals(action.getRevenueTypeId(), "AD") && enableAd;
                            switchAD.setChecked(settingPref.ad(channel.getId()).get() == 1);
                            switchAD.setEnabled(adEnable);
                            textEnableAd.setSelected(adEnable);
                            break;

                        default:
                            break;
                    }
                }
            }
        }, throwable -> {
            // A failed request leaves the switches in the same off state as an empty settings
            // list.
            switchAD.setChecked(false);
            settingPref.ad(channel.getId()).put(0);

            switchDonation.setChecked(false);
            settingPref.donation(channel.getId()).put(0);
        });

        User user = channel.getUser();
        if (user != null) {
            // The clip upload row shows only in portrait, and only for users allowed to
            // auto-upload clips.
            containerEnableClipUpload.setVisibility(isPortrait && user.getCanAutoUploadLiveClip() ? View.VISIBLE : View.GONE);

            // 자동 클립업로드 기능 제한
            switchEnableClipUpload.setEnabled(user.getCanAutoUploadLiveClip());
            textEnableClipUpload.setSelected(user.getCanAutoUploadLiveClip());
            switchEnableClipUpload.setChecked(settingPref.clipUpload(authPref.userId().get()).get() == 1);

            // 토프 라이브 기능 제한
            switchEnableTough.setEnabled(user.getCanToughLive());
            textEnableTough.setSelected(user.getCanToughLive());
            switchEnableTough.setChecked(settingPref.tough().get() == 1);
        }

        // Title and password are stored per channel; needPasswords decides the switch, and
        // onCheckedChanged shows or hides the password field from it.
        editTitle.setText(settingPref.title(channel.getId()).get());

        switchPassword.setChecked(settingPref.needPasswords(channel.getId()).get());
        editPassword.setText(settingPref.passwords(channel.getId()).get());

        switchLogin.setChecked(settingPref.needLogin().get() == 1);
        switchAD.setChecked(settingPref.ad(channel.getId()).get() == 1);
        switchDonation.setChecked(settingPref.donation(channel.getId()).get() == 1);

        editTTSCount.setText(String.valueOf(settingPref.cookie().get()));

        // The stored index picks the label from clip_is_title_array. The same index preselects the
        // row in onClickClipUpload.
        currentClipIsPrivateIndex = settingPref.clipIsPrivate(authPref.userId().get()).get();
        String clipIsPrivateString = AndroidUtils.getSelectedItemString(getContext(),
                R.array.clip_is_title_array, currentClipIsPrivateIndex);
        textClipIsPrivate.setText(clipIsPrivateString);

        // Resolution and quality each keep an index and a display name; savePreference writes them
        // back as a pair.
        currentResolutionIndex = settingPref.resolution().get();
        currentResolutionName = settingPref.resolutionTitle().get();
        textResolution.setText(currentResolutionName);

        currentQuality = settingPref.quality().get();
        currentQualityName = settingPref.qualityTitle().get();
        textQuality.setText(currentQualityName);
    }

    /**
     * Packs the channel and orientation into arguments. onCreate reads them back before the layout
     * is chosen.
     */
    public static DialogFragment newInstance(Channel channel, boolean isPortrait) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_IS_CHANNEL, channel);
        bundle.putBoolean(ARGUMENT_IS_PORTRAIT, isPortrait);

        PreferenceDialogFragment fragment = new PreferenceDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the keyword list in categoryList order, so the index the picker returns is the index
     * into categoryList that savePreference uses. Orientation here comes from the current
     * Configuration, while the quality and resolution pickers pass isPortrait.
     */
    private void onClickCategory() {
        ArrayList<String> categories = new ArrayList<>();

        for (Category category : categoryList) {
            categories.add(category.getKeyword());
        }

        ItemSelectDialogFragment.newInstance(
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT,
                categories,
                currentCategoryIndex,
                REQUEST_CATEGORY, true)
                .show(getChildFragmentManager(), "FRAGMENT_STACK_BROADCAST_SETTING_CATEGORY");
        // The panel stays hidden while the picker shows. onActivityResult makes it visible again
        // and replays the open animation, whatever the result.
        containerContent.setVisibility(View.GONE);
    }

    private void onClickClipUpload() {
        // Uses the in-memory selection when there is one, otherwise the stored value, so the
        // picker marks the same row that textClipIsPrivate shows.
        int clipIsPrivate = currentClipIsPrivateIndex >= 0 ? currentClipIsPrivateIndex
                : settingPref.clipIsPrivate(authPref.userId().get()).get();

        ArrayList<String> settingList = Lists.newArrayList(getResources().getStringArray(R.array.clip_is_title_array));

        ItemSelectDialogFragment.newInstance(
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT,
                settingList,
                clipIsPrivate,
                REQUEST_CLIP_UPLOAD, true)
                .show(getChildFragmentManager(), "FRAGMENT_STACK_BROADCAST_SETTING_CLIP_UPLOAD");
        containerContent.setVisibility(View.GONE);
    }

    private void onClickQuality() {
        // currentQuality, -1 until loadPreference runs, marks the preselected row.
        String[] strings = getResources().getStringArray(R.array.quality_string_array);
        ItemSelectDialogFragment.newInstance(
                isPortrait,
                Arrays.asList(strings),
                currentQuality,
                REQUEST_QUALITY, true)
                .show(getChildFragmentManager(), "quality");
        containerContent.setVisibility(View.GONE);
    }

    private void onClickResolution() {
        String[] strings = getResources().getStringArray(R.array.resolution_string_array);
        ItemSelectDialogFragment.newInstance(
                isPortrait,
                Arrays.asList(strings),
                currentResolutionIndex,
                REQUEST_RESOLUTION, true)
                .show(getChildFragmentManager(), "resolution");
        containerContent.setVisibility(View.GONE);
    }

    /**
     * Puts the panel off screen at the offset close slides to, animates it back to 0 while fading
     * the dim layer in, then notifies the host. It runs from onInitView and again after each
     * picker returns, so the host may hear onShowPreference more than once.
     */
    private void open() {
        containerContent.clearAnimation();
        ViewPropertyAnimator animContent = containerContent.animate();

        if (isPortrait) {
            containerContent.measure(View.MeasureSpec.makeMeasureSpec(
                    getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST), 0);
            containerContent.requestLayout();
            // The start offset is the content's measured height, the same distance close slides it
            // down.
            containerContent.setTranslationY(containerContent.getMeasuredHeight());
            animContent.translationY(0.0f);

        } else {
            containerContent.setTranslationX(landscapeWidth);
            animContent.translationX(0.0f);
        }

        animContent.alpha(1.0f)
                .setDuration(DEFAULT_DURATION)
                .start();

        viewDim.clearAnimation();
        viewDim.animate()
                .alpha(1.0f)
                .setDuration(DEFAULT_DURATION)
                .start();

        if (callback != null) {
            callback.onShowPreference();
        }
    }

    /**
     * Returns true only for levels S, A and B. Enum valueOf throws IllegalArgumentException for a
     * string that names no PDLevel constant, and NullPointerException for null.
     */
    private boolean pdLevelCheck(String levelString) {
        PDLevel level = PDLevel.valueOf(levelString);

        switch (level) {
            case S:
            case A:
            case B:
                return true;

            default:
                break;
        }

        return false;
    }

    /**
     * Checks the input and writes nothing unless every check passes; each failure except the TTS
     * parse shows a toast. The checks run in order: a prohibited keyword in the title, an empty
     * title in landscape, then, while the password switch is on, an empty password or one with a
     * space. For example, "ab cd" with the switch on fails before any pref is touched.
     */
    private boolean savePreference() {
        String title = editTitle.getText().toString().trim();
        if (!badKeywordManager.isOk(title)) {
            ToastUtils.show(R.string.chat_prohibit_keyword_message);
            return false;
        }

        // An empty title passes in portrait, where textTitle, which opens the title editor, is
        // hidden.
        if (!isPortrait && StringUtils.isEmpty(title)) {
            ToastUtils.show(R.string.broadcast_setting_error_empty_title);
            return false;
        }

        // The password is kept as typed, without trimming, and is stored even when the switch is
        // off.
        String password = editPassword.getText().toString();
        if (switchPassword.isChecked()) {
            if (StringUtils.isEmpty(password)) {
                ToastUtils.show(R.string.broadcast_setting_error_empty_password);
                return false;

            } else if (password.contains(" ")) {
                ToastUtils.show(R.string.broadcast_setting_error_password_contain_space);
                return false;
            }
        }

        int ttsCount = 0;
        if (switchDonation.isChecked()) {
            String count = editTTSCount.getText().toString().trim();
            try {
                ttsCount = count.isEmpty() ? 0 : Integer.parseInt(count);
            } catch (NumberFormatException e) {
                return false;
            }
        }

        // Per-channel values need a channel; without one, only the selections written below are
        // saved.
        if (channel != null) {
            settingPref.title(channel.getId()).put(title);
            settingPref.needPasswords(channel.getId()).put(switchPassword.isChecked());
            settingPref.passwords(channel.getId()).put(password);
            settingPref.ad(channel.getId()).put(switchAD.isChecked() ? 1 : 0);
            settingPref.donation(channel.getId()).put(switchDonation.isChecked() ? 1 : 0);

            boolean login = switchLogin.isChecked();
            settingPref.needLogin().put(login ? 1 : 0);

            User user = channel.getUser();
            if (user != null) {
                // The tough flag is written only for users allowed it, otherwise its stored value
                // is left as is. The clip upload flag is forced to 0 for users who may not
                // auto-upload.
                if (user.getCanToughLive()) {
                    settingPref.tough().put(switchEnableTough.isChecked() ? 1 : 0);
                }
                if (user.getCanAutoUploadLiveClip()) {
                    settingPref.clipUpload(authPref.userId().get()).put(switchEnableClipUpload.isChecked() ? 1 : 0);
                } else {
                    settingPref.clipUpload(authPref.userId().get()).put(0);
                }
            }
        }

        if (currentResolutionIndex >= 0 && StringUtils.isNotEmpty(currentResolutionName)) {
            settingPref.resolution().put(this.currentResolutionIndex);
            settingPref.resolutionTitle().put(this.currentResolutionName);
        }

        if (currentQuality >= 0 && StringUtils.isNotEmpty(currentQualityName)) {
            settingPref.quality().put(this.currentQuality);
            settingPref.qualityTitle().put(this.currentQualityName);
        }

        // The category is stored by id rather than by index, so setCategoryList can find it again
        // in a list in a different order.
        if (currentCategoryIndex >= 0 && currentCategoryIndex < categoryList.size()) {
            settingPref.category().put(categoryList.get(currentCategoryIndex).getId());
        }

        // The TTS count is saved only while donation is on, and empty text stores 0 (" 15 " stores
        // 15). Non-digit text or a value beyond int range is rejected before any pref is written.
        if (switchDonation.isChecked()) {
            settingPref.cookie().put(ttsCount);
        }

        if (currentClipIsPrivateIndex >= 0) {
            settingPref.clipIsPrivate(authPref.userId().get()).put(this.currentClipIsPrivateIndex);
        }

        return true;
    }

    /**
     * Runs on each category emission. It maps the stored category id back to an index and shows
     * that category's keyword; the index then preselects the picker row and is the bound
     * savePreference checks.
     */
    private void setCategoryList(List<Category> categories) {
        categoryList = categories;
        currentCategoryIndex = Category.findIndexById(categoryList, settingPref.category().get());

        textCategory.setText(categoryList.get(currentCategoryIndex).getKeyword());
    }

    @Override
    public int getLayoutResource() {
        // Reads isPortrait, which initArguments sets in onCreate; before that it is false and the
        // landscape layout would be picked.
        return isPortrait
                ? R.layout.fragment_broadcast_setting_preference
                : R.layout.fragment_broadcast_setting_preference_land;
    }

    @Override
    @Nullable
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void injectComponent() {
        // Fills the @Inject fields. The module receives this fragment.
        DaggerBroadcastSettingFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .broadcastSettingFragmentModule(new BroadcastSettingFragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every picker result, cancel included, because each picker hid the panel.
        containerContent.setVisibility(View.VISIBLE);

        open();

        // Only RESULT_OK carries a selection. The index extra defaults to -1, so a result without
        // one changes nothing.
        if (resultCode != Activity.RESULT_OK) { return; }
        int index = data.getIntExtra("RESULT_SELECT", -1);
        String name = data.getStringExtra("RESULT_NAME");

        switch (requestCode) {
            case REQUEST_RESOLUTION:
                if (index >= 0) {
                    currentResolutionIndex = index;
                    currentResolutionName = name;
                    textResolution.setText(name);
                }
                break;

            case REQUEST_QUALITY:
                if (index >= 0) {
                    currentQuality = index;
                    currentQualityName = name;
                    textQuality.setText(name);
                }
                break;

            // Category keeps only its index; savePreference looks up the id from categoryList.
            case REQUEST_CATEGORY:
                if (index >= 0) {
                    currentCategoryIndex = index;
                    textCategory.setText(name);
                }
                break;

            case REQUEST_CLIP_UPLOAD:
                if (index >= 0) {
                    currentClipIsPrivateIndex = index;
                    textClipIsPrivate.setText(name);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            this.callback = (Callback) context;
        }
    }

    @OnCheckedChanged({R.id.switch_enable_password, R.id.switch_enable_login, R.id.switch_enable_donation, R.id.switch_enable_clip_upload})
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // switch_enable_login is bound here but falls through to default, so toggling it only
        // changes its checked state, which savePreference reads later.
        switch (button.getId()) {
            case R.id.switch_enable_donation:
                // The TTS count row follows the donation switch only in portrait. If that field
                // has focus, the keyboard is hidden first so it does not stay up over a hidden
                // field.
                if (isPortrait) {
                    if (!isChecked && editTTSCount.isFocused()) {
                        AndroidUtils.hideSoftKeyboard(getContext(), editTTSCount);
                    }
                    containerTTSCount.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.switch_enable_clip_upload:
                if (channel == null) { return; }
                // The private or public row shows only while auto-upload is checked and the user
                // may use it.
                if (isPortrait) {
                    User user = channel.getUser();
                    if (user != null) {
                        containerCLipIsPrivate.setVisibility(isChecked && user.getCanAutoUploadLiveClip() ? View.VISIBLE : View.GONE);
                    }
                }
                break;
            case R.id.switch_enable_password:
                if (!isChecked && editPassword.isFocused()) {
                    AndroidUtils.hideSoftKeyboard(getContext(), editPassword);
                }
                editPassword.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.view_dim, R.id.button_save, R.id.button_cancel})
    public void onClick(View view) {
        // A tap on the dim area first dismisses an open keyboard for the title or password field.
        // Only a tap with no keyboard showing closes the panel.
        switch (view.getId()) {
            case R.id.view_dim:
                if (softKeyboardDelegator.isKeyboardVisible()) {
                    if (editTitle.hasFocus()) {
                        AndroidUtils.hideSoftKeyboard(getContext(), editTitle);
                    } else if (editPassword.hasFocus()) {
                        AndroidUtils.hideSoftKeyboard(getContext(), editPassword);
                    }
                } else {
                    close();
                }
                break;

            // The panel closes only after a save succeeds. In landscape the host gets
            // onUpdatePreference right away; in portrait it gets only onHidePreference when the
            // slide ends.
            case R.id.button_save:
                if (savePreference()) {
                    if (!isPortrait) {
                        if (callback != null) {callback.onUpdatePreference();}
                    }
                    close();
                }
                break;

            case R.id.button_cancel:
                close();
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.text_title)
    public void onClickTitle() {
        // Each tap flips the editor between shown and hidden, hiding the keyboard when the editor
        // closes while focused. The arrow icon follows the state, in a white variant for the
        // landscape layout.
        isEditingTitle = !isEditingTitle;
        if (!isEditingTitle && editTitle.isFocused()) {
            AndroidUtils.hideSoftKeyboard(getContext(), editTitle);
        }
        editTitle.setVisibility(isEditingTitle ? View.VISIBLE : View.GONE);
        if (isPortrait) {
            textTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    isEditingTitle ? R.drawable.arrow_bottom : R.drawable.arrow_normal, 0);
        } else {
            textTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    isEditingTitle ? R.drawable.arrow_bottom_white : R.drawable.arrow_white, 0);
        }
    }

    @OnClick(R.id.more_info_ad)
    public void onClickAdToolTip() {
        // The tooltips are created in onInitView; each one drops down under its own row.
        adToolTip.showAsDropDown(containerAD);
    }

    @OnClick(R.id.more_info_donation)
    public void onClickDonationToolTip() {
        donationToolTip.showAsDropDown(containerEnableDonation);
    }

    @OnClick(R.id.more_info_tough)
    public void onClickToughToolTip() {
        toughToolTip.showAsDropDown(containerEnableTough);
    }

    @OnClick(R.id.more_info_replay_upload)
    public void onClickReplayUploadToolTip() { replayUploadToolTip.showAsDropDown(containerEnableClipUpload); }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the dialog's frame and background, so only the layout's own views
        // are drawn. initArguments must run here, before the layout is chosen and before
        // loadPreference reads channel.
        setStyle(STYLE_NO_FRAME, R.style.NoTitleDialog);
        initArguments();
        initViewModel();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The back key is consumed and routed through close, so the panel slides out instead of
        // vanishing. The listener sees both the key-down and key-up events, and the isClosing
        // guard makes the second call do nothing.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                close();
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    public void onInitView(View view) {
        // Tooltips are created before any info click can reach the handlers above.
        donationToolTip = new DonationToolTip(getContext());
        adToolTip = new AdToolTip(getContext());
        toughToolTip = new ToughToolTip(getContext());
        replayUploadToolTip = new ReplayUploadToolTip(getContext());

        badKeywordManager.update();

        // If loading throws, all stored settings are cleared and loading is tried once more with
        // defaults; that second attempt is not caught.
        try {
            loadPreference();
        } catch (Exception exception) {
            Timber.e(exception);
            settingPref.clear();
            loadPreference();
        }
        // Title and category rows show only in landscape; ad, tough and donation rows only in
        // portrait.
        textTitle.setVisibility(
                isPortrait ? View.GONE : View.VISIBLE);
        containerCategory.setVisibility(
                isPortrait ? View.GONE : View.VISIBLE);
        containerAD.setVisibility(
                isPortrait ? View.VISIBLE : View.GONE);
        containerEnableTough.setVisibility(
                isPortrait ? View.VISIBLE : View.GONE);
        containerEnableDonation.setVisibility(
                isPortrait ? View.VISIBLE : View.GONE);

        // Resolution is offered only in portrait and never on devices BroadcastConstants marks as
        // low performance.
        containerResolution.setVisibility(isPortrait && !BroadcastConstants.isLowPerformanceDevice()
                ? View.VISIBLE : View.GONE);
        softKeyboardDelegator = new SoftKeyboardDelegator(getActivity());

        // Picker rows are wired through RxUtils.clickFirst with crashReporter, not through
        // ButterKnife @OnClick like the other controls.
        RxUtils.clickFirst(textCategory, this::onClickCategory, crashReporter);
        RxUtils.clickFirst(textResolution, this::onClickResolution, crashReporter);
        RxUtils.clickFirst(textQuality, this::onClickQuality, crashReporter);
        RxUtils.clickFirst(textClipIsPrivate, this::onClickClipUpload, crashReporter);

        // open runs last, so the portrait measure covers the row visibilities set above.
        open();
    }

    @Override
    public void onUnInitView() {

    }

    @Override
    public void bindingPresenter() {

    }

    @Override
    public void unBindingPresenter() {

    }
}
