package com.kakao.playball.ui.home.original;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.kakao.playball.network.api.v1.ExApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import app.core.MoshiConverter;
import app.data2.AuthPrefs;
import app.home.original.HomeOriginalItem;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import standin.server.StandInServer;

/** The originals tab's view model against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeOriginalTabViewModelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theOriginalsNewestFirstThenTheSeeAllAndCompanyRows() throws Exception {
        ExApi api = new Retrofit.Builder().baseUrl("https://app-tv.example").client(new OkHttpClient())
                .addConverterFactory(MoshiConverter.FACTORY).build().create(ExApi.class);
        HomeOriginalTabViewModel viewModel = new HomeOriginalTabViewModel(api, Schedulers.trampoline(),
                new AuthPrefs(RuntimeEnvironment.getApplication()));
        for (int i = 0; i < 100 && viewModel.itemsLiveData.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<HomeOriginalItem> items = viewModel.itemsLiveData.getValue();
        assertTrue("no answer from the stand-in server", items != null);

        // Only the clips of original channels, newest first; the full episodes are among them.
        List<String> ids = new ArrayList<>();
        for (HomeOriginalItem item : items.subList(0, items.size() - 2)) {
            ids.add(((HomeOriginalItem.VideoItem2) item).model.getId());
        }
        assertEquals(List.of("205", "204", "203"), ids);
        assertEquals(HomeOriginalItem.TotalItem.INSTANCE, items.get(3));
        assertEquals(HomeOriginalItem.CompanyInformationItem.INSTANCE, items.get(4));
        assertEquals(Boolean.FALSE, viewModel.errorLiveData.getValue());
    }
}
