/*
 * Runs a three-page onboarding pager that the user can swipe through or dismiss with the start
 * button. onInit builds the three LayoutIntroGuide pages and gives them to an adapter that reuses
 * those same View instances. It then starts a timer that moves the pager forward one page per tick
 * until the last page. Every page change, by swipe or by timer, goes through selectIndicator,
 * which highlights the matching dot, starts that page's animation and stops the others. The timer
 * is released on reaching the last page or in onDestroy, whichever comes first.
 */
package com.kakao.playball.ui.guide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.base.activity.BaseActivity;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.common.listener.OnGuideListener;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.ui.guide.widget.LayoutIntroGuide;
import com.kakao.playball.utils.Timer;

import java.util.List;

@ScreenName(id = "처음 시작 이용자 가이드")
public class IntroGuideActivity extends BaseActivity {

    @BindView(R.id.viewpager)       public ViewPager viewPager;
    /**
     * Indicator dots in page order: index i here must match page i in guideList.
     */
    @BindViews({R.id.image_pos_1, R.id.image_pos_2, R.id.image_pos_3})
                                    public List<ImageView> imagePosList;

    public List<View> guideList;
    /**
     * Becomes null once the timer has released itself at the last page or the activity is
     * destroyed.
     */
    public Timer autoPagingTimer;

    @Override
    public void bindingPresenter() {

    }

    @Override
    public void unbindingPresenter() {

    }

    @Override
    @Nullable
    public Presenter getViewListener() {
        // No presenter is attached, and the binding and injection hooks around it are empty.
        return null;
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_guide;
    }

    @Override
    public ActivityComponent getInitializeComponent() {
        return null;
    }

    @Override
    public void onInject(@Nullable ActivityComponent component) {

    }

    @Override
    public void onInit() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
        guideList = Lists.newArrayList();
        guideList.add(new LayoutIntroGuide(this, LayoutIntroGuide.GUIDE_DANCE));
        guideList.add(new LayoutIntroGuide(this, LayoutIntroGuide.GUIDE_GIFT));
        guideList.add(new LayoutIntroGuide(this, LayoutIntroGuide.GUIDE_FRIEND));
        viewPager.setAdapter(new IntroGuideAdapter(guideList));
        // guideList must already be filled because selectIndicator reads it. This call marks and
        // animates the first page without waiting for a page-change event.
        selectIndicator(viewPager.getCurrentItem());
        // Advance to the next page on each tick; stop once the last page is reached
        autoPagingTimer = new Timer(new Timer.Listener() {
            @Override
            public void onTime(long seconds) {
                // For example, on page 2 of pages 0 to 2, nextPosition is 3, which is not below
                // size 3, so the timer releases itself instead of moving. If the user swiped
                // ahead, counting resumes from the pager's current page.
                int nextPosition = viewPager.getCurrentItem() + 1;
                if(nextPosition < guideList.size()) {
                    viewPager.setCurrentItem(nextPosition, true);
                } else {
                    autoPagingTimer.release();
                    autoPagingTimer = null;
                }
            }
        }, 4, true, true);
        autoPagingTimer.start();
    }

    @Override
    public void onUnInit() {

    }

    @OnClick(R.id.text_start)
    public void onStartButtonClick() {
        // Finishing leads to onDestroy, which releases a timer that is still running.
        finish();
    }

    /**
     * Loops over the indicator count, so guideList needs at least that many entries. For example,
     * position 1 selects dot 1, starts page 1's animation and stops pages 0 and 2.
     */
    private void selectIndicator(int position) {
        int size = imagePosList.size();
        for (int idx = 0; idx < size; ++idx) {
            imagePosList.get(idx).setSelected(idx == position);
            OnGuideListener guide = (OnGuideListener)guideList.get(idx);
            if (idx == position) {
                guide.onAnimationStart();
            } else {
                guide.onAnimationStop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer may already have released itself and been nulled at the last page, hence the
        // null check.
        if(autoPagingTimer != null) {
            autoPagingTimer.release();
            autoPagingTimer = null;
        }
    }

    /**
     * Serves the prebuilt page Views directly, so each position always maps to the same View
     * object.
     */
    private class IntroGuideAdapter extends PagerAdapter {

        public List<View> items = Lists.newArrayList();

        public IntroGuideAdapter(@NonNull List<View> items) {
            // Replaces the empty default list with the caller's list, which is kept as given
            // rather than copied.
            this.items = items;
        }


        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = items.get(position);
            // Adds the stored view; destroyItem removes it again, so the pager can add the same
            // instance back later.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the view itself as the page
            // key.
            return view == object;
        }
    }
}
