/*
 * Takes one boolean, such as the checked state that CheckedChangeRelay passes on.
 */
package app.ui.bindings;

public interface BooleanCallback {
    void onValueChanged(boolean isChecked);
}
