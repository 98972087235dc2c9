/*
 * Shows the broadcast terms screen as a dialog. When its view is created it reads a channel from
 * the arguments, wires the click listeners, and shows or hides the donation and tough-live terms.
 * Those sections depend on preference flags, the view model's channel revenue data and the channel
 * user's permission. A view model scoped to this fragment also exposes a violation code, and its
 * observer is built around ViolationResultHandler, which calls back into the hosting context
 * through BroadcastTermsListener and then dismisses the dialog. The channel, callbacks and handler
 * fields are shared with that handler, and the injected preferences and tracker must be set before
 * onViewCreated and onResume run.
 */
package app.broadcast.setting.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.tracking.CompositeTracker;
import app.data.SettingPrefs;
import app.databinding.DialogBroadcastTermsBinding;
import app.tracking.AnalyticsScreen;
import app.ui.dialog.MessageDialog;
import app.util.ViewUtils;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.cast.biz.BizChannel;
import com.kakao.playball.domain.model.cast.biz.ChannelRevenuePartner;
import com.kakao.playball.domain.model.cast.biz.ChannelRevenueSetting;
import com.kakao.playball.domain.model.cast.biz.Partner;
import com.kakao.playball.domain.model.cast.biz.Revenue;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.ViolationCode;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.ui.camera.setting.dialog.BroadcastSettingViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.apache.commons.lang3.StringUtils;

import app.lifecycle.ObserverCallbackForwarder;

@AnalyticsScreen(actionName = "방송 약관 동의 페이지 조회", pageName = "broadcast_terms", section = "broadcast")
public final class BroadcastTermsDialogFragment extends InjectableBindingFragment<DialogBroadcastTermsBinding> {
    public boolean chatEnabled;
    /**
     * True only when the last DONATION revenue setting has type DO and the last DO partner is
     * AVAILABLE; it stays false when the donation flag is off or the revenue data is missing.
     */
    public boolean donationEnabled;
    public boolean partnerChecked;
    /**
     * Read from the ARGUMENT_CHANNEL argument in onViewCreated; ViolationResultHandler reads it to
     * choose between onAgree and an error, and returns early when it is null.
     */
    public Channel channel;
    /**
     * Copied from the channel user's tough-live permission, but only when the tough preference
     * equals 1.
     */
    public boolean toughLiveEnabled;
    /**
     * Pixel height from a dimension resource; the terms scroll view is shrunk to it when either
     * optional section is shown.
     */
    public int smallHeight;
    public boolean termsAccepted;
    /**
     * Set only when the attaching context implements BroadcastTermsListener; when null, violation
     * results produce no callback but the dialog is still dismissed.
     */
    public BroadcastTermsListener callbacks;
    public static final int DEFAULT_RESULT_CODE;
    public SettingPrefs settingPref;
    public MessageDialog playballMessageDialog;
    public CompositeTracker tracker;
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that constructs the
     * fragment; it is used to post the delayed dismiss.
     */
    public final Handler handler = new Handler();
    /**
     * Resolved on the first getViewModel call from a store producer wrapping this fragment; the
     * null factory producer makes the fragment's default view-model factory apply.
     */
    public final Lazy<BroadcastSettingViewModel> viewModelLazy;

    /**
     * Implemented by the hosting context: onAgree follows a clean violation check on a channel
     * that can go live, and showError receives a localized message otherwise.
     */
    public interface BroadcastTermsListener {
        void onAgree();

        void showError(String msg);
    }

