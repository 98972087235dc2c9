package app.alarm.coroutine;

import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

/**
 * Failure handler for the tv list. Unlike ChannelListFailed, it also sets tvFailed to true before
 * clearing tvEnded.
 */
public final class AlarmRefreshFailed extends h2.n.c.l implements h2.n.b.l<Throwable, h2.g_2> {
    public final AlarmFragmentViewModel viewModel;

    public AlarmRefreshFailed(AlarmFragmentViewModel alarmFragmentViewModel) {
        super(1);
        this.viewModel = alarmFragmentViewModel;
    }

    @Override
    public h2.g_2 h(Throwable th) {
        h2.n.c.k.e(th, "it");
        this.viewModel.tvItems.k(h2.h.h.e);
        this.viewModel.tvFailed.k(Boolean.TRUE);
        this.viewModel.tvEnded = false;
        m2.a.a.d(th);
        return h2.g_2.a;
    }
}
