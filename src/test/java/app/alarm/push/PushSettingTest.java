package app.alarm.push;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.kakao.playball.domain.model.push.PushBody;
import com.kakao.playball.network.api.v1.KlimtPushApi;
import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.analytics.tracking.CompositeTracker;
import app.core.MoshiConverter;
import app.data2.SettingPrefs;
import app.data2.TemporaryPrefs;
import app.databinding.AlarmSetBinding2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Retrofit;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushSettingTest {

    /** Turning the broadcast alarm switch on sends it to the push server and keeps it in the settings. */
    @Test
    public void broadcastSwitchIsSentAndSaved() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The push API on the Retrofit the app's root component builds.
        KlimtPushApi pushApi = new Retrofit.Builder().baseUrl("https://app-tv.example")
                .addConverterFactory(MoshiConverter.FACTORY).build().create(KlimtPushApi.class);
        TemporaryPrefs temporaryPrefs = new TemporaryPrefs(app);
        temporaryPrefs.deviceId().save("settings-test-device");
        // This device's push client, as the home screen registers it.
        PushBody registered = PushBody.Companion.builder().platform("android").deviceId("settings-test-device").build();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> pushApi.postClient(registered, continuation));
        SettingPrefs settingPrefs = new SettingPrefs(app);
        AlarmSetViewModel viewModel = new AlarmSetViewModel(settingPrefs, temporaryPrefs, pushApi, new CompositeTracker());

        // The listener the layout's broadcast switch calls.
        AlarmSetBinding2.BroadcastPushListener listener = new AlarmSetBinding2.BroadcastPushListener();
        listener.value = viewModel;
        listener.onValueChanged(true);
        for (int i = 0; i < 250 && !settingPrefs.liveBroadcastPush().get(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(settingPrefs.liveBroadcastPush().get());
        PushBody onServer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> pushApi.getClient(temporaryPrefs.deviceKey(), continuation));
        assertTrue(onServer.getCanTakeBroadcastingPush());
    }
}
