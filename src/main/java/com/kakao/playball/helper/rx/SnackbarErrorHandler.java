/*
 * Logs each non-null error at debug level and, while a view is set, shows the text from
 * getErrorMessage in a snackbar on that view.
 */
package com.kakao.playball.helper.rx;

import android.view.View;

import com.kakao.playball.utils.SnackbarUtil;

import timber.log.Timber;

@Deprecated
public class SnackbarErrorHandler extends PlayballApiErrorHandler {

    public View view;

    public SnackbarErrorHandler(final View view) {
        // The context comes from the view here, so the constructor needs a non-null view even
        // though accept checks the field again.
        super(view.getContext());
        this.view = view;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        if (throwable != null) {
            Timber.d(throwable, throwable.getMessage());

            if (view != null) {
                final String errorMsg = getErrorMessage(throwable);
                SnackbarUtil.show(view, errorMsg);
            }
        }
    }
}
