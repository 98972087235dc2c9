/*
 * Runs a search screen: a text box with a recent-search list below it and, once a keyword is
 * submitted, four result tabs in a ViewPager. A keyboard submit, a tap on a history row, or a
 * SEARCH_KEYWORD argument at view creation all lead to searchKeyword, which reports the query to
 * the view model and rebuilds the tab fragments and their badge labels. Emptying the text box
 * reverses this by hiding the tabs and clearing the adapter. The adapter's fragment list is shared
 * state: page, tab and resume handlers all index it by position, so it must stay in step with the
 * tabs. The tracker must be assigned before any tracking call runs.
 */
package app.search;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.tracking.AnalyticsScreen;
import app.databinding.SearchLayoutBinding;
import app.ui.bindings.ViewExtensionsKt;
import app.tracking.ext.RefreshableBindingFragment;
import app.ui.dialog.MessageDialog;
import app.search.list.fragment.SearchChannelFragment;
import app.search.clip.SearchClipFragment;
import app.search.history.SearchHistoryItem;
import app.search.history.SearchHistoryListAdapter;
import search.live.SearchLiveFragment;
import search.total.SearchTotalFragment;
import app.util.ToastUtils;
import app.util.UiUtils;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.kakao.playball.R;
import com.kakao.playball.ui.search.SearchViewModel;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Implements the history list listener because suggestionAdapter is built with this fragment, so
 * row taps, row removals, the clear-all action and the auto-save footer all call back into the
 * on... methods below.
 */
@AnalyticsScreen(pageName = "search_home", section = "search", actionName = "검색 최초 페이지 조회")
public final class SearchFragment extends HiltBindingFragment<SearchLayoutBinding> implements SearchHistoryListAdapter.SearchHistoryListener {
    /**
     * Creates the view model on first use in this fragment's own ViewModelStore, through
     * ViewModelStoreProvider and FragmentProvider; the null factory producer leaves the default
     * factory in place.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
    /**
     * Builds a vertical, non-reversed LinearLayoutManager on first access, which needs the
     * fragment attached because of requireContext.
     */
    public final Lazy layoutManager$delegate = LazyKt.lazy(new Function0<LinearLayoutManager>() {
        @Override
        public LinearLayoutManager invoke() {
            return new LinearLayoutManager(SearchFragment.this.requireContext(), LinearLayoutManager.VERTICAL, false);
        }
    });
    /**
     * Receives history lists from the view model observer set up in onViewCreated.
     */
    public final SearchHistoryListAdapter suggestionAdapter = new SearchHistoryListAdapter(this);
    /**
     * Creates the pager adapter once, on the child fragment manager, so tab fragments belong to
     * this fragment; later searches reuse the same adapter and replace only its list.
     */
    public final Lazy pagerAdapter$delegate = LazyKt.lazy(new Function0<SearchPagerAdapter>() {
        @Override
        public SearchFragment.SearchPagerAdapter invoke() {
            SearchFragment searchFragment = SearchFragment.this;
            FragmentManager childFragmentManager = searchFragment.getChildFragmentManager();
            return new SearchFragment.SearchPagerAdapter(childFragmentManager);
        }
    });
    /**
     * Read through getTracker, which throws UninitializedPropertyAccessException while this is
     * still null.
     */
    public CompositeTracker tracker;
    /**
     * Kept so the next search can remove the previous page listener before adding its own;
     * otherwise the listeners would pile up and each page change would be reported once per
     * earlier search.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Serves tab pages from a plain list, so the order of addFragment calls sets each tab's
     * position.
     */
    public static final class SearchPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * SearchFragment also clears this list directly and must then call notifyDataSetChanged
         * itself.
         */
        public final ArrayList<SearchTabFragment> fragments = new ArrayList<>();

