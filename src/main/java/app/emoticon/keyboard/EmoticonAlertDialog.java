/*
 * Builds a full-screen translucent dialog from the emoticon_alert layout, with a title, message,
 * image and two buttons; callers fill the public views and listeners after construction. Every
 * click the dialog receives, on either button or on the background, runs the matching listener if
 * one is set and then dismisses the dialog.
 */
package app.emoticon.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.kakao.playball.R;

public class EmoticonAlertDialog extends Dialog implements View.OnClickListener {
    public Button negativeButton;
    /**
     * When this is null, the negative button only dismisses the dialog; the positive listener
     * works the same way.
     */
    public View.OnClickListener negativeListener;
    public Button positiveButton;
    public View.OnClickListener positiveListener;
    public TextView titleView;

    public ImageView imageView;
    public TextView messageView;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_negative) {
            View.OnClickListener onClickListener = this.negativeListener;
            if (onClickListener != null) {
                // The listener receives the stored button, not the clicked view v.
                onClickListener.onClick(this.negativeButton);
            }
        } else if (v.getId() == R.id.btn_positive) {
            View.OnClickListener onClickListener = this.positiveListener;
            if (onClickListener != null) {
                onClickListener.onClick(this.positiveButton);
            }
        }
        // Background taps match neither id but still reach this line, so tapping outside the card
        // closes the dialog.
        dismiss();
    }

    @Override
    public void setTitle(int resId) {
        this.titleView.setText(resId);
    }

    public EmoticonAlertDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.emoticon_alert);
        CheckBox checkBox = (CheckBox) findViewById(R.id.cb_emoticon_dialog);
        this.messageView = (TextView) findViewById(R.id.tv_msg);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.negativeButton = (Button) findViewById(R.id.btn_negative);
        this.positiveButton = (Button) findViewById(R.id.btn_positive);
        this.imageView = (ImageView) findViewById(R.id.iv_msg_img);
        // The two buttons and the background all route to this dialog's onClick.
        this.negativeButton.setOnClickListener(this);
        this.positiveButton.setOnClickListener(this);
        findViewById(R.id.rl_dialog_bg).setOnClickListener(this);
    }
}
