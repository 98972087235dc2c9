package app.home;

import androidx.fragment.app.Fragment;

import app.player.callback.FlagListener;
import app.databinding.MainTabsBinding;

import com.kakao.playball.ui.home.HomeActivity;

/**
 * Tab callbacks: reselect notifies the page fragment, select moves the pager.
 */
public final class TabSelectListener implements g.d.a.f.a0.d.d_2 {

    public final HomeActivity activity;

    public final MainTabsBinding tabController;

    public TabSelectListener(MainTabsBinding mainTabsBinding, HomeActivity homeActivity) {
        this.tabController = mainTabsBinding;
        this.activity = homeActivity;
    }

    @Override
    public void a(g.d.a.f.a0.d.g_2 tab) {
        h2.n.c.k.e(tab, "tab");
        // The tab's d index also keys the pager adapter's fragment lookup.
        int i = tab.d;
        HomeActivity homeActivity = this.activity;
        int i2 = HomeActivity.INIT_TOKEN;
        Fragment fragment = homeActivity.getPagerAdapter().getFragment(i);
        // Fragments that do not implement FlagListener ignore reselection.
        if (fragment instanceof FlagListener) {
            ((FlagListener) fragment).onReselected(true);
        }
    }

    @Override
    public void b(g.d.a.f.a0.d.g_2 tab) {
        // Only the null check; this callback has no other effect.
        h2.n.c.k.e(tab, "tab");
    }

    @Override
    public void c(g.d.a.f.a0.d.g_2 tab) {
        h2.n.c.k.e(tab, "tab");
        // Moves the pager to the tab's d index; true is passed as the second argument.
        this.tabController.viewPager.w(tab.d, true);
    }
}
