package com.kakao.playball.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Implementation of {@link PagerAdapter} that
 * represents each page as a {@link Fragment} that is persistently
 * kept in the fragment manager as long as the user can return to the page.
 * <p>
 * When a page is not visible it is still kept in the fragment manager, but its
 * fragment is detached.
 */
@Deprecated
public abstract class AbstractFragmentPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Open only between startUpdate and finishUpdate; the item calls throw while it is null.
     */
    public FragmentTransaction curTransaction = null;
    public Fragment currentPrimaryItem = null;

    public AbstractFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Return the Fragment associated with a ViewPager item at the specified position.
     */
    public abstract Fragment getItem(int position);

    /**
     * Detaches rather than removes, so the fragment stays in the manager under its tag for
     * instantiateItem to reattach.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (curTransaction == null) {
            throw new IllegalArgumentException("current transaction must not be null");
        }
        curTransaction.detach((Fragment) object);
    }

    /**
     * Commits the batch and runs it at once, then clears the field so the next startUpdate can
     * begin.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction == null) {
            throw new IllegalArgumentException("current transaction must not be null");
        }
        curTransaction.commitAllowingStateLoss();
        curTransaction = null;
        fragmentManager.executePendingTransactions();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (curTransaction == null) {
            throw new IllegalArgumentException("current transaction must not be null");
        }
        // If we already have this item instantiated, it could be attached.
        String fragmentName = makeFragmentName(container.getId(), position);
        // Reuse a fragment already held under this tag; getItem is called only when none exists.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentName);
        if (fragment != null) {
            curTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            curTransaction.add(container.getId(), fragment, fragmentName);
        }
        // Only the primary page shows its options menu; setPrimaryItem turns it on.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
        }

        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    /**
     * Only one transaction may be open; a second call before finishUpdate throws.
     */
    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        if (curTransaction != null) {
            throw new IllegalArgumentException("current transaction must not be null");
        }
        curTransaction = fragmentManager.beginTransaction();
    }

    /**
     * Make the name to be used as the Android framework {@link Fragment#getTag()}, which is
     * necessary to be able to find the {@link Fragment} later.
     */
    private String makeFragmentName(int viewId, int position) {
        // The container needs a positive id, since it is part of the tag and hosts the added
        // fragments.
        if (viewId <= 0) {
            throw new IllegalArgumentException("viewId " + viewId);
        }
        // Title "Home", id 42, position 1 gives "tabpageradptr:Home:42:1"; a changed title no
        // longer finds the old fragment.
        return "tabpageradptr:" + getPageTitle(position) + ":" + viewId + ":" + position;
    }
}
