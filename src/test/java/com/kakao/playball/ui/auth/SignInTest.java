package com.kakao.playball.ui.auth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.setting.SettingActivity;
import app.channel.home.ChannelHomeFragment;
import app.databinding.ChannelDetailBaseBinding;
import com.kakao.playball.utils.NavigationUtils;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.auth.ui.ProfileEditFragment;
import app.data.AuthPrefs;
import app.databinding.ProfileEditBinding;
import app.hilt.fragment.LoginFragment;
import app.join.terms.TermsFragment;
import app.setting.coroutine.LogoutClickListener;
import app.util.NetworkStateMonitor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.databinding.LoginBinding;
import standin.ProgramRun;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

/** Login, terms and profile registration: a new account joins the stand-in server and comes back logged in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    static Fragment shown(AuthenticationActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** From the home tabs' route to the login, through the terms, to the profile registration of a new account. */
    static ProfileEditFragment openProfileRegistration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The login SDK's stand-in account has not joined yet (another test may have joined it).
        standin.server.Store store = StandInServer.start().store();
        for (com.google.gson.JsonObject joined : store.where("joinedAccounts", j -> j.get("accountId").getAsLong() == 1000001L)) {
            store.remove("joinedAccounts", joined);
        }
        // On a phone the push library's merged manifest entries and init provider start Firebase.
        if (FirebaseApp.getApps(app).isEmpty()) {
            ServiceInfo discovery = new ServiceInfo();
            discovery.packageName = app.getPackageName();
            discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
            discovery.metaData = new Bundle();
            for (String registrar : new String[]{"iid.Registrar", "installations.FirebaseInstallationsRegistrar"}) {
                discovery.metaData.putString("com.google.firebase.components:com.google.firebase." + registrar,
                        "com.google.firebase.components.ComponentRegistrar");
            }
            shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
            FirebaseApp.initializeApp(app);
        }
        // The phone is on Wi-Fi (Robolectric delivers no network callback to the app's monitor).
        NetworkStateMonitor.currentNetworkType = NetworkStateMonitor.NetworkType.WIFI;
        // The route the home tabs take to the login (NavigationUtils.goAuthenticationActivity).
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtils.goAuthenticationActivity(host, null);
        Intent started = shadowOf(host).getNextStartedActivity();
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class, started).setup().get();

        runUntil(() -> shown(activity, "TAG_LOGIN") != null);
        LoginFragment login = (LoginFragment) shown(activity, "TAG_LOGIN");
        standin.ProgramRun.assertTappable(((LoginBinding) login.getBinding()).socialLoginButton);
        android.widget.ImageView copyRight = login.requireView().findViewById(com.kakao.playball.R.id.copy_right);
        assertTrue(copyRight.isShown() && copyRight.getDrawable() != null && copyRight.getHeight() > 0);
        ((LoginBinding) login.getBinding()).socialLoginButton.performClick();
        // The SDK's login is a new account: the server answers NeedJoin, so the terms come next.
        runUntil(() -> shown(activity, "TAG_TERMS") != null && shown(activity, "TAG_TERMS").getView() != null);
        TermsFragment terms = (TermsFragment) shown(activity, "TAG_TERMS");
        standin.ProgramRun.assertTappable(terms.binding.layoutTop);
        terms.binding.layoutTop.performClick();

        runUntil(() -> shown(activity, "TAG_PROFILE") != null && shown(activity, "TAG_PROFILE").getView() != null);
        return (ProfileEditFragment) shown(activity, "TAG_PROFILE");
    }

    @Test
    public void loginTermsAndProfileRegistrationJoinAndLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProfileEditFragment profile = openProfileRegistration();
        AuthenticationActivity activity = (AuthenticationActivity) profile.requireActivity();
        ProfileEditBinding binding = (ProfileEditBinding) profile.getBinding();
        String name = "joiner" + System.nanoTime() % 100000;
        binding.nameInput.setText(name);
        standin.ProgramRun.assertTappable(binding.nicknameLabel);
        binding.nicknameLabel.performClick();

        runUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AuthPrefs authPrefs = new AuthPrefs(app);
        assertTrue(authPrefs.isLoggedIn());
        assertEquals(name, authPrefs.userName().get());
        assertFalse(StandInServer.start().store().where("users", u -> u.get("name").getAsString().equals(name)).isEmpty());
    }

    /**
     * A login of an account that has joined is the viewer wherever the server asks who is watching:
     * channel home shows the joined user's favourite channel as favoured.
     */
    @Test
    public void aJoinedAccountsLoginIsTheViewerOfTheChannelItOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        standin.server.Store store = StandInServer.start().store();
        // the login SDK's stand-in account joined as user 1001, who favours channel 2 (store.json)
        com.google.gson.JsonObject joined = com.google.gson.JsonParser.parseString("{\"accountId\": 1000001, \"userId\": 1001}").getAsJsonObject();
        store.list("joinedAccounts").add(joined);
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            app.auth.AuthManager authManager = ProgramRun.component().authManager.get();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> authManager.login(host, cont));
            new AuthPrefs(app).authStep().save(6);

            // as the `channel` deep link and the channel taps open it (HomeActivity's channelHome extra)
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()
                    .putExtra("TYPE", "channelHome").putExtra("CHANNEL_ID", 2L)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ChannelHomeFragment channel = (ChannelHomeFragment) home.getSupportFragmentManager().findFragmentByTag("channelHome");
            ChannelDetailBaseBinding binding = ChannelHomeFragment.access$getBinding(channel);
            runUntil(() -> "Joon plays".equals(binding.textChannelName.getText().toString()));
            runUntil(() -> binding.buttonFavorite.isSelected());
        } finally {
            store.remove("joinedAccounts", joined);
        }
    }

    /** Logout from the settings screen (its dialog's confirm) leaves the app logged out. */
    @Test
    public void logoutFromSettingsLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        app.auth.AuthManager authManager = ((app.core.AppRootComponent) ((com.kakao.playball.AppApplication) app).generatedComponent()).authManager.get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> authManager.login(host, cont));
        AuthPrefs authPrefs = new AuthPrefs(app);
        authPrefs.authStep().save(6);
        assertTrue(authPrefs.isLoggedIn());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        new LogoutClickListener(settings).onClick(settings.messageDialog, DialogInterface.BUTTON_POSITIVE);

        runUntil(() -> !authPrefs.isLoggedIn());
    }

    /** Withdrawal from the settings screen (its row) shows the code's withdrawal notice, and only that: the account stays. */
    @Test
    public void withdrawFromSettingsShowsTheNotice() throws Exception {
        ProgramRun.signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        android.view.View signOut = SettingActivity.access$getBinding(settings).footerSection.signOutLayout;
        // the row is below the fold: scrolled to, as a finger does
        signOut.requestRectangleOnScreen(new android.graphics.Rect(0, 0, signOut.getWidth(), signOut.getHeight()), true);
        ProgramRun.assertTappable(signOut);
        signOut.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new AuthPrefs(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertTrue(settings.messageDialog.isShowing());
        assertEquals(settings.getString(com.kakao.playball.R.string.setting_alert_signout), settings.messageDialog.title);
        // the notice's title stands above its message, and its OK closes it
        app.databinding.MessageDialogBinding notice = settings.messageDialog.binding;
        assertTrue(notice.titleText.getBottom() <= notice.messageText.getTop());
        ProgramRun.assertTappable(notice.positiveText);
        notice.positiveText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.messageDialog.isShowing());
    }

    /** Profile edit (mode 2): the logged-in user's nickname is changed on the server. */
    @Test
    public void profileEditChangesTheNicknameOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NetworkStateMonitor.currentNetworkType = NetworkStateMonitor.NetworkType.WIFI;
        // the session as the request interceptor reads it (the older preference class, same file)
        new com.kakao.playball.preferences.AuthPref(app).authToken().put("standin-token-1001");
        new AuthPrefs(app).authStep().save(6);
        com.google.gson.JsonObject user = StandInServer.start().store().find("users", "id", 1001L);
        String before = user.get("name").getAsString();
        String image = user.get("userSkinData").toString();
        try {
            // A host that takes the saved profile (OnProfileFragmentListener), as the settings screen does.
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            Bundle arguments = new Bundle();
            arguments.putInt("PROFILE_MODE", 2);
            ProfileEditFragment profile = new ProfileEditFragment();
            profile.setArguments(arguments);
            settings.getSupportFragmentManager().beginTransaction()
                    .add(com.kakao.playball.R.id.frame_setting_container, profile, "profile").commitNow();
            ProfileEditBinding binding = (ProfileEditBinding) profile.getBinding();
            runUntil(() -> before.equals(binding.nameInput.getText().toString()));

            binding.nameInput.setText("Mina2");
            profile.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.kakao.playball.R.id.action_save));

            runUntil(() -> "Mina2".equals(user.get("name").getAsString()));
            runUntil(() -> settings.getString(com.kakao.playball.R.string.profile_edit_complete)
                    .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            // only the nickname changed: the profile image stays the user's
            assertEquals(image, user.get("userSkinData").toString());
        } finally {
            user.addProperty("name", before);
        }
    }
}
