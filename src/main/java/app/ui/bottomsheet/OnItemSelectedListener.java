/*
 * Receives the id of a tapped bottom sheet item from ItemClickListener.
 */
package app.ui.bottomsheet;

public interface OnItemSelectedListener {
    void onItemSelected(int i);
}
