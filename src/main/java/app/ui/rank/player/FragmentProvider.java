/*
 * Supplies one fixed fragment as a no-argument function. PlayerRankFragment hands it to
 * ViewModelStoreProvider, so its view model's store comes from that same fragment.
 */
package app.ui.rank.player;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 뷰모델 스토어의 소유자로 프래그먼트 자신을 돌려준다.
 */
public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
