/*
 * Forwards each checked-state change of a CompoundButton to a BooleanCallback, passing only the
 * new value and dropping the button itself.
 */
package app.ui.bindings;

import android.widget.CompoundButton;

public final class CheckedChangeRelay implements CompoundButton.OnCheckedChangeListener {
    public final BooleanCallback callback;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onValueChanged(isChecked);
    }

    public CheckedChangeRelay(BooleanCallback booleanCallback) {
        this.callback = booleanCallback;
    }
}
