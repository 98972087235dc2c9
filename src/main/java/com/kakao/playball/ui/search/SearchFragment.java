/*
 * Runs the search screen: a text field drives a four-page ViewPager of result fragments, and a
 * recent-keyword list is shown while the field is empty. Dagger, through injectComponent, supplies
 * the presenter, which loads and stores the history and hands items back through
 * bindSearchHistoryItems. Every search, whether from the keyboard action, a history item click or
 * searchDirect, goes through search(). That method records the keyword, rebuilds the pages for the
 * URL-encoded keyword and relabels the tabs; resetLayout hides and empties them again when the
 * field is cleared. onInitView creates viewPagerAdapter and the history section that these paths
 * dereference, so it must run before any search, and onUnInitView releases them.
 */
package com.kakao.playball.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.base.fragment.TabFragment;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.room.SearchHistory;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.search.channel.ChannelFragment;
import com.kakao.playball.ui.search.clip.ClipFragment;
import com.kakao.playball.ui.search.history.HistorySection;
import com.kakao.playball.ui.search.live.LiveFragment;
import com.kakao.playball.ui.search.total.TotalFragment;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.playball.utils.TrackingUtil;
import com.squareup.otto.Bus;

import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

@ScreenName(id = "검색")
public class SearchFragment extends BaseFragment implements SearchFragmentView {

    @BindView(R.id.edit_search_input)
    public EditText editInput;

    @BindView(R.id.tab_layout_search)
    public BadgeTabLayout tabLayout;

    @BindView(R.id.viewpager_search)
    public ViewPager viewPager;

    @BindView(R.id.layout_search_history)
    public FrameLayout layoutSearchHistory;

    @BindView(R.id.recycler_search_history)
    public RecyclerView searchHistoryRecyclerView;

    @BindView(R.id.keyword_delete_button)
    public ImageView deleteKeywordButton;

    @BindDimen(R.dimen.search_tab_left_margin)
    public int tabLeftMargin;

    @BindDimen(R.dimen.search_tab_right_margin)
    public int tabRightMargin;

    @Inject
    public SearchFragmentPresenterImpl presenter;
    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;
    /**
     * Used as the layout manager of the search-history RecyclerView.
     */
    @Inject
    public LinearLayoutManager layoutManager;
    @Inject
    public Bus bus;
    @Inject
    public Tracker tracker;
    @Inject
    public CrashReporter crashReporter;
    @Inject
    public SettingPref settingPref;

    /**
     * Created in onInitView and set to null in onUnInitView; search and resetLayout use it without
     * a null check, so they may only run between those two calls.
     */
    public ViewPagerAdapter viewPagerAdapter;
    public HistorySection searchHistorySection;
    public KotlinRecyclerViewAdapter searchHistoryAdapter;

    /**
     * Assigned only when the host context implements the interface; onInitView calls it whenever
     * no keyword argument is present, so the host must implement it.
     */
    public OnSearchFragmentListener listener;

    /**
     * Kept in a field so search() can remove this exact instance before adding it again, leaving
     * one registration however many searches run; only page selection is acted on, reporting the
     * selected tab's screen name to the tracker.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            tracker.screen(viewPagerAdapter.getTabScreenName(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public static SearchFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Only a non-empty keyword is stored, and the bundle is always set, so getArguments() in
     * onInitView is non-null for fragments built here; onInitView reads the key only to decide
     * whether to open the keyboard.
     */
    public static SearchFragment newInstance(@Nullable String keyword) {
        Bundle args = new Bundle();
        if (!StringUtils.isEmpty(keyword)) {
            args.putString("SEARCH_KEYWORD", keyword);
        }

        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_search;
    }

    @Override
    public void injectComponent() {
        // The module receives this fragment and passes it on to each presenter it builds.
        DaggerSearchFragmentComponent.builder()
                                     .applicationComponent(getApplicationComponent())
                                     .searchFragmentModule(new SearchFragmentModule(this))
                                     .build()
                                     .inject(this);
    }

