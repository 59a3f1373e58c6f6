/*
 * Wraps a private SharedPreferences file so that every string value, and optionally every key
 * name, goes through AES in CBC mode with PKCS5 padding before it is stored. The constructor
 * derives the cipher key and the key-name IV once. put and getString both pass the caller's key
 * through storedKey, so a lookup finds the name that a put wrote. encrypt produces the Base64 text
 * that getString splits back into IV and cipher text.
 */
package com.tordeno.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences whose values (and, with encryptKeys, key names) are stored AES-encrypted with a
 * key derived (SHA-256) from secureKey. A value is stored as Base64 of IV + cipher text with a
 * random IV; a key name uses a fixed IV derived from the key, so it maps to the same stored name
 * every time.
 */
public class SecurePreferences {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final SharedPreferences preferences;
    private final SecretKeySpec secretKey;
    /**
     * This is the first 16 bytes of a SHA-256 over the key hash. AES-CBC needs a 16-byte IV, and
     * reusing one IV makes a key name encrypt to the same text every time.
     */
    private final byte[] keyNameIv;
    private final boolean encryptKeys;

    public SecurePreferences(Context context, String preferenceName, String secureKey, boolean encryptKeys) {
        this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        this.encryptKeys = encryptKeys;
        try {
            // SHA-256 gives 32 bytes, so the cipher key is AES-256 whatever the length of
            // secureKey.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(secureKey.getBytes(StandardCharsets.UTF_8));
            this.secretKey = new SecretKeySpec(hash, "AES");
            this.keyNameIv = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(hash), 16);
        } catch (GeneralSecurityException e) {
            // Checked failures become unchecked ones, so construction either yields a usable
            // instance or throws.
            throw new IllegalStateException(e);
        }
    }

    public void put(String key, String value) {
        byte[] iv = new byte[16];
        // A fresh random IV for each put means that storing the same value twice produces
        // different stored text.
        new SecureRandom().nextBytes(iv);
        preferences.edit().putString(storedKey(key), encrypt(value, iv)).apply();
    }

    /**
     * The decrypted value, or null when the key was never put.
     */
    public String getString(String key) {
        String stored = preferences.getString(storedKey(key), null);
        if (stored == null) {
            return null;
        }
        // For example, "abc" pads to one 16-byte block, so data holds 16 IV bytes plus 16 cipher
        // bytes, which is 32 bytes in 44 Base64 characters.
        byte[] data = Base64.decode(stored, Base64.NO_WRAP);
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 16 bytes are the IV that encrypt wrote in front of the cipher text.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(data, 0, 16));
            // Everything after the IV is cipher text, so the length passed is data.length minus
            // 16.
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String storedKey(String key) {
        // With encryptKeys the stored name is deterministic, so the same key always maps to the
        // same entry. Otherwise the caller's key is used as it is.
        return encryptKeys ? encrypt(key, keyNameIv) : key;
    }

    private String encrypt(String text, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // Copying iv into a longer array and then appending the cipher text gives the IV
            // followed by the cipher text in one buffer.
            byte[] data = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
