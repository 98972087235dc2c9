/*
 * Sends plain HTTP requests by URL through SimpleRequestService. Each request runs on the injected
 * API scheduler, and its result is observed on the main thread. The two methods without callbacks
 * discard the response and only log errors. The other two hand the response or error to the
 * caller. None returns its subscription, so a request can't be cancelled once it has started;
 * @SuppressLint("CheckResult") silences the lint warning about the dropped Disposable.
 */
package com.kakao.playball.provider;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Maps;
import com.kakao.playball.api.SimpleRequestService;
import com.kakao.playball.internal.di.annotation.IOScheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

public class SimpleRequestProvider {

    @NonNull
    public final Scheduler scheduler;
    @NonNull
    public final SimpleRequestService simpleRequestService;

    public SimpleRequestProvider(@NonNull SimpleRequestService simpleRequestService, @NonNull @IOScheduler.ApiScheduler Scheduler scheduler) {
        this.simpleRequestService = simpleRequestService;
        this.scheduler = scheduler;
    }

    /**
     * The response is ignored and only errors are logged, so the caller gets no signal of success
     * or failure.
     */
    @SuppressLint("CheckResult")
    public void requestUrl(@NonNull String url) {

        simpleRequestService.requestUrl(url)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<String>>() {
                    @Override
                    public void accept(Response<String> stringResponse) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                    }
                });

    }

    /**
     * Because the result type is retrofit's Response, HTTP error status codes still reach success
     * as a Response; error gets failures such as network or conversion errors.
     */
    @SuppressLint("CheckResult")
    public void requestUrl(@NonNull String url, @NonNull Consumer<Response<String>> success, @NonNull Consumer<Throwable>
            error) {
        simpleRequestService.requestUrl(url)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /*
     * custom header 가 필요한 경우 사용
     */
    @SuppressLint("CheckResult")
    public void requestUrlWithCustomHeaders(@NonNull String url, @Nullable Map<String, String> header) {
        // A null header map is replaced with an empty map, so the service always receives a map.
        simpleRequestService.requestUrlWithCustomHeader(url, header != null ? header : Maps.newHashMap())
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<String>>() {
                    @Override
                    public void accept(Response<String> stringResponse) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Timber.e(throwable);
                    }
                });
    }

    /**
     * Uses the same threading and callback handling as requestUrl, but goes through the service's
     * PUT request; each call makes a new, uncancellable subscription.
     */
    @SuppressLint("CheckResult")
    public void putRequestUrl(@NonNull String url, @NonNull Consumer<Response<String>> success, @NonNull Consumer<Throwable> error) {
        simpleRequestService.putRequestUrl(url)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }
}
