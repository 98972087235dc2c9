/*
 * Confirm/cancel dialog whose title, message and up to two buttons come from fields that
 * applyBuilder fills. Views exist only after onCreate inflates the layout, builds the binding and
 * sets contentInflated, and updateViews does nothing before then. For that reason show() and
 * showWithBuilder refresh the views and onCreate refreshes them again once they exist. Both show
 * paths skip showing while the owner activity is finishing. The two click listener classes read
 * positiveListener or negativeListener from this dialog and then dismiss it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.databinding.MessageDialogBinding;
import com.kakao.playball.R;

/**
 * 확인/취소 다이얼로그
 */
public class MessageDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {
  public static final int DEFAULT_FLAGS = 0;

  // 다이얼로그 class field
  public MessageDialogBinding binding;
  /**
   * Read by applyBuilder and onCreate to set touch-outside cancelling; the overridden
   * setCancelable writes only this field.
   */
  public boolean cancelable = true;
  /**
   * Decides in onKeyDown whether Back cancels the dialog and whether key events are consumed.
   */
  public boolean cancelableOnBack = true;
  /**
   * Stays false until onCreate runs, so any earlier updateViews call returns immediately.
   */
  public boolean contentInflated = false;

  // 다이얼로그에 출력할 값 class field
  public String message, title;
  public String negativeText, positiveText;
  /**
   * A button is shown only when its listener is non-null, whatever its text is.
   */
  public DialogInterface.OnClickListener negativeListener, positiveListener;

  public MessageDialog(Context context) {
    super(context, R.style.PlayballDialogStyle);
    // The owner may be null when the context chain holds no Activity; the show methods then treat
    // it as not finishing.
    setOwnerActivity(findActivity(context));
  }

  public MessageDialog(Context context, Builder builder) {
    super(context, R.style.PlayballDialogStyle);
    // The builder values are stored now but reach the views only when updateViews runs after
    // onCreate.
    applyBuilder(builder);
    setOwnerActivity(findActivity(context));
  }

