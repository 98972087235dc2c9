/*
 * A slide-in broadcast settings panel shown as a frameless dialog fragment. onCreate reads the
 * portrait flag and the channel from the arguments. onCreateView inflates the matching layout and
 * binds its views. onViewCreated wires listeners, fills the form from stored preferences through
 * loadSettings, then animates the panel in. Picker rows open an item-select dialog targeted at
 * this fragment and hide the panel; onActivityResult writes the chosen index and label back into
 * fields and shows the panel again. The back key goes through dismissWithAnimation, which slides
 * the panel out before the fragment is dismissed.
 */
package app.broadcast.setting.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.ui.camera.setting.dialog.BroadcastSettingViewModel;

import app.ads.KeyboardVisibilityDetector;
import app.analytics.tracking.CompositeTracker;
import app.broadcast.setting.BadKeywordManager;
import app.data.AuthPrefs;
import app.data.SettingPrefs;
import app.databinding.ChannelSettingBinding;
import app.coroutine.ViewHelper;
import com.kakao.playball.ui.camera.viewmodel.BroadcastViewModel;
import app.ui.tooltip.BroadcastAdTooltip;
import app.ui.tooltip.BroadcastDonationTooltip;
import app.ui.tooltip.BroadcastReplayUploadTooltip;
import app.ui.tooltip.BroadcastToughTooltip;
import app.ui.tooltip.TooltipPopup;
import app.util.ViewUtils;
import device.quirks.ModelQuirks;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

/**
 * Fields after the injected ones hold the form's working state. The index fields start at -1,
 * meaning nothing picked yet. They change only through non-negative picker results or, for
 * resolution, quality and clip privacy, through loadSettings.
 */
public final class BroadcastSettingDialog extends InjectableListDialogFragment {

    public static final int REQUEST_NONE = 0;
    /**
     * The view model comes from this dialog's own ViewModelStore (FragmentProvider feeds
     * ViewModelStoreProvider), so it lives as long as this fragment and not the activity. The null
     * factory producer means the fragment's default factory is used.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BroadcastSettingViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)), null
    );
    public CompositeTracker tracker;
    /**
     * settingPref and authPref must be assigned before the view is created; their getters throw an
     * uninitialized-property exception when they are still null.
     */
    public SettingPrefs settingPref;
    public AuthPrefs authPref;
    /**
     * Required by onViewCreated, which throws if it is still null when the view is created.
     */
    public BadKeywordManager badKeywordManager;
    /**
     * Stays null unless the host context implements BroadcastSettingListener; every callback site
     * checks for null first.
     */
    public BroadcastSettingListener listener;
    /**
     * The keyboard detector is created only on first getValue(), which needs the activity;
     * onDestroyView is where it is read.
     */
    public final Lazy              layoutObserverHolder =  kotlin.LazyKt.lazy(new LayoutListenerFactory());
    /**
     * Comes from the fragment arguments; when it is null, loadSettings leaves the whole form at
     * its layout defaults.
     */
    public Channel channel;
    /**
     * Read by the category picker; a null list gives the picker an empty item list.
     */
    public List<Category>  categories;
    /**
     * Horizontal slide distance for the landscape panel, read from a dimension resource in
     * onViewCreated before the first showContent.
     */
    public int landscapeWidth;
    public ChannelSettingBinding binding;
    public int categoryIndex = -1;
    public int qualityIndex = -1;
    public int resolutionIndex = -1;
    public int clipIsPrivateIndex = -1;
    /**
     * Label shown for the current resolution, either loaded from preferences or returned by the
     * picker.
     */
    public String resolutionTitle;
    public String qualityTitle;
    public boolean stateFlag;
    /**
     * Set on the first dismissWithAnimation call so that later calls return at once and don't
     * restart the exit animation.
     */
    public boolean isDismissing;
    /**
     * Selects the layout, the animation axis (vertical in portrait, horizontal otherwise) and
     * which rows are visible.
     */
    public boolean isPortraitAndStartSetting;
    /**
     * The four tooltip popups are built fresh in each onViewCreated.
     */
    public TooltipPopup donationTooltip;
    public TooltipPopup adTooltip;
    public TooltipPopup clipUploadTooltip;
    public TooltipPopup toughTooltip;

