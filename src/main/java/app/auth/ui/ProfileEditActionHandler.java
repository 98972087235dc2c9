/*
 * Handles three profile-edit events as a one-argument Kotlin function whose argument must be a
 * non-null Unit. The action index set at construction picks the branch, and owner is cast to
 * ProfileEditFragment on every call. Action 0 hides the keyboard over the name input, then either
 * shows a not-connected alert or asks the fragment's view model to save the profile. Action 1
 * opens a two-item menu for choosing the image source. Action 2 acts as a back press on the
 * hosting activity, and any other index throws NullPointerException.
 */
package app.auth.ui;

import android.content.Context;

import app.databinding.ProfileEditBinding;
import app.ui.bottomsheet.BottomSheetMenu;
import app.ui.dialog.MessageDialog;
import app.util.NetworkStateMonitor;
import app.util.UiUtils;
import app.util.PlayBallUtils;

import com.kakao.playball.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * Event callback for {@link ProfileEditFragment}, chosen by action index.
 */
public final class ProfileEditActionHandler extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke: 0 saves, 1 opens the image menu, 2 goes back. It is fixed for
     * the object's life.
     */
    public final int action;
    /**
     * Held as Object and cast to ProfileEditFragment inside invoke, so a wrong type fails with
     * ClassCastException only when the callback runs.
     */
    public final Object owner;

    public ProfileEditActionHandler(int action, Object obj) {
        // Declares arity 1 to the Kotlin Lambda base, matching the single argument of
        // Function1.invoke.
        super(1);
        this.action = action;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                // A null argument throws here, before the fragment is touched.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ProfileEditFragment profileEditFragment = (ProfileEditFragment) this.owner;
                int defaultValue = ProfileEditFragment.DEFAULT_VALUE;
                Objects.requireNonNull(profileEditFragment);
                // Menu for picking the profile image source.
                BottomSheetMenu.Builder builder = new BottomSheetMenu.Builder();
                // Item id 4000 is the gallery entry and 4001 is the camera entry. Mask 12 sets
                // bits 2 and 3, so the null and false passed in those positions are ignored and
                // the Kotlin defaults apply.
                BottomSheetMenu.Builder.addFromResourceDefaults$default(builder, 4000, R.string.profile_edit_image_pick_from_gallery, null, false, 12);
                BottomSheetMenu.Builder.addFromResourceDefaults$default(builder, 4001, R.string.profile_edit_image_pick_from_camera, null, false, 12);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached. The PermissionRequester built from the fragment is passed along with
                // the menu.
                PlayBallUtils.showBottomSheet(profileEditFragment.requireActivity(), builder.build(), new PermissionRequester(profileEditFragment));
                // The keyboard is hidden after the sheet is requested, so the soft keyboard is not
                // left over the menu.
                UiUtils.hideKeyboardFromContext(profileEditFragment.requireContext(), ((ProfileEditBinding) profileEditFragment.getBinding()).nameInput);
                return Unit.INSTANCE;
            } else if (i == 2) {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ProfileEditFragment profileEditFragment = (ProfileEditFragment) this.owner;
                int defaultValue = ProfileEditFragment.DEFAULT_VALUE;
                // Delegates to the activity's back handling, so leaving this screen takes the same
                // path as the system back key.
                profileEditFragment.requireActivity().onBackPressed();
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter((Unit) obj, "it");
            ProfileEditFragment profileEditFragment = (ProfileEditFragment) this.owner;
            int defaultValue = ProfileEditFragment.DEFAULT_VALUE;
            // The keyboard is hidden before the network check, so it closes whatever the outcome.
            UiUtils.hideKeyboardFromContext(profileEditFragment.requireContext(), ((ProfileEditBinding) profileEditFragment.getBinding()).nameInput);
            NetworkStateMonitor networkStateMonitor = NetworkStateMonitor.instance;
            // Only the disconnected case is handled here. When connected, saving is left entirely
            // to the view model.
            if (NetworkStateMonitor.isDisconnected()) {
                // The fragment reuses one MessageDialog, so any content it is showing is dismissed
                // before the alert replaces it.
                if (profileEditFragment.getMessageDialog().isShowing()) {
                    profileEditFragment.getMessageDialog().dismiss();
                }
                MessageDialog messageDialog = profileEditFragment.getMessageDialog();
                Context context = profileEditFragment.requireContext();
                MessageDialog.Builder builder = new MessageDialog.Builder(context);
                builder.title = profileEditFragment.getString(R.string.alert);
                builder.message = profileEditFragment.getString(R.string.profile_edit__alert_not_connected);
                // The alert is not cancelable, so the user must press the done button, whose
                // listener is DismissDialogListener.
                builder.cancelable = false;
                String doneText = profileEditFragment.getString(R.string.done);
                DismissDialogListener dismissDialogListener = DismissDialogListener.INSTANCE;
                builder.positiveText = doneText;
                builder.positiveListener = dismissDialogListener;
                messageDialog.showWithBuilder(builder);
            } else {
                // Saving is triggered only when the monitor reports a connection at click time.
                profileEditFragment.getViewModel().saveProfile();
            }
            return Unit.INSTANCE;
        }
    }
}
