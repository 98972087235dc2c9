/*
 * Robolectric tests of the emoticon repository and the screens that read and write it. Each test
 * starts from a cleared database singleton and an emoticon library set up in setUp. It then syncs
 * a server-style list of sets, built by mine(), into EmoticonRepository.instance and drives either
 * the settings activity or the keyboard view manager. The first test edits order and visibility in
 * the settings screen, closes the database and re-reads it through refresh() to check what was
 * kept, then syncs a longer list and shows a hidden set again from the download page. The other
 * two check the empty notice when every set is hidden, and the expired tab in the keyboard.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.kakao.emoticon.KakaoEmoticon;
import com.kakao.emoticon.activity.EmoticonSettingActivity;
import com.kakao.emoticon.auth.EmoticonAdapter;
import com.kakao.emoticon.auth.IEmoticonConfig;
import com.kakao.emoticon.auth.IdpType;
import com.kakao.emoticon.model.EmoticonViewParam;
import com.kakao.emoticon.net.response.Emoticon;
import com.kakao.playball.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import standin.ProgramRun;
import standin.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.emoticon.core.keyboard.ExpiredEmoticonView;
import app.emoticon.listener.EmoticonClickHandler;
import app.emoticon.tabdrag.EmoticonItem;
import app.emoticon.tabdrag.ExpiredEmoticonItem;
import app.emoticon.tabdrag.TabMenuItem;
import emoticon.adapter.EmoticonDownloadAdapter;
import emoticon.edit.EmoticonDownloadFragment;
import emoticon.edit.EmoticonEditFragment;
import app.db.EmoticonDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmoticonRepositoryTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @Before
    public void setUp() {
        // The shared database instance is dropped first because refresh() at the end of setUp
        // reads through the database and must not see rows an earlier test left.
        EmoticonDatabase.instance = null;
        Application application = RuntimeEnvironment.getApplication();
        // The emoticon library is initialised with a config that returns the test application, a
        // fixed token and a connected flag of true; the settings screens and repository calls in
        // the tests rely on this init having run.
        KakaoEmoticon.init(new EmoticonAdapter() {
            @Override
            public IEmoticonConfig getEmoticonServiceConfig() {
                return new IEmoticonConfig() {
                    public Application getApplication() {
                        return application;
                    }

                    public String getIdpToken() {
                        return "standin-token-1001";
                    }

                    public IdpType getIdpType() {
                        return IdpType.KAKAO;
                    }

                    public boolean isKakaoConnected() {
                        return true;
                    }
                };
            }
        });
        EmoticonRepository.refresh(); // the repository is a singleton: read this test's fresh table
    }

    /**
     * Builds a sync payload for user 1001 with one bare Emoticon per id, in the given order; only
     * the id is set, so fields such as expiry keep their defaults. For example, mine(a, b) gives
     * items [a, b].
     */
    static MyEmoticons mine(String... ids) {
        MyEmoticons mine = new MyEmoticons();
        mine.setUid("1001");
        List<Emoticon> items = new ArrayList<>();
        for (String id : ids) {
            Emoticon emoticon = new Emoticon();
            emoticon.id = id;
            items.add(emoticon);
        }
        mine.setItems(items);
        return mine;
    }

    /**
     * Maps emoticons to their ids in list order, so assertions compare plain id lists; an empty
     * list gives an empty list.
     */
    static List<String> ids(List<Emoticon> emoticons) {
        List<String> ids = new ArrayList<>();
        for (Emoticon emoticon : emoticons) {
            ids.add(emoticon.getId());
        }
        return ids;
    }

    /**
     * Steps run in a fixed order: sync, edit in the settings screen, leave it, reopen the
     * database, sync again, then show b again; each assertion depends on the state the step before
     * it left.
     */
    @Test
    public void orderAndHiddenSetsEditedInTheSettingsAreKeptInTheDatabase() throws Exception {
        // The user 1001 of the stand-in server and its three sets a, b and c.
        String a = "4402790", b = "4402811", c = "4403050";
        // Starts the server that the settings activity's download tab fetches from; the wait loop
        // below depends on that fetch.
        StandInServer.start();
        EmoticonRepository repository = EmoticonRepository.instance;
        // Seeds the repository with a, b and c in that order before the activity opens, so the
        // edit list shows them as rows 1 to 3.
        repository.sync(mine(a, b, c));
        ActivityController<EmoticonSettingActivity> controller = Robolectric.buildActivity(EmoticonSettingActivity.class).setup();
        EmoticonSettingActivity activity = controller.get();
        EmoticonEditFragment edit = activity.editFragment;
        // The download tab fetches the user's sets from the server and merges them: let it end first.
        for (int i = 0; i < 500 && activity.downloadFragment.fetchedEmoticons.isEmpty(); i++) {
            // Polls at most 500 times, 10 ms apart (about five seconds), running queued
            // main-looper tasks each round so the fetch callback can land; the loop stops after
            // 500 rounds without failing by itself.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Row 0 is the guide: b is row 2. It is selected and hidden, then c is moved to the top.
        EmoticonEditFragment.getBinding(edit).emoticonList.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Hiding acts on the rows selected just before, so the click on b's row has to come first.
        EmoticonEditFragment.getBinding(edit).hideButton.performClick();
        // Once b is out of the list, row 2 holds c, so this moves c above a at row 1; the later
        // assertion expects c before a.
        edit.adapter.onItemMoved(2, 1);
        activity.onBackPressed();
        // Waits up to about five seconds for the activity to finish, moving the looper's clock 10
        // ms each round.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        // Opened again, the schema runs once more over the stored rows.
        EmoticonDatabase.getInstance().database.database.close();
        EmoticonRepository.refresh();
        // Checked here because the wait loop above ends after 500 rounds without failing by
        // itself.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // getEmoticons(true) returns only the shown sets here, so hidden b is absent and the saved
        // order c, a comes back.
        assertEquals(Arrays.asList(c, a), ids(repository.getEmoticons(true)));

        // The server lists one set more: it comes first, the others keep the user's order and b
        // stays hidden.
        repository.sync(mine(a, b, c, "d"));
        assertEquals(Arrays.asList("d", c, a), ids(repository.getEmoticons(true)));
        // getEmoticons(false) includes hidden sets as well; after d, c and a, index 3 holds b, and
        // this same object is looked for later in the download list.
        Emoticon hidden = repository.getEmoticons(false).get(3);
        assertFalse(hidden.isShow());

        // Opened again, the download page's add button beside b shows b again.
        EmoticonSettingActivity settings = Robolectric.buildActivity(EmoticonSettingActivity.class).setup().get();
        ProgramRun.assertTappable(settings.binding.radioDownload);
        settings.binding.radioDownload.performClick();
        EmoticonDownloadAdapter downloads = settings.downloadFragment.downloadAdapter;
        RecyclerView list = EmoticonDownloadFragment.getBinding(settings.downloadFragment).emoticonList;
        // Waits until the pager has scrolled to the download page (its scroll equals the list's
        // left edge), the adapter holds b, and b's row is laid out; b's adapter position is its
        // index plus one when a banner row sits on top.
        ProgramRun.drawUntil(settings, () -> settings.binding.pager.getScrollX() == list.getLeft() && downloads.emoticons != null
                && downloads.emoticons.contains(hidden)
                && list.findViewHolderForAdapterPosition(downloads.emoticons.indexOf(hidden) + (downloads.hasBanner() ? 1 : 0)) != null);
        // The add view in b's row is the control that shows a hidden set again.
        View add = ((EmoticonDownloadAdapter.DownloadViewHolder) list.findViewHolderForAdapterPosition(
                downloads.emoticons.indexOf(hidden) + (downloads.hasBanner() ? 1 : 0))).downloadView;
        ProgramRun.assertTappable(add);
        add.performClick();
        settings.onBackPressed();
        ProgramRun.runUntil(settings::isFinishing);
        // Only checks that b is in the shown list, not where it sits in the order.
        assertTrue(ids(repository.getEmoticons(true)).contains(b));
    }

    /**
     * Hiding all three sets must leave the edit list's empty notice visible right away, and again
     * after the screen is reopened and the download fetch has merged the server's sets.
     */
    @Test
    public void theEmptyNoticeStaysWhenEverySetIsHidden() throws Exception {
        StandInServer.start();
        EmoticonRepository.instance.sync(mine("4402790", "4402811", "4403050"));
        ActivityController<EmoticonSettingActivity> controller = Robolectric.buildActivity(EmoticonSettingActivity.class).setup();
        EmoticonSettingActivity activity = controller.get();
        // Waits for the download tab's fetch so that its merge has happened before any rows are
        // clicked.
        ProgramRun.runUntil(() -> !activity.downloadFragment.fetchedEmoticons.isEmpty());
        // The three sets (rows 1 to 3 under the guide) are selected and hidden: the empty notice shows.
        EmoticonEditFragment.Binding edit = EmoticonEditFragment.getBinding(activity.editFragment);
        // Rows 1 to 3 are the three sets under the guide row; after each click the looper runs so
        // that selection is applied before the next click.
        for (int row = 1; row <= 3; row++) {
            edit.emoticonList.findViewHolderForAdapterPosition(row).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A single press of the hide button acts on all three selected sets at once.
        edit.hideButton.performClick();
        assertEquals(View.VISIBLE, edit.emoticonEditEmpty.getVisibility());
        activity.onBackPressed();
        ProgramRun.runUntil(activity::isFinishing);
        controller.pause().stop().destroy();

        // Opened again, the list is empty and its notice stays once the download page has fetched the sets.
        EmoticonSettingActivity settings = Robolectric.buildActivity(EmoticonSettingActivity.class).setup().get();
        ProgramRun.runUntil(() -> !settings.downloadFragment.fetchedEmoticons.isEmpty());
        // After reopening, the edit list holds zero sets: the server fetch did not bring the
        // hidden sets back into it.
        assertEquals(0, settings.editFragment.emoticons.size());
        assertEquals(View.VISIBLE, EmoticonEditFragment.getBinding(settings.editFragment).emoticonEditEmpty.getVisibility());
    }

    @Test
    public void anExpiredSetShowsAsExpiredInTheKeyboard() {
        MyEmoticons mine = mine("current", "old");
        // expiredAt is in epoch seconds: currentTimeMillis()/1000 turns, say, 5,000,000 ms into
        // 5,000 s, and subtracting 60 gives 4,940, one minute in the past.
        mine.getItems().get(1).expiredAt = System.currentTimeMillis() / 1000 - 60;
        // A fresh service config is set on the repository directly, since this test uses a plain
        // Activity and not the settings screen.
        EmoticonRepository.config = new EmoticonServiceConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        EmoticonViewManager manager = new EmoticonViewManager(activity, new EmoticonClickHandler() {
            public void onEmoticonClick(EmoticonViewParam viewParam) {
            }

            public void onEmoticonDoubleClick(EmoticonViewParam viewParam) {
            }
        });
        // The sync comes after the manager is created, and refresh() then rebuilds the manager's
        // tabs from the synced list.
        EmoticonRepository.instance.sync(mine);
        manager.refresh();

        // Tabs follow the synced order: "current" at index 0, "old" at index 1.
        List<TabMenuItem> tabs = manager.tabAdapter.items;
        assertTrue(String.valueOf(tabs), tabs.get(0) instanceof EmoticonItem);
        assertTrue(tabs.get(1) instanceof ExpiredEmoticonItem);
        // Building the expired tab's page and reading its message checks the page itself, not just
        // the item type; the message must end with the expired label.
        ExpiredEmoticonView page = (ExpiredEmoticonView) tabs.get(1).createView(activity);
        assertTrue(page.messageView.getText().toString().endsWith(activity.getString(R.string.label_emoticon_expired)));
    }
}
