/*
 * Checks that the home toolbar's search item adds the search fragment, then drives that fragment
 * directly through the keyword flow. The type helper enters a keyword and fires the keyboard's
 * search action, rows reads a tab's results LiveData, and sectionHead finds a section header among
 * the total tab's attached rows. One test runs a keyword through the total tab, then through the
 * live section's "more" link into the live tab, where a tap on the first video sets the home view
 * model's player item. The same test then checks that the keyword joins the recent searches and
 * can be removed. A keyword with no matches must set the total tab's empty-state message.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.home.HomeActivityViewModel;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SearchItemBinding;
import app.databinding.SearchLayoutBinding;
import app.search.history.SearchHistoryItem;
import standin.ProgramRun;

/** Search from home: a keyword's result tabs from the stand-in server, the empty cases, the recent keywords. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchFromHomeTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    private static void type(SearchFragment search, String keyword) {
        // The cast holds only while the fragment's binding is the search layout.
        SearchLayoutBinding binding = (SearchLayoutBinding) search.getBinding();
        binding.searchInput.setText(keyword);
        // Setting the text alone does not search; the search is started by this editor action, and
        // idle then runs the work it posts.
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<SearchSection> rows(SearchTabFragment tab) {
        List<SearchSection> rows = tab.getViewModel().getResultsLiveData().getValue();
        // The LiveData holds null until the first results arrive, so an empty list is returned and
        // callers can call isEmpty or stream safely.
        return rows == null ? new ArrayList<>() : rows;
    }

    /** The head of the total tab's section of that tab (its name, count and "more"), once the list shows it. */
    private static SearchItemBinding sectionHead(RecyclerView list, String tab) {
        // Only attached children are scanned, so a header scrolled out of the list is not found;
        // null is returned and callers keep polling with runUntil.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof SearchItemBinding) {
                SearchItemBinding head = DataBindingUtil.getBinding(list.getChildAt(i));
                // Rows whose binding has no model yet are skipped, so matching the tab name never
                // throws.
                if (head.dataModel != null && tab.equals(head.dataModel.tab)) {
                    return head;
                }
            }
        }
        return null;
    }

    @Test
    public void theHomeToolbarsSearchItemOpensSearch() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Draining the posted setup work first means the toolbar menu is ready before its item is
        // used.
        shadowOf(Looper.getMainLooper()).idle();
        // performIdentifierAction returns true only when the menu item's action was handled.
        assertTrue(home.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("search") instanceof SearchFragment);
    }

    @Test
    public void aKeywordShowsItsMatchesInTheTabsAndIsKeptInRecentSearches() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The search is added here directly rather than through the toolbar, which the test above
        // already covers.
        home.addSearchFragment(null);
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment search = (SearchFragment) home.getSupportFragmentManager().findFragmentByTag("search");

        // An empty keyword is not searched.
        type(search, "   ");
        // A keyword of only spaces raises the not-input toast and adds no result pages.
        assertEquals(home.getString(R.string.search_not_input_text), ShadowToast.getTextOfLatestToast());
        assertEquals(0, search.getPagerAdapter().getCount());

        type(search, "noodle");
        // A real keyword adds four pages. Page 0 is the total tab and page 1 the live tab, as the
        // checks below depend on.
        assertEquals(4, search.getPagerAdapter().getCount());
        SearchTabFragment total = search.getPagerAdapter().fragments.get(0);
        runUntil(() -> !rows(total).isEmpty());
        List<String> videos = new ArrayList<>();
        for (SearchSection row : rows(total)) {
            // Video rows add their ids to the list; every channel row must carry id 5.
            if (row instanceof SearchSection.VideoItem) {
                videos.add(((SearchSection.VideoItem) row).model.getId());
            } else if (row instanceof SearchSection.ChannelItem) {
                assertEquals(5L, ((SearchSection.ChannelItem) row).id);
            }
        }
        // containsAll ignores order and any further matches; on failure the message shows the ids
        // collected.
        assertTrue(String.valueOf(videos), videos.containsAll(List.of("101", "401")));

        // The live section's "more" opens the live tab, which holds the lives alone; a tap on its first one plays it.
        RecyclerView sections = total.getBinding().recyclerView;
        runUntil(() -> sectionHead(sections, "live") != null);
        ProgramRun.assertTappable(sectionHead(sections, "live").statusText);
        sectionHead(sections, "live").statusText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's current page moves to index 1, which shows that "more" switched to the live
        // tab.
        assertEquals(1, ((SearchLayoutBinding) search.getBinding()).viewPager.getCurrentItem());
        SearchTabFragment live = search.getPagerAdapter().fragments.get(1);
        runUntil(() -> rows(live).stream().anyMatch(r -> r instanceof SearchSection.VideoItem));
        RecyclerView list = live.getBinding().recyclerView;
        // This layout at a fixed size creates the list's child views, so the loop below has
        // holders to inspect.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // Header rows are skipped; only the first video row's action image is clicked, and the
        // break stops after one tap.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof SearchViewHolder.VideoViewHolder) {
                ((SearchViewHolder.VideoViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding.actionImage.performClick();
                break;
            }
        }
        // The provider gives back the instance scoped to the home activity, which is the one the
        // tap updated.
        HomeActivityViewModel homeViewModel = new ViewModelProvider(home).get(HomeActivityViewModel.class);
        assertEquals("101", homeViewModel.getPlayerVideoItemLiveData().getValue().linkId);

        // The keyword is in the recent searches, and can be removed there.
        runUntil(() -> search.getViewModel().getHistory().getValue().contains(new SearchHistoryItem.History("noodle")));
        search.onHistoryRemove(new SearchHistoryItem.History("noodle"));
        runUntil(() -> !search.getViewModel().getHistory().getValue().contains(new SearchHistoryItem.History("noodle")));

        // A keyword that matches nothing shows the empty state.
        type(search, "zzzz");
        // The total page is fetched again after the new keyword rather than reused from the first
        // search.
        SearchTabFragment none = search.getPagerAdapter().fragments.get(0);
        runUntil(() -> none.getViewModel().getStateLiveData().getValue() != null);
        // The state value is null until the search ends, which the wait above ensures; then its
        // message must be the no-result text.
        assertEquals(home.getString(R.string.search_no_item_result), none.getViewModel().getStateLiveData().getValue().message);
    }
}
