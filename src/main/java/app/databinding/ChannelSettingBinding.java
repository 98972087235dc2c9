/*
 * Keeps direct references to the thirty-five views of a broadcast settings sheet: a root
 * ConstraintLayout, two text buttons, twelve containers, three edit fields, six switches, ten
 * labels and a dim view. Nothing is looked up or computed here. The single constructor takes every
 * view by position and stores it, and getRoot exposes the ConstraintLayout. All fields are final,
 * so one binding describes one inflated sheet for its whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the broadcast settings sheet (fragment_broadcast_setting_preference and its
 * _land form). BroadcastSettingDialog finds the views itself and passes them in, in field order.
 */
public final class ChannelSettingBinding implements ViewBinding {
    /**
     * getRoot returns this with its ConstraintLayout type kept, so callers can use constraint APIs
     * without casting.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Both buttons are plain TextViews, and nothing in this class attaches a listener to them.
     */
    @NonNull
    public final TextView buttonCancel;
    @NonNull
    public final TextView buttonSave;
    /**
     * Eleven of the twelve container fields are FrameLayouts. The views whose names they share are
     * held in their own fields and are not reached through them.
     */
    @NonNull
    public final FrameLayout containerCategory;
    @NonNull
    public final FrameLayout containerClipIsPrivate;
    /**
     * This is the only container typed as LinearLayout, so orientation and weight settings can be
     * used on it directly.
     */
    @NonNull
    public final LinearLayout containerContent;
    @NonNull
    public final FrameLayout containerEnableAd;
    @NonNull
    public final FrameLayout containerEnableClipUpload;
    @NonNull
    public final FrameLayout containerEnableDonation;
    @NonNull
    public final FrameLayout containerEnableLogin;
    @NonNull
    public final FrameLayout containerEnablePassword;
    @NonNull
    public final FrameLayout containerEnableTough;
    @NonNull
    public final FrameLayout containerQuality;
    @NonNull
    public final FrameLayout containerResolution;
    @NonNull
    public final FrameLayout containerTtsCount;
    /**
     * Three editable inputs. This class keeps no listeners or values of its own, so reading their
     * text is left to the caller.
     */
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final EditText editTitle;
    @NonNull
    public final EditText editTtsCount;
    /**
     * There are six switches, yet only five textEnable labels are declared below. No
     * textEnablePassword field exists, while editPassword sits among the edit fields.
     */
    @NonNull
    public final SwitchCompat switchEnableAd;
    @NonNull
    public final SwitchCompat switchEnableClipUpload;
    @NonNull
    public final SwitchCompat switchEnableDonation;
    @NonNull
    public final SwitchCompat switchEnableLogin;
    @NonNull
    public final SwitchCompat switchEnablePassword;
    @NonNull
    public final SwitchCompat switchEnableTough;
    /**
     * Ten labels. Category, clip privacy, quality and resolution each have a matching container
     * but no switch. textTitle has a matching editTitle but no container.
     */
    @NonNull
    public final TextView textCategory;
    @NonNull
    public final TextView textClipIsPrivate;
    @NonNull
    public final TextView textEnableAd;
    @NonNull
    public final TextView textEnableClipUpload;
    @NonNull
    public final TextView textEnableDonation;
    @NonNull
    public final TextView textEnableLogin;
    @NonNull
    public final TextView textEnableTough;
    @NonNull
    public final TextView textQuality;
    @NonNull
    public final TextView textResolution;
    @NonNull
    public final TextView textTitle;
    /**
     * This is typed as plain View, so only View methods such as visibility and alpha are available
     * without a cast.
     */
    @NonNull
    public final View viewDim;

    /**
     * Arguments are positional and match the field order one for one. Many share a type: eleven
     * FrameLayouts, twelve TextViews and six switches. Swapping two of the same type still
     * compiles and silently stores the wrong view, so check the call site whenever a view is added
     * or reordered.
     */
    public ChannelSettingBinding(@NonNull ConstraintLayout root,
            @NonNull TextView buttonCancel,
            @NonNull TextView buttonSave,
            @NonNull FrameLayout containerCategory,
            @NonNull FrameLayout containerClipIsPrivate,
            @NonNull LinearLayout containerContent,
            @NonNull FrameLayout containerEnableAd,
            @NonNull FrameLayout containerEnableClipUpload,
            @NonNull FrameLayout containerEnableDonation,
            @NonNull FrameLayout containerEnableLogin,
            @NonNull FrameLayout containerEnablePassword,
            @NonNull FrameLayout containerEnableTough,
            @NonNull FrameLayout containerQuality,
            @NonNull FrameLayout containerResolution,
            @NonNull FrameLayout containerTtsCount,
            @NonNull EditText editPassword,
            @NonNull EditText editTitle,
            @NonNull EditText editTtsCount,
            @NonNull SwitchCompat switchEnableAd,
            @NonNull SwitchCompat switchEnableClipUpload,
            @NonNull SwitchCompat switchEnableDonation,
            @NonNull SwitchCompat switchEnableLogin,
            @NonNull SwitchCompat switchEnablePassword,
            @NonNull SwitchCompat switchEnableTough,
            @NonNull TextView textCategory,
            @NonNull TextView textClipIsPrivate,
            @NonNull TextView textEnableAd,
            @NonNull TextView textEnableClipUpload,
            @NonNull TextView textEnableDonation,
            @NonNull TextView textEnableLogin,
            @NonNull TextView textEnableTough,
            @NonNull TextView textQuality,
            @NonNull TextView textResolution,
            @NonNull TextView textTitle,
            @NonNull View viewDim) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.containerCategory = containerCategory;
        this.containerClipIsPrivate = containerClipIsPrivate;
        this.containerContent = containerContent;
        this.containerEnableAd = containerEnableAd;
        this.containerEnableClipUpload = containerEnableClipUpload;
        this.containerEnableDonation = containerEnableDonation;
        this.containerEnableLogin = containerEnableLogin;
        this.containerEnablePassword = containerEnablePassword;
        this.containerEnableTough = containerEnableTough;
        this.containerQuality = containerQuality;
        this.containerResolution = containerResolution;
        this.containerTtsCount = containerTtsCount;
        this.editPassword = editPassword;
        this.editTitle = editTitle;
        this.editTtsCount = editTtsCount;
        this.switchEnableAd = switchEnableAd;
        this.switchEnableClipUpload = switchEnableClipUpload;
        this.switchEnableDonation = switchEnableDonation;
        this.switchEnableLogin = switchEnableLogin;
        this.switchEnablePassword = switchEnablePassword;
        this.switchEnableTough = switchEnableTough;
        this.textCategory = textCategory;
        this.textClipIsPrivate = textClipIsPrivate;
        this.textEnableAd = textEnableAd;
        this.textEnableClipUpload = textEnableClipUpload;
        this.textEnableDonation = textEnableDonation;
        this.textEnableLogin = textEnableLogin;
        this.textEnableTough = textEnableTough;
        this.textQuality = textQuality;
        this.textResolution = textResolution;
        this.textTitle = textTitle;
        this.viewDim = viewDim;
    }

    /**
     * Hands back the ConstraintLayout passed first to the constructor, keeping its type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
