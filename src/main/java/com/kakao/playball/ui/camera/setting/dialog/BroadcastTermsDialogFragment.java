/*
 * Shows a terms-agreement dialog that must be accepted before a broadcast starts. The broadcast
 * term is always required; the reward term is required only when donation is enabled, and the
 * tough term only when tough live is enabled. onInitView reads the channel from the arguments and
 * sets the donation flag from a business-channel lookup through the presenter. It sets the tough
 * flag from the channel's user, and turning on either flag shrinks the terms scroll view. Tapping
 * a term toggles its checked flag, and updateStartButton selects the start button only when every
 * required term is checked. Start checks connectivity and asks the presenter for violation info,
 * whose answer arrives in onResultViolation, which reports to the Callback host and dismisses the
 * dialog after a short delay.
 */
package com.kakao.playball.ui.camera.setting.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.kakao.playball.R;
import com.kakao.playball.base.dialog.BaseDialogFragment;
import com.kakao.playball.domain.model.cast.biz.ChannelRevenuePartner;
import com.kakao.playball.domain.model.cast.biz.ChannelRevenueSetting;
import com.kakao.playball.domain.model.cast.biz.Revenue;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.ViolationCode;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.ui.camera.setting.BroadcastSettingFragmentModule;
import com.kakao.playball.ui.camera.setting.BroadcastSettingFragmentPresenterImpl;
import com.kakao.playball.ui.camera.setting.BroadcastSettingFragmentView;
import com.kakao.playball.ui.camera.setting.DaggerBroadcastSettingFragmentComponent;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.utils.NetworkUtils;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Acts as the presenter's view, so the violation lookup started in onClickStart returns through
 * onResultViolation.
 */
public class BroadcastTermsDialogFragment extends BaseDialogFragment implements BroadcastSettingFragmentView {
    /**
     * Key under which newInstance stores the channel and onInitView reads it back.
     */
    public static final String ARGUMENT_CHANNEL = "ARGUMENT_CHANNEL";

    @Inject public AuthPref authPref;
    @Inject public SettingPref settingPref;
    @Inject public PlayballMessageDialog playballMessageDialog;
    @Inject public BroadcastSettingFragmentPresenterImpl presenter;

    /**
     * Implemented by the host; onAttach keeps it only when the attaching context implements it,
     * otherwise results are not reported.
     */
    public interface Callback {
        void onTermsComplete();
        void onTermsFailed(String errorMessage);
    }

    @BindView(R.id.text_broadcast_terms) public TextView textBroadcastTerms;
    @BindView(R.id.text_reward_terms) public TextView textRewardTerms;
    @BindView(R.id.text_reward_terms_desc) public TextView textRewardTermsDesc;
    @BindView(R.id.text_tough_terms) public TextView textToughTerms;
    @BindView(R.id.text_tough_terms_desc) public TextView textToughTermsDesc;
    @BindView(R.id.button_start_broadcast) public View buttonStartBroadcast;
    @BindView(R.id.scroll_view_terms) public View scrollViewTerms;
    /**
     * Pixel height given to the terms scroll view whenever reward or tough terms are enabled.
     */
    @BindDimen(R.dimen.broadcast_terms_small_height) public int termsSmallHeight;

    @Nullable public Channel channel;
    @Nullable public Callback callback;

    /**
     * The enable flags record which optional terms are shown, and the checked flags record the
     * user's toggles; updateStartButton combines both sets.
     */
    public boolean enableTough = false;
    public boolean enableDonation = false;
    public boolean checkedBroadcast = false;
    public boolean checkedReward = false;
    public boolean checkedTough = false;

    /**
     * Created on the thread that constructs the fragment and used only to post the delayed
     * dismiss.
     */
    public final Handler delayedHandler = new Handler();

    /**
     * Puts the possibly null channel into the arguments bundle, so it is restored with the
     * fragment; onInitView stops early when it is missing.
     */
    public static BroadcastTermsDialogFragment newInstance(@Nullable Channel channel) {
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_CHANNEL, channel);

