package com.kakao.playball.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.api.v1.UserService;
import com.kakao.playball.domain.model.home.HomeTabModel;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.gson.PlayballGson;
import com.kakao.playball.model.live.StreamRawError;
import com.kakao.playball.okhttp.KakaoLoggingInterceptor;
import com.kakao.playball.okhttp.KakaoSessionInterceptor;
import com.kakao.playball.okhttp.StringConverterFactory;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.TemporaryPref;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.server.StandInServer;

/**
 * The app's Retrofit services, on a client and a Retrofit built as HttpModule and ApiModule build
 * the Klimt ones, reach the stand-in API server under the host names written in the code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInApiTest {

    private AuthPref authPref;
    private Retrofit klimt;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void buildClient() {
        Context context = RuntimeEnvironment.getApplication();
        authPref = new AuthPref(context);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new KakaoSessionInterceptor(context, authPref, new TemporaryPref(context), new DebugPref(context)))
                .addInterceptor(new KakaoLoggingInterceptor(1))
                .build();
        klimt = new Retrofit.Builder()
                .baseUrl("https://app-tv.example")
                .client(client)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(PlayballGson.forApi()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Test
    public void homeTabLoadsStaffPicksOnAirAndTopLivesByViewers() {
        HomeTabModel home = klimt.create(ExService.class).getHomeTabModel().blockingGet();

        // The finished live among the staff picks is left out; each live comes with its channel.
        assertEquals(List.of("103", "101"), ids(home.getStaffpickLives()));
        assertEquals("Studio Nine Originals", home.getStaffpickLives().get(0).getChannel().getName());
        assertEquals(List.of("103", "102", "105", "101", "401"), ids(home.getTopLives()));
        assertEquals(2, home.getBanners().size());
        assertTrue(home.getThemes().get(0).getHasMore());
    }

    @Test
    public void theSessionTokenOpensMyInfoAndAnExpiredOneIsRefused() {
        UserService users = klimt.create(UserService.class);
        authPref.authToken().put("standin-token-1001");
        assertEquals("Mina", users.getMyInfo().blockingGet().getName());

        authPref.authToken().put("standin-token-expired");
        assertEquals("Unauthorized", errorCode(users));
        authPref.authToken().put("");
        assertEquals("NeedLogin", errorCode(users));
    }

    private static String errorCode(UserService users) {
        try {
            users.getMyInfo().blockingGet();
            fail("the call should have failed");
            return null;
        } catch (HttpException e) {
            assertEquals(401, e.code());
            try {
                return PlayballGson.forApi().fromJson(e.response().errorBody().string(), StreamRawError.class).getCode();
            } catch (java.io.IOException io) {
                throw new AssertionError(io);
            }
        }
    }

    private static List<String> ids(List<LiveLink> links) {
        List<String> ids = new ArrayList<>();
        for (LiveLink link : links) {
            ids.add(link.getId());
        }
        return ids;
    }
}
