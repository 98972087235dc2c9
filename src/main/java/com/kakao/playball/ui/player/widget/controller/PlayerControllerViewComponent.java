/*
 * Dagger component at the per-view scope. It depends on the application component, uses the
 * controller view module, and injects the live and VOD controller views.
 */
package com.kakao.playball.ui.player.widget.controller;

import com.kakao.playball.internal.di.annotation.PerView;
import com.kakao.playball.internal.di.component.ApplicationComponent;

import dagger.Component;

@PerView
@Component(dependencies = ApplicationComponent.class,
        modules = {PlayerControllerViewModule.class})
public interface PlayerControllerViewComponent {

    void inject(PlayerControllerVodView playerControllerVodView);

    void inject(PlayerControllerLiveView playerControllerLiveView);

}
