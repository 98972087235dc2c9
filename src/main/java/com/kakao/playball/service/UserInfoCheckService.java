package com.kakao.playball.service;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.kakao.playball.network.api.v1.UserApi;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.data.AuthPrefs;
import app.service.ServiceComponentBase;
import app.service.UserInfoCheckTask;

/**
 * Service component that only holds the user API and auth preferences.
 */
public final class UserInfoCheckService extends ServiceComponentBase {
    /**
     * Declared public so they can be assigned from outside.
     */
    public UserApi userApi;
    public AuthPrefs authPref;

    /**
     * KakaoOpenSDK starts this service with startService, which JobIntentService drops from API 26
     * on (it takes only enqueueWork): the started intent's work runs here on a worker thread instead.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            onHandleWork(intent);
            stopSelf(startId);
        }, "UserInfoCheckService").start();
        return START_NOT_STICKY;
    }

    /** Each work item checks the signed-in user once (UserInfoCheckTask), on the worker thread. */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new UserInfoCheckTask(this).run(continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