    @Override
    @Nullable
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSearchFragmentListener) {
            listener = (OnSearchFragmentListener) context;
        }
    }

    @Override
    public void setCurrentItem(int index) {
        // viewPager is null before the view is bound and after it is unbound, and calls at those
        // times are ignored.
        if (viewPager == null) {
            return;
        }

        viewPager.setCurrentItem(index);
    }

    @Override
    public void searchDirect(String keyword) {
        // Searches first, then mirrors the keyword into the field; setText fires
        // onChatTextChanged, which for non-empty text hides the history and shows the delete
        // button without touching the new pages, and the cursor is moved to the end. For an empty
        // keyword, setText("") instead triggers resetLayout and the pages just built are cleared.
        search(keyword);

        editInput.setText(keyword);
        editInput.setSelection(keyword.length());

        AndroidUtils.hideSoftKeyboard(getContext());
    }

    @Override
    public void onInitView(View view) {
        // Results stay hidden until the first search, while the history layout is shown.
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);

        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // Only reselection is handled: tapping the current tab again scrolls its page to the top
        // when that page is a TabFragment.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // getItem returns the stored instance from the adapter's list, so the scroll acts
                // on the live page.
                Fragment fragment = viewPagerAdapter.getItem(position);
                if (fragment instanceof TabFragment) {
                    ((TabFragment) fragment).scrollTop(true);
                }
            }
        });

        searchHistoryAdapter = new KotlinRecyclerViewAdapter(getContext());
        // The history section gets the presenter so its item actions reach it; a click runs the
        // same steps as searchDirect, adds a tracking event and hides the keyboard from editInput.
        searchHistorySection = new HistorySection(getContext(), crashReporter, presenter, settingPref, new HistorySection.OnSearchHistorySectionListener() {
            @Override
            public void onSearchHistoryItemClickSearch(String keyword) {
                search(keyword);
                editInput.setText(keyword);
                editInput.setSelection(keyword.length());
                presenter.sendTrackingEvent("검색", TrackingUtil.eventMap("최근 검색어", keyword));
                AndroidUtils.hideSoftKeyboard(getContext(), editInput);
            }

            @Override
            public void searchHistoryChangeItem() {
                // Any data change in the section refreshes the whole adapter.
                searchHistoryAdapter.notifyDataSetChanged();
            }
        });

        searchHistoryAdapter.addSection(searchHistorySection);

        searchHistoryRecyclerView.setAdapter(searchHistoryAdapter);
        searchHistoryRecyclerView.setLayoutManager(layoutManager);

        // Items come back through bindSearchHistoryItems, which needs searchHistorySection, so the
        // section is created before this call.
        presenter.loadSearchHistory();

        layoutSearchHistory.setVisibility(View.VISIBLE);

        // Opens the keyboard only when no keyword was passed and the host reports no visible
        // player; after the 200 ms delay the runnable checks context and editInput again, because
        // the view may be gone by then.
        if (StringUtils.isEmpty(getArguments().getString("SEARCH_KEYWORD")) && !listener.isPlayerFragmentVisible()) {
            editInput.postDelayed(() -> {
                if (getContext() != null && editInput != null) {
                    AndroidUtils.showSoftKeyboard(getContext(), editInput);
                }
            }, 200);
        }
    }

    @Override
    public void onUnInitView() {
        // Releases tabs, history data and pages; the adapters are nulled so the next onInitView
        // creates fresh ones.
        tabLayout.removeAll();

        if (searchHistorySection != null) {
            searchHistorySection.removeAll();
            searchHistorySection = null;
        }
        if (searchHistoryAdapter != null) {
            searchHistoryAdapter.removeAllSections();
            searchHistoryAdapter = null;
        }
        if (viewPagerAdapter != null) {
            viewPagerAdapter.removeAll();
            viewPagerAdapter = null;
        }
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void bindSearchHistoryItems(List<SearchHistory> items) {
        // Depends on searchHistorySection, which exists only between onInitView and onUnInitView.
        searchHistorySection.setSearchHistoryItems(items);
    }

    /**
     * 검색버튼이 클릭되었을 때 실행됨
     */
    @OnEditorAction(R.id.edit_search_input)
    public boolean onSearchAction(int actionId, KeyEvent event) {
        // The keyword is trimmed first, so input of only spaces, e.g. "   ", becomes "" and takes
        // the empty branch: toast, clear pages and field, refocus, and return false so the action
        // is not consumed.
        String keyword = editInput.getText().toString().trim();
        if (keyword.isEmpty()) {
            ToastUtils.show(getResources().getString(R.string.search_not_input_text));
            resetLayout();
            editInput.setText("");
            // Posted so the focus request runs after the current message, once setText and the
            // layout changes are done.
            editInput.post(() -> {
                if (editInput != null) {
                    editInput.requestFocus();
                }
            });

            return false;
        }

        // A non-empty keyword starts a search only for the search or done action or an Enter
        // key-down; any other action returns false.
        if (isSearchKeyEvent(actionId, event)) {

            if(!keyword.replaceAll("\\p{Space}", "").equals(""))
                search(keyword);
            AndroidUtils.hideSoftKeyboard(getContext());

            return true;
        }

        return false;
    }

    /**
     * 검색어 입력이 변경될 때 실행됨
     */
    @OnTextChanged(R.id.edit_search_input)
    public void onChatTextChanged(CharSequence text, int start, int before, int count) {
        // Empty text shows the history and hides the delete button, and non-empty text does the
        // reverse; emptying also clears the result pages, while typing alone never starts a
        // search.
        deleteKeywordButton.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        layoutSearchHistory.setVisibility(text.length() == 0 ? View.VISIBLE : View.GONE);
        if (text.length() == 0) {
            resetLayout();
        }
    }

    private boolean isSearchKeyEvent(int actionId, KeyEvent event) {
        // event may be null for IME actions, so only a non-null event is checked for ACTION_DOWN
        // with KEYCODE_ENTER.
        return (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)));
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClick() {
        AndroidUtils.hideSoftKeyboard(getContext());
        // Closing is left to the activity's own back handling.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.keyword_delete_button)
    public void onCloseButtonClick() {
        // Clears the pages and the field, shows the history again and opens the keyboard for a new
        // keyword.
        resetLayout();
        editInput.setText("");
        layoutSearchHistory.setVisibility(View.VISIBLE);
        AndroidUtils.showSoftKeyboard(getContext(), editInput);
    }

    /**
     * Records the keyword as typed in the history before encoding it, then discards the old pages
     * and tabs and adds four pages in a fixed order: total, live, clip, channel. Tab titles are
     * applied by index from R.array.search_tab_items, so that array's order must match the page
     * order.
     */
    public void search(String keyword) {
        presenter.onSearchHistoryItemAdd(keyword);
        viewPagerAdapter.removeAll();
        tabLayout.removeAll();
        // URLEncoder with UTF-8 turns spaces into '+' and non-ASCII characters into %XX escapes;
        // e.g. "foo bar" becomes "foo+bar", and every page receives the encoded form.
        keyword = encodeKeyword(keyword);

        String[] searchTabItems = getResources().getStringArray(R.array.search_tab_items);

        viewPagerAdapter.add(TotalFragment.newInstance(keyword));
        viewPagerAdapter.add(LiveFragment.newInstance(keyword));
        viewPagerAdapter.add(ClipFragment.newInstance(keyword));
        viewPagerAdapter.add(ChannelFragment.newInstance(keyword));
        // With the limit equal to the number of tab titles, all pages stay created while switching
        // tabs.
        viewPager.setOffscreenPageLimit(searchTabItems.length);
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager creates one tab per page with the null titles from getPageTitle, so
        // the loop below supplies title and content description.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < searchTabItems.length; i++) {
            tabLayout.with(i)
                     .title(searchTabItems[i])
                     .contentDescription(searchTabItems[i])
                     .build();
        }

        tabLayout.postInvalidate();
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        // Removing before adding keeps a single listener after repeated searches.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Shared by every path that returns the screen to the history view.
     */
    private void resetLayout() {
        tabLayout.setVisibility(View.GONE);
        tabLayout.removeAll();
        viewPager.setVisibility(View.GONE);
        viewPagerAdapter.removeAll();
    }

    /**
     * On any exception the raw keyword is returned unchanged.
     */
    private String encodeKeyword(String keyword) {
        String encodedKeyword = keyword;
        try {
            encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (Exception e) {
            return keyword;
        }

        return encodedKeyword;
    }

    /**
     * List-backed pager adapter: each mutation calls notifyDataSetChanged, and getItem returns the
     * stored fragments rather than building new ones.
     */
    private static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public List<Fragment> fragmentList = Lists.newArrayList();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void add(Fragment fragment) {
            this.fragmentList.add(fragment);
            notifyDataSetChanged();
        }

        public void add(int index, Fragment fragment) {
            this.fragmentList.add(index, fragment);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab text is set by the builder loop in search() instead.
            return null;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        public boolean remove(TabFragment fragment) {
            boolean result = fragmentList.remove(fragment);
            notifyDataSetChanged();

            return result;
        }

        public void removeAll() {
            fragmentList.clear();
            notifyDataSetChanged();
        }

        public boolean isEmpty() {
            return fragmentList.isEmpty();
        }

        /**
         * Returns null for pages that are not TabFragment; position must be inside the list.
         */
        public String getTabScreenName(int position) {
            Fragment fragment = fragmentList.get(position);
            if (fragment instanceof TabFragment) {
                return ((TabFragment) fragment).getScreenName();
            }

            return null;
        }
    }

    /**
     * Lets the host tell the fragment whether a player is visible before the keyboard is opened
     * automatically.
     */
    public interface OnSearchFragmentListener {
        boolean isPlayerFragmentVisible();
    }
}