    /**
     * Receives the pickers' answers. It runs for cancelled picks too, because the picker hid the
     * panel and it has to come back either way.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // This runs before the result checks so that a cancelled or empty result still restores
        // the panel; without it the panel would stay GONE.
        binding.containerContent.setVisibility(View.VISIBLE);
        showContent();
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (intent == null) {
            return;
        }
        // A missing extra gives -1, which every case below ignores, so the current choice stays in
        // place.
        int selectIndex = intent.getIntExtra("RESULT_SELECT", -1);
        String selectName = intent.getStringExtra("RESULT_NAME");
        // The request codes match the ones SettingClickHandler puts into each picker's arguments.
        // For example, choosing the second resolution returns code 17 with index 1, which sets
        // resolutionIndex to 1 and shows the returned label.
        switch (requestCode) {
            // category
            case 19:
                if (selectIndex >= 0) {
                    categoryIndex = selectIndex;
                    binding.textCategory.setText(selectName);
                }
                break;
            // resolution
            case 17:
                if (selectIndex >= 0) {
                    resolutionIndex = selectIndex;
                    resolutionTitle = selectName;
                    binding.textResolution.setText(selectName);
                }
                break;
            // quality
            case 18:
                if (selectIndex >= 0) {
                    qualityIndex = selectIndex;
                    qualityTitle = selectName;
                    binding.textQuality.setText(selectName);
                }
                break;
            // clip privacy
            case 20:
                if (selectIndex >= 0) {
                    clipIsPrivateIndex = selectIndex;
                    binding.textClipIsPrivate.setText(selectName);
                }
                break;
        }
    }

    /**
     * Captures the host as listener only when it implements the interface; any other host leaves
     * listener null.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof BroadcastSettingListener) {
            listener = (BroadcastSettingListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // Routes the back key to the animated dismissal instead of the dialog's immediate one. The
        // key listener fires for both key-down and key-up, and the isDismissing guard makes the
        // second call a no-op.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissWithAnimation();
                    return true;
                }
                // Other keys are not consumed, so the dialog's default handling still applies to
                // them.
                return false;
            }
        });
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with a no-title theme, so the layout draws its own dim view and panel.
        setStyle(STYLE_NO_FRAME, R.style.NoTitleDialog);
        // The arguments are read here because onCreateView needs isPortraitAndStartSetting to
        // choose a layout. With no arguments the flag stays false and the landscape layout is
        // used.
        Bundle args = getArguments();
        if (args != null) {
            isPortraitAndStartSetting =  args.getBoolean(
                    "ARGUMENT_IS_PORTRAIT_AND_START_SETTING" );
            channel = (Channel) args.getParcelable("ARGUMENT_IS_CHANNEL");
        }
        // The BroadcastViewModel is scoped to the activity and shared with it, but the observer is
        // registered with this fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        ViewModel broadcastViewModel = new ViewModelProvider(requireActivity()).get(BroadcastViewModel.class);
        Intrinsics.checkNotNullExpressionValue(broadcastViewModel, "ViewModelProvider(requireActivity()).get(BroadcastViewModel::class.java)");
        ((BroadcastViewModel) broadcastViewModel).categoryLiveData.observe(this, new CategoryListConsumer(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Portrait-start sessions use the portrait layout; every other case uses the landscape
        // layout. Both must contain every id looked up below, or findRequiredView throws.
        int layoutRes = isPortraitAndStartSetting ? R.layout.fragment_broadcast_setting_preference
                : R.layout.fragment_broadcast_setting_preference_land;
        View view = inflater.inflate(layoutRes, container, false);
        TextView buttonCancel = (TextView) findRequiredView(view, R.id.button_cancel);
        TextView buttonSave = (TextView) findRequiredView(view, R.id.button_save);
        FrameLayout containerCategory = (FrameLayout) findRequiredView(view, R.id.container_category);
        FrameLayout containerClipIsPrivate = (FrameLayout) findRequiredView(view, R.id.container_clip_is_private);
        LinearLayout containerContent = (LinearLayout) findRequiredView(view, R.id.container_content);
        FrameLayout containerEnableAd = (FrameLayout) findRequiredView(view, R.id.container_enable_ad);
        FrameLayout containerEnableClipUpload = (FrameLayout) findRequiredView(view, R.id.container_enable_clip_upload);
        FrameLayout containerEnableDonation = (FrameLayout) findRequiredView(view, R.id.container_enable_donation);
        FrameLayout containerEnableLogin = (FrameLayout) findRequiredView(view, R.id.container_enable_login);
        FrameLayout containerEnablePassword = (FrameLayout) findRequiredView(view, R.id.container_enable_password);
        FrameLayout containerEnableTough = (FrameLayout) findRequiredView(view, R.id.container_enable_tough);
        FrameLayout containerQuality = (FrameLayout) findRequiredView(view, R.id.container_quality);
        FrameLayout containerResolution = (FrameLayout) findRequiredView(view, R.id.container_resolution);
        FrameLayout containerTtsCount = (FrameLayout) findRequiredView(view, R.id.container_tts_count);
        EditText editPassword = (EditText) findRequiredView(view, R.id.edit_password);
        EditText editTitle = (EditText) findRequiredView(view, R.id.edit_title);
        EditText editTtsCount = (EditText) findRequiredView(view, R.id.edit_tts_count);
        SwitchCompat switchEnableAd = (SwitchCompat) findRequiredView(view, R.id.switch_enable_ad);
        SwitchCompat switchEnableClipUpload = (SwitchCompat) findRequiredView(view, R.id.switch_enable_clip_upload);
        SwitchCompat switchEnableDonation = (SwitchCompat) findRequiredView(view, R.id.switch_enable_donation);
        SwitchCompat switchEnableLogin = (SwitchCompat) findRequiredView(view, R.id.switch_enable_login);
        SwitchCompat switchEnablePassword = (SwitchCompat) findRequiredView(view, R.id.switch_enable_password);
        SwitchCompat switchEnableTough = (SwitchCompat) findRequiredView(view, R.id.switch_enable_tough);
        TextView textCategory = (TextView) findRequiredView(view, R.id.text_category);
        TextView textClipIsPrivate = (TextView) findRequiredView(view, R.id.text_clip_is_private);
        TextView textEnableAd = (TextView) findRequiredView(view, R.id.text_enable_ad);
        TextView textEnableClipUpload = (TextView) findRequiredView(view, R.id.text_enable_clip_upload);
        TextView textEnableDonation = (TextView) findRequiredView(view, R.id.text_enable_donation);
        TextView textEnableLogin = (TextView) findRequiredView(view, R.id.text_enable_login);
        TextView textEnableTough = (TextView) findRequiredView(view, R.id.text_enable_tough);
        TextView textQuality = (TextView) findRequiredView(view, R.id.text_quality);
        TextView textResolution = (TextView) findRequiredView(view, R.id.text_resolution);
        TextView textTitle = (TextView) findRequiredView(view, R.id.text_title);
        View viewDim = findRequiredView(view, R.id.view_dim);
        // The arguments follow the binding constructor's parameter order, so reordering them would
        // wire the wrong views into the binding's fields.
        ChannelSettingBinding newBinding = new ChannelSettingBinding((ConstraintLayout) view, buttonCancel,
                buttonSave, containerCategory, containerClipIsPrivate, containerContent,
                containerEnableAd, containerEnableClipUpload, containerEnableDonation, containerEnableLogin,
                containerEnablePassword, containerEnableTough, containerQuality, containerResolution,
                containerTtsCount, editPassword, editTitle, editTtsCount, switchEnableAd,
                switchEnableClipUpload, switchEnableDonation, switchEnableLogin, switchEnablePassword,
                switchEnableTough, textCategory, textClipIsPrivate, textEnableAd, textEnableClipUpload,
                textEnableDonation, textEnableLogin, textEnableTough, textQuality, textResolution,
                textTitle, viewDim);
        binding = newBinding;
        return newBinding.root;
    }

    // Looks up a view of the inflated layout, failing with the resource name when it is absent
    private static View findRequiredView(View root, int id) {
        View found = root.findViewById(id);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    /**
     * Plays the enter animation. In portrait the panel starts shifted down by its own height;
     * otherwise it starts shifted right by landscapeWidth. It then glides to its resting place
     * while the panel and the dim view fade to opaque.
     */
    public final Unit showContent() {
        ChannelSettingBinding $this$apply = binding;
        if ($this$apply == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        $this$apply.containerContent.clearAnimation();
        ViewPropertyAnimator animator = $this$apply.containerContent.animate();
        Intrinsics.checkNotNullExpressionValue(animator, "containerContent.animate()");
        if (isPortraitAndStartSetting) {
            // The panel is measured here so the start offset uses a fresh height even after the
            // panel was GONE while a picker was open. The height spec 0 is UNSPECIFIED, so the
            // measured height is the content's own height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.AT_MOST);
            $this$apply.containerContent.measure(widthSpec, 0);
            $this$apply.containerContent.requestLayout();
            LinearLayout linearLayout = $this$apply.containerContent;
            linearLayout.setTranslationY(linearLayout.getMeasuredHeight());
            animator.translationY(0.0f);
        } else {
            $this$apply.containerContent.setTranslationX((float) landscapeWidth);
            animator.translationX(0.0f);
        }
        // Panel and dim view use the same 200 ms duration, so both finish together.
        animator.alpha(1.0f).setDuration(200).start();
        $this$apply.viewDim.clearAnimation();
        $this$apply.viewDim.animate().alpha(1.0f).setDuration(200).start();
        // The host is told as soon as the animations start, not when they end. The method returns
        // null when there is no listener.
        BroadcastSettingListener broadcastSettingListener = listener;
        if (broadcastSettingListener != null) {
            broadcastSettingListener.onContentShown();
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Plays the enter animation in reverse and dismisses only after it finishes. Unlike
     * showContent, it reads binding without a null check, so it needs a created view.
     */
    public final void dismissWithAnimation() {
        ChannelSettingBinding $this$apply = binding;
        if (isDismissing) {
            return;
        }
        isDismissing = true;
        $this$apply.containerContent.clearAnimation();
        ViewPropertyAnimator animator = $this$apply.containerContent.animate();
        Intrinsics.checkNotNullExpressionValue(animator, "containerContent.animate()");
        if (isPortraitAndStartSetting) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.AT_MOST);
            $this$apply.containerContent.measure(widthSpec, 0);
            $this$apply.containerContent.requestLayout();
            // Slides down by the freshly measured height, mirroring the start offset used by
            // showContent.
            animator.translationY((float) $this$apply.containerContent.getMeasuredHeight());
        } else {
            animator.translationX((float) landscapeWidth);
        }
        // The host is notified and the dialog dismissed only in the end action, so the fragment
        // stays until the 200 ms fade-out completes.
        animator.alpha(0.0f)
                .setDuration(200)
                .withEndAction(new Runnable() {
                    @Override
                    public final void run() {
                        if (listener != null) {
                            listener.onContentHidden();
                        }
                        dismiss();
                    }
                }).start();
        $this$apply.viewDim.clearAnimation();
        // The dim view fades out in parallel with the panel.
        $this$apply.viewDim.animate().alpha(0.0f).setDuration(200).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If the detector was never used, getValue() creates it here only to remove its listener,
        // which needs the activity to still be attached.
        KeyboardVisibilityDetector keyboardVisibilityDetector  = (KeyboardVisibilityDetector) layoutObserverHolder.getValue();
        keyboardVisibilityDetector.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardVisibilityDetector.layoutListener);
    }

