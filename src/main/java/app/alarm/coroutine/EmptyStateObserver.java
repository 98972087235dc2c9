/*
 * Reacts to the failure flag for the current page type by switching between the placeholder scroll
 * view and the list. It also writes the page-specific text into emptyText. getPageType picks one
 * of two string pairs, and any other ordinal throws.
 */
package app.alarm.coroutine;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding.LoadingListBinding;

import com.kakao.playball.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateObserver implements Observer<Boolean> {
    public final LoadingListBinding $this_with;
    public final AlarmFragment this$0;

    public EmptyStateObserver(LoadingListBinding loadingListBinding, AlarmFragment alarmFragment) {
        this.$this_with = loadingListBinding;
        this.this$0 = alarmFragment;
    }

    @Override
    public void onChanged(Boolean bool) {
        // A null emission throws here instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // A true value shows the load-failure text and hides the list.
        if (bool.booleanValue()) {
            TextView textView = this.$this_with.emptyText;
            AlarmFragment alarmFragment = this.this$0;
            int ordinal = alarmFragment.getPageType().ordinal();
            if (ordinal == 0) {
                textView.setText(R.string.subscription_load_fail_label);
            } else if (ordinal == 1) {
                textView.setText(R.string.kakao_talk_channel_load_fail_label);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            this.$this_with.scrollView.setVisibility(View.VISIBLE);
            this.$this_with.recyclerView.setVisibility(View.GONE);
            return;
        }
        // On false, the empty-list text is written in advance but stays hidden because the list is
        // shown. It becomes visible only if ItemsObserver later hides the list for an empty
        // emission.
        TextView textView = this.$this_with.emptyText;
        AlarmFragment alarmFragment = this.this$0;
        int ordinal = alarmFragment.getPageType().ordinal();
        if (ordinal == 0) {
            textView.setText(R.string.subscription_no_item_label);
        } else if (ordinal == 1) {
            textView.setText(R.string.kakao_talk_channel_no_item_label);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.$this_with.scrollView.setVisibility(View.GONE);
        this.$this_with.recyclerView.setVisibility(View.VISIBLE);
    }
}
