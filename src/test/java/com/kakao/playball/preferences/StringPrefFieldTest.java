package com.kakao.playball.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.kakao.playball.preferences.impl.StringPrefField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A plain Application: these rules need none of the app's start-up.
@Config(application = android.app.Application.class)
public class StringPrefFieldTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("test", Context.MODE_PRIVATE);

    @Test
    public void storesTextEncryptedAndReadsItBack() {
        StringPrefField field = new StringPrefField(prefs, "token", "");
        field.put("secret-token");

        assertEquals("secret-token", field.get());
        assertFalse(prefs.getString("token", "").contains("secret"));
        // Same text twice gives other stored bytes (a fresh IV each time), still read back.
        String first = prefs.getString("token", "");
        field.put("secret-token");
        assertFalse(first.equals(prefs.getString("token", "")));
        assertEquals("secret-token", field.get());
    }

    @Test
    public void plainOrMissingValuesFallBackToTheStoredTextOrDefault() {
        prefs.edit().putString("version", "1.6.9.2").commit();
        assertEquals("1.6.9.2", new StringPrefField(prefs, "version", "").get());
        assertEquals("default", new StringPrefField(prefs, "missing", "default").get());
        assertNull(new StringPrefField(prefs, "missing", null).get());
    }
}