        public SearchPagerAdapter(FragmentManager fragmentManager) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab
            // fragment is resumed.
            super(fragmentManager, 1);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the stored instance rather than building a new one; i must be below
            // getCount.
            Fragment fragment = this.fragments.get(i);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Tabs get no title from the adapter; their labels are set on the badges in
            // searchKeyword instead.
            return null;
        }

        /**
         * Notifies after every single add, so the pager sees the count grow one tab at a time.
         */
        public final void addFragment(SearchTabFragment searchTabFragment) {
            this.fragments.add(searchTabFragment);
            notifyDataSetChanged();
        }
    }

    @Override
    public SearchLayoutBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToParent false because the fragment system attaches the returned
        // view itself.
        SearchLayoutBinding inflate = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_search, viewGroup, false);
        return inflate;
    }

    public final CompositeTracker getTracker() {
        CompositeTracker compositeTracker = this.tracker;
        if (compositeTracker != null) {
            return compositeTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        throw null;
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModel$delegate.getValue();
    }

    public final SearchPagerAdapter getPagerAdapter() {
        return (SearchPagerAdapter) this.pagerAdapter$delegate.getValue();
    }

    /**
     * Logs the back click, hides the keyboard and then hands over to the activity's back handling.
     */
    public final void goBack() {
        TrackingKt.click(getTracker(), "search", "search_gnb", "gnb", "back", "뒤로가기 버튼 클릭");
        UiUtils.hideKeyboardFromActivity(requireActivity());
        ComponentActivity componentActivity = getActivity();
        if (componentActivity != null) {
            componentActivity.onBackPressed();
        }
    }

    /**
     * Runs a full search for a keyword: it reports the query, resets the tabs, builds the four
     * result fragments, labels the tabs and finally puts the keyword in the search box.
     */
    public final void searchKeyword(String str) {
        String encode;
        SearchViewModel viewModel = getViewModel();
        // The view model is told about the query before any tab is built.
        SearchActions.submitQuery(viewModel, str);
        // Old tabs and badges are dropped first, so a repeated search starts from an empty pager
        // rather than adding four more pages.
        getPagerAdapter().fragments.clear();
        getPagerAdapter().notifyDataSetChanged();
        getBinding().tabLayout.badges.clear();
        // Tab fragments receive the URL-encoded keyword, while the search box later shows the raw
        // one; for example "a b" becomes "a+b". If encoding throws, the raw keyword is used.
        try {
            encode = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            encode = str;
        }
        // The label array sets the offscreen page limit and the number of badges labelled below,
        // so its entries are taken to follow the order in which fragments are added.
        String[] stringArray = getResources().getStringArray(R.array.search_tab_items);
        SearchPagerAdapter pagerAdapter = getPagerAdapter();
        // Fragments are added in a fixed order, total, live, clip and channel, giving positions 0
        // to 3; the searchType observer's tab indexes depend on this order.
        SearchTotalFragment searchTotalFragment = new SearchTotalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_KEYWORD", encode);
        searchTotalFragment.setArguments(bundle);
        pagerAdapter.addFragment(searchTotalFragment);
        SearchPagerAdapter livePagerAdapter = getPagerAdapter();
        SearchLiveFragment searchLiveFragment = new SearchLiveFragment();
        Bundle liveArgs = new Bundle();
        liveArgs.putString("SEARCH_KEYWORD", encode);
        searchLiveFragment.setArguments(liveArgs);
        livePagerAdapter.addFragment(searchLiveFragment);
        SearchPagerAdapter clipPagerAdapter = getPagerAdapter();
        SearchClipFragment searchClipFragment = new SearchClipFragment();
        Bundle clipArgs = new Bundle();
        clipArgs.putString("SEARCH_KEYWORD", encode);
        searchClipFragment.setArguments(clipArgs);
        clipPagerAdapter.addFragment(searchClipFragment);
        SearchPagerAdapter channelPagerAdapter = getPagerAdapter();
        SearchChannelFragment searchChannelFragment = new SearchChannelFragment();
        Bundle channelArgs = new Bundle();
        channelArgs.putString("SEARCH_KEYWORD", encode);
        searchChannelFragment.setArguments(channelArgs);
        channelPagerAdapter.addFragment(searchChannelFragment);
        // With an offscreen limit equal to the label count, for example 4, every tab page is kept
        // alive on each side of the current one instead of being rebuilt on swipe.
        getBinding().viewPager.setOffscreenPageLimit(stringArray.length);
        // The adapter must be set before setupWithViewPager, which creates the tabs from it; the
        // badges read in the loop exist only after that.
        getBinding().viewPager.setAdapter(getPagerAdapter());
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        // Labels badges 0 through length inclusive; with 4 labels, length is 3 and i runs 0, 1, 2,
        // 3, and an empty array gives length -1 and skips the loop.
        int i = 0;
        int length = stringArray.length - 1;
        if (length >= 0) {
            while (true) {
                int next = i + 1;
                BadgeTabLayout.Badge badgeAt = getBinding().tabLayout.getBadgeAt(i);
                badgeAt.primaryText = stringArray[i];
                badgeAt.contentDescription = stringArray[i];
                badgeAt.updateView();
                if (i == length) {
                    break;
                }
                i = next;
            }
        }
        // Asks for a redraw of the tab layout after the badge views have changed.
        getBinding().tabLayout.postInvalidate();
        getBinding().tabLayout.setVisibility(View.VISIBLE);
        getBinding().viewPager.setVisibility(View.VISIBLE);
        // Removes the listener from the previous search so only one listener is attached at a
        // time.
        if (this.pageChangeListener != null) {
            getBinding().viewPager.removeOnPageChangeListener(this.pageChangeListener);
        }
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float f, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reports a page view with the selected tab fragment's own tracking title, id and
                // name, looked up by position in the adapter list.
                TrackingKt.page(SearchFragment.this.getTracker(), SearchFragment.this.getPagerAdapter().fragments.get(position).getTrackingTitle(), SearchFragment.this.getPagerAdapter().fragments.get(position).getTrackingId(), SearchFragment.this.getPagerAdapter().fragments.get(position).getTrackingName());
            }
        };
        getBinding().viewPager.addOnPageChangeListener(this.pageChangeListener);
        // Setting the text fires the text watcher; a non-empty keyword only toggles the clear
        // button and empty frame, but an empty one would hide and empty the tabs just built. The
        // cursor then goes to the end of the text.
        getBinding().searchInput.setText(str);
        getBinding().searchInput.setSelection(str.length());
        UiUtils.hideKeyboard(getBinding().searchInput);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When tabs exist, the resumed view is reported as the current tab's page; otherwise the
        // fragment's own tracking values are reported.
        if (getPagerAdapter().getCount() > 0) {
            int currentItem = getBinding().viewPager.getCurrentItem();
            TrackingKt.page(getTracker(), getPagerAdapter().fragments.get(currentItem).getTrackingTitle(), getPagerAdapter().fragments.get(currentItem).getTrackingId(), getPagerAdapter().fragments.get(currentItem).getTrackingName());
            return;
        }
        TrackingKt.page(getTracker(), getTrackingTitle(), getTrackingId(), getTrackingName());
    }

    /**
     * Wires the buttons, the text box, the tabs, the history list and the view model observers,
     * and only then applies any initial keyword, so that keyword's search runs with every listener
     * in place.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Index 0 clears the input and index 1 goes back, as ClickDispatcher dispatches them.
        getBinding().clearButton.setOnClickListener(new ClickDispatcher(0, this));
        getBinding().backButton.setOnClickListener(new ClickDispatcher(1, this));
        // Returns true only when a non-empty input is submitted by search, done or Enter; empty
        // input shows a toast and returns false, and so does any other action.
        getBinding().searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                SearchFragment searchFragment = SearchFragment.this;
                String obj = searchFragment.getBinding().searchInput.getText().toString();
                // trim characters up to ' ' from both ends
                int length = obj.length() - 1;
                int start = 0;
                boolean z = false;
                while (start <= length) {
                    // Any character at or below ' ' counts as space, so tabs, newlines and other
                    // control characters are trimmed as well.
                    boolean isSpace = obj.charAt(!z ? start : length) <= ' ';
                    if (!z) {
                        if (!isSpace) {
                            z = true;
                        } else {
                            start++;
                        }
                    } else if (!isSpace) {
                        break;
                    } else {
                        length--;
                    }
                }
                // For example, "  ab " gives start = 2 and length = 3, so searchText is "ab". Input made
                // only of spaces leaves searchText empty.
                String searchText = obj.subSequence(start, length + 1).toString();
                // Empty input shows a toast whatever the action was, and the event is not
                // consumed.
                if (searchText.length() == 0) {
                    String string = searchFragment.getResources().getString(R.string.search_not_input_text);
                    ToastUtils.showToast(string);
                } else if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Trimmed text can still be blank when it is made only of Unicode whitespace
                    // above ' ', such as an ideographic space; then nothing is searched, but the
                    // keyboard still hides and the action is consumed.
                    if (!StringsKt.isBlank(searchText)) {
                        searchFragment.getTracker().logSearch("search", "search_home", "키워드 직접 검색", searchText, "keyword");
                        searchFragment.searchKeyword(searchText);
                    }
                    UiUtils.hideKeyboardFromActivity(searchFragment.requireActivity());
                    return true;
                }
                return false;
            }
        });
        getBinding().searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear button shows only while there is text, and the empty frame only while
                // there is none.
                ImageView imageView = SearchFragment.this.getBinding().clearButton;
                ViewExtensionsKt.setVisibleAnimated(imageView, charSequence.length() > 0, false);
                FrameLayout frameLayout = SearchFragment.this.getBinding().emptyFrame;
                ViewExtensionsKt.setVisibleAnimated(frameLayout, charSequence.length() == 0, false);
                // Emptying the box undoes a search: it hides the tabs and pager, drops the badges
                // and empties the adapter list.
                if (charSequence.length() == 0) {
                    SearchFragment searchFragment = SearchFragment.this;
                    searchFragment.getBinding().tabLayout.setVisibility(View.GONE);
                    searchFragment.getBinding().tabLayout.badges.clear();
                    searchFragment.getBinding().viewPager.setVisibility(View.GONE);
                    SearchFragment.SearchPagerAdapter pagerAdapter = searchFragment.getPagerAdapter();
                    pagerAdapter.fragments.clear();
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        });
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab refreshes its fragment when that fragment supports refresh; the
                // tab position indexes the adapter list, which matches because the tabs are built
                // from that adapter.
                int position = tab.getPosition();
                SearchFragment searchFragment = SearchFragment.this;
                Object obj = searchFragment.getPagerAdapter().fragments.get(position);
                Fragment fragment = (Fragment) obj;
                if (fragment instanceof RefreshableBindingFragment) {
                    ((RefreshableBindingFragment) fragment).refresh();
                }
            }
        });
        // The list uses a fixed size and no item animator, and gets its own layout manager.
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(this.suggestionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // Moves the pager to the tab that matches the search type the view model publishes.
        getViewModel().searchType.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // tab index for the search type, the first tab otherwise
                int tabIndex;
                // A hash match is confirmed with equals, so a different string with the same hash
                // still falls back to 0; "live" gives 1, "clip" 2 and "channel" 3, which matches
                // the order in which searchKeyword adds the fragments.
                switch (str.hashCode()) {
                    case 3056464:
                        if (!str.equals("clip")) {
                            tabIndex = 0;
                            break;
                        } else {
                            tabIndex = 2;
                            break;
                        }
                    case 3322092:
                        if (!str.equals("live")) {
                            tabIndex = 0;
                            break;
                        } else {
                            tabIndex = 1;
                            break;
                        }
                    case 738950403:
                        if (!str.equals("channel")) {
                            tabIndex = 0;
                            break;
                        } else {
                            tabIndex = 3;
                            break;
                        }
                    default:
                        tabIndex = 0;
                        break;
                }
                SearchFragment.this.getBinding().viewPager.setCurrentItem(tabIndex);
            }
        });
        getViewModel().getHistory().observe(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                // A null history is shown as an empty list.
                SearchFragment.this.suggestionAdapter.submitList(list == null ? EmptyList.INSTANCE : list);
            }
        });
        // A missing argument bundle or a missing SEARCH_KEYWORD both become an empty string.
        Bundle args = getArguments();
        String string = args == null ? null : args.getString("SEARCH_KEYWORD");
        if (string == null) {
            string = "";
        }
        // Setting the text fires the text watcher, so the clear button and empty frame start in
        // the right state.
        getBinding().searchInput.setText(string);
        // A non-empty initial keyword is searched at once; otherwise the box gets focus and the
        // keyboard opens for typing.
        if (string.length() > 0) {
            searchKeyword(string);
            return;
        }
        getBinding().searchInput.requestFocus();
        UiUtils.showKeyboard(requireContext(), getBinding().searchInput);
    }

    /**
     * Logs the click and hides the keyboard, then asks for confirmation; history is cleared only
     * when the positive button is pressed, and cancel does nothing.
     */
    @Override
    public void onClearAllClick() {
        TrackingKt.click(getTracker(), "search", "search_home", "recent_search", "delete_all", "최근 키워드 전체 삭제");
        View view = getBinding().searchInput;
        UiUtils.hideKeyboard(view);
        MessageDialog.Builder builder = new MessageDialog.Builder(requireContext());
        builder.message = getString(R.string.search_history_delete_all_message);
        builder.positiveText = getString(R.string.player_alert_positive_default);
        // Clearing goes through SearchActions on the view model; the history observer then
        // receives the new list.
        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                SearchFragment searchFragment = SearchFragment.this;
                SearchViewModel viewModel = searchFragment.getViewModel();
                SearchActions.clearAllHistory(viewModel);
            }
        };
        builder.negativeText = getString(R.string.cancel);
        builder.negativeListener = DeleteAllCancelListener.INSTANCE;
        builder.create().show();
    }

    /**
     * Logs both the click and the search with the "history" source, then runs the same
     * searchKeyword path as a typed search.
     */
    @Override
    public void onHistoryClick(SearchHistoryItem.History history) {
        TrackingKt.click(getTracker(), "search", "search_home", "recent_search", "select_keyword", "키워드 선택");
        getTracker().logSearch("search", "search_home", "최근 검색어에서 선택", history.keyword, "history");
        searchKeyword(history.keyword);
    }

    /**
     * Removes the single keyword through the view model with no confirmation dialog.
     */
    @Override
    public void onHistoryRemove(SearchHistoryItem.History history) {
        SearchViewModel viewModel = getViewModel();
        String keyword = history.keyword;
        SearchActions.removeHistory(viewModel, keyword);
    }

    /**
     * The click label, the dialog message and the new value all follow from the footer's current
     * enableSave; for example, true logs "off", shows the disable message, and confirming calls
     * setAutoSave with false.
     */
    @Override
    public void onSaveToggle(final SearchHistoryItem.Footer footer) {
        CompositeTracker tracker = getTracker();
        String str = footer.enableSave ? "off" : "on";
        String clickName = footer.enableSave ? "최근 검색어 자동저장 끄기" : "최근 검색어 자동저장 켜기";
        TrackingKt.click(tracker, "search", "search_home", "autosave", str, clickName);
        String string = getString(footer.enableSave ? R.string.search_history_disable_message : R.string.search_history_enable_message);
        MessageDialog.Builder builder = new MessageDialog.Builder(requireContext());
        builder.message = string;
        builder.positiveText = getString(R.string.player_alert_positive_default);
        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                SearchFragment searchFragment = SearchFragment.this;
                SearchViewModel viewModel = searchFragment.getViewModel();
                // enableSave is read from the captured footer when the button is pressed, not when
                // the dialog opened.
                boolean enableSave = !footer.enableSave;
                SearchActions.setAutoSave(viewModel, enableSave);
            }
        };
        builder.negativeText = getString(R.string.cancel);
        builder.negativeListener = AutoSaveCancelListener.INSTANCE;
        builder.create().show();
    }
}
