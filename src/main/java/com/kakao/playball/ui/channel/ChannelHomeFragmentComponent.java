/*
 * Dagger component scoped per fragment that takes shared bindings from ApplicationComponent and
 * the presenter and dialogs from ChannelHomeFragmentModule; ChannelHomeFragment.injectComponent
 * builds it and calls inject.
 */
package com.kakao.playball.ui.channel;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;

import dagger.Component;

@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                ChannelHomeFragmentModule.class
        }
)
public interface ChannelHomeFragmentComponent extends FragmentComponent {
    void inject(@NonNull ChannelHomeFragment fragment);
}
