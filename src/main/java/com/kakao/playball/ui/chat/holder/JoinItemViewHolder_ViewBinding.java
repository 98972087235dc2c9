/*
 * Attaches a JoinItemViewHolder to its layout by finding the join text view by id. unbind nulls it
 * and throws IllegalStateException if the bindings were already cleared.
 */
package com.kakao.playball.ui.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class JoinItemViewHolder_ViewBinding implements Unbinder {
    public JoinItemViewHolder target;

    @UiThread
    public JoinItemViewHolder_ViewBinding(JoinItemViewHolder target, View source) {
        this.target = target;

        // A missing or mistyped text_join view makes this throw while the holder is built.
        target.textJoin = Utils.findRequiredViewAsType(source, R.id.text_join, "field 'textJoin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textJoin = null;
    }
}
