/*
 * Declares a callback that receives an ItemSelectDialog on dismissal.
 */
package app.broadcast.setting.dialog;

public interface ItemSelectDialogListener {
    void onDialogDismiss(ItemSelectDialog dialog);
}
