/*
 * Shows a translucent, title-less password prompt and reports the outcome through its Listener:
 * onPasswordEntered with the typed text, or onPasswordCancelled. onCreate inflates the layout,
 * collects its views into an EditTextBinding, wires the submit, cancel and clear listeners and a
 * text watcher, and starts a scale animation on separatorTop. binding and handler exist only after
 * onCreate, so setEnterEnabled, dismiss and onWindowFocusChanged depend on it having run. The
 * listener and runnable classes in this package reach back into the public binding and listener
 * fields.
 */
package app.tv.mobile.ui.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import app.databinding.EditTextBinding;
import app.util.UiUtils;
import app.coroutine.ViewHelper;

import com.kakao.playball.R;

public class PasswordInputDialog extends Dialog {
    /**
     * Created at the end of onCreate and used to delay the keyboard request after the window gains
     * focus.
     */
    public Handler handler;
    /**
     * Receives the entered password or the cancellation; set in the constructor.
     */
    public Listener listener;
    public EditTextBinding binding;

    public PasswordInputDialog(Context context, Listener passwordListener) {
        // Theme_Translucent_NoTitleBar gives a window with no title bar and a see-through
        // background.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        listener = passwordListener;
    }

    /**
     * Enabled state and text color change together: white when Enter may be used, the
     * ktv_c_FF737680 color otherwise.
     */
    public final void setEnterEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
        if (enabled) {
            binding.submitButton.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        } else {
            binding.submitButton.setTextColor(ContextCompat.getColor(getContext(),R.color.ktv_c_FF737680));
        }
    }

    @Override
    public void dismiss() {
        // Clearing the text first also fires the watcher, which hides closeIcon and disables
        // Enter, so a reopened dialog starts empty; the keyboard is hidden before super.dismiss,
        // while the field is still in the window.
        binding.editText.setText("");
        binding.editText.clearFocus();
        UiUtils.hideKeyboardFromContext(getContext(), binding.editText);
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getWindow can be null, so the resize mode is set only when a window exists; with
        // SOFT_INPUT_ADJUST_RESIZE the window shrinks to fit above the keyboard.
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Inflated with no parent; the layout's root must be a ConstraintLayout, since it is cast
        // to one below.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input_password, null, false);
        // id always holds the last id looked up, so when a lookup returns null, control falls to
        // the end and that id is named in the exception.
        int id;
        id = R.id.edit_input_password;
        EditText editText = root.findViewById(id);
        if (editText != null) {
            id = R.id.guide_end;
            Guideline guideEnd = root.findViewById(id);
            if (guideEnd != null) {
                id = R.id.guide_start;
                Guideline guideStart = root.findViewById(id);
                if (guideStart != null) {
                    id = R.id.image_clear_pw;
                    ImageView clearPasswordImage = root.findViewById(id);
                    if (clearPasswordImage != null) {
                        id = R.id.image_close;
                        ImageView closeImage = root.findViewById(id);
                        if (closeImage != null) {
                            id = R.id.text_enter;
                            Button enterButton = root.findViewById(id);
                            if (enterButton != null) {
                                id = R.id.text_invalid_message;
                                TextView invalidMessageText = root.findViewById(id);
                                if (invalidMessageText != null) {
                                    id = R.id.text_title;
                                    TextView titleText = root.findViewById(id);
                                    if (titleText != null) {
                                        id = R.id.under_line_default;
                                        View underLineDefault = root.findViewById(id);
                                        if (underLineDefault != null) {
                                            id = R.id.under_line_invalid;
                                            View underLineInvalid = root.findViewById(id);
                                            if (underLineInvalid != null) {
                                                ConstraintLayout rootLayout = (ConstraintLayout) root;

                                                // Reached only when all ten views were found; the
                                                // nested checks stop at the first missing one.
                                                binding = new EditTextBinding(rootLayout, editText, guideEnd, guideStart, clearPasswordImage, closeImage, enterButton, invalidMessageText, titleText, underLineDefault, underLineInvalid);

                                                setContentView(rootLayout);

                                                // submitButton confirms, searchIcon cancels,
                                                // closeIcon clears the text, and a cancel from any
                                                // source dismisses the dialog and notifies the
                                                // listener.
                                                binding.submitButton.setOnClickListener(new ConfirmClickListener(PasswordInputDialog.this));
                                                binding.searchIcon.setOnClickListener(new CancelClickListener(PasswordInputDialog.this));
                                                binding.closeIcon.setOnClickListener(new ClearTextClickListener(PasswordInputDialog.this));
                                                setOnCancelListener(new DismissCancelListener(PasswordInputDialog.this));
                                                // Enter starts disabled; only the watcher enables
                                                // it, once the field holds text.
                                                setEnterEnabled(false);

                                                TextWatcher watcher = new TextWatcher() {
                                                    @Override
                                                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                                        // Any edit shows closeIcon only for non-empty text
                                                        // (GONE otherwise, takes no space) and hides
                                                        // titleText (INVISIBLE, keeps its space). Enter
                                                        // is enabled only for non-empty text.
                                                        binding.closeIcon.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                                                        binding.titleText.setVisibility(View.INVISIBLE);
                                                        setEnterEnabled(charSequence.length() > 0);
                                                    }

                                                    @Override
                                                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                                                    }

                                                    @Override
                                                    public void afterTextChanged(Editable charSequence) {
                                                    }
                                                };

                                                binding.editText.addTextChangedListener(watcher);

                                                // Starts ViewHelper's scale animation on
                                                // separatorTop each time the dialog is created.
                                                ViewHelper.startScaleAnimation(binding.separatorTop, 500, 0, 1, 1, 1, null);

                                                // The no-argument Handler binds to the Looper of the
                                                // thread running onCreate.
                                                handler = new Handler();
                                                // A successful build returns here; falling out of
                                                // the nested ifs means a view was missing.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Resolves the id that failed to its resource name, so the exception says which view the
        // layout lacks.
        String missingId = root.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Gaining focus schedules ShowKeyboardRunnable 200 ms later on handler; losing focus hides
        // the keyboard at once.
        if (hasFocus) {
            handler.postDelayed(new ShowKeyboardRunnable(PasswordInputDialog.this), 200);
        } else {
            UiUtils.hideKeyboardFromContext(getContext(), binding.editText);
        }
    }

    /**
     * Callbacks to the dialog's owner: onPasswordEntered after a confirm click,
     * onPasswordCancelled after the dialog is cancelled.
     */
    public interface Listener {
        void onPasswordEntered(String password);

        void onPasswordCancelled();
    }
}
