/*
 * Shows or hides the binding's loading indicator as the page's loading flag changes.
 */
package app.alarm.coroutine;

import androidx.lifecycle.Observer;

import app.databinding.LoadingListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver implements Observer<Boolean> {
    public final LoadingListBinding $this_with;

    public LoadingObserver(LoadingListBinding loadingListBinding) {
        this.$this_with = loadingListBinding;
    }

    @Override
    public void onChanged(Boolean bool) {
        // Unlike EmptyStateObserver, this observer tolerates a null emission and ignores it,
        // leaving the indicator in its current state.
        if (bool != null) {
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            if (bool.booleanValue()) {
                this.$this_with.loadingView.showLoading();
            } else {
                this.$this_with.loadingView.hideLoading();
            }
        }
    }
}
