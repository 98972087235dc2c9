package app.edit.coroutine;

import com.kakao.playball.ui.my.edit.EditAlarmViewModel;

import java.util.List;

public final class ChannelListObserver extends h2.n.c.l implements h2.n.b.l {
    public final EditAlarmFragment fragment;
    public final EditAlarmViewModel viewModel;

    public ChannelListObserver(EditAlarmFragment editAlarmFragment, EditAlarmViewModel editAlarmViewModel) {
        super(1);
        fragment = editAlarmFragment;
        viewModel = editAlarmViewModel;
    }

    @Override
    public Object h(Object obj) {
        List it = (List) obj;
        h2.n.c.k.e(it, "it");
        // An empty list closes the screen instead of emptying the adapter, so the old rows stay
        // until then.
        if (it.isEmpty()) {
            fragment.run();
            return h2.g_2.a;
        }

        fragment.getAdapter().channelCount = viewModel.totalCount;
        fragment.getAdapter().i(0);
        // The list is kept as given; the header shows viewModel.totalCount, not the list size.
        fragment.getAdapter().subscriptions = it;
        fragment.getAdapter().a_4.b(); // notifyDataSetChanged
        return h2.g_2.a;
    }
}
