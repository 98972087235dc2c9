package app.alarm.coroutine;

import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

/**
 * No-argument callback that only sets tvLoading to false. It never touches items, talk state or
 * tvEnded.
 */
public final class HideRefreshing extends h2.n.c.l implements h2.n.b.a<h2.g_2> {
    public final AlarmFragmentViewModel viewModel;

    public HideRefreshing(AlarmFragmentViewModel alarmFragmentViewModel) {
        super(0);
        this.viewModel = alarmFragmentViewModel;
    }

    @Override
    public h2.g_2 invoke() {
        this.viewModel.tvLoading.k(Boolean.FALSE);
        return h2.g_2.a;
    }
}
