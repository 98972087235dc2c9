/*
 * Shows PasswordInputDialog over a bare Robolectric activity and records each Listener callback as
 * a string in answers. The tests can then assert both which callbacks ran and in what order.
 */
package app.tv.mobile.ui.player.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import standin.ProgramRun;

/**
 * The password prompt of a locked video: enter stays off until something is typed, enter hands
 * the typed text to the player and clears the field, and closing it reports a cancel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordInputDialogTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    /**
     * Entries read "entered:" plus the typed text, or "cancelled". JUnit makes a new test instance
     * for each test, so the two tests never see each other's entries.
     */
    private final List<String> answers = new ArrayList<>();

    private final PasswordInputDialog.Listener listener = new PasswordInputDialog.Listener() {
        @Override
        public void onPasswordEntered(String password) {
            answers.add("entered:" + password);
        }

        @Override
        public void onPasswordCancelled() {
            answers.add("cancelled");
        }
    };

    @Test
    public void enterHandsOverTheTypedPasswordAndCloseCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordInputDialog dialog = new PasswordInputDialog(activity, listener);
        dialog.show();

        // On an empty field the submit button starts disabled, and setting text alone enables it.
        assertFalse(dialog.binding.submitButton.isEnabled());
        dialog.binding.editText.setText("1234");
        assertTrue(dialog.binding.submitButton.isEnabled());
        dialog.binding.submitButton.performClick();

        assertFalse(dialog.isShowing());
        assertEquals("", dialog.binding.editText.getText().toString());

        // The same dialog is shown again after submit closed it, then cancelled through the search
        // icon. The expected list therefore holds exactly one entry followed by one cancel.
        dialog.show();
        dialog.binding.searchIcon.performClick();
        // the cancel callback comes through the main looper
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("entered:1234", "cancelled"), answers);
    }

    @Test
    public void theClearIconShowsForTypedTextAndClearsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordInputDialog dialog = new PasswordInputDialog(activity, listener);
        dialog.show();

        // Two typed characters show the clear icon. Its click empties the field, which again
        // disables submit and hides the icon.
        dialog.binding.editText.setText("12");
        assertTrue(dialog.binding.closeIcon.isShown());
        dialog.binding.closeIcon.performClick();
        assertEquals("", dialog.binding.editText.getText().toString());
        assertFalse(dialog.binding.submitButton.isEnabled());
        assertFalse(dialog.binding.closeIcon.isShown());
    }
}
