/*
 * Reacts to Boolean LiveData changes on the live panel by rebuilding its chat area and sliding
 * panel. In kind 0, true releases and removes the current ChatLayout and closes any shown ticker,
 * while false creates and binds a new portrait ChatLayout if none exists and then posts panel
 * state changes. In kind 1, true locks the sliding panel and gives the chat preview header its
 * finished look, and both values update the title, the fold image and the header states. A null
 * value throws NullPointerException on unboxing.
 */
package ui.player.live.fragment;

import android.content.res.Configuration;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.databinding.LiveBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves two Boolean LiveData streams of the player view model on the live
 * panel (PlayerFragment): kind 0 the full mode, kind 1 the live's end. target must be the panel.
 */
public final class LiveChatVisibilityObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            boolean booleanValue = ((Boolean) obj).booleanValue();
            PlayerFragment liveFragment = (PlayerFragment) this.target;
            LiveBaseBinding liveBaseBinding = liveFragment.getBinding();
            if (booleanValue) {
                Boolean chatOpen = liveFragment.getPlayerViewModel().fullMode.getValue();
                // A null fullMode counts as not full, so the panel collapses then too; only a true
                // fullMode keeps the current panel state.
                if (chatOpen != null ? !chatOpen.booleanValue() : true) {
                    liveBaseBinding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                SlidingUpPanelLayout slidingUpPanelLayout = liveBaseBinding.slidingPanel;
                // Clicks and touches are turned off, so the user can no longer drag the panel
                // after this.
                slidingUpPanelLayout.setClickable(false);
                slidingUpPanelLayout.setTouchEnabled(false);
                liveBaseBinding.liveChatText.setVisibility(View.VISIBLE);
                liveBaseBinding.slidingMessageText.setVisibility(View.GONE);
                liveBaseBinding.slidingNicknameText.setVisibility(View.GONE);
                liveFragment.getTickerViewModel().dismissCurrent();
            }
            // These lines run for both values, so false sets the open title, enables the header,
            // clears its selection and shows the fold icon.
            int titleRes = booleanValue ? R.string.chat_preview_title_complete : R.string.chat_preview_title;
            liveBaseBinding.liveChatText.setText(titleRes);
            liveBaseBinding.collapsedTitleLayout.setEnabled(!booleanValue);
            liveBaseBinding.collapsedTitleLayout.setSelected(booleanValue);
            liveBaseBinding.foldImage.setImageResource(booleanValue ? R.drawable.shape_live_complete : R.drawable.ic_chat_preview_fold);
            return;
        }
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PlayerFragment liveFragment = (PlayerFragment) this.target;
        if (booleanValue) {
            if (liveFragment.hasChatLayout()) {
                ChatLayout chatLayout = liveFragment.chatLayout;
                if (chatLayout != null) {
                    // The layout is released, detached from chatContainer and then forgotten, so a
                    // later false value builds a fresh one through the hasChatLayout check.
                    chatLayout.release();
                }
                liveFragment.getBinding().chatContainer.removeView(liveFragment.chatLayout);
                liveFragment.chatLayout = null;
            }
            // The selected ticker is closed only when one is shown.
            if (liveFragment.getTickerViewModel().currentTicker != null) {
                liveFragment.getTickerViewModel().dismissCurrent();
            }
        } else {
            if (!liveFragment.hasChatLayout()) {
                FragmentActivity activity = liveFragment.requireActivity();
                ChatListener chatListener = new ChatListener(liveFragment);
                ChatLayout chatLayout2 = new ChatLayout(activity, null, 0);
                chatLayout2.setOnChatLayoutListener(chatListener);
                // The field is set before bindViewModels and addView, which both read it back; the
                // null check only guards that second read.
                liveFragment.chatLayout = chatLayout2;
                chatLayout2.setOrientationType(Configuration.ORIENTATION_PORTRAIT);
                ChatLayout chatLayout3 = liveFragment.chatLayout;
                if (chatLayout3 != null) {
                    chatLayout3.bindViewModels(liveFragment.getPlayerViewModel(), liveFragment.getChatViewModel());
                }
                liveFragment.getBinding().chatContainer.addView(liveFragment.chatLayout);
            }
            if (Intrinsics.areEqual(liveFragment.getPlayerViewModel().completed.getValue(), Boolean.TRUE)) {
                // When the live is completed, PanelStateRunnable kind 0 is posted on the panel
                // with a 1000 ms delay.
                liveFragment.getBinding().slidingPanel.postDelayed(new PanelStateRunnable(0, liveFragment), 1000L);
            }
            // isAdded is tested first, so the binding is read only while the fragment is attached;
            // with a collapsed panel, kind 1 runs 300 ms later, and both posts can be queued by
            // one change.
            if (liveFragment.isAdded() && liveFragment.getBinding().slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                liveFragment.getBinding().slidingPanel.postDelayed(new PanelStateRunnable(1, liveFragment), 300L);
            }
        }
    }

    public LiveChatVisibilityObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
