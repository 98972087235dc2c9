/*
 * Holds the feedback panel's state as four ObservableLiveData values: clip links, feedback data,
 * and flags for shown and enabled. onReset clears the data pair, and observe detaches a lifecycle
 * owner's observers from all four.
 */
package app.player.viewmodel;

import app.lifecycle.ObservableLiveData;
import androidx.lifecycle.LifecycleOwner;
import com.kakao.tv.player.model.toros.FeedbackData;
import com.kakao.tv.player.model.impression.ClipLink;

import java.util.List;

public final class FeedbackViewModel extends ViewModelBase {
    public final ObservableLiveData<List<ClipLink>> clipLinks;
    public final ObservableLiveData<FeedbackData> feedbackData;
    public final ObservableLiveData<Boolean> isFeedbackEnabled;
    public final ObservableLiveData<Boolean> isFeedbackShown;

    public FeedbackViewModel() {
        // The constructor sets no values; clipLinks gets its empty list only once onReset runs.
        ObservableLiveData<List<ClipLink>> observableLiveData = new ObservableLiveData<>();
        this.clipLinks = observableLiveData;

        this.feedbackData = new ObservableLiveData<>();
        this.isFeedbackShown = new ObservableLiveData<>();
        this.isFeedbackEnabled = new ObservableLiveData<>();
    }

    @Override
    public void onReset() {
        // clipLinks gets kotlin.collections.CollectionsKt.emptyList() rather than null, and feedbackData becomes null. The two flags
        // keep their values across a reset.
        this.clipLinks.setValue(kotlin.collections.CollectionsKt.emptyList());
        this.feedbackData.setValue(null);
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // All four fields are detached here, including the two flags that onReset leaves alone, so
        // none of them keeps delivering to this owner.
        this.clipLinks.removeObservers(lifecycleOwner);
        this.feedbackData.removeObservers(lifecycleOwner);
        this.isFeedbackShown.removeObservers(lifecycleOwner);
        this.isFeedbackEnabled.removeObservers(lifecycleOwner);
    }
}
