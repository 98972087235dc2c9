/*
 * Posts ad request fields to XylophoneService and hands back a String result. Each of the two
 * methods starts the service call on the injected API scheduler and switches delivery to the
 * Android main thread. It then subscribes the caller's success and error consumers and returns the
 * Disposable, which the caller keeps to cancel delivery.
 */
package com.kakao.playball.provider;

import androidx.annotation.NonNull;

import com.kakao.playball.api.xylophone.XylophoneService;
import com.kakao.playball.internal.di.annotation.IOScheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class AdRequestProvider {

    public XylophoneService xylophoneService;

    /**
     * Scheduler passed to subscribeOn in both methods. It is injected under the ApiScheduler
     * qualifier.
     */
    public Scheduler apiScheduler;

    public AdRequestProvider(@NonNull XylophoneService xylophoneService,
                             @IOScheduler.ApiScheduler @NonNull Scheduler apiScheduler) {
        this.xylophoneService = xylophoneService;
        this.apiScheduler = apiScheduler;
    }

    public Disposable createXylophoneSubscriptionByLinearStream(Map<String, Object> fields,
                                                      Consumer<String> onSuccess,
                                                      Consumer<Throwable> onError) {
        // Passes the field map unchanged to postXylophoneData, so the caller builds every field.
        // Both consumers run on the main thread.
        return xylophoneService.postXylophoneData(fields)
                .subscribeOn(apiScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public Disposable createXylophoneSubscriptionByVmap(Map<String, Object> fields,
                                                      Consumer<String> onSuccess,
                                                      Consumer<Throwable> onError) {
        // Same chain as the linear-stream method, but it calls postXylophoneDataVmap with the same
        // map.
        return xylophoneService.postXylophoneDataVmap(fields)
                .subscribeOn(apiScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
