package com.kakao.playball.ui.event;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.kakao.playball.domain.model.var.AppVersionInfo;
import com.kakao.playball.domain.model.var.EventNotice;
import com.kakao.playball.network.api.v1.VarApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.MoshiConverter;
import app.data2.TemporaryPrefs;
import app.ui.event.EventState;
import app.ui.event.EventViewModelFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Retrofit;
import standin.server.StandInServer;
import standin.server.WebPages;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventNoticeTest {

    /** The launch notice the server sends with the app version is the one the event screen shows. */
    @Test
    public void showsTheServersNotice() throws Exception {
        WebPages.register(StandInServer.start());
        // The version check of the launch, on the Retrofit the app's root component builds.
        VarApi varApi = new Retrofit.Builder().baseUrl("https://app-tv.example")
                .addConverterFactory(MoshiConverter.FACTORY).build().create(VarApi.class);
        AppVersionInfo version = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> varApi.version(continuation));
        EventNotice notice = version.getEventNotice().get(0);

        // As NavigationUtils.goEventActivity passes the notices to the screen.
        Map<String, Object> extras = new HashMap<>();
        extras.put("EVENT", new ArrayList<>(version.getEventNotice()));
        EventViewModel model = new EventViewModelFactory(
                () -> new TemporaryPrefs(RuntimeEnvironment.getApplication()), Gson::new)
                .create(new SavedStateHandle(extras));
        model.getActionEvents().observeForever(state -> { });
        model.showNextEvent();

        assertEquals(new EventState.LoadWeb(notice.getEventUrl()), model.getActionEvents().getValue());
    }
}
