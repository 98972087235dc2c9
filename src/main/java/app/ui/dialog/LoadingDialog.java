/*
 * Full-screen translucent dialog that shows a LoadingView animation. onCreate inflates the layout,
 * wraps it in a LoadingBinding and installs show and dismiss listeners that start and stop the
 * animation. Those listeners read binding, so they depend on onCreate having run, which
 * Dialog.show() triggers on the first show.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.databinding.LoadingBinding;
import com.kakao.playball.R;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class LoadingDialog extends Dialog {
  public LoadingBinding binding;

  public LoadingDialog(Context context) {
    super(context, android.R.style.Theme_Translucent_NoTitleBar);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null, false);
    int id = R.id.layout_loading;
    LoadingView loadingView = contentView.findViewById(id);
    // Fails fast, naming the missing resource, when the layout lacks the loading view, rather than
    // leaving binding null for the listeners to dereference.
    if (loadingView != null) {
      RelativeLayout contentLayout = (RelativeLayout) contentView;
      binding = new LoadingBinding(contentLayout, loadingView, contentLayout);
      setContentView(contentLayout);

      setOnDismissListener(new LoadingDialogDismissListener(this));
      setOnShowListener(new LoadingDialogShowListener(this));
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(id)));
    }
  }
}
