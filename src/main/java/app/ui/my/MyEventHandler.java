/*
 * Dispatches MyEvent values for MyFragment. Authentication starts AuthenticationActivity for
 * result 2002 and finishes the host activity. OpenMyFragment pushes an EditAlarmFragment onto the
 * back stack. GoAuthCheckWebView opens WebActivity for result 2001 with the URL, a title and
 * webview mode 2. ShowMessageBox shows a message with null text, and RefreshFragments refreshes
 * each refreshable pager page. Other events do nothing.
 */
package app.ui.my;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.tracking.ext.RefreshableBindingFragment;
import app.edit.coroutine.EditAlarmFragment;

import com.kakao.playball.R;
import com.kakao.playball.ui.auth.AuthenticationActivity;
import com.kakao.playball.ui.web.WebActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyEventHandler extends Lambda<Unit> implements Function1<MyEvent, Unit> {
    public final MyFragment fragment;

    public MyEventHandler(MyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(MyEvent myEvent) {
        // Singleton events are matched with areEqual against INSTANCE; events carrying data are
        // matched with instanceof.
        if (Intrinsics.areEqual(myEvent, MyEvent.GoAuthentication.INSTANCE)) {
            MyFragment fragment = this.fragment;
            int defaultIndex = MyFragment.DEFAULT_INDEX;
            Objects.requireNonNull(fragment);
            // The request code is set just above and is non-null, so the startActivityForResult
            // branch is the one taken.
            Integer requestCode = 2002;
            Intent intent = new Intent(fragment.getContext(), AuthenticationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (requestCode != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivity(intent);
            }
            // The authentication screen is started first; finishing afterwards removes this
            // activity, so Back does not return to it.
            fragment.requireActivity().finish();
        } else if (Intrinsics.areEqual(myEvent, MyEvent.OpenMyFragment.INSTANCE)) {
            Fragment fragment = this.fragment;
            int defaultIndex = MyFragment.DEFAULT_INDEX;
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment is added, not replaced, into container_my, so the current content stays
            // beneath it; the back stack entry means Back pops it.
            transaction.add(R.id.container_my, new EditAlarmFragment(), "FRAGMENT_STACK_MY");
            transaction.addToBackStack("FRAGMENT_STACK_MY");
            transaction.commit();
        } else if (myEvent instanceof MyEvent.GoAuthCheckWebView) {
            Fragment fragment = this.fragment;
            String url = ((MyEvent.GoAuthCheckWebView) myEvent).url;
            int defaultIndex = MyFragment.DEFAULT_INDEX;
            String title = fragment.getString(R.string.broadcast_age_auth_web_title);
            // Code 2001 keeps this result apart from the authentication result, which uses 2002.
            Integer requestCode = 2001;
            Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("URL", url);
            intent.putExtra("TITLE", title);
            intent.putExtra("webview_mode", 2);
            if (requestCode != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivity(intent);
            }
        } else if (myEvent instanceof MyEvent.ShowMessageBox) {
            // Passes null as the message text.
            MyFragment.showPlayballMessage(this.fragment, null);
        } else if (Intrinsics.areEqual(myEvent, MyEvent.RefreshFragments.INSTANCE)) {
            MyFragment fragment = this.fragment;
            int defaultIndex = MyFragment.DEFAULT_INDEX;
            // Visits indices 0 to count-1, e.g. count 3 gives 0, 1, 2, and count 0 skips the loop;
            // only pages that are RefreshableBindingFragment are refreshed.
            int count = fragment.getPagerAdapter().getCount();
            if (count > 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    Fragment page = fragment.getPagerAdapter().getItem(i);
                    if (page instanceof RefreshableBindingFragment) {
                        ((RefreshableBindingFragment) page).refresh();
                    }
                    if (next >= count) {
                        break;
                    }
                    i = next;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
