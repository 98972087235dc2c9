/*
 * Opens the home activity on the live link named by an alarm link event. CLEAR_TOP together with
 * SINGLE_TOP reuses a HomeActivity already in the task and delivers the intent to it, instead of
 * stacking a new one. The extras mark the type as live and carry the link id under "link_Id".
 */
package app.ui.my;

import android.content.Context;
import android.content.Intent;

import app.alarm.coroutine.AlarmEvent;

import com.kakao.playball.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenLiveHomeHandler extends Lambda<Unit> implements Function1<AlarmEvent.LinkEvent, Unit> {
    public final MyFragment fragment;

    public OpenLiveHomeHandler(MyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AlarmEvent.LinkEvent live) {
        // requireContext throws if the fragment is detached when the event arrives.
        Context context = this.fragment.requireContext();
        String linkId = live.linkId;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("TYPE", "live");
        intent.putExtra("link_Id", linkId);
        intent.putExtra("from", com.google.common.base.Optional.fromNullable("").or(""));
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
