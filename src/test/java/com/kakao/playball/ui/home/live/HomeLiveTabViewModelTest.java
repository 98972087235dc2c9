package com.kakao.playball.ui.home.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.network.api.v1.ExApi;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.MoshiConverter;
import app.data2.SettingPrefs;
import app.home.live.LiveLinkPageHandler;
import app.home.live.LiveListItem;
import app.home.live.LiveLoadErrorHandler;
import app.home.live.LoadMoreLiveLinksCoroutineKt;
import app.ranking.order.LiveSortType;
import app.request.CoroutineBuilder;
import app.request.RequestExecutionKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import standin.server.StandInServer;

/**
 * The live tab's view model against the stand-in API server: the first page of the lives on air,
 * sorted as the saved sort says, and the next page that the tab's paging asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeLiveTabViewModelTest {

    private ExApi api;
    private SettingPrefs prefs;

    @BeforeClass
    public static void seedLives() throws Exception {
        // 21 more lives on air, with fewer viewers than any seeded one: 25 in all, two pages of 20.
        StandInServer server = StandInServer.start();
        JsonObject model = server.store().find("liveLinks", "id", 101);
        for (int i = 1; i <= 21; i++) {
            JsonObject live = model.deepCopy();
            live.addProperty("id", 900 + i);
            live.getAsJsonObject("live").addProperty("ccuCount", String.valueOf(i));
            live.getAsJsonObject("live").addProperty("startTime", String.format("2026-12-14T%02d:00:00+09:00", i));
            server.store().list("liveLinks").add(live);
        }
    }

    @Before
    public void buildApi() {
        api = new Retrofit.Builder()
                .baseUrl("https://app-tv.example")
                .client(new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build())
                .addConverterFactory(MoshiConverter.FACTORY)
                .build()
                .create(ExApi.class);
        prefs = new SettingPrefs(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstPageByViewersThenTheNextPageIsAppended() throws Exception {
        HomeLiveTabViewModel viewModel = new HomeLiveTabViewModel(api, prefs);
        List<LiveListItem> items = await(viewModel.getItemsLiveData(), null);

        // Sort header (by viewers), the 20 lives with the most viewers, then the loading footer.
        assertTrue(((LiveListItem.SortItem) items.get(0)).getSortByViewer());
        assertEquals(22, items.size());
        assertEquals("103", ((LiveListItem.Video) items.get(1)).getItem().getId());
        assertEquals(LiveListItem.FooterItem.INSTANCE, items.get(21));
        assertTrue(viewModel.hasMore);

        // What the tab does when the footer is bound: page 2, appended after the first 20.
        viewModel.page++;
        viewModel.hasMore = false;
        CoroutineBuilder<Paginated<LiveLink>> next = new CoroutineBuilder<>(
                (s, cont) -> LoadMoreLiveLinksCoroutineKt.loadMoreLiveLinks(viewModel, LiveSortType.CcuCount, cont));
        next.setOnSuccess(new LiveLinkPageHandler(viewModel));
        next.setOnError(new LiveLoadErrorHandler(viewModel));
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (s, cont) -> RequestExecutionKt.executeRequest(s, next, cont));
        List<LiveListItem> all = await(viewModel.getItemsLiveData(), items);

        assertEquals(1 + 25, all.size());
        assertFalse(viewModel.hasMore);
        List<String> lastIds = new ArrayList<>();
        for (LiveListItem item : all.subList(22, 26)) {
            lastIds.add(((LiveListItem.Video) item).getItem().getId());
        }
        assertEquals(List.of("904", "903", "902", "901"), lastIds);
    }

    @Test
    public void theLatestSortAsksForTheNewestFirst() throws Exception {
        prefs.homeLiveTabSort().set(1);
        HomeLiveTabViewModel viewModel = new HomeLiveTabViewModel(api, prefs);
        List<LiveListItem> items = await(viewModel.getItemsLiveData(), null);

        assertFalse(((LiveListItem.SortItem) items.get(0)).getSortByViewer());
        assertEquals("921", ((LiveListItem.Video) items.get(1)).getItem().getId());
    }

    /** Lets the main looper run until the live data holds a value other than the one given. */
    private static <T> T await(LiveData<T> data, T previous) throws InterruptedException {
        for (int i = 0; i < 100 && (data.getValue() == null || data.getValue() == previous); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the stand-in server", data.getValue() != null && data.getValue() != previous);
        return data.getValue();
    }
}
