/*
 * View model bound to the rank layout binding; it holds no state.
 */
package app.rank.fragment;

import androidx.lifecycle.ViewModel;

public final class RankViewModel extends ViewModel {
    public RankViewModel() {
    }
}
