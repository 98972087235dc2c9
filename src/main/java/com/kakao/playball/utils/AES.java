package com.kakao.playball.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the text values the preferences store (StringPrefField): AES-GCM with a random IV, the
 * IV put before the cipher text, Base64 text out. The 256-bit key is made on first use on this
 * device and kept in the app's private preferences; it never leaves the device.
 */
public final class AES {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final String KEY_STORE = "com.kakao.playball.utils.AES";
    private static final String KEY_NAME = "key";

    private static SecretKey secretKey;

    private AES() {
    }

    public static String encrypt(String plainText) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, iv));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return Base64.encodeToString(ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array(), Base64.NO_WRAP);
    }

    /**
     * Throws for text this class did not encrypt with this device's key (the tag check fails).
     */
    public static String decrypt(String encryptedText) throws GeneralSecurityException {
        byte[] data = Base64.decode(encryptedText, Base64.NO_WRAP);
        if (data.length < IV_LENGTH + TAG_BITS / 8) {
            throw new GeneralSecurityException("not an encrypted value");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), java.nio.charset.StandardCharsets.UTF_8);
    }

    private static synchronized SecretKey key() throws GeneralSecurityException {
        if (secretKey == null) {
            SharedPreferences prefs = ActivityThread.currentApplication().getSharedPreferences(KEY_STORE, Context.MODE_PRIVATE);
            String stored = prefs.getString(KEY_NAME, null);
            if (stored != null) {
                secretKey = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
            } else {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                secretKey = generator.generateKey();
                prefs.edit().putString(KEY_NAME, Base64.encodeToString(secretKey.getEncoded(), Base64.NO_WRAP)).commit();
            }
        }
        return secretKey;
    }
}
