package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.kakao.emoticon.KakaoEmoticon;
import com.kakao.emoticon.auth.EmoticonAdapter;
import com.kakao.emoticon.auth.IEmoticonConfig;
import com.kakao.emoticon.auth.IdpType;
import com.kakao.emoticon.model.EmoticonViewParam;
import com.kakao.emoticon.net.response.Emoticon;
import com.kakao.playball.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.emoticon.core.keyboard.ExpiredEmoticonView;
import app.emoticon.listener.EmoticonClickHandler;
import app.emoticon.tabdrag.EmoticonItem;
import app.emoticon.tabdrag.ExpiredEmoticonItem;
import app.emoticon.tabdrag.TabMenuItem;
import app.db.EmoticonDatabase;
import app.feature.emoticon.data.db.EmoticonLogger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmoticonRepositoryTest {

    @Before
    public void setUp() {
        EmoticonDatabase.instance = null;
        Application application = RuntimeEnvironment.getApplication();
        KakaoEmoticon.init(new EmoticonAdapter() {
            @Override
            public IEmoticonConfig getEmoticonServiceConfig() {
                return new IEmoticonConfig() {
                    public Application getApplication() {
                        return application;
                    }

                    public String getIdpToken() {
                        return "token";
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
    }

    static MyEmoticons mine(String... ids) {
        MyEmoticons mine = new MyEmoticons();
        mine.setUid("user");
        List<Emoticon> items = new ArrayList<>();
        for (String id : ids) {
            Emoticon emoticon = new Emoticon();
            emoticon.id = id;
            items.add(emoticon);
        }
        mine.setItems(items);
        return mine;
    }

    static List<String> ids(List<Emoticon> emoticons) {
        List<String> ids = new ArrayList<>();
        for (Emoticon emoticon : emoticons) {
            ids.add(emoticon.getId());
        }
        return ids;
    }

    @Test
    public void editedOrderAndHiddenSetsAreKeptInTheDatabase() {
        EmoticonRepository repository = EmoticonRepository.instance;
        repository.sync(mine("a", "b", "c"));

        // The settings screen hides b, moves c to the front and stores the list, as on back.
        List<Emoticon> shown = repository.getEmoticons(true);
        Emoticon hidden = shown.remove(1);
        hidden.setShow(false);
        EmoticonLogger.getInstance().update(hidden, EmoticonLogger.getInstance().getValues(hidden));
        shown.add(0, shown.remove(1));
        EmoticonLogger.getInstance().updateAll(shown);

        // Opened again, the schema runs once more over the stored rows.
        EmoticonDatabase.getInstance().database.database.close();
        EmoticonRepository.refresh();
        assertEquals(Arrays.asList("c", "a"), ids(repository.getEmoticons(true)));

        // The server lists one set more: it comes first, the others keep the user's order and b
        // stays hidden.
        repository.sync(mine("a", "b", "c", "d"));
        assertEquals(Arrays.asList("d", "c", "a"), ids(repository.getEmoticons(true)));
        assertFalse(repository.getEmoticons(false).get(3).isShow());
    }

    @Test
    public void anExpiredSetShowsAsExpiredInTheKeyboard() {
        MyEmoticons mine = mine("current", "old");
        mine.getItems().get(1).expiredAt = System.currentTimeMillis() / 1000 - 60;
        EmoticonRepository.instance.sync(mine);
        EmoticonRepository.config = new EmoticonServiceConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        EmoticonViewManager manager = new EmoticonViewManager(activity, new EmoticonClickHandler() {
            public void onEmoticonClick(EmoticonViewParam viewParam) {
            }

            public void onEmoticonDoubleClick(EmoticonViewParam viewParam) {
            }
        });
        manager.refresh();

        List<TabMenuItem> tabs = manager.tabAdapter.items;
        assertTrue(tabs.get(0) instanceof EmoticonItem);
        assertTrue(tabs.get(1) instanceof ExpiredEmoticonItem);
        ExpiredEmoticonView page = (ExpiredEmoticonView) tabs.get(1).createView(activity);
        assertTrue(page.messageView.getText().toString().endsWith(activity.getString(R.string.label_emoticon_expired)));
    }
}
