/*
 * Show listener that, each time the LoadingDialog appears, sets the root layout's background to
 * the transparent color and then starts the loading animation, reaching both views through the
 * dialog's binding.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import com.kakao.playball.R;

public final class LoadingDialogShowListener implements DialogInterface.OnShowListener {
  public final LoadingDialog loadingDialog;

  public LoadingDialogShowListener(LoadingDialog loadingDialog) {
    this.loadingDialog = loadingDialog;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    LoadingDialog loadingDialog = this.loadingDialog;
    loadingDialog.binding.contentLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(loadingDialog.getContext(), R.color.transparent));
    loadingDialog.binding.loadingView.startLoading();
  }
}
