/*
 * Caches download settings from one ConfigManager group in static fields, using -1 (or null for
 * the host list) to mean "not read yet". The static block registers an Updatable under the group's
 * listener key. That Updatable puts the cached fields back to those markers, so the next getter
 * call reads the group again. Each limit getter checks its marker, reads the entry with a built-in
 * default, logs the value and keeps it. isRangeAlignHost loads the host list the same way and then
 * tests the given string against each host.
 */
package app.cache;


import app.config.api.ConfigValue;
import app.config.api.Updatable;

import app.config.impl.JsonSettings;

import app.strings.TextDecoder;

import app.util4.AppUtils;

import com.syradex.lib.cloudconfig.core.ConfigManager;
import com.syradex.lib.downloader.model.ConfigModel$getRangeAlignHosts$1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class DownloadConfig {
    public static boolean enabled;
    public static boolean debugEnabled;
    public static List<String> rangeAlignHosts;
    public static int mode = 2;
    public static int level;
    public static boolean active;
    /**
     * -1 marks a limit as not loaded. A configured value of -1 would therefore be read again from
     * ConfigManager on every getter call.
     */
    public static long sizeLimit;
    public static long timeLimit;
    public static long otherLimit;
    public static long lengthLimit;
    public static int countLimit;
    public static int maxCount;

    static {
        TextDecoder.decode("");
        level = -1;
        active = true;
        String prefix = TextDecoder.decode("fewi");
        String suffix = TextDecoder.decode("hs{rpsehcwho");
        // Drops the cached values whenever this config group is updated
        Updatable resetOnUpdate = new Updatable() {
            @Override
            public final void update() {
                DownloadConfig.sizeLimit = -1L;
                DownloadConfig.timeLimit = -1L;
                DownloadConfig.otherLimit = -1L;
                DownloadConfig.rangeAlignHosts = null;
                DownloadConfig.lengthLimit = -1L;
                DownloadConfig.countLimit = -1;
            }
        };
        // The shared map holds one ArrayList of listeners per key, and a key's list is created the
        // first time something registers under it.
        Map listeners = (HashMap) ConfigManager.updateListeners.getValue();
        // The listener key is the same two parts that the getters pass to getConfigEntry, so updates
        // to that group trigger the reset.
        String key = prefix.concat(suffix);
        Object registered = listeners.get(key);
        if (registered == null) {
            registered = new ArrayList<>();
            listeners.put(key, registered);
        }
        ArrayList list = (ArrayList) registered;
        // The anonymous Updatable does not override equals, so this check only stops the same
        // instance from being added twice.
        if (!list.contains(resetOnUpdate)) {
            list.add(resetOnUpdate);
        }
        // These values are set here so that the first call to each getter goes to ConfigManager.
        sizeLimit = -1L;
        timeLimit = -1L;
        otherLimit = -1L;
        lengthLimit = -1L;
        countLimit = -1;
        maxCount = -1;
        TextDecoder.decode("");
        TextDecoder.decode("");
    }

    public static boolean isRangeAlignHost(String str) {
        // A null list means not loaded yet; the reset listener sets it to null again after each
        // update of the group.
        if (rangeAlignHosts == null) {
            JsonSettings config = ConfigManager.INSTANCE.getConfigEntry(TextDecoder.decode("fewi"), TextDecoder.decode("hs{rpsehcwho"));
            String key = TextDecoder.decode("verkicepmkrclswxw");
            // This supplies the Type that getAsType converts the stored value to.
            Type type = new ConfigModel$getRangeAlignHosts$1().getType();
            // An empty list stays in place when the key is missing or the conversion returns null,
            // so the loop below then returns false.
            Object hosts = EmptyList.INSTANCE;
            ConfigValue configValue = config.get(key);
            if (configValue != null) {
                Object asType = configValue.getAsType(type);
                if (asType != null) {
                    hosts = asType;
                }
            }
            rangeAlignHosts = (List) hosts;
            AppUtils.logDebug(TextDecoder.decode("gsrjmk kix verkicepmkrclswxw A ").concat(qs9.ue.Yq((Iterable) rangeAlignHosts, null, null, null, null, 63)));
        }
        // Returns true at the first host for which the helper check succeeds, and false for an
        // empty list.
        for (String host : rangeAlignHosts) {
            if (qOg.m3_2.aZt(str, host, false)) {
                return true;
            }
        }
        return false;
    }

    public static long getTimeLimit() {
        if (timeLimit == -1L) {
            // 16000 is used when the entry lacks the key. The result is cached until an update
            // resets timeLimit to -1.
            timeLimit = ConfigManager.INSTANCE.getConfigEntry(TextDecoder.decode("fewi"), TextDecoder.decode("hs{rpsehcwho")).getLong(TextDecoder.decode("qe|cvixv}cxmqicqmppmw"), 16000L);
            AppUtils.logDebug(TextDecoder.decode("gsrjmk kix qe|cvixv}cxmqicqmppmw A ") + timeLimit);
        }
        return timeLimit;
    }

    public static long getLengthLimit() {
        if (lengthLimit == -1L) {
            // The default 10485760 equals 10 × 1024 × 1024.
            lengthLimit = ConfigManager.INSTANCE.getConfigEntry(TextDecoder.decode("fewi"), TextDecoder.decode("hs{rpsehcwho")).getLong(TextDecoder.decode("verkicepmkrcpirkxl"), 10485760L);
            AppUtils.logDebug(TextDecoder.decode("gsrjmk kix verkicepmkrcpirkxl A ") + lengthLimit);
        }
        return lengthLimit;
    }

    public static long getSizeLimit() {
        if (sizeLimit == -1L) {
            // The default 1048576 equals 1024 × 1024.
            sizeLimit = ConfigManager.INSTANCE.getConfigEntry(TextDecoder.decode("fewi"), TextDecoder.decode("hs{rpsehcwho")).getLong(TextDecoder.decode("geglicwtercqe|cwm~i"), 1048576L);
            AppUtils.logDebug(TextDecoder.decode("gsrjmk kix geglicwtercqe|cwm~i A ") + sizeLimit);
        }
        return sizeLimit;
    }
}
