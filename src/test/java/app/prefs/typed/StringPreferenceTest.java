package app.prefs.typed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringPreferenceTest {

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("test_prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void savedValueIsStoredEncryptedAndReadsBack() {
        StringPreference preference = new StringPreference(prefs(), "token", null);
        preference.save("secret-token");

        String stored = prefs().getString("token", null);
        assertNotEquals("secret-token", stored);
        assertTrue(stored.split(";").length == 2);
        assertEquals("secret-token", preference.getValue());
        // a second preference on the same key (a new instance, the same app key) reads it too
        assertEquals("secret-token", new StringPreference(prefs(), "token", null).getValue());
        // the same text saved again is stored as other bytes (a fresh key each time) and still reads back
        preference.save("secret-token");
        assertNotEquals(stored, prefs().getString("token", null));
        assertEquals("secret-token", preference.getValue());
    }

    @Test
    public void valueThatDoesNotDecryptIsReadAsStored() {
        StringPreference preference = new StringPreference(prefs(), "plain", "fallback");
        assertEquals("fallback", preference.getValue());
        assertNull(new StringPreference(prefs(), "missing", null).getValue());

        prefs().edit().putString("plain", "abc;def").commit();
        assertEquals("abc;def", preference.getValue());

        preference.save("value");
        String[] parts = prefs().getString("plain", null).split(";");
        // a payload sealed under another key fails its check and is not decrypted to garbage
        String other = new StringPreference(prefs(), "other", null).encrypt("value").split(";")[1];
        prefs().edit().putString("plain", parts[0] + ";" + other).commit();
        assertEquals(parts[0] + ";" + other, preference.getValue());
    }
}
