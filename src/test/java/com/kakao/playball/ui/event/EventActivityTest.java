package com.kakao.playball.ui.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.kakao.playball.domain.model.var.AppVersionInfo;
import com.kakao.playball.domain.model.var.EventNotice;
import com.kakao.playball.network.api.v1.VarApi;
import com.kakao.playball.utils.NavigationUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

import app.core.MoshiConverter;
import app.databinding.EventBaseBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Retrofit;

import standin.ProgramRun;
import standin.server.WebPages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EventActivityTest {

    /** Started before the application: its start already calls the API. */
    @BeforeClass
    public static void startServer() throws Exception {
        WebPages.register(ProgramRun.startServer());
    }

    /** The screen opens as NavigationUtils starts it after the splash, on the server's notice. */
    @Test
    public void goEventActivityOpensTheScreenOnTheServersNotice() throws Exception {
        VarApi varApi = new Retrofit.Builder().baseUrl("https://app-tv.example")
                .addConverterFactory(MoshiConverter.FACTORY).build().create(VarApi.class);
        AppVersionInfo version = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> varApi.version(continuation));
        EventNotice notice = version.getEventNotice().get(0);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtils.goEventActivity(caller, new ArrayList<>(version.getEventNotice()));
        Intent started = shadowOf(caller).getNextStartedActivity();
        EventActivity activity = Robolectric.buildActivity(EventActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        EventBaseBinding binding = (EventBaseBinding) activity.getBinding();
        assertEquals(notice.getEventUrl(), shadowOf(binding.eventWebView).getLastLoadedUrl());
    }
}
