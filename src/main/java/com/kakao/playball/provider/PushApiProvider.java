package com.kakao.playball.provider;

import androidx.annotation.NonNull;

import com.kakao.playball.api.v1.KlimtPushService;
import com.kakao.playball.domain.model.push.PushBody;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class PushApiProvider {

    public KlimtPushService klimtPushService;
    public Scheduler scheduler;

    public PushApiProvider(@NonNull KlimtPushService klimtPushService,
                           @NonNull Scheduler scheduler) {
        this.klimtPushService = klimtPushService;
        this.scheduler = scheduler;
    }

    @NonNull
    public Disposable getAgreementInfo(@NonNull String bundleId, @NonNull String uuid, @NonNull Consumer<PushBody> consumer,
                                       @NonNull Consumer<Throwable> errorConsumer) {

        return klimtPushService.getClient(String.format(Locale.getDefault(), "%s@%s", uuid, bundleId))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }

    @NonNull
    public Disposable postAgreementInfo(@NonNull PushBody body, @NonNull Consumer<PushBody> consumer,
                                        @NonNull Consumer<Throwable> errorConsumer) {
        return klimtPushService.postClient(body).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }

    /**
     * Sends a map of fields for the client id instead of a whole PushBody.
     */
    @NonNull
    public Disposable putAgreementInfo(@NonNull String bundleId, @NonNull String uuid, @NonNull Map<String, Object> body, @NonNull Consumer<PushBody> consumer,
                                       @NonNull Consumer<Throwable> errorConsumer) {
        return klimtPushService.putClient(String.format(Locale.getDefault(), "%s@%s", uuid, bundleId), body)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }

    /**
     * Logs the client out; the consumer gets the raw response body.
     */
    @NonNull
    public Disposable logoutAgreementInfo(@NonNull String bundleId, @NonNull String uuid, @NonNull Consumer<ResponseBody> consumer,
                                          @NonNull Consumer<Throwable> errorConsumer) {
        return klimtPushService.postLogout(String.format(Locale.getDefault(), "%s@%s", uuid, bundleId)).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }

    /**
     * Fire-and-forget: the caller passes no callbacks, a non-null, non-empty response is logged at
     * debug level, and any error is logged through Timber.
     */
    @NonNull
    public Disposable send(@NonNull String uuid) {
        return klimtPushService.postPlusFriendNotify(uuid, "playball")
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null  && !response.isEmpty()) {
                        Timber.d("response: %s", response);
                    }
                }, Timber::e);
    }

}