  /**
   * Unwraps ContextWrapper base contexts recursively until it finds an Activity. For example, a
   * ContextThemeWrapper around an Activity yields that Activity, while an application context ends
   * at a non-wrapper base and yields null.
   */
  public static Activity findActivity(Context context) {
    if (context != null) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      if (context instanceof ContextWrapper) {
        return findActivity(((ContextWrapper) context).getBaseContext());
      }
      return null;
    }
    return null;
  }

  /**
   * Syncs the views with the current fields. Example: with only positiveListener set, the button
   * row and the positive text become visible while the negative text and the divider are hidden. A
   * null title or message hides its text view.
   */
  public final void updateViews() {
    if (!contentInflated) {
      // 아직 View가 준비되지 않은 상태
      return;
    }

    // title
    boolean noTitle = org.apache.commons.lang3.StringUtils.isEmpty(title);
    if (noTitle) {
      binding.titleText.setVisibility(View.GONE);
    } else {
      binding.titleText.setVisibility(View.VISIBLE);
      binding.titleText.setText(title);
    }

    // message
    boolean noMessage = org.apache.commons.lang3.StringUtils.isEmpty(message);
    if (noMessage) {
      binding.messageText.setVisibility(View.GONE);
    } else {
      binding.messageText.setVisibility(View.VISIBLE);
      binding.messageText.setText(message);
    }

    // button layout
    if ((positiveListener != null) || (negativeListener != null)) {
      binding.buttonLayout.setVisibility(View.VISIBLE);
    }

    // positive
    if (positiveListener != null) {
      binding.positiveText.setVisibility(View.VISIBLE);
      binding.positiveText.setText(positiveText);
    } else {
      binding.positiveText.setVisibility(View.GONE);
    }

    // negative
    if (negativeListener != null) {
      binding.negativeText.setVisibility(View.VISIBLE);
      binding.negativeText.setText(negativeText);
    } else {
      binding.negativeText.setVisibility(View.GONE);
    }

    if ((positiveListener != null) && (negativeListener != null)) {
      binding.splitView.setVisibility(View.VISIBLE);
    } else {
      binding.splitView.setVisibility(View.GONE);
    }
  }

  /**
   * Copies every builder field and installs the builder's cancel and dismiss listeners, but leaves
   * the views alone; showWithBuilder calls updateViews afterwards.
   */
  public final void applyBuilder(MessageDialog.Builder builder) {
    this.title = builder.title;
    this.message = builder.message;
    this.positiveText = builder.positiveText;
    this.negativeText = builder.negativeText;
    this.cancelable = builder.cancelable;
    this.cancelableOnBack = builder.cancelableOnBack;
    // Calls the superclass directly so the platform touch-outside flag is actually set, since the
    // overridden setCancelable only updates the field.
    super.setCanceledOnTouchOutside(cancelable);
    setCancelable(cancelable);
    this.positiveListener = builder.positiveListener;
    this.negativeListener = builder.negativeListener;
    setOnCancelListener(builder.cancelListener);
    setOnDismissListener(builder.dismissListener);
  }

  /**
   * Reuses one dialog for new content. It returns without showing if the owner is finishing, hides
   * the dialog if it is already visible, then applies the builder, refreshes the views and shows.
   */
  public void showWithBuilder(MessageDialog.Builder builder) {
    Activity ownerActivity = getOwnerActivity();
    boolean isFinishing = false;
    if (ownerActivity != null) {
      isFinishing = ownerActivity.isFinishing();
    }

    if (isFinishing) {
      return;
    }
    if (isShowing()) {
      hide();
    }

    applyBuilder(builder);
    updateViews();
    super.show();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // 스스로 해제
    dialog.dismiss();
  }

  /**
   * 백버튼 클릭 처리
   * 취소 가능시 클릭시 다이얼로그 종료
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // With cancelableOnBack true, Back cancels the dialog and false is returned for every key.
    // With it false, nothing is cancelled and true is returned, consuming every key. The
    // superclass handler is never called.
    if (cancelableOnBack && keyCode == KeyEvent.KEYCODE_BACK) {
      cancel();
    }
    return !cancelableOnBack;
  }

  /**
   * Does not call the superclass, so only the field changes.
   */
  @Override
  public void setCancelable(boolean cancelable) {
    this.cancelable = cancelable;
  }

  @Override
  public void setCanceledOnTouchOutside(boolean cancel) {
    super.setCanceledOnTouchOutside(cancel);
    setCancelable(cancel);
  }

  /**
   * Uses the same finishing-owner check as showWithBuilder. On the first show, super.show triggers
   * onCreate, which refreshes the views again once they exist.
   */
  @Override
  public void show() {
    Activity ownerActivity = getOwnerActivity();
    boolean isFinishing = false;
    if (ownerActivity != null) {
      isFinishing = ownerActivity.isFinishing();
    }

    if (isFinishing) {
      return;
    }
    updateViews();
    super.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The flag is already true here, so keep every updateViews call below the line that assigns
    // binding.
    contentInflated = true;
    boolean cancelable = this.cancelable;
    setCancelable(cancelable);
    this.cancelableOnBack = this.cancelableOnBack;
    // Applies the stored cancelable flag to touch-outside cancelling while the dialog is being
    // created.
    super.setCanceledOnTouchOutside(cancelable);
    setCancelable(cancelable);

    View contentView =
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_playball_message, null, false);
    // Each required view is looked up in turn and id tracks the current one, so the exception
    // below names the first view missing from the layout.
    int id = R.id.layout_dlg_button;
    LinearLayout layoutDlgButton = contentView.findViewById(id);
    if (layoutDlgButton != null) {
      id = R.id.text_dialog_message;
      TextView textDialogMessage = contentView.findViewById(id);
      if (textDialogMessage != null) {
        id = R.id.text_dialog_title;
        TextView textDialogTitle = contentView.findViewById(id);
        if (textDialogTitle != null) {
          id = R.id.text_dlg_negative;
          TextView textDlgNegative = contentView.findViewById(id);
          if (textDlgNegative != null) {
            id = R.id.text_dlg_positive;
            TextView textDlgPositive = contentView.findViewById(id);
            if (textDlgPositive != null) {
              id = R.id.view_dlg_negative_split;
              View viewDlgNegativeSplit = contentView.findViewById(id);
              if (viewDlgNegativeSplit != null) {
                LinearLayout linearLayout = (LinearLayout) contentView;
                binding = new MessageDialogBinding(linearLayout, layoutDlgButton, textDialogMessage,
                    textDialogTitle, textDlgNegative, textDlgPositive, viewDlgNegativeSplit);
                setContentView(linearLayout);

                // MessageDialogNegativeClickListener calls positiveListener, so the positive text
                // runs positiveListener; the next line likewise pairs the negative text with
                // negativeListener.
                binding.positiveText.setOnClickListener(new MessageDialogNegativeClickListener(this));
                binding.negativeText.setOnClickListener(new MessageDialogPositiveClickListener(this));

                updateViews();
                setOnDismissListener(this);
                // Sizes the window to wrap its content, and skips this when there is no window.
                if (getWindow() != null) {
                  WindowManager.LayoutParams params = getWindow().getAttributes();
                  params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                  params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                  getWindow().setAttributes(params);
                }
                return;
              }
            }
          }
        }
      }
    }

    throw new NullPointerException(
        "Missing required view with ID: " + contentView.getResources().getResourceName(id));
  }

  /**
   * Mutable holder whose public fields are set directly; create() passes it to the MessageDialog
   * constructor, which copies the fields through applyBuilder. By default, both touch-outside and
   * Back cancelling are on.
   */
  public static class Builder {
    public Context context;
    public boolean cancelable = true;
    public boolean cancelableOnBack = true;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnCancelListener cancelListener;

    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    public Builder(Context context) {
      this.context = context;
    }

    public MessageDialog create() {
      return new MessageDialog(context, this);
    }
  }
}
