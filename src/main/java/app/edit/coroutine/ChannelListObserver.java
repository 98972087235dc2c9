/*
 * Observes the view model's subscription list. It either leaves the screen when the list is empty
 * or pushes the list and the total count into the adapter.
 */
package app.edit.coroutine;

import com.kakao.playball.ui.my.edit.EditAlarmViewModel;

import java.util.List;

public final class ChannelListObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final EditAlarmFragment fragment;
    public final EditAlarmViewModel viewModel;

    public ChannelListObserver(EditAlarmFragment editAlarmFragment, EditAlarmViewModel editAlarmViewModel) {
        super(1);
        fragment = editAlarmFragment;
        viewModel = editAlarmViewModel;
    }

    @Override
    public kotlin.Unit invoke(Object obj) {
        List it = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // An empty list calls fragment.run(), which pops the back stack, so the screen closes once
        // no subscriptions remain.
        if (it.isEmpty()) {
            fragment.run();
            return kotlin.Unit.INSTANCE;
        }

        // The count header at position 0 is refreshed first; the list is then swapped in and
        // notifyDataSetChanged rebinds every row.
        fragment.getAdapter().channelCount = viewModel.totalCount;
        fragment.getAdapter().notifyItemChanged(0);
        fragment.getAdapter().subscriptions = it;
        fragment.getAdapter().notifyDataSetChanged();
        return kotlin.Unit.INSTANCE;
    }
}
