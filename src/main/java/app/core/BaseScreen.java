/*
 * Abstract fragment-level component type whose interface list collects the member injectors and
 * callback contracts used by fragments across chat, donation, home, player, ranking, search,
 * settings, alarm and ticker screens, plus the default view model factory entry point. The class
 * declares nothing itself. Code holding the component casts it to whichever interface it needs, so
 * a new fragment injector only becomes reachable once its interface is added to this list.
 */
package app.core;

import app.alarm.coroutine.AlarmUpdateListener;
import app.auth.ui.InjectableFragment;
import app.broadcast.setting.BroadcastSettingInjector;
import app.broadcast.setting.dialog.BroadcastTermsInjector;
import app.broadcast.setting.dialog.ItemSelectDialogListener;
import app.broadcast.setting.dialog.ResultCallback;
import app.channel.home.ChannelHomeInjector;
import app.edit.coroutine.FragmentHost;
import app.home.original.HiltBaseFragmentInjector;
import app.home.original.HiltFragmentInjector;
import app.join.terms.TermsHost;
import app.rank.fragment.RankFragmentInjector;
import app.search.ComponentRegistrar;
import app.search.clip.ClipFragmentInjector;
import app.player.fanrank.FanRankFragmentInjector;
import app.ui.my.MyInjector;
import app.ui.rank.player.PlayerRankInjector;
import search.live.SearchLiveInjector;
import search.total.SearchTotalInjector;
import ui.player.live.detail.LiveDetailFragmentInjector;
import ui.player.live.fragment.PlayerFragmentInjector;
import app.screen.ScreenInjector;

/**
 * The several FragmentInjector interfaces come from different packages. They are written fully
 * qualified because importing two types with the same simple name would not compile.
 */
public abstract class BaseScreen implements app.hilt.fragment.FragmentInjector,
        InjectableFragment,
        TermsHost,
        app.ui.broadcast.orientation.FragmentInjector,
        BroadcastSettingInjector,
        BroadcastTermsInjector,
        ItemSelectDialogListener,
        ResultCallback,
        ChannelHomeInjector,
        app.chat.ui.FragmentInjector,
        app.donation.ui.FragmentInjector,
        app.home.live.FragmentInjector,
        HiltFragmentInjector,
        HiltBaseFragmentInjector,
        MyInjector,
        AlarmUpdateListener,
        FragmentHost,
        app.player.ui.FragmentInjector,
        PlayerFragmentInjector,
        LiveDetailFragmentInjector,
        RankFragmentInjector,
        FanRankFragmentInjector,
        PlayerRankInjector,
        app.ui.player.detail.FragmentInjector,
        ComponentRegistrar,
        app.search.list.fragment.FragmentInjector,
        ClipFragmentInjector,
        SearchLiveInjector,
        SearchTotalInjector,
        app.alarm.push.FragmentInjector,
        app.setting.quality.FragmentInjector,
        ScreenInjector,
        app.ticker.FragmentInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
