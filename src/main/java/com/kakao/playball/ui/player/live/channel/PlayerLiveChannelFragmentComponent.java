/*
 * Dagger component for this fragment: it takes app-wide bindings from ApplicationComponent and the
 * presenter and dialog from the module, and under @PerFragment each component instance keeps one
 * of each.
 */
package com.kakao.playball.ui.player.live.channel;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = {PlayerLiveChannelFragmentModule.class})
public interface PlayerLiveChannelFragmentComponent extends FragmentComponent {
    void inject(@NonNull PlayerLiveChannelFragment fragment);
}
