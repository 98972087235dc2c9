/*
 * Otto bus whose post delivers on the main thread: called there, it dispatches at once; called
 * from another thread, it queues the dispatch on a main-looper Handler and returns first.
 */
package com.kakao.playball.common;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.squareup.otto.Bus;

public class EventBus extends Bus {

    public Handler handler = new Handler(Looper.getMainLooper());

    public EventBus(String identifier) {
        super(identifier);
    }

    @Override
    public void post(@NonNull final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            handler.post(() -> EventBus.super.post(event));
        }
    }
}
