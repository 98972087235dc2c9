/*
 * Fragment-scoped component that takes shared bindings from ApplicationComponent and adds
 * PlayerClipDetailFragmentModule; inject fills the fragment's @Inject fields.
 */
package com.kakao.playball.ui.player.vod;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;

import dagger.Component;

@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = {PlayerClipDetailFragmentModule.class})
public interface PlayerClipDetailFragmentComponent extends FragmentComponent {
    void inject(@NonNull PlayerClipDetailFragment fragment);
}