        BroadcastTermsDialogFragment fragment = new BroadcastTermsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_broadcast_terms;
    }

    @Override
    public void injectComponent() {
        // Builds the component with a module bound to this fragment, so the presenter gets this
        // view; inject then fills the @Inject fields.
        DaggerBroadcastSettingFragmentComponent.builder()
            .applicationComponent(getApplicationComponent())
            .broadcastSettingFragmentModule(new BroadcastSettingFragmentModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-frame style and theme apply before the dialog itself is
        // created.
        setStyle(STYLE_NO_FRAME, R.style.NoTitleDialog);
    }

    @Override
    public void onInitView(View dialogView) {
        // Reward terms start hidden and are shown only after the business-channel lookup enables
        // donation.
        textRewardTerms.setVisibility(View.GONE);
        textRewardTermsDesc.setVisibility(View.GONE);

        Bundle arguments = getArguments();
        // Without arguments or a channel, both optional terms stay off and only the broadcast term
        // is required.
        if (arguments == null) {
            return;
        }

        this.channel = arguments.getParcelable(ARGUMENT_CHANNEL);
        if (channel == null) {
            return;
        }

        // The per-channel donation setting must equal 1 before the business channel is fetched;
        // any other value leaves donation disabled.
        Integer intDonation = settingPref.donation(channel.getId()).get();
        if (intDonation == 1) {
            // The result arrives later through the presenter, and flags and views are updated only
            // then; errors are only logged, so donation stays off on failure.
            presenter.getBizChannel(channel.getId(), bizChannel -> {
                if (bizChannel == null) {
                    return;
                }

                // The last donation partner decides whether donation is available
                boolean donation = false;
                if (bizChannel.getChannelRevenuePartnerList() != null) {
                    for (ChannelRevenuePartner partner : bizChannel.getChannelRevenuePartnerList()) {
                        if (StringUtils.equals(partner.getRevenueTypeId(), "DO")) {
                            if (partner.getPartner() != null &&
                                StringUtils.equals(partner.getPartner().getStatus(), "AVAILABLE")) {
                                donation = true;
                            } else {
                                // 에러
                                donation = false;
                            }
                        }
                    }
                }

                // Donation is enabled only when a setting with revenue code DONATION also has type
                // DO and an available DO partner was found. For example, an AVAILABLE partner with
                // a revenue type other than DO gives false.
                if (bizChannel.getChannelRevenueSettingList() != null &&
                    !bizChannel.getChannelRevenueSettingList().isEmpty()) {
                    for (ChannelRevenueSetting setting : bizChannel.getChannelRevenueSettingList()) {
                        Revenue revenue = setting.getRevenue();
                        if (revenue == null) {
                            continue;
                        }

                        if (StringUtils.equals(revenue.getCode(), "DONATION")) {
                            enableDonation =
                                StringUtils.equals(revenue.getRevenueTypeId(), "DO") && donation;
                            textRewardTerms.setVisibility(enableDonation ? View.VISIBLE : View.GONE);
                            textRewardTermsDesc.setVisibility(
                                enableDonation ? View.VISIBLE : View.GONE);
                            // The reward term may now be required, so a start button selected
                            // earlier is deselected until that term is checked.
                            updateStartButton();
                            if (enableDonation) {
                                // Shrinks the terms scroll view to the small height while the
                                // reward terms are visible.
                                ViewGroup.LayoutParams params = scrollViewTerms.getLayoutParams();
                                params.height = termsSmallHeight;
                            }
                        }
                    }
                }
            }, throwable -> Timber.e(throwable, throwable.getMessage()));
        }

        // Tough terms follow the global tough setting and the user's own permission; when the user
        // is null the method returns and tough stays off.
        Integer intTough = settingPref.tough().get();
        if (intTough == 1) {
            User user = channel.getUser();
            if (user == null) {
                return;
            }

            enableTough = user.getCanToughLive();
            textToughTerms.setVisibility(enableTough ? View.VISIBLE : View.GONE);
            textToughTermsDesc.setVisibility(enableTough ? View.VISIBLE : View.GONE);
            if (enableTough) {
                ViewGroup.LayoutParams params = scrollViewTerms.getLayoutParams();
                params.height = termsSmallHeight;
            }
        }
    }

    @Override
    public void onUnInitView() {
        // no-op
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void onResultViolation(ViolationCode pViolationCode) {
        // The default branch handles every code other than the three listed. It completes only if
        // the channel can go live and otherwise reports the CI error message. With a callback but
        // no channel, it returns without dismissing.
        switch (pViolationCode) {
            default:
                if (callback != null) {
                    if (channel == null) {
                        return;
                    }

                    if (channel.getCanLive()) {
                        callback.onTermsComplete();
                    } else {
                        callback.onTermsFailed(getResources()
                            .getString(R.string.broadcast_violation_ci_error_message));
                    }
                }
                onDismiss();
                break;
            case Violation2TimesLive:
                if (callback != null) {
                    callback.onTermsFailed(getResources()
                        .getString(R.string.broadcast_violation2_times_live_error_message));
                }
                onDismiss();
                break;
            case Violation3Times:
                if (callback != null) {
                    callback.onTermsFailed(getResources()
                        .getString(R.string.broadcast_violation3_times_live_error_message));
                }
                onDismiss();
                break;
            case ViolationCi:
                if (callback != null) {
                    callback.onTermsFailed(
                        getResources().getString(R.string.broadcast_violation_ci_error_message));
                }
                onDismiss();
                break;
        }
    }

    /**
     * Dismissal is posted 100 ms later, after the callback has already been called.
     */
    private void onDismiss() {
        delayedHandler.postDelayed(this::dismiss, 100);
    }

    @OnClick(R.id.button_back)
    public void onClickClose() {
        dismiss();
    }

    /**
     * Each tap flips the matching flag, mirrors it in that view's selected state and then
     * recomputes the start button.
     */
    @OnClick({R.id.text_broadcast_terms, R.id.text_reward_terms, R.id.text_tough_terms})
    public void onClickTerms(View view) {
        switch (view.getId()) {
            case R.id.text_broadcast_terms:
                checkedBroadcast = !checkedBroadcast;
                textBroadcastTerms.setSelected(checkedBroadcast);
                break;

            case R.id.text_reward_terms:
                checkedReward = !checkedReward;
                textRewardTerms.setSelected(checkedReward);
                break;

            case R.id.text_tough_terms:
                checkedTough = !checkedTough;
                textToughTerms.setSelected(checkedTough);
                break;

            default:
                break;
        }

        updateStartButton();
    }

    @OnClick(R.id.button_start_broadcast)
    public void onClickStart() {
        if (channel == null) {
            return;
        }

        // The button's selected state, kept by updateStartButton, is the gate showing that all
        // required terms are checked.
        if (!buttonStartBroadcast.isSelected()) {
            return;
        }

        // 0: not connected to any network
        if (NetworkUtils.getConnectivityStatus(getContext()) == 0) {
            // An alert that is already showing is dismissed first, so only one alert is visible.
            if (playballMessageDialog.isShowing()) {
                playballMessageDialog.dismiss();
            }

            playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.broadcast_alert_not_connected))
                .setCancelable(false)
                .setPositiveButton(
                    getString(R.string.broadcast_alert_positive_default),
                    (dialog, which) -> dialog.dismiss()
                )
            );
            return;
        }

        // The answer comes back through onResultViolation.
        presenter.getViolationInfo(channel.getId());
    }

    /**
     * Example: broadcast checked, donation enabled but reward unchecked, and tough disabled gives
     * true && false && true = false, so the button stays unselected.
     */
    private void updateStartButton() {
        buttonStartBroadcast.setSelected(
            checkedBroadcast && (!enableDonation || checkedReward) && (!enableTough || checkedTough));
    }
}
