/*
 * Dagger component with per-fragment scope that draws shared objects from ApplicationComponent and
 * presenters from SearchFragmentModule, and declares injection into SearchFragment and the four
 * result page fragments.
 */
package com.kakao.playball.ui.search;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;
import com.kakao.playball.ui.search.channel.ChannelFragment;
import com.kakao.playball.ui.search.clip.ClipFragment;
import com.kakao.playball.ui.search.live.LiveFragment;
import com.kakao.playball.ui.search.total.TotalFragment;

import dagger.Component;

@PerFragment
@Component (
        dependencies = ApplicationComponent.class,
        modules = {SearchFragmentModule.class}
)
public interface SearchFragmentComponent extends FragmentComponent {

    // Called from SearchFragment.injectComponent, which fills its @Inject fields.
    void inject(SearchFragment fragment);

    void inject(TotalFragment fragment);

    void inject(ClipFragment fragment);

    void inject(ChannelFragment fragment);

    void inject(LiveFragment fragment);

}
