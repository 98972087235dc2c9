/*
 * EditText that sees key events before the input method does. A released back key goes to
 * backPressedListener and is consumed; every other event, and back when no back listener is set,
 * is passed to the listener stored by setOnKeyListener. That override keeps the listener for use
 * in onKeyPreIme instead of handing it to the base view.
 */
package com.kakao.playball.ui.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class BackPressableEditText extends AppCompatEditText {
    public OnBackPressedListener backPressedListener;
    public View.OnKeyListener keyListener;

    public BackPressableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is handled, so the back key's ACTION_DOWN falls through to keyListener,
        // or returns false when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (backPressedListener != null) {
                backPressedListener.onBackPressed();
                return true;
            }
        }
        if (keyListener != null) {
            return keyListener.onKey(this, keyCode, event);
        }
        return false;
    }

    public void setOnBackPressedListener(OnBackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener listener) {
        this.keyListener = listener;
    }

    public interface OnBackPressedListener {
        void onBackPressed();
    }
}
