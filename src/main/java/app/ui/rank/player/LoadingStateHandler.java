package app.ui.rank.player;


public final class LoadingStateHandler implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {

    public final PlayerRankFragment fragment;

    @Override
    public kotlin.Unit invoke(Boolean o) {
        // A null value throws on unboxing. True shows the loading view, false hides it.
        if ((boolean) o) {
            fragment.getBinding().layoutLoading.showLoading();
        } else {
            fragment.getBinding().layoutLoading.hideLoading();
        }

        return kotlin.Unit.INSTANCE;
    }

    public LoadingStateHandler(PlayerRankFragment fragment) {
        this.fragment = fragment;
    }

}
