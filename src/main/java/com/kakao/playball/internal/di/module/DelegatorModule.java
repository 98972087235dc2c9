/*
 * Declares how three delegator objects are built for injection. Each is marked @Singleton, and
 * each takes the Context qualified with @ApplicationContext. Including ApplicationModule brings
 * its bindings, such as that Context, into any component that uses this module.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.kakao.kinsight.sdk.android.KinsightSession;
import com.kakao.playball.common.delegator.GoogleAdidDeletator;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.delegator.OrientationDelegator;
import com.kakao.playball.internal.di.annotation.ApplicationContext;
import com.kakao.playball.preferences.TemporaryPref;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

@Module(includes = {ApplicationModule.class})
public class DelegatorModule {
    // Needs five bound objects. A component using this module must supply TemporaryPref,
    // CompositeDisposable, KinsightSession and Gson as well as the Context, or the graph cannot be
    // built. The body itself only passes them to the constructor.
    @Provides @Singleton
    public GoogleAdidDeletator provideGoogleAdidDeletator(@ApplicationContext @NonNull Context context,
                                                          @NonNull TemporaryPref temporaryPref,
                                                          @NonNull CompositeDisposable subscription,
                                                          @NonNull KinsightSession kinsightSession,
                                                          @NonNull Gson gson) {
        return new GoogleAdidDeletator(context, temporaryPref, subscription, kinsightSession, gson);
    }

    @Provides @Singleton
    public ImageLoadingDelegator provideImageLoadingDelegator(@ApplicationContext @NonNull Context context) {
        return new ImageLoadingDelegator(context);
    }

    // Built from the Context alone, the same way as the image loading delegator above.
    @Provides @Singleton
    public OrientationDelegator provideOrientationDelegator(@ApplicationContext @NonNull Context context) {
        return new OrientationDelegator(context);
    }
}
