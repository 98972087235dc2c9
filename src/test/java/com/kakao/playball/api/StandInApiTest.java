package com.kakao.playball.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.domain.model.home.HomeTabModel;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.gson.PlayballGson;
import com.kakao.playball.okhttp.KakaoLoggingInterceptor;
import com.kakao.playball.okhttp.StringConverterFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.server.StandInServer;

/**
 * The app's Retrofit services, built as ApiModule and HttpModule build the Klimt Retrofit, reach
 * the stand-in API server under the host names written in the code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInApiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static Retrofit klimt() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new KakaoLoggingInterceptor(1))
                .build();
        return new Retrofit.Builder()
                .baseUrl("https://app-tv.example")
                .client(client)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(PlayballGson.forApi()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Test
    public void homeTabLoadsStaffPicksOnAirAndTopLivesByViewers() {
        HomeTabModel home = klimt().create(ExService.class).getHomeTabModel().blockingGet();

        // The finished live among the staff picks is left out; each live comes with its channel.
        assertEquals(List.of("103", "101"), ids(home.getStaffpickLives()));
        assertEquals("Studio Nine Originals", home.getStaffpickLives().get(0).getChannel().getName());
        assertEquals(List.of("103", "102", "105", "101"), ids(home.getTopLives()));
        assertEquals(2, home.getBanners().size());
        assertTrue(home.getThemes().get(0).getHasMore());
    }

    private static List<String> ids(List<LiveLink> links) {
        List<String> ids = new ArrayList<>();
        for (LiveLink link : links) {
            ids.add(link.getId());
        }
        return ids;
    }
}
