/*
 * Dagger module that supplies a per-view message dialog, built from the context of the view passed
 * to its constructor.
 */
package com.kakao.playball.ui.player.widget.controller;

import android.view.View;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerView;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.Module;
import dagger.Provides;

import java.lang.ref.WeakReference;

@Module
public class PlayerControllerViewModule {

    /**
     * Holds the view weakly, so the module does not keep it alive. get() returns null once the
     * view has been collected.
     */
    public WeakReference<View> viewWeakReference;

    public PlayerControllerViewModule(@NonNull final View view) {
        this.viewWeakReference = new WeakReference<>(view);
    }

    @PerView
    @Provides
    public PlayballMessageDialog providePlayballMessageDialog() {
        return new PlayballMessageDialog(viewWeakReference.get().getContext());
    }

}
