/*
 * Binds RecyclerView layout managers built on the ApplicationContext Context. Both are unscoped,
 * so each injection gets its own manager, which matters because a manager can be attached to only
 * one RecyclerView.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kakao.playball.internal.di.annotation.ApplicationContext;

import dagger.Module;
import dagger.Provides;

@Module
public class LayoutModule {

    @Provides
    public LinearLayoutManager provideLinearLayoutManager(@NonNull @ApplicationContext final Context context) {
        return new LinearLayoutManager(context);
    }

    @Provides
    public GridLayoutManager provideGridLayoutManager(@NonNull @ApplicationContext final Context context) {
        // Span count 2, so items fill two columns in the default vertical orientation.
        return new GridLayoutManager(context, 2);
    }
}
