/*
 * A message dialog with an optional title, an optional message and up to two buttons. Settings
 * come from the setters or from a Builder and are kept in fields. bindDialogInfo copies them to
 * the views only after onCreate has set created, which is why it can run from both show paths and
 * from onCreate. Showing is skipped when the owner activity, found by unwrapping the context, is
 * finishing. A positive click drops the dismiss callback before closing; a negative click keeps
 * it.
 */
package com.kakao.playball.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kakao.playball.R;

import org.apache.commons.lang3.StringUtils;

public class PlayballMessageDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {

	public OnClickListener positiveClickListener;
	public OnClickListener negativeClickListener;
	public OnDismissListener dismissListener;

	public String title;
	public String message;
	public String positiveButton;
	public String negativeButton;

	public boolean backable = true;
	public boolean cancelable = true;
	/**
	 * Stays false until onCreate has bound the views; bindDialogInfo returns early while it is
	 * false.
	 */
	public boolean created = false;

	@BindView(R.id.text_dialog_title)
	public TextView textTitle;
	@BindView(R.id.text_dialog_message)
	public TextView textMessage;
	@BindView(R.id.layout_dlg_button)
	public LinearLayout layoutButton;
	@BindView(R.id.text_dlg_negative)
	public TextView textNegative;
	@BindView(R.id.view_dlg_negative_split)
	public View negativeSplit;
	@BindView(R.id.text_dlg_positive)
	public TextView textPositive;

	public PlayballMessageDialog(@NonNull Context context) {
		super(context, R.style.PlayballDialogStyle);
		// Can resolve to null, for example with an application context, and then the finishing
		// checks in show are skipped.
		setOwnerActivity(scanForActivity(context));
	}

	public PlayballMessageDialog(@NonNull Context context, @NonNull final Builder builder) {
		super(context, R.style.PlayballDialogStyle);
		setBuilder(builder);
		setOwnerActivity(scanForActivity(context));
	}

	@Override
	public void show() {
		//Skip showing while the owner activity is finishing.
		final Activity activity = getOwnerActivity();
		if (activity != null && activity.isFinishing()) return;
		// Before the first show this returns at once; super.show then runs onCreate, which binds
		// the views.
		bindDialogInfo();
		super.show();
	}

