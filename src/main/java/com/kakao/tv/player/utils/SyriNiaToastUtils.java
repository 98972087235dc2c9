/*
 * Shows short messages through one reused Toast, held weakly in a static field, and replaces its
 * text instead of stacking new toasts. The public show methods post to the main looper when called
 * from another thread, and showToast does the lookup, the create-or-reuse step and the display.
 */
package com.kakao.tv.player.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.lang.ref.WeakReference;

/**
 * @class SyriNiaToastUtils
 *  
 * @desc Toast 호출 시, 이전 Toast 를 재사용하여 메시지를 교체해주는 클래스입니다. 
 */
public class SyriNiaToastUtils {
	public static WeakReference<Toast> toastRef;
	/**
	 * Bound to the main looper, so posted runnables run on the UI thread.
	 */
	public static Handler handler = new Handler(Looper.getMainLooper());

	public static Toast create(Context context, String message){
		return Toast.makeText(context, message, Toast.LENGTH_SHORT);
	}
	
	public static void show(@NonNull final Context context, final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, message, Toast.LENGTH_SHORT);
                }
            });
        } else {
            showToast(context, message, Toast.LENGTH_SHORT);
        }
    }

    public static void showToast(@NonNull Context context, @NonNull String message, int duration) {
        // Once the weak reference is cleared, a fresh toast is created and stored; until then
        // every call reuses the same one.
        Toast toast = toastRef != null ? toastRef.get() : null;
        if (toast != null) {
            toast.setText(message);
        } else {
            toast = create(context, message);
            toastRef = new WeakReference<>(toast);
        }

        // Set on both paths, since create always starts from LENGTH_SHORT.
        toast.setDuration(duration);
        toast.show();
    }
	
	public static void show(@NonNull final Context context, @StringRes final int resId){
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void show(@NonNull final Context context, @StringRes final int resId, final int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The string is resolved inside the runnable, on the main thread.
                    showToast(context, context.getString(resId), duration);
                }
            });
        } else {
            showToast(context, context.getString(resId), duration);
        }
    }
}
