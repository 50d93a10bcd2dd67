/*
 * Plays sounds from cached files and falls back to a bundled raw resource when no file is present.
 * playSoundByName checks a preference switch and a non-empty name, resolves the name with
 * OfflineResources.getCacheFile, then calls playSoundFile. For an existing file, playSoundFile
 * posts a SoundLoadTask to SoundManager's main handler under a key derived from the file path.
 */
package app.activity;

import logging.Logger;
import com.syradex.lite.vibe.app.R;

import java.io.File;

import app.compose.modifier.ModifierLocalUtils;
import app.core3.AppApplication;
import app.fragment.PrefsStore;
import app.resource.OfflineResources;
import app.camera.layout.SdkInitializer;
import app.strings.StringTable;
import app.text.BooleanAppender;
import app.text.ConcatLogger;
import app.text.StringUtils;

public final class SoundPlayerUtils {
    /**
     * An existing file is loaded through a task posted to the main handler. A null or missing file
     * instead loads fallbackResId through SoundManager.loadResource.
     */
    public static void playSoundFile(File file, int fallbackResId) {
        if (file != null && file.exists()) {
            Logger logger = Logger.LoggerInstance;
            logger.debug(StringTable.decodeString("WytivPygo}WsyrhTsspQerekiv"), StringTable.decodeString("tpe} ") + file.getAbsolutePath());
            SoundManager.SoundManagerProvider soundManagerProvider = SoundManager.Companion;
            SoundManager instance = soundManagerProvider.getInstance(AppApplication.instance);
            String absolutePath = file.getAbsolutePath();
            // The key is a fixed prefix plus the path's hashCode, so the same path always gets the
            // same key, and two paths with equal hash codes share one key.
            String soundKey = StringTable.decodeString("jmpic") + absolutePath.hashCode();
            logger.debug(StringTable.decodeString("WsyrhTsspQerekiv"),
                    BooleanAppender.build("tpe}JmpiWsyrh texlA", new StringBuilder(), absolutePath, "0 oi}A", soundKey));
            PathLoader pathLoader = new PathLoader(absolutePath);
            SoundManager.mainHandler.post(new SoundLoadTask(soundKey, instance, pathLoader, 0, 1.0f));
            return;
        }
        Logger logger = Logger.LoggerInstance;
        String tag = StringTable.decodeString("WytivPygo}WsyrhTsspQerekiv");
        SdkInitializer.appendAndLog(new StringBuilder().append(StringTable.decodeString("tpe} psgep ")),
                file != null ? file.getAbsolutePath() : null, tag);
        SoundManager.SoundManagerProvider soundManagerProvider = SoundManager.Companion;
        SoundManager.loadResource(soundManagerProvider.getInstance(AppApplication.instance), fallbackResId);
    }

    public static void playSoundByName(String name) {
        // If sound is disabled or the name is empty, the method returns before any lookup, so not
        // even the fallback plays.
        if (!isSoundEnabled() || StringUtils.isEmpty(name)) {
            return;
        }
        File cacheFile = OfflineResources.getCacheFile(name);
        ConcatLogger.putStringConcat("tpe}WirhKmjxWsyrh ", name, Logger.LoggerInstance, StringTable.decodeString("WytivPygo}WsyrhTsspQerekiv"));
        // R.raw.mvw plays when the cache has no existing file for the name.
        playSoundFile(cacheFile, R.raw.mvw);
    }

    /**
     * Reads a boolean preference that defaults to true when unset, logs the value, and returns it.
     */
    public static boolean isSoundEnabled() {
        PrefsStore prefsStore = PrefsStore.INSTANCE;
        String key = StringTable.decodeString("wpcwsyrhcstir");
        Boolean defaultValue = Boolean.TRUE;
        prefsStore.getClass();
        boolean enabled = PrefsStore.getBooleanOrDefault(key, defaultValue);
        Logger logger = Logger.LoggerInstance;
        String tag = StringTable.decodeString("WytivPygo}WsyrhTsspQerekiv");
        ModifierLocalUtils.appendAndLog("gligoStirWsyrh mwStirA", new StringBuilder(), enabled, logger, tag);
        return enabled;
    }
}
