/*
 * Loads app version info and the default image lists from VarService on the API scheduler and
 * delivers them on the main thread. Before delivery, the default profile image list is shuffled in
 * place, so the order can differ on each load.
 */
package com.kakao.playball.provider;

import androidx.annotation.NonNull;

import com.kakao.playball.api.v1.VarService;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.var.AppVersionInfo;
import com.kakao.playball.domain.model.var.DefaultImages;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Random;

public class VarProvider {

    public Scheduler scheduler;
    public VarService varService;

    public VarProvider(@NonNull VarService varService, @NonNull @IOScheduler.ApiScheduler Scheduler scheduler) {
        this.varService = varService;
        this.scheduler = scheduler;
    }

    public Disposable loadVersion(@NonNull Consumer<AppVersionInfo> success, @NonNull Consumer<Throwable> error) {
        return varService.getVersion()
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public Disposable loadDefaultImageList(@NonNull Consumer<DefaultImages> success, @NonNull Consumer<Throwable> error) {
        return varService.getDefaultImages()
                .map(VarProvider::shuffleDefaultImages)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * Shuffles the returned list in place with a time-seeded Random and returns the same object,
     * so the list must allow its elements to be set.
     */
    public static DefaultImages shuffleDefaultImages(DefaultImages defaultImages) throws Exception {
        Collections.shuffle(defaultImages.getUserDefaultProfileImageList(), new Random(System.currentTimeMillis()));
        return defaultImages;
    }

}
