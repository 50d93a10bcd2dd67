package app.resource2;

import androidx.appcompat.widget.DB;

import com.syradex.lib.offline_resource.model.MigrateInfo;
import com.syradex.lib.offline_resource.model.ResourceConfig;

import java.util.Arrays;

import app.device.JsonUtil;
import app.device.KeyValueStore;

/**
 * Shared singleton store that reports itself to the base store as multi-process.
 */
public final class ResourceStore extends KeyValueStore {
    public static final ResourceStore instance = new ResourceStore();

    @Override
    public final boolean isMultiProcess() {
        return true;
    }

    /**
     * Reads MigrateInfo saved as JSON under a key built from str; null when nothing is stored.
     */
    public final MigrateInfo getMigrateInfo(String str) {
        // Decode the obfuscated key format
        char[] cArr = new char[15];
        for (int i = 0; i < 15; i++) {
            int cCharAt = "qmkvexicmrjsc)w".charAt(i);
            if (cCharAt <= 127 && cCharAt >= 33) {
                cCharAt -= 37;
                int shifted = cCharAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                cCharAt = shifted + 33;
            }
            cArr[i] = (char) cCharAt;
        }
        // The key format here must match saveMigrateInfo, or reads will miss what saves wrote.
        String string = getString(String.format(new String(cArr), Arrays.copyOf(new Object[]{str}, 1)), null);
        if (string != null) {
            return (MigrateInfo) JsonUtil.gson.fromJson(string, MigrateInfo.class);
        }
        return null;
    }

    @Override
    public final String getRootDir() {
        char[] cArr = new char[10];
        for (int i = 0; i < 10; i++) {
            int cCharAt = "sjjpmricoz".charAt(i);
            if (cCharAt <= 127 && cCharAt >= 33) {
                int shifted = DB.hW(cCharAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                cCharAt = shifted + 33;
            }
            cArr[i] = (char) cCharAt;
        }
        return new String(cArr);
    }

    /**
     * Reads the config JSON under a fixed key; null when nothing is stored.
     */
    public final ResourceConfig getResourceConfig() {
        char[] cArr = new char[21];
        for (int i = 0; i < 21; i++) {
            int cCharAt = "tirhmrkclerhpicgsrjmk".charAt(i);
            if (cCharAt <= 127 && cCharAt >= 33) {
                cCharAt -= 37;
                int shifted = cCharAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                cCharAt = shifted + 33;
            }
            cArr[i] = (char) cCharAt;
        }
        String string = getString(new String(cArr), null);
        if (string != null) {
            return (ResourceConfig) JsonUtil.gson.fromJson(string, ResourceConfig.class);
        }
        return null;
    }

    /**
     * Writes under the same str-based key format that getMigrateInfo reads.
     */
    public final void saveMigrateInfo(String str, MigrateInfo migrateInfo) {
        char[] cArr = new char[15];
        for (int i = 0; i < 15; i++) {
            int cCharAt = "qmkvexicmrjsc)w".charAt(i);
            if (cCharAt <= 127 && cCharAt >= 33) {
                cCharAt -= 37;
                int shifted = cCharAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                cCharAt = shifted + 33;
            }
            cArr[i] = (char) cCharAt;
        }
        // put takes the value first and the key second.
        put(migrateInfo, String.format(new String(cArr), Arrays.copyOf(new Object[]{str}, 1)));
    }

    /**
     * Stores the long j under a key formatted with str; the arguments come in the same
     * value-then-key order as put.
     */
    public final void saveValue(long j, String str) {
        char[] cArr = new char[27];
        for (int i = 0; i < 27; i++) {
            int cCharAt = "pewxcviuyiwxcgsrjmkcxmqic)w".charAt(i);
            if (cCharAt <= 127 && cCharAt >= 33) {
                cCharAt -= 37;
                int shifted = cCharAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                cCharAt = shifted + 33;
            }
            cArr[i] = (char) cCharAt;
        }
        put(j, String.format(new String(cArr), Arrays.copyOf(new Object[]{str}, 1)));
    }
}