    /**
     * Returns the injected auth preferences or throws an uninitialized-property exception when
     * they were never assigned.
     */
    public final AuthPrefs getAuthPref() {
        AuthPrefs authPrefs = authPref;
        if (authPrefs != null) {
            return authPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authPref");
        throw null;
    }

    /**
     * Returns the injected setting preferences or throws an uninitialized-property exception when
     * they were never assigned.
     */
    public final SettingPrefs getSettingPref() {
        SettingPrefs settingPrefs = settingPref;
        if (settingPrefs != null) {
            return settingPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingPref");
        throw null;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // landscapeWidth must be set before showContent runs at the end of this method, since the
        // landscape animation starts from that offset.
        landscapeWidth = requireContext().getResources().getDimensionPixelSize(R.dimen.dialog_item_select_landscape_width);
        ChannelSettingBinding $this$apply = binding;
        if ($this$apply == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // One listener instance, with index 0, serves save, cancel and the dim view. The title and
        // tooltip texts get separate instances with indexes 1 to 5.
        BroadcastSettingClickListener clickListener = new BroadcastSettingClickListener(0, this);
        ViewUtils.setOnClickListeners(clickListener, new View[]{
                $this$apply.buttonSave,
                $this$apply.buttonCancel,
                $this$apply.viewDim
        });
        $this$apply.textTitle.setOnClickListener(new BroadcastSettingClickListener(1, this));
        $this$apply.textEnableDonation.setOnClickListener(new BroadcastSettingClickListener(2, this));
        $this$apply.textEnableAd.setOnClickListener(new BroadcastSettingClickListener(3, this));
        $this$apply.textEnableClipUpload.setOnClickListener(new BroadcastSettingClickListener(4, this));
        $this$apply.textEnableTough.setOnClickListener(new BroadcastSettingClickListener(5, this));
        // One change listener is shared by the password, donation, login and clip-upload switches;
        // the ad and tough switches get none here.
        CheckedChangeListener toggleChangedListener = new CheckedChangeListener(this);
        SwitchCompat[] switchCompatArr = new SwitchCompat[]{
                $this$apply.switchEnablePassword,
                $this$apply.switchEnableDonation,
                $this$apply.switchEnableLogin,
                $this$apply.switchEnableClipUpload
        };
        Intrinsics.checkNotNullParameter(toggleChangedListener, "listener");
        Intrinsics.checkNotNullParameter(switchCompatArr, "views");
        for (SwitchCompat it : switchCompatArr) {
            it.setOnCheckedChangeListener(toggleChangedListener);
        }
        // Each tooltip gets the current context, checked non-null the same way as the other
        // Kotlin-checked values here.
        Context context = requireContext();
        Context context1 = context;
        Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
        donationTooltip = new BroadcastDonationTooltip(context1);
        context = requireContext();
        context1 = context;
        Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
        adTooltip = new BroadcastAdTooltip(context1);
        context = requireContext();
        context1 = context;
        Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
        toughTooltip = new BroadcastToughTooltip(context1);
        context = requireContext();
        context1 = context;
        Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
        clipUploadTooltip = new BroadcastReplayUploadTooltip(context1);
        BadKeywordManager update = badKeywordManager;
        if (update != null) {
            update.update();
            // If loading stored values throws for any reason, the error is logged, every setting
            // preference is cleared and the load is retried once with defaults. A second failure
            // propagates.
            try {
                loadSettings();
            } catch (Exception e) {
                timber.log.Timber.e(e);
                SharedPreferences.Editor editor = getSettingPref().prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.clear();
                editor.apply();
                loadSettings();
            }
            $this$apply = binding;
            if ($this$apply != null) {
                // The portrait-start layout hides the title and category rows and shows the ad,
                // login and donation rows; the landscape case does the reverse.
                $this$apply.textTitle.setVisibility(isPortraitAndStartSetting ? View.GONE : View.VISIBLE);
                $this$apply.containerCategory.setVisibility(isPortraitAndStartSetting ? View.GONE : View.VISIBLE);
                $this$apply.containerEnableAd.setVisibility(isPortraitAndStartSetting ? View.VISIBLE : View.GONE);
                $this$apply.containerEnableLogin.setVisibility(isPortraitAndStartSetting ? View.VISIBLE : View.GONE);
                $this$apply.containerEnableDonation.setVisibility(isPortraitAndStartSetting ? View.VISIBLE : View.GONE);
                // The password row needs both a portrait-start session and a device that
                // ModelQuirks does not report as a legacy model.
                $this$apply.containerEnablePassword.setVisibility(!isPortraitAndStartSetting ? View.GONE : ModelQuirks.isLegacyModel() ? View.GONE : View.VISIBLE);

                // The picker rows use debounced clicks bound to the fragment's lifecycle scope, so
                // quick repeated taps don't stack several pickers.
                ViewHelper.setDebouncedClickListenerWithScope($this$apply.textCategory, LifecycleOwnerKt.getLifecycleScope(this), new SettingClickHandler(0, this));
                ViewHelper.setDebouncedClickListenerWithScope($this$apply.textResolution, LifecycleOwnerKt.getLifecycleScope(this), new SettingClickHandler(1, this));
                ViewHelper.setDebouncedClickListenerWithScope($this$apply.textQuality, LifecycleOwnerKt.getLifecycleScope(this), new SettingClickHandler(2, this));
                ViewHelper.setDebouncedClickListenerWithScope($this$apply.textClipIsPrivate, LifecycleOwnerKt.getLifecycleScope(this), new SettingClickHandler(3, this));

                // The panel is animated in only after all values and visibilities are set, so it
                // never slides in showing layout defaults.
                showContent();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("badKeywordManager");
        throw null;
    }

    /**
     * Copies stored preferences into the form for the current channel. Some keys are per channel
     * (title, password switch, password, ad, donation), some per user (clip upload, clip privacy)
     * and some global (tough, login, the TTS count field).
     */
    public final void loadSettings() {
        Channel it = channel;
        if (it != null) {
            boolean canAutoUploadLiveClip = it.getCanAutoUploadLiveClip();

            ChannelSettingBinding $this$apply = binding;
            if ($this$apply != null) {
                // The clip-upload row shows only in portrait-start sessions for channels that
                // allow automatic clip upload; in all cases the switch is enabled and its label
                // selected according to that permission.
                $this$apply.containerEnableClipUpload.setVisibility(isPortraitAndStartSetting && canAutoUploadLiveClip ? View.VISIBLE : View.GONE);
                $this$apply.switchEnableClipUpload.setEnabled(canAutoUploadLiveClip);
                $this$apply.textEnableClipUpload.setSelected(canAutoUploadLiveClip);

                SettingPrefs settingPrefs = getSettingPref();
                AuthPrefs authPrefs = getAuthPref();
                Object userId = authPrefs.userId().get();
                // Integer preferences store 1 for on; any other value leaves the switch unchecked.
                $this$apply.switchEnableClipUpload.setChecked(
                        ((Number) settingPrefs.clipUpload(((Number) userId).longValue()).get()).intValue() == 1
                );

                // Without a channel user the tough switch keeps its layout defaults for enabled,
                // selected and checked.
                User tUser = it.getUser();
                if (tUser != null) {
                    boolean canToughLive = tUser.getCanToughLive();

                    $this$apply.switchEnableTough.setEnabled(canToughLive);
                    $this$apply.textEnableTough.setSelected(canToughLive);

                    settingPrefs = getSettingPref();
                    $this$apply.switchEnableTough.setChecked(
                            ((Number) settingPrefs.tough().get()).intValue() == 1
                    );
                }

                settingPrefs = this.getSettingPref();
                $this$apply.editTitle.setText(
                        settingPrefs.titleOf(it.getId()).get()
                );
                $this$apply.switchEnablePassword.setChecked(
                        settingPrefs.needPassword(it.getId()).get()
                );

                settingPrefs = this.getSettingPref();
                $this$apply.editPassword.setText(
                        settingPrefs.passwords(it.getId()).get()
                );
                $this$apply.switchEnableLogin.setChecked(
                        ((Number) settingPrefs.needLogin().get()).intValue() == 1
                );

                settingPrefs = this.getSettingPref();
                $this$apply.switchEnableAd.setChecked(
                        ((Number) settingPrefs.adSetting(it.getId()).get()).intValue() == 1
                );

                settingPrefs = this.getSettingPref();
                $this$apply.switchEnableDonation.setChecked(
                        ((Number) settingPrefs.donation(it.getId()).get()).intValue() == 1
                );

                settingPrefs = this.getSettingPref();
                // The TTS count field shows the numeric preference read through cookie() as plain
                // digits.
                $this$apply.editTtsCount.setText(String.valueOf(((Number) settingPrefs.cookie().get()).intValue()));
                // The stored clip-privacy value is used directly as an index into the title array,
                // so it has to lie within that array's range.
                clipIsPrivateIndex = ((Number) getSettingPref().clipIsPrivate(((Number) getAuthPref().userId().get()).longValue()).get()).intValue();

                int countSetting = clipIsPrivateIndex;
                Context context = requireContext();
                $this$apply.textClipIsPrivate.setText(
                        context.getResources().getStringArray(
                                R.array.clip_is_title_array)[countSetting]
                );
                resolutionIndex = ((Number) getSettingPref().resolution().get()).intValue();
                // Without a stored title the resolution label is "1280 x 720". The quality label
                // below has its own default string.
                resolutionTitle = getSettingPref().stringPreference("resolutionTitle", "1280 x 720").get();

                TextView changeResolutionSetting = $this$apply.textResolution;
                changeResolutionSetting.setText(resolutionTitle);
                qualityIndex = ((Number) getSettingPref().quality().get()).intValue();
                qualityTitle = getSettingPref().stringPreference("qualityTitle", "2000k(추천)").get();

                TextView changeQualitySetting = $this$apply.textQuality;
                changeQualitySetting.setText(qualityTitle);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Only portrait-start sessions fetch channel business settings. The request runs in
            // the view lifecycle scope, so it is cancelled when the view is destroyed, and it is
            // given separate success and error handlers.
            if (isPortraitAndStartSetting) {
                Channel selectedChannel = channel;
                if (selectedChannel != null) {
                    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    ((BroadcastSettingViewModel) viewModel.getValue()).getBizChannel(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), selectedChannel.getId(),
                            new RevenueSettingConsumer(this, selectedChannel),
                            new ToggleErrorHandler(this, selectedChannel)
                    );
                }
            }
        }
    }

    /**
     * Lazy producer for layoutObserverHolder; it builds the detector from the host activity on
     * first access.
     */
    final class LayoutListenerFactory extends Lambda<KeyboardVisibilityDetector> implements Function0<KeyboardVisibilityDetector> {

        LayoutListenerFactory() {
            super(0);
        }

        @Override
        public KeyboardVisibilityDetector invoke() {
            return new KeyboardVisibilityDetector(BroadcastSettingDialog.this.requireActivity());
        }
    }

    /**
     * Host callbacks. onContentShown fires as the enter animation starts, and onContentHidden
     * fires after the exit animation ends, just before dismissal.
     */
    public interface BroadcastSettingListener {
        void onClipUploadRequested();
        void onContentShown();
        void onContentHidden();
    }
}