    public BroadcastTermsDialogFragment() {
        super();
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(ownerProducer);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(BroadcastSettingViewModel.class),
                storeProducer, null);
    }

    /**
     * Static accessor so the anonymous revenue consumer can reach the binding through its captured
     * fragment reference.
     */
    public static final DialogBroadcastTermsBinding bindingOf(BroadcastTermsDialogFragment fragment) {
        return fragment.getBinding();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement the listener leaves callbacks null rather than failing
        // here.
        if (context instanceof BroadcastTermsListener) {
            this.callbacks = (BroadcastTermsListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.NoTitleDialog);
    }

    @Override
    public DialogBroadcastTermsBinding inflateBinding(LayoutInflater inflater, ViewGroup container,
                                           Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogBroadcastTermsBinding inflate = DialogBroadcastTermsBinding.inflate(inflater, container, false);
        // Assigning the layout's vm variable forces the lazy view model to be created here if it
        // was not already.
        inflate.setVm(getViewModel());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n        inflater,\n        container,\n        false\n    ).apply {\n        vm = viewModel\n    }");
        return inflate;
    }

    public final MessageDialog getPlayballMessageDialog() {
        MessageDialog messageDialog = this.playballMessageDialog;
        // Throws UninitializedPropertyAccessException when read before injection has set the
        // dialog.
        if (messageDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playballMessageDialog");
            throw null;
        }
        return messageDialog;
    }

    public final BroadcastSettingViewModel getViewModel() {
        return this.viewModelLazy.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        CompositeTracker compositeTracker = this.tracker;
        if (compositeTracker != null) {
            // Logs a page view on every resume, not only the first; the tracker must already be
            // injected or this throws.
            compositeTracker.logPage(getTrackingTitle(), getTrackingId(), getTrackingName(), null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Read before the arguments check so the height is available to the asynchronous revenue
        // callback.
        this.smallHeight = this.getResources().getDimensionPixelSize(R.dimen.broadcast_terms_small_height);

        BroadcastTermsDialogFragment fragment = this;
        DialogBroadcastTermsBinding binding = getBinding();
        // The three terms texts share one listener instance tagged 0, while the start and back
        // buttons get separate instances tagged 1 and 2, each holding this fragment.
        BroadcastTermsClickListener listener = new BroadcastTermsClickListener(0, this);
        ViewUtils.setOnClickListeners(listener, binding.textRewardTerms, binding.textBroadcastTerms, binding.textToughTerms);

        binding.buttonStartBroadcast.setOnClickListener(new BroadcastTermsClickListener(1, this));
        binding.buttonBack.setOnClickListener(new BroadcastTermsClickListener(2, this));

        // Reward terms start hidden and only the revenue callback can show them; the tough terms
        // keep the layout's own visibility until the tough check runs.
        this.getBinding().textRewardTerms.setVisibility(View.GONE);
        this.getBinding().textRewardTermsDesc.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        // With no arguments the method stops here, so neither the preference checks nor the
        // violation-code observer are set up.
        if (bundle == null) {
            return;
        }
        this.channel = (Channel) bundle.getParcelable("ARGUMENT_CHANNEL");
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        LifecycleCoroutineScope viewLifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
        Channel channel = this.channel;
        // A missing channel argument skips both optional sections but still reaches the observer
        // registration below.
        if (channel != null) {
            SettingPrefs settingPrefs = this.settingPref;
            if (settingPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settingPref");
                throw null;
            }
            Intrinsics.checkNotNull(channel);
            // Only a stored donation flag of exactly 1 triggers the revenue lookup; any other
            // value leaves the reward terms hidden.
            if (((Number) settingPrefs.donation(channel.getId()).get()).intValue() == 1) {
                BroadcastSettingViewModel viewModel = getViewModel();
                Channel nnChannel = this.channel;
                Intrinsics.checkNotNull(nnChannel);
                // The lookup is tied to the view lifecycle scope, and ThrowableLogger, passed
                // after the success consumer, logs any Throwable it is given.
                viewModel.getBizChannel(viewLifecycleScope, nnChannel.getId(), new Consumer() {
                    @Override
                    public void accept(Object bizChannel) {
                        if (bizChannel != null) {
                            BizChannel bizChannelV = (BizChannel) bizChannel;
                            // Example: a DO partner with status AVAILABLE followed by a DO entry
                            // with a null partner leaves this at 0, because each DO entry resets
                            // it before checking.
                            int partnerAvailable = 0;

                            List<ChannelRevenuePartner> channelPartners = bizChannelV.getChannelRevenuePartnerList();
                            if (channelPartners != null) {
                                // the last "DO" partner decides whether it is available
                                for (ChannelRevenuePartner partner : channelPartners) {
                                    if (StringUtils.equals(partner.getRevenueTypeId(), "DO")) {
                                        partnerAvailable = 0;
                                        if (partner.getPartner() != null) {
                                            Partner part = partner.getPartner();
                                            String value = part == null ? null : part.getStatus();
                                            if (StringUtils.equals(value, "AVAILABLE")) {
                                                partnerAvailable = 1;
                                            }
                                        }
                                    }
                                }
                            }

                            List<ChannelRevenueSetting> settingList = bizChannelV.getChannelRevenueSettingList();
                            if (settingList != null && !settingList.isEmpty()) {
                                // Every DONATION setting overwrites donationEnabled, so when there
                                // are several such settings the last one decides; settings with a
                                // null revenue or another code are ignored.
                                for (ChannelRevenueSetting setting : settingList) {
                                    Revenue revenue = setting.getRevenue();
                                    if (revenue != null && StringUtils.equals(revenue.getCode(), "DONATION")) {
                                        // Example: revenue type DO with partnerAvailable 1 gives
                                        // true, while type DO with partnerAvailable 0, or any
                                        // other type, gives false and hides both reward views.
                                        fragment.donationEnabled = StringUtils.equals(revenue.getRevenueTypeId(), "DO")
                                                && partnerAvailable != 0;
                                        bindingOf(fragment).textRewardTerms.setVisibility(fragment.donationEnabled ? View.VISIBLE : View.GONE);
                                        bindingOf(fragment).textRewardTermsDesc.setVisibility(fragment.donationEnabled ? View.VISIBLE : View.GONE);

                                        if (fragment.donationEnabled) {
                                            // The height is only ever lowered here and is not
                                            // restored when the flag is false.
                                            bindingOf(fragment).scrollViewTerms.getLayoutParams().height = fragment.smallHeight;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, ThrowableLogger.INSTANCE);
            }

            SettingPrefs settingPref = this.settingPref;
            if (settingPref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settingPref");
                throw null;
            }

            // The tough check runs whether or not the donation lookup started, and it runs
            // synchronously, unlike the donation section.
            if (((Number) settingPref.tough().get()).intValue() == 1) {
                Channel cnl = this.channel;
                Intrinsics.checkNotNull(cnl);
                User user = cnl.getUser();
                // A channel without a user leaves toughLiveEnabled false and the tough views at
                // their layout visibility.
                if (user != null) {
                    boolean isToughLiveAuthorized = user.getCanToughLive();
                    this.toughLiveEnabled = isToughLiveAuthorized;

                    this.getBinding().textToughTerms.setVisibility(isToughLiveAuthorized ? View.VISIBLE : View.GONE);
                    this.getBinding().textToughTermsDesc.setVisibility(this.toughLiveEnabled ? View.VISIBLE : View.GONE);

                    boolean toughEnabled = this.toughLiveEnabled;
                    if (toughEnabled) {
                        // Both sections use the same small height, so showing either one or both
                        // gives the same scroll view size.
                        this.getBinding().scrollViewTerms.getLayoutParams().height = this.smallHeight;
                    }
                }
            }
        }

        BroadcastSettingViewModel viewModel = getViewModel();
        // The observer wraps a ViolationResultHandler bound to this fragment and is registered
        // against the view lifecycle, so LiveData removes it when the view is destroyed.
        ObserverCallbackForwarder<ViolationCode> observer = new ObserverCallbackForwarder<>(1, new ViolationResultHandler(this));
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        viewModel.getViolationCode().observe(owner, observer);
    }

    static {
        DEFAULT_RESULT_CODE = 0;
    }

}
