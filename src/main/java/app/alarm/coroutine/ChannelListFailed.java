package app.alarm.coroutine;

import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

/**
 * On a failed tv page, tvItems gets h2.h.h.e, tvEnded is reset to false, and the throwable goes to
 * m2.a.a.d.
 */
public final class ChannelListFailed extends h2.n.c.l implements h2.n.b.l<Throwable, h2.g_2> {
    public final AlarmFragmentViewModel viewModel;

    public ChannelListFailed(AlarmFragmentViewModel alarmFragmentViewModel) {
        super(1);
        this.viewModel = alarmFragmentViewModel;
    }

    @Override
    public h2.g_2 h(Throwable th) {
        h2.n.c.k.e(th, "it");
        this.viewModel.tvItems.k(h2.h.h.e);
        this.viewModel.tvEnded = false;
        m2.a.a.d(th);
        return h2.g_2.a;
    }
}
