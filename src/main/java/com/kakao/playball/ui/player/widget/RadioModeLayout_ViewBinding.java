/*
 * Fills RadioModeLayout's five bound fields from views under a source view and clears them on
 * unbind. Each lookup throws if its id is missing under the source or the view has another type.
 * The only other state is the target reference, which unbind nulls first so a second call fails.
 */
package com.kakao.playball.ui.player.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class RadioModeLayout_ViewBinding implements Unbinder {
    public RadioModeLayout target;

    @UiThread
    public RadioModeLayout_ViewBinding(RadioModeLayout target) {
        // The layout itself is the search root.
        this(target, target);
    }

    @UiThread
    public RadioModeLayout_ViewBinding(RadioModeLayout target, View source) {
        this.target = target;

        target.radioLayout = Utils.findRequiredViewAsType(source, R.id.layout_normal_radio_mode,
                "field 'radioLayout'", ConstraintLayout.class);
        target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
        target.equalizerImageView = Utils.findRequiredViewAsType(source, R.id.image_equalizer,
                "field 'equalizerImageView'", ImageView.class);
        target.radioTextView = Utils.findRequiredViewAsType(source, R.id.text_radio_mode, "field 'radioTextView'",
                LinearLayout.class);
        target.miniRadioImageView = Utils.findRequiredViewAsType(source, R.id.layout_mini_radio_mode,
                "field 'miniRadioImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RadioModeLayout target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Only view references are cleared; the target's ConstraintSet and view model fields stay
        // as they are.
        target.radioLayout = null;
        target.guideline = null;
        target.equalizerImageView = null;
        target.radioTextView = null;
        target.miniRadioImageView = null;
    }
}
