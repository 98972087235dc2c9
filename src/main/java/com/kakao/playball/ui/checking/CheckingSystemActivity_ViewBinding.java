/*
 * Binds the checking message text and the toolbar of a CheckingSystemActivity into its fields, and
 * unbind clears them again.
 */
package com.kakao.playball.ui.checking;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class CheckingSystemActivity_ViewBinding implements Unbinder {
    public CheckingSystemActivity target;

    @UiThread
    public CheckingSystemActivity_ViewBinding(CheckingSystemActivity target) {
        // An activity is not a View, so its window's decor view serves as the root that is
        // searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckingSystemActivity_ViewBinding(CheckingSystemActivity target, View source) {
        this.target = target;

        // Throws if either view is missing or is not of the named type.
        target.textCheckingMessage = Utils.findRequiredViewAsType(source, R.id.text_checking_message, "field 'textCheckingMessage'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckingSystemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeat call fail at the check above.
        this.target = null;

        target.textCheckingMessage = null;
        target.toolbar = null;
    }
}
