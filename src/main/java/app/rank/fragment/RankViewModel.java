package app.rank.fragment;

import c2.r.c0;

/**
 * Holds no state. RankFragment binds it to the rank layout as its view model.
 */
public final class RankViewModel extends c0 {
    public RankViewModel() {
    }
}
