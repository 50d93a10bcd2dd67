/*
 * Persists the four inherited flags in a private SharedPreferences file and merges updates that
 * arrive as JSON. The single instance is built on the first getInstance(), and its constructor at
 * once reads all four flags from preferences. Each flag defaults to true there, which overrides
 * the false default that FlagConfig gives flagA. applyJson() copies any keys that are present, and
 * only when at least one value really changed does it write all four flags back and call
 * IpcClient.notifyConfigChanged(). Every read and write fetches the preferences again through
 * getPrefs().
 */
package com.netease.nimlib.config;

import codec.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.facade.LogFacade;

import org.json.JSONObject;

public class PrefsConfig extends FlagConfig {
    /**
     * Runs from the constructor and logs toString() only after all four reads, so the log line
     * shows the loaded values.
     */
    private void loadFlags() {
        this.flagA = loadFlagA();
        this.flagB = loadFlagB();
        this.flagC = loadFlagC();
        this.flagD = loadFlagD();
        String key = getPrefixedKey();
        StringBuilder sb = new StringBuilder();
        char[] chars = new char[25];
        for (int i = 0; i < 25; i++) {
            int ch = "vieh who gsrjmk jvsq WT0 ".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        LogFacade.debugLog(key, sb.append(new String(chars)).append(toString()).toString());
    }

    /**
     * Each flag is written with its own editor and apply(), which gives four separate commits
     * rather than one batched edit.
     */
    private void saveFlags() {
        saveFlagA(this.flagA);
        saveFlagB(this.flagB);
        saveFlagC(this.flagC);
        saveFlagD(this.flagD);
        String key = getPrefixedKey();
        StringBuilder sb = new StringBuilder();
        char[] chars = new char[24];
        for (int i = 0; i < 24; i++) {
            int ch = "{vmxi who gsrjmk xs WT0 ".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        LogFacade.debugLog(key, sb.append(new String(chars)).append(toString()).toString());
    }

    /**
     * Each load/save pair builds its preference key from the same literal with the same transform,
     * so the value saveFlagA stores is the one loadFlagA reads.
     */
    private static boolean loadFlagA() {
        char[] chars = new char[3];
        for (int i = 0; i < 3; i++) {
            int ch = "psg".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return readFlag(new String(chars));
    }

    private static void saveFlagA(boolean z) {
        char[] chars = new char[3];
        for (int i = 0; i < 3; i++) {
            int ch = "psg".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        putBoolean(new String(chars), z);
    }

    private static boolean loadFlagB() {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int ch = "{mjm".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return readFlag(new String(chars));
    }

    private static void saveFlagB(boolean z) {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int ch = "{mjm".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        putBoolean(new String(chars), z);
    }

    private static boolean loadFlagC() {
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int ch = "mtgcego".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return readFlag(new String(chars));
    }

    private static void saveFlagC(boolean z) {
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int ch = "mtgcego".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        putBoolean(new String(chars), z);
    }

    private static boolean loadFlagD() {
        char[] chars = new char[9];
        for (int i = 0; i < 9; i++) {
            int ch = "wipjcompp".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return readFlag(new String(chars));
    }

    private static void saveFlagD(boolean z) {
        char[] chars = new char[9];
        for (int i = 0; i < 9; i++) {
            int ch = "wipjcompp".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        putBoolean(new String(chars), z);
    }

    /**
     * apply() returns before the disk write finishes and reports no failure to the caller.
     */
    private static void putBoolean(String str, boolean z) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putBoolean(str, z);
        edit.apply();
    }

    /**
     * A missing key reads as true, so with no stored values every flag starts set.
     */
    private static boolean readFlag(String str) {
        return getPrefs().getBoolean(str, true);
    }

    /**
     * The file name is a fixed prefix followed by SdkContext.getStorageKey(), so each storage key
     * gets its own file; mode 0 is Context.MODE_PRIVATE. The constructor calls this, so
     * SdkContext.getContext() must already return a context before the first getInstance().
     */
    private static SharedPreferences getPrefs() {
        Context context = SdkContext.getContext();
        StringBuilder sb = new StringBuilder();
        char[] chars = new char[23];
        for (int i = 0; i < 23; i++) {
            int ch = "RMQWHOcGSRJMKcWXVEXIK]c".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return context.getSharedPreferences(sb.append(new String(chars)).append(SdkContext.getStorageKey()).toString(), 0);
    }

    /**
     * The superclass constructor runs first and sets its defaults, then loadFlags() overwrites all
     * four with stored values.
     */
    private PrefsConfig() {
        loadFlags();
    }

    @Override
    public String getSection() {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int ch = "tywl".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return new String(chars);
    }

    public static PrefsConfig getInstance() {
        return InstanceHolder.get();
    }

    /**
     * The JVM initializes InstanceHolder, and so builds the instance, only on its first use, and
     * class initialization runs once even under concurrent callers.
     */
    public static class InstanceHolder {
        private static final PrefsConfig s_instance = new PrefsConfig();

        public static PrefsConfig get() {
            return s_instance;
        }
    }

    /**
     * A null argument is ignored. Absent keys leave their flag untouched, and a present key must
     * hold a boolean, since getBoolean throws otherwise.
     */
    public void applyJson(JSONObject json) {
        if (json == null) {
            return;
        }
        int i = 0;
        boolean changed;
        try {
            boolean has = json.has(StringDecoder.decode("psg"));
            // changed starts true and is lowered to anyChanged unless flagD itself took a new
            // value, so in the end it is true exactly when any of the four flags changed. Example:
            // JSON holding only flagB's key with the opposite value sets anyChanged true in the
            // second block; the missing flagD key then sets changed to anyChanged, which is true.
            changed = true;
            boolean value;
            boolean anyChanged;
            if (has && (value = json.getBoolean(StringDecoder.decode("psg"))) != this.flagA) {
                this.flagA = value;
                anyChanged = true;
            } else {
                anyChanged = false;
            }
            if (json.has(StringDecoder.decode("{mjm"))) {
                boolean newValue = json.getBoolean(StringDecoder.decode("{mjm"));
                if (newValue != this.flagB) {
                    this.flagB = newValue;
                    anyChanged = true;
                }
            }
            if (json.has(StringDecoder.decode("mtgcego"))) {
                boolean newValue = json.getBoolean(StringDecoder.decode("mtgcego"));
                if (newValue != this.flagC) {
                    this.flagC = newValue;
                    anyChanged = true;
                }
            }
            if (json.has(StringDecoder.decode("wipjcompp"))) {
                boolean newValue = json.getBoolean(StringDecoder.decode("wipjcompp"));
                if (newValue != this.flagD) {
                    this.flagD = newValue;
                } else {
                    changed = anyChanged;
                }
            } else {
                changed = anyChanged;
            }
        } catch (Throwable th) {
            String key = getPrefixedKey();
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[34];
            for (; i < 34; i++) {
                int ch = "vieh who gsrjmk jvsq pfw ivvsv0 iA".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            LogFacade.debugLog(key, sb.append(new String(chars)).append(th.getMessage()).toString());
            return;
        }
        // Logs the merged state and the changed result before deciding whether to persist.
        LogFacade.debugLog(getPrefixedKey(), StringDecoder.decode("vieh who gsrjmk jvsq pfw0 ") + toString() + StringDecoder.decode("0 glerkihA") + changed);
        if (changed) {
            // The save runs before the notification, but because apply() is asynchronous the disk
            // write may still be pending when notifyConfigChanged() is called.
            saveFlags();
            IpcClient.notifyConfigChanged();
            LogFacade.debugLog(getPrefixedKey(), StringDecoder.decode("rsxmj} who gsrjmk xs YM222"));
        }
    }
}
