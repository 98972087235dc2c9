/*
 * Runs the path that completes a pending sign-in. The test adds a joined-account record to the
 * server's store and opens a login session. It then lets the SDK's access-token check start
 * UserInfoCheckService, runs that service by hand, and waits for the stored auth step to reach 6.
 * The finally block removes the record and closes the session, so later tests sharing the server
 * see neither.
 */
package com.kakao.playball.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.kakao.auth.AuthType;
import com.kakao.auth.Session;
import com.kakao.playball.AppApplication;
import com.kakao.playball.common.kakao.KakaoOpenSDK;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.ProgramRun;
import standin.server.StandInServer;
import standin.server.Store;

/** The user-info check that the login session's check starts with startService. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserInfoCheckServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    /** A login session whose token the app has not kept, before the sign-in finished: the started check finishes it with the server's user. */
    @Test
    public void theStartedCheckFinishesTheSignInWithTheServersUser() throws Exception {
        Store store = StandInServer.start().store();
        // the login SDK's account has joined as user 1001
        JsonObject joined = new JsonObject();
        joined.addProperty("accountId", 1000001L);
        joined.addProperty("userId", 1001L);
        store.list("joinedAccounts").add(joined);
        try {
            Application app = RuntimeEnvironment.getApplication();
            KakaoOpenSDK sdk = ((AppApplication) app).getApplicationComponent().getKakaoOpenSDK();
            // The session is opened only once the SDK holds one.
            runUntil(() -> sdk.session != null);
            Session.getCurrentSession().open(AuthType.KAKAO_ACCOUNT, null);

            sdk.checkAccessToken();
            // The check starts the service asynchronously; the test waits for Robolectric to
            // record the start.
            runUntil(() -> shadowOf(app).peekNextStartedService() != null);
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(UserInfoCheckService.class.getName(), started.getComponent().getClassName());
            // startCommand with flags 0 and start id 1 runs the recorded intent, since Robolectric
            // does not run started services itself.
            Robolectric.buildService(UserInfoCheckService.class, started).create().startCommand(0, 1);

            // 6 is the step the sign-in tests save alongside a logged-in state, so reaching it
            // means the check finished the sign-in.
            runUntil(() -> ProgramRun.component().authPrefs.get().authStep().get() == 6);
        } finally {
            store.remove("joinedAccounts", joined);
            Session.getCurrentSession().close();
        }
    }
}
