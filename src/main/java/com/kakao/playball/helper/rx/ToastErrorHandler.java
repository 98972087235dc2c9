/*
 * Logs each non-null error and shows getErrorMessage's text as a toast, optionally running a
 * caller-supplied action first. The action runs before the log and the toast. It still runs when
 * the context is null and the toast is skipped.
 */
package com.kakao.playball.helper.rx;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kakao.playball.utils.ToastUtils;

import timber.log.Timber;

public class ToastErrorHandler extends PlayballApiErrorHandler {
    @Nullable
    public Runnable action;

    public ToastErrorHandler(@NonNull final Context context) {
        this(context, null);
    }

    public ToastErrorHandler(@NonNull final Fragment fragment) {
        // getActivity returns null for a fragment that is not attached; the context is then null
        // and accept only runs any action and logs. This constructor leaves the action unset.
        super(fragment.getActivity());

    }

    public ToastErrorHandler(@NonNull final Context context,
                             @Nullable final Runnable action) {
        super(context);
        this.action = action;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        if (throwable != null) {

            if (action != null) {
                action.run();
            }

            Timber.d(throwable, throwable.getMessage());

            if (context != null) {
                final String errorMsg = getErrorMessage(throwable);
                ToastUtils.show(errorMsg);
            }
        }
    }
}
