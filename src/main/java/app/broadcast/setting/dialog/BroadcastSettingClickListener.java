/*
 * Handles clicks in the broadcast settings dialog: one listener class serves several targets,
 * chosen by the kind given at construction. Kind 0 reads the clicked view's id to cancel, to
 * dismiss through the dim area, or to check and save the form. Kind 1 shows or hides the title
 * editor. Kinds 2 to 5 anchor the dialog's donation, ad, clip-upload and tough tooltips to their
 * containers. Every branch reads the dialog's binding and other fields directly, so the dialog
 * must have set them before a click arrives or the access throws; saving writes through the
 * dialog's setting preferences and then dismisses.
 */
package app.broadcast.setting.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.analytics.tracking.CompositeTracker;
import app.databinding.ChannelSettingBinding;
import app.ads.KeyboardVisibilityDetector;
import app.broadcast.setting.BadKeywordManager;
import app.ui.tooltip.TooltipPopup;
import app.util.ToastUtils;
import app.util.UiUtils;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.user.User;

import kotlin.jvm.internal.Intrinsics;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

/**
 * The fragment is held as Object and cast to BroadcastSettingDialog in every branch, so
 * constructing it with any other object fails with ClassCastException on the first click.
 */
public final class BroadcastSettingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the form buttons, 1 the title toggle, 2 the donation
     * tooltip, 3 the ad tooltip, 4 the clip-upload tooltip and 5 the tough tooltip.
     */
    public final int kind;
    public final Object fragment;

    public BroadcastSettingClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Tests kind from 0 upward, each failed test nesting the next one, so the innermost block
     * handles 5 and the outermost tail handles 0. applied starts true and only a failed save check
     * clears it.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        boolean applied = true;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            if (kind != 5) {
                                // Reached for any kind outside 0 to 5, so such a listener throws
                                // on every click.
                                throw null;
                            }
                            // Kind 5: a null tooltip shows nothing, and the binding is required
                            // only once a tooltip exists.
                            BroadcastSettingDialog dialog = (BroadcastSettingDialog) this.fragment;
                            TooltipPopup tooltip = dialog.toughTooltip;
                            if (tooltip != null) {
                                ChannelSettingBinding binding = dialog.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                FrameLayout container = binding.containerEnableTough;
                                Intrinsics.checkNotNullExpressionValue(container, "binding.containerEnableTough");
                                tooltip.show(container);
                            }
                            return;
                        }
                        // Kind 4, same pattern as kind 5, anchored to the clip-upload container.
                        BroadcastSettingDialog dialog = (BroadcastSettingDialog) this.fragment;
                        TooltipPopup tooltip = dialog.clipUploadTooltip;
                        if (tooltip != null) {
                            ChannelSettingBinding binding = dialog.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            FrameLayout container = binding.containerEnableClipUpload;
                            Intrinsics.checkNotNullExpressionValue(container, "binding.containerEnableClipUpload");
                            tooltip.show(container);
                        }
                        return;
                    }
                    // Kind 3, same pattern, anchored to the ad container.
                    BroadcastSettingDialog dialog = (BroadcastSettingDialog) this.fragment;
                    TooltipPopup tooltip = dialog.adTooltip;
                    if (tooltip != null) {
                        ChannelSettingBinding binding = dialog.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FrameLayout container = binding.containerEnableAd;
                        Intrinsics.checkNotNullExpressionValue(container, "binding.containerEnableAd");
                        tooltip.show(container);
                    }
                    return;
                }
                // Kind 2, same pattern, anchored to the donation container.
                BroadcastSettingDialog dialog = (BroadcastSettingDialog) this.fragment;
                TooltipPopup tooltip = dialog.donationTooltip;
                if (tooltip != null) {
                    ChannelSettingBinding binding = dialog.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FrameLayout container = binding.containerEnableDonation;
                    Intrinsics.checkNotNullExpressionValue(container, "binding.containerEnableDonation");
                    tooltip.show(container);
                }
                return;
            }
            // Kind 1; the clicked view is used only for its context when hiding the keyboard.
            Intrinsics.checkNotNullParameter(view, "v");
            BroadcastSettingDialog dialog = (BroadcastSettingDialog) this.fragment;
            // toggles whether the title editor is shown
            dialog.stateFlag = !dialog.stateFlag;
            // When the editor is being hidden while it still has focus, the keyboard is dismissed
            // first so it does not stay up over a field that becomes GONE.
            if (!dialog.stateFlag) {
                ChannelSettingBinding binding = dialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (binding.editTitle.isFocused()) {
                    Context context = view.getContext();
                    ChannelSettingBinding focusedBinding = dialog.binding;
                    if (focusedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiUtils.hideKeyboardFromContext(context, focusedBinding.editTitle);
                }
            }
            ChannelSettingBinding binding = dialog.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.editTitle.setVisibility(dialog.stateFlag ? View.VISIBLE : View.GONE);
            // The arrow pair depends on the layout mode: portrait start setting uses arrow_normal
            // when open and arrow_close_gray when closed, other modes use arrow_bottom and
            // arrow_white.
            if (dialog.isPortraitAndStartSetting) {
                ChannelSettingBinding toggleBinding = dialog.binding;
                if (toggleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                toggleBinding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, dialog.stateFlag ? R.drawable.arrow_normal : R.drawable.arrow_close_gray, 0);
            } else {
                ChannelSettingBinding toggleBinding = dialog.binding;
                if (toggleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                toggleBinding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, dialog.stateFlag ? R.drawable.arrow_bottom : R.drawable.arrow_white, 0);
            }
            return;
        }
        // Kind 0: the cancel, save and dim views share this listener and are told apart by view
        // id; any other id falls through and does nothing.
        Intrinsics.checkNotNullParameter(view, "v");
        BroadcastSettingDialog dialog = (BroadcastSettingDialog) this.fragment;
        int requestNone = BroadcastSettingDialog.REQUEST_NONE;
        int id = view.getId();
        if (id != R.id.button_cancel) {
            if (id == R.id.button_save) {
                ChannelSettingBinding binding = dialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String title = binding.editTitle.getText().toString();
                // trims characters up to ' ' from both ends
                int titleEnd = title.length() - 1;
                int titleStart = 0;
                boolean titleStartFound = false;
                while (titleStart <= titleEnd) {
                    // The character examined is at titleStart until the first non-blank one is
                    // found, then at titleEnd; comparing with 32 counts control characters as
                    // blank as well as the space.
                    boolean isBlankChar = Intrinsics.compare(title.charAt(!titleStartFound ? titleStart : titleEnd), 32) <= 0;
                    if (!titleStartFound) {
                        if (!isBlankChar) {
                            titleStartFound = true;
                            continue;
                        }
                        titleStart++;
                        continue;
                    }
                    if (!isBlankChar) {
                        break;
                    }
                    titleEnd--;
                }
                String trimmedTitle = title.subSequence(titleStart, titleEnd + 1).toString();
                // Must be set before save is clicked; the keyword check runs on the trimmed title
                // before the emptiness check.
                BadKeywordManager badKeywordManager = dialog.badKeywordManager;
                if (badKeywordManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("badKeywordManager");
                    throw null;
                }
                // The labeled block lets each failed check leave early with a toast and applied
                // false. Checks run in the order keyword, title, password, and no preference is
                // written until all of them pass.
                applyBlock: {
                    if (!badKeywordManager.isAllowed(trimmedTitle)) {
                        ToastUtils.showResToastWithGravity(R.string.chat_prohibit_keyword_message, 0, 2);
                        applied = false;
                    } else if (dialog.isPortraitAndStartSetting || !StringUtils.isEmpty(trimmedTitle)) {
                        ChannelSettingBinding passwordBinding = dialog.binding;
                        if (passwordBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String password = passwordBinding.editPassword.getText().toString();
                        ChannelSettingBinding checkBinding = dialog.binding;
                        if (checkBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The password rules apply only while switchEnablePassword is checked; the typed
                        // password text is still stored when it is unchecked.
                        if (checkBinding.switchEnablePassword.isChecked()) {
                            // An empty password gets the empty-password toast, and only a
                            // non-empty one is then checked for a space.
                            if (StringUtils.isEmpty(password)) {
                                ToastUtils.showResToastWithGravity(R.string.broadcast_setting_error_empty_password, 0, 2);
                                applied = false;
                                break applyBlock;
                            }
                            if (password.contains(" ")) {
                                ToastUtils.showResToastWithGravity(R.string.broadcast_setting_error_password_contain_space, 0, 2);
                                applied = false;
                                break applyBlock;
                            }
                        }
                        ChannelSettingBinding settingBinding = dialog.binding;
                        if (settingBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The channel-keyed values are skipped entirely when no channel is loaded,
                        // but the resolution, quality, category, amount and clip-privacy values
                        // below are still written.
                        Channel channel = dialog.channel;
                        if (channel != null) {
                            dialog.getSettingPref().titleOf(channel.getId()).set(trimmedTitle);
                            dialog.getSettingPref().needPassword(channel.getId()).set(settingBinding.switchEnablePassword.isChecked());
                            dialog.getSettingPref().passwords(channel.getId()).set(password);
                            dialog.getSettingPref().adSetting(channel.getId()).set(settingBinding.switchEnableAd.isChecked() ? 1 : 0);
                            dialog.getSettingPref().donation(channel.getId()).set(settingBinding.switchEnableDonation.isChecked() ? 1 : 0);
                            int checked = settingBinding.switchEnableLogin.isChecked() ? 1 : 0;
                            // needLogin is written without a channel id, unlike the values above
                            // it.
                            dialog.getSettingPref().needLogin().set(checked);
                            // Clip upload is keyed by the signed-in user id from the auth
                            // preferences rather than by the channel id. Channels that cannot
                            // auto-upload store 0 whatever the switch shows.
                            if (channel.getCanAutoUploadLiveClip()) {
                                dialog.getSettingPref().clipUpload(((Number) dialog.getAuthPref().userId().get()).longValue()).set(settingBinding.switchEnableClipUpload.isChecked() ? 1 : 0);
                            } else {
                                dialog.getSettingPref().clipUpload(((Number) dialog.getAuthPref().userId().get()).longValue()).set(0);
                            }
                            User user = channel.getUser();
                            // When the user is missing or cannot do tough live, the stored tough
                            // value is left as it was, not reset.
                            if (user != null && user.getCanToughLive()) {
                                dialog.getSettingPref().tough().set(settingBinding.switchEnableTough.isChecked() ? 1 : 0);
                            }
                        }
                        // A negative index or an empty title means no choice, so the stored index
                        // and title keep their old values; both are written together so they stay
                        // paired.
                        if (dialog.resolutionIndex >= 0 && StringUtils.isNotEmpty(dialog.resolutionTitle)) {
                            dialog.getSettingPref().resolution().set(dialog.resolutionIndex);
                            dialog.getSettingPref().stringPreference("resolutionTitle", "1280 x 720").set(dialog.resolutionTitle);
                        }
                        // Same rule as resolution: index and title are stored only together.
                        if (dialog.qualityIndex >= 0 && StringUtils.isNotEmpty(dialog.qualityTitle)) {
                            dialog.getSettingPref().quality().set(dialog.qualityIndex);
                            dialog.getSettingPref().stringPreference("qualityTitle", "2000k(\ucd94\ucc9c)").set(dialog.qualityTitle);
                        }
                        // A null category list is treated as empty, which fails the bounds check.
                        // With 3 categories only indexes 0 to 2 store anything, and what is stored
                        // is the category's id, not the index.
                        List list = dialog.categories;
                        if (list == null) {
                            list = java.util.Collections.emptyList();
                        }
                        int categoryIndex = dialog.categoryIndex;
                        if (categoryIndex >= 0 && categoryIndex < list.size()) {
                            dialog.getSettingPref().category().set(((Category) list.get(dialog.categoryIndex)).getId());
                        }
                        ChannelSettingBinding donationBinding = dialog.binding;
                        if (donationBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The amount is read and stored only while donation is switched on.
                        if (donationBinding.switchEnableDonation.isChecked()) {
                            ChannelSettingBinding amountBinding = dialog.binding;
                            if (amountBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String amount = amountBinding.editTtsCount.getText().toString();
                            // trims characters up to ' ' from both ends
                            int amountEnd = amount.length() - 1;
                            int amountStart = 0;
                            boolean amountStartFound = false;
                            while (amountStart <= amountEnd) {
                                boolean isBlankChar = Intrinsics.compare(amount.charAt(!amountStartFound ? amountStart : amountEnd), 32) <= 0;
                                if (!amountStartFound) {
                                    if (!isBlankChar) {
                                        amountStartFound = true;
                                        continue;
                                    }
                                    amountStart++;
                                    continue;
                                }
                                if (!isBlankChar) {
                                    break;
                                }
                                amountEnd--;
                            }
                            String trimmedAmount = amount.subSequence(amountStart, amountEnd + 1).toString();
                            // Blank input stores 0; any other trimmed text goes through
                            // Integer.parseInt, which throws NumberFormatException out of onClick
                            // for text such as "1a".
                            dialog.getSettingPref().cookie().set(trimmedAmount.length() != 0 ? Integer.parseInt(trimmedAmount) : 0);
                        }
                        // A negative index leaves the stored clip privacy unchanged; like clip
                        // upload, it is keyed by the user id.
                        if (dialog.clipIsPrivateIndex >= 0) {
                            dialog.getSettingPref().clipIsPrivate(((Number) dialog.getAuthPref().userId().get()).longValue()).set(dialog.clipIsPrivateIndex);
                        }
                    } else {
                        ToastUtils.showResToastWithGravity(R.string.broadcast_setting_error_empty_title, 0, 2);
                        applied = false;
                    }
                }
                // Only a save that passes every check logs the apply click and dismisses; on
                // failure the dialog stays open behind the toast so the input can be corrected.
                if (applied) {
                    CompositeTracker tracker = dialog.tracker;
                    if (tracker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tracker");
                        throw null;
                    }
                    tracker.logClick("broadcast", "broadcast_setting", "setting", "apply",
                            "\ubc29\uc1a1 \uc124\uc815 \ubcc0\uacbd \uc801\uc6a9", null, null);
                    // The listener is told about clip upload only outside portrait start setting.
                    if (!dialog.isPortraitAndStartSetting) {
                        BroadcastSettingDialog.BroadcastSettingListener settingListener = dialog.listener;
                        if (settingListener != null) {
                            settingListener.onClipUploadRequested();
                        }
                    }
                    dialog.dismissWithAnimation();
                    return;
                }
                return;
            }
            if (id == R.id.view_dim) {
                // With the keyboard up, a tap on the dim area only hides the keyboard from
                // whichever of title or password has focus, title checked first; a tap with the
                // keyboard down dismisses the dialog.
                if (((KeyboardVisibilityDetector) dialog.layoutObserverHolder.getValue()).keyboardVisible) {
                    ChannelSettingBinding binding = dialog.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (binding.editTitle.hasFocus()) {
                        Context context = view.getContext();
                        ChannelSettingBinding titleBinding = dialog.binding;
                        if (titleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        UiUtils.hideKeyboardFromContext(context, titleBinding.editTitle);
                    } else {
                        ChannelSettingBinding passwordBinding = dialog.binding;
                        if (passwordBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (passwordBinding.editPassword.hasFocus()) {
                            Context context = view.getContext();
                            ChannelSettingBinding focusedBinding = dialog.binding;
                            if (focusedBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            UiUtils.hideKeyboardFromContext(context, focusedBinding.editPassword);
                        }
                    }
                } else {
                    dialog.dismissWithAnimation();
                }
            }
        } else {
            // Cancel dismisses without writing any preference.
            dialog.dismissWithAnimation();
        }
    }
}
