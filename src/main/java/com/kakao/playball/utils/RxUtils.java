/*
 * Turns a view's clicks or long presses into a callback run on the main thread, with repeated taps
 * filtered out. clickDebounce waits for a quiet gap and fires once after a burst ends. clickFirst
 * and longClick fire on the first event and drop the others for one second. Each method subscribes
 * at once and keeps no handle to the subscription.
 */
package com.kakao.playball.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.kakao.playball.common.function.Function0;
import com.kakao.playball.reporter.CrashReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class RxUtils {

    /**
     * Subscribe debounced one click on a view.
     *
     * @param view     The clickable view.
     * @param function Callback function for the click.
     */
    public static void clickDebounce(@NonNull View view, @NonNull final Function0 function) {
        // Debounce emits only after 200 ms pass with no further click, so a quick double tap gives
        // one callback, 200 ms after the second tap.
        RxView.clicks(view)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> function.run());
    }

    public static void clickFirst(@NonNull View view, @NonNull final Function0 function, @Nullable final CrashReporter reporter) {
        // throttleFirst passes the first click and ignores the rest of that second; taps at 0 ms,
        // 300 ms and 1200 ms give callbacks at 0 and 1200 ms.
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> function.run(),
                        throwable -> {
                            // The reporter is optional; when it is null, a stream error is dropped
                            // instead of reaching RxJava's default error path.
                            if (reporter != null) {
                                reporter.logException(throwable);
                            }
                        });
    }

    public static void longClick(@NonNull final View view, @NonNull final Function0 function, @Nullable final CrashReporter reporter) {
        // The same one-second first-event throttle as clickFirst, applied to long presses.
        RxView.longClicks(view)
                .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> function.run(),
                        throwable -> {
                            if (reporter != null) {
                                reporter.logException(throwable);
                            }
                        });
    }
}
