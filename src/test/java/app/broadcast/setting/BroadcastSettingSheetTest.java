/*
 * The first test shows the broadcast setting sheet over HomeActivity, filling the channel and
 * category lists into the activity-scoped BroadcastViewModel that the sheet reads. It then opens
 * the category picker and the settings dialog, finding each by its fragment tag, and checks what
 * is saved in SettingPrefs from the program's component. Because the main looper is paused, idle
 * advances it by a fixed time after each action, so transactions and posted work can finish before
 * the assertions. The second test writes a Channel to a Parcel and reads it back through CREATOR.
 */
package app.broadcast.setting;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.model.user.UserEventAgreementData;
import com.kakao.playball.ui.camera.viewmodel.BroadcastViewModel;
import com.kakao.playball.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.broadcast.setting.dialog.BroadcastSettingDialog;
import app.broadcast.setting.dialog.ItemSelectDialog;
import app.core.AppRootComponent;
import app.databinding.BroadcastSettingBinding;
import app.data.SettingPrefs;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The broadcast setting sheet: the channel and categories shown come from the screen's shared lists,
 * a category picked in the picker and a password set in the settings dialog are kept for the channel.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BroadcastSettingSheetTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void theSheetKeepsThePickedCategoryAndThePassword() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Channel channel = new Channel();
        channel.setId(7001L);
        channel.setName("Night Kitchen");
        // Scoped to the activity, so the sheet gets this same instance and sees these values.
        BroadcastViewModel lists = new ViewModelProvider(home).get(BroadcastViewModel.class);
        lists.channelLiveData.setValue(Collections.singletonList(channel));
        // Two categories; the sheet shows the first one until another is picked.
        lists.categoryLiveData.setValue(Arrays.asList(new Category(37, "Talk"), new Category(40, "Cooking")));

        BroadcastSettingFragment sheet = new BroadcastSettingFragment();
        sheet.setArguments(new Bundle());
        // The tag is the one the program itself uses for this sheet.
        sheet.show(home.getSupportFragmentManager(), "FRAGMENT_STACK_BROADCAST_SETTING");
        // 100 ms lets the show transaction and the sheet's observers run.
        idle(100);
        assertEquals("Night Kitchen", views(sheet).textChannelName.getText().toString());
        assertEquals("Talk", views(sheet).textCategory.getText().toString());

        // The category row opens the picker; the second row, saved, becomes the broadcast's category.
        views(sheet).containerCategory.performClick();
        idle(100);
        // The picker is added to the activity's fragment manager under its own tag.
        ItemSelectDialog picker = (ItemSelectDialog) home.getSupportFragmentManager()
                .findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING_CATEGORY");
        RecyclerView rows = picker.getView().findViewById(com.kakao.playball.R.id.recycler_view);
        // A RecyclerView that is never laid out has no view holders; measuring it and laying it
        // out at 720x1280 creates them.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        // Row 1 is "Cooking" (id 40).
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.getView().findViewById(com.kakao.playball.R.id.button_save).performClick();
        idle(500);
        SettingPrefs prefs = component().settingPrefs.get();
        // The picked category is kept by its id, 40, not its name.
        assertEquals(40, prefs.category().get().intValue());
        assertEquals("Cooking", views(sheet).textCategory.getText().toString());

        // The settings row opens the settings dialog: a password with a space is refused, one
        // without is kept for the channel.
        views(sheet).containerSetting.performClick();
        idle(100);
        BroadcastSettingDialog settings = (BroadcastSettingDialog) home.getSupportFragmentManager()
                .findFragmentByTag("FRAGMENT_STACK_BROADCAST_SETTING_PREFERENCE");
        // A password only counts with the password switch on.
        settings.binding.switchEnablePassword.setChecked(true);
        settings.binding.editPassword.setText("12 34");
        settings.binding.buttonSave.performClick();
        idle(500);
        // The password with a space is refused, so the channel 7001 still needs none.
        assertTrue(!prefs.needPassword(7001L).get());
        settings.binding.editPassword.setText("1234");
        settings.binding.buttonSave.performClick();
        idle(500);
        assertTrue(prefs.needPassword(7001L).get());
        // Both the flag and the password are kept under the channel's id.
        assertEquals("1234", prefs.passwords(7001L).get());
    }

    private static BroadcastSettingBinding views(BroadcastSettingFragment sheet) {
        return (BroadcastSettingBinding) sheet.getBinding();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static AppRootComponent component() {
        return ProgramRun.component();
    }

    /** The channel the settings dialog takes in its arguments, parceled, keeps its user's upload rights and event agreement. */
    @Test
    public void theChannelsUserKeepsItsUploadRightsThroughAParcel() {
        User user = User.builder().id(1001L).build();
        user.setCanUploadClip(true);
        user.setCanAutoUploadLiveClip(true);
        user.setUserEventAgreementData(UserEventAgreementData.builder().agreementTime("2026-01-02 10:00:00").build());
        Channel channel = new Channel();
        channel.setId(7001L);
        channel.setUser(user);
        Parcel parcel = Parcel.obtain();
        channel.writeToParcel(parcel, 0);
        // Reading must start from the beginning of the parcel.
        parcel.setDataPosition(0);
        User back = Channel.CREATOR.createFromParcel(parcel).getUser();
        // The parcel is recycled only after the channel has been read from it.
        parcel.recycle();
        // The user's upload flags and agreement time must survive the parcel.
        assertTrue(back.getCanUploadClip());
        assertTrue(back.getCanAutoUploadLiveClip());
        assertEquals("2026-01-02 10:00:00", back.getUserEventAgreementData().getAgreementTime());
    }
}
