/*
 * Tests call AuthManager's suspend functions from Java through runBlocking, passing the
 * continuation that each lambda receives. The first test signs in, checks that the token and
 * refresh job are set and match the login SDK's stored token, then logs out and checks that both
 * are cleared. The second test empties the SDK's token store and expects refreshToken to throw.
 */
package app.auth;

import android.app.Activity;

import com.kakao.sdk.auth.TokenManagerProvider;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/** Login, logout and refresh through the login SDK, as the listeners see them. */
@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @Test
    public void loginWithoutMessengerUsesAccountAndLogoutClearsToken() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthManager authManager = new AuthManager();
        List<String> seen = new ArrayList<>();
        // Each token passed to the listeners is recorded, in order.
        authManager.tokenListeners.add(seen::add);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> authManager.login(activity, cont));
        assertNotNull(authManager.accessToken);
        // The manager's token must equal the one the login SDK stores.
        assertEquals(TokenManagerProvider.getInstance().getManager().getToken().getAccessToken(), authManager.accessToken);
        assertNotNull(authManager.refreshJob);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> authManager.logout(cont));
        assertNull(authManager.accessToken);
        assertNull(authManager.refreshJob);
        // Exactly two notifications: the login's token, then null for the logout.
        assertEquals(2, seen.size());
        assertNull(seen.get(1));
    }

    @Test
    public void refreshWithoutStoredTokenThrowsTokenNotFound() {
        // Clears the SDK's stored token so that refresh has nothing to use.
        TokenManagerProvider.getInstance().getManager().clear();
        try {
            new AuthManager().refreshToken();
            fail();
        } catch (ClientError error) {
            assertEquals(ClientErrorCause.TokenNotFound, error.getReason());
        }
    }
}
