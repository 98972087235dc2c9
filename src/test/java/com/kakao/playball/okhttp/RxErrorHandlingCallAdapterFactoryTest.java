package com.kakao.playball.okhttp;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.kakao.playball.AppApplication;
import com.kakao.playball.api.v1.LiveLinkServiceV1;
import com.kakao.playball.common.sort.LiveLinkSortType;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.DaggerApplicationComponent;
import com.kakao.playball.ui.checking.CheckingSystemActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import standin.ProgramRun;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The older screens' services, on the program's own Retrofit setup (ApiModule), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RxErrorHandlingCallAdapterFactoryTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ProgramRun.startServer();
    }

    /** While the server is under maintenance, a failed call opens the maintenance screen with the server's message. */
    @Test
    public void maintenanceErrorOpensTheCheckingScreen() {
        ApplicationComponent component = ((AppApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        assertTrue(component.getExService().getHomeTabModel().blockingGet().getStaffpickLives().size() > 0);

        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        JsonObject maintenance = server.store().maintenance();
        maintenance.addProperty("active", true);
        try {
            component.getExService().getHomeTabModel().blockingGet();
            fail("the call should have failed");
        } catch (RuntimeException expected) {
            // RetrofitException
        } finally {
            maintenance.addProperty("active", false);
        }
        Intent next = Shadows.shadowOf(current).getNextStartedActivity();
        assertEquals(CheckingSystemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(maintenance.get("message").getAsString(), next.getStringExtra("MESSAGE"));
        assertTrue(current.isFinishing());
    }

    /** A channel's live links, asked sorted by a live sort: the page of the channel's lives. */
    @Test
    public void aChannelsLiveLinksComeAsAPage() {
        ApplicationComponent component = ((AppApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        Object answer = component.getChannelService().getChannelLiveLinks(2L, LiveLinkSortType.CreateTime, null, null, false).blockingGet();
        assertEquals(2, ((Paginated<?>) answer).getList().size());
    }

    /** A donation on the v1 path that the server takes with an empty answer is a success. */
    @Test
    public void aDonationAnsweredWithAnEmptyBodySucceeds() {
        DaggerApplicationComponent component = (DaggerApplicationComponent) ((AppApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        Retrofit klimt = component.provideKlimtRetrofitProvider.get();
        // answered here: the stand-in server takes donations on the v2 path only
        LiveLinkServiceV1 service = klimt.newBuilder().client(((OkHttpClient) klimt.callFactory()).newBuilder()
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create("", null)).build())
                .build()).build().create(LiveLinkServiceV1.class);
        assertNotNull(service.donate("103", 10L, null).blockingGet());
    }
}
