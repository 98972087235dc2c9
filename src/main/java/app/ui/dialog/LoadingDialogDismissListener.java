/*
 * Dismiss listener that stops the LoadingDialog's animation; it reads the dialog's binding, so it
 * relies on onCreate having assigned it.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class LoadingDialogDismissListener implements DialogInterface.OnDismissListener {
  public final LoadingDialog loadingDialog;

  public LoadingDialogDismissListener(LoadingDialog loadingDialog) {
    this.loadingDialog = loadingDialog;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    loadingDialog.binding.loadingView.stopLoading();
  }
}
