/*
 * Declares one callback that receives the EditAlarmFragment instance.
 */
package app.edit.coroutine;

public interface FragmentHost {
    void bindFragment(EditAlarmFragment fragment);
}
