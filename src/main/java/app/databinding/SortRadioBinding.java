/*
 * View binding for a FrameLayout root with two radio buttons; the constructor stores the first
 * FrameLayout and both buttons, and getRoot returns that first FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

public final class SortRadioBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public SortRadioBinding(FrameLayout rootLayout, RadioButton optionOne, RadioButton optionTwo, FrameLayout rootLayout2, RadioGroup radioGroup) {
        this.rootLayout = rootLayout;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
