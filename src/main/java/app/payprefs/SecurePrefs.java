/*
 * Keeps the billing module's string preferences encrypted. EncryptedPrefs holds an AES key, an IV
 * and a backing SharedPreferences. Its edit() wraps the store's editor in EncryptedEditor, which
 * runs each string through encrypt() before writing it, and getString reverses this with the same
 * key and IV. The static instance field holds the shared EncryptedPrefs and is volatile, so a
 * write on one thread is seen by readers on others.
 */
package app.payprefs;

import android.content.SharedPreferences;
import android.util.Base64;

import app.store.Logger;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The billing module's encrypted preferences: BillingInitializer builds one at start (key and IV
 * derived from the install time) and publishes it as instance; the purchase flow reads the cipher
 * settings back from it.
 */
public final class SecurePrefs {
    public static final Logger.LogTag LOG_TAG = new Logger.LogTag("SecurePrefs");
    /**
     * Null until something assigns it, so readers must allow for that.
     */
    public static volatile EncryptedPrefs instance;

    private SecurePrefs() {
    }

    /**
     * Preferences whose string values are stored AES/CBC encrypted (Base64) under their plain keys
     * in the given store; other value types are stored as they are.
     */
    public static final class EncryptedPrefs {
        private final SecretKeySpec key;
        private final IvParameterSpec iv;
        private final SharedPreferences store;

        /**
         * The key and IV strings are used as their UTF-8 bytes. For AES/CBC the key must come to
         * 16, 24 or 32 bytes and the IV to 16; otherwise every cipher init fails, so reads fall
         * back to their default and writes throw.
         */
        public EncryptedPrefs(String key, String iv, SharedPreferences store) {
            this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            this.iv = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            this.store = store;
        }

        /** The stored value, decrypted; defValue when absent or unreadable. */
        public String getString(String name, String defValue) {
            String stored = store.getString(name, null);
            if (stored == null) {
                return defValue;
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, key, iv);
                // Reverses encrypt: Base64 decode without line breaks, decrypt, then UTF-8 decode.
                // A value not written through the editor can fail here and end in the catch.
                return new String(cipher.doFinal(Base64.decode(stored, Base64.NO_WRAP)), StandardCharsets.UTF_8);
            } catch (Exception e) {
                Logger.warn(LOG_TAG, "decrypt " + name + ": " + e);
                return defValue;
            }
        }

        public SharedPreferences.Editor edit() {
            return new EncryptedEditor(store.edit());
        }

        /**
         * Package-private, for EncryptedEditor. Unlike getString it throws rather than falling
         * back, so a bad key or IV makes the put call fail and nothing is stored.
         */
        String encrypt(String value) {
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key, iv);
                return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /** Encrypts each string it is given before handing it to the store's editor. */
        public final class EncryptedEditor implements SharedPreferences.Editor {
            private final SharedPreferences.Editor editor;

            EncryptedEditor(SharedPreferences.Editor editor) {
                this.editor = editor;
            }

            @Override
            public SharedPreferences.Editor putString(String name, String value) {
                // A null string removes the entry, so a later getString returns its default.
                if (value == null) {
                    editor.remove(name);
                } else {
                    editor.putString(name, encrypt(value));
                }
                // Returns this wrapper, not the inner editor, so chained puts also encrypt.
                return this;
            }

            @Override
            public SharedPreferences.Editor putStringSet(String name, Set<String> values) {
                if (values == null) {
                    editor.remove(name);
                } else {
                    // Each member is encrypted on its own, as putString does, and the stored set
                    // has one entry per member.
                    Set<String> encrypted = new HashSet<>();
                    for (String value : values) {
                        encrypted.add(encrypt(value));
                    }
                    editor.putStringSet(name, encrypted);
                }
                return this;
            }

            /**
             * Non-string values are written unencrypted and must be read through the store itself,
             * not through getString.
             */
            @Override
            public SharedPreferences.Editor putInt(String name, int value) {
                editor.putInt(name, value);
                return this;
            }

            @Override
            public SharedPreferences.Editor putLong(String name, long value) {
                editor.putLong(name, value);
                return this;
            }

            @Override
            public SharedPreferences.Editor putFloat(String name, float value) {
                editor.putFloat(name, value);
                return this;
            }

            @Override
            public SharedPreferences.Editor putBoolean(String name, boolean value) {
                editor.putBoolean(name, value);
                return this;
            }

            @Override
            public SharedPreferences.Editor remove(String name) {
                editor.remove(name);
                return this;
            }

            @Override
            public SharedPreferences.Editor clear() {
                editor.clear();
                return this;
            }

            /**
             * Nothing is written until commit or apply; commit blocks and reports success, while
             * apply returns at once.
             */
            @Override
            public boolean commit() {
                return editor.commit();
            }

            @Override
            public void apply() {
                editor.apply();
            }
        }
    }
}