	public void show(@NonNull final Builder builder) {
		//Skip showing while the owner activity is finishing.
		final Activity activity = getOwnerActivity();
		if (activity != null && activity.isFinishing()) return;

		// hide keeps the window, so the new builder values are applied to the existing views
		// before showing again.
		if (isShowing()) hide();

		setBuilder(builder);
		bindDialogInfo();
		super.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		created = true;

		// Reapplies the stored flags, because setCancelable here only records the value and does
		// not pass it to the dialog.
		setCancelable(cancelable);
		setBackable(backable);
		setCanceledOnTouchOutside(cancelable);

		setContentView(R.layout.dialog_playball_message);
		// Must follow setContentView so the views exist, and must come before bindDialogInfo,
		// which reads the bound fields.
		ButterKnife.bind(this);

		bindDialogInfo();
		setOnDismissListener(this);

		if (getWindow() != null) {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.width = WindowManager.LayoutParams.WRAP_CONTENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			getWindow().setAttributes(params);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When backable is false, every key press is reported as handled, so Back does not close
		// the dialog.
		if (backable && keyCode == KeyEvent.KEYCODE_BACK) {
			cancel();
		}

		return !backable;
	}

	private void setBuilder(@NonNull final Builder builder) {
		setTitle(builder.title);
		setMessage(builder.message);

		setPositiveButton(builder.positiveButton);
		setNegativeButton(builder.negativeButton);

		// Both calls get the same value, so cancelable always matches what was set for touches
		// outside.
		setCancelable(builder.cancelable);
		setBackable(builder.backable);
		setCanceledOnTouchOutside(builder.cancelable);

		setPositiveClickListener(builder.positiveClickListener);
		setNegativeClickListener(builder.negativeClickListener);
		setOnCancelListener(builder.onCancelListener);
		// Assigned directly rather than installed as the dialog's listener; onDismiss forwards to
		// it.
		dismissListener = builder.dismissListener;
	}

	private void bindDialogInfo() {
		//You should only call this function when the dialog's onCreate has called.
		//Sometimes careless condition setter causes null point exception. So use this.
		if (!created) return;

		// Hide the title view when the title string is empty.
		if (!StringUtils.isEmpty(title)) {
			textTitle.setVisibility(View.VISIBLE);
			textTitle.setText(title);
		} else {
			textTitle.setVisibility(View.GONE);
		}

		// Hide the message view when the message string is empty.
		if (!StringUtils.isEmpty(message)) {
			textMessage.setVisibility(View.VISIBLE);
			textMessage.setText(message);
		} else {
			textMessage.setVisibility(View.GONE);
		}

		/*
			Set title string of buttons
			If there are a listener, show the view.
			If there isn't no listener, hide the view.
		*/

		// Show the button layout when any button listener is set.
		if (positiveClickListener != null || negativeClickListener != null)
			layoutButton.setVisibility(View.VISIBLE);
		else
			layoutButton.setVisibility(View.GONE);

		// A button shows only when its listener is set, whatever its text. For example, with only
		// a positive listener, the button row and the positive button are visible while the
		// negative button and the divider are gone.
		if (positiveClickListener != null) {
			textPositive.setVisibility(View.VISIBLE);
			textPositive.setText(positiveButton);
		} else {
			textPositive.setVisibility(View.GONE);
		}

		if (negativeClickListener != null) {
			textNegative.setVisibility(View.VISIBLE);
			textNegative.setText(negativeButton);
		} else {
			textNegative.setVisibility(View.GONE);
		}

		// In single button situation, remove split of buttons.
		if (positiveClickListener != null && negativeClickListener != null) {
			negativeSplit.setVisibility(View.VISIBLE);
		} else {
			negativeSplit.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.text_dlg_positive)
	public void onPositiveClick(View view) {
		if (positiveClickListener != null) {
			// Both buttons pass 0 as the button index, so a listener shared by both buttons cannot
			// tell them apart.
			positiveClickListener.onClick(this, 0);
		}

		//Skip the dismiss callback after a positive click.
		dismissListener = null;
		// The field stays null for any later dismissal until show(builder) or the builder
		// constructor sets it again.
		dismiss();
	}

	@OnClick(R.id.text_dlg_negative)
	public void onNegativeClick() {
		if (negativeClickListener != null) {
			negativeClickListener.onClick(this, 0);
		}

		// dismissListener is left in place here, so onDismiss still forwards to it.
		dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (dismissListener != null) {
			dismissListener.onDismiss(dialog);
		}

		dialog.dismiss();
	}

	/***
	 * Sets the callback that will be called if a button is clicked.
	 */
	public void setNegativeClickListener(OnClickListener negativeClickListener) {
		this.negativeClickListener = negativeClickListener;
	}

	public void setNegativeButton(String negativeButton) {
		this.negativeButton = negativeButton;
	}

	/***
	 * Sets the callback that will be called if a button is clicked.
	 */
	public void setPositiveClickListener(OnClickListener positiveClickListener) {
		this.positiveClickListener = positiveClickListener;
	}

	public void setPositiveButton(String positiveButton) {
		this.positiveButton = positiveButton;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setBackable(boolean backable) {
		this.backable = backable;
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		// Also overwrites cancelable, so this call and setCancelable leave the same field holding
		// whichever value was set last.
		super.setCanceledOnTouchOutside(cancel);
		this.cancelable = cancel;
	}

	@Override
	public void setCancelable(boolean cancelable) {
		// Only stores the flag; it reaches the touch-outside setting through setBuilder or
		// onCreate.
		this.cancelable = cancelable;
	}

	public static PlayballMessageDialog.Builder builder(@Nullable final FragmentActivity activity) {
		return new PlayballMessageDialog.Builder(activity);
	}

	public static PlayballMessageDialog.Builder builder(@Nullable final Context context) {
		return new PlayballMessageDialog.Builder(context);
	}

	public static PlayballMessageDialog.Builder builder(@Nullable final Activity activity) {
		return new PlayballMessageDialog.Builder(activity);
	}

	/**
	 * Unwraps base contexts until it finds an activity. For example, a theme wrapper around an
	 * activity returns that activity, while an application context ends at a non-wrapper base and
	 * returns null.
	 */
	public static Activity scanForActivity(Context cont) {
		if (cont == null)
			return null;
		else if (cont instanceof Activity)
			return (Activity) cont;
		else if (cont instanceof ContextWrapper)
			return scanForActivity(((ContextWrapper) cont).getBaseContext());

		return null;
	}

	/***
	 * Nested Builder class
	 */
	public static class Builder {

		/**
		 * Passed unchanged to the dialog constructor by build.
		 */
		public Context context;

		public OnClickListener positiveClickListener;
		public OnClickListener negativeClickListener;
		public OnCancelListener onCancelListener;
		public OnDismissListener dismissListener;

		public String title;
		public String message;
		public String positiveButton;
		public String negativeButton;

		public boolean cancelable = true;
		public boolean backable = true;

		/**
		 * All three static builder overloads end here, so the activity variants differ only in
		 * which overload is chosen at compile time.
		 */
		public Builder(@Nullable Context context) {
			this.context = context;
		}

		public PlayballMessageDialog build() {
			return new PlayballMessageDialog(context, this);
		}

		/**
		 * The listener, not the text, decides whether the button is shown.
		 */
		public Builder setNegativeButton(@Nullable String negativeButton, @NonNull OnClickListener listener) {
			this.negativeButton = negativeButton;
			negativeClickListener = listener;
			return this;
		}

		public Builder setBackable(boolean backable) {
			this.backable = backable;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setOnCancelListener(OnCancelListener listener) {
			this.onCancelListener = listener;
			return this;
		}

		public Builder setOnDismissListener(OnDismissListener listener) {
			this.dismissListener = listener;
			return this;
		}

		public Builder setPositiveButton(@Nullable String positiveButton, @NonNull OnClickListener listener) {
			this.positiveButton = positiveButton;
			positiveClickListener = listener;
			return this;
		}

		public Builder setTitle(@Nullable String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(@Nullable String message) {
			this.message = message;
			return this;
		}

		public void show() {
			// Builds a new dialog on every call, so calling it twice opens two separate dialogs.
			build().show();
		}
	}
}
