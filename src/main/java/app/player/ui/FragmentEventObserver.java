/*
 * LiveData observer for one-shot Unit events sent to the player screen (PlayerFragment), with kind
 * choosing the reaction and the event value ignored. Kind 0 opens a DonationFragment dialog for
 * the video the home view model holds now. Kind 1 starts identity verification in the fragment's
 * lifecycle scope. Kind 2 starts AuthenticationActivity for a result. Any other kind throws
 * NullPointerException.
 */
package app.player.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.Observer;

import com.kakao.playball.ui.auth.AuthenticationActivity;

import app.request.PlayerVideoItem;
import app.donation.ui.DonationFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentEventObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        if (kind == 0) {
            PlayerFragment playerFragment = (PlayerFragment) this.target;
            int defaultIndex = PlayerFragment.DEFAULT_INDEX;
            Unit unit = (Unit) obj;
            PlayerVideoItem currentVideo = playerFragment.getHomeViewModel().getPlayerVideoItemLiveData().getValue();
            String linkId = currentVideo != null ? currentVideo.linkId : null;
            // With no current video, or one without a linkId, no donation dialog opens and the
            // event is dropped silently.
            if (linkId != null) {
                Intrinsics.checkNotNullParameter(linkId, "linkId");
                Bundle bundle = new Bundle();
                // The link id travels to the new fragment in its arguments under the key
                // "LINK_ID".
                bundle.putString("LINK_ID", linkId);
                DonationFragment donationFragment = new DonationFragment();
                donationFragment.setArguments(bundle);
                // Shown through the child fragment manager, so the dialog belongs to the player
                // fragment rather than to the activity.
                donationFragment.show(playerFragment.getChildFragmentManager(), "FRAGMENT_STACK_DONATION");
            }
        } else if (kind == 1) {
            PlayerFragment playerFragment = (PlayerFragment) this.target;
            int defaultIndex = PlayerFragment.DEFAULT_INDEX;
            Unit unit = (Unit) obj;
            Objects.requireNonNull(playerFragment);
            // The identity verification is handed to the fragment's lifecycle scope, which is
            // cancelled when that lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(playerFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new PlayerIdentityVerificationTask(playerFragment).run(continuation));
        } else if (kind == 2) {
            PlayerFragment playerFragment = (PlayerFragment) this.target;
            Integer requestCode = 2002;
            Intrinsics.checkNotNullParameter(playerFragment, "fragment");
            Intent intent = new Intent(playerFragment.getContext(), AuthenticationActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if an AuthenticationActivity is already in the task,
            // the activities above it are closed instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (requestCode != null) {
                // The result comes back to this fragment's onActivityResult with request code
                // 2002.
                playerFragment.startActivityForResult(intent, requestCode.intValue());
            } else {
                playerFragment.startActivity(intent);
            }
        } else {
            throw null;
        }
    }

    public FragmentEventObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
