/*
 * Process-wide holder for the game center cache directory path. init picks a base directory,
 * builds a folder path beneath it, creates the folder if it is missing, and stores the path in a
 * fresh map that becomes mInstance. getCachePath later reads the path back from that map. init
 * also records the debug flag in the static isDebug field, which other classes read. init must run
 * before getCachePath can return a path.
 */
package app.gamecenter;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import app.text.BooleanAppender;

import android.content.Context;
import android.os.Environment;

import androidx.appcompat.widget.DB;

import java.io.File;
import java.util.HashMap;

public final class GameCenterCache extends HashMap<String, String> {
    private static final String BASE_PATH_NAME = "GameCenter";
    private static final String G_PATH_INFO = "info";
    /**
     * Set by init and by GameCenterActivity on restore, and read by
     * GameCenterServiceImpl.openActivity.
     */
    public static boolean isDebug;
    /**
     * Null until the first init call, then replaced by a new map on every call.
     */
    private static GameCenterCache mInstance;

    public static void init(Context context, boolean z) {
        GameCenterCache gameCenterCache = new GameCenterCache();
        isDebug = z;
        File filesDir = context.getFilesDir();
        int index = 0;
        // getFilesDir can return null, so a private app directory (mode 0) named from the literal
        // below is tried instead.
        if (filesDir == null) {
            // Rotates each printable character within the 33..126 range.
            char[] dirName = new char[10];
            for (int dirIndex = 0; dirIndex < 10; dirIndex++) {
                int code = "KeqiGirxiv".charAt(dirIndex);
                if (code <= 127 && code >= 33) {
                    // Maps code to ((code - 37) mod 94) + 33. For example, code 34 gives -3, which
                    // wraps to 91, and 91 + 33 gives 124.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                dirName[dirIndex] = (char) code;
            }
            filesDir = context.getDir(new String(dirName), 0);
        }
        // Last fallback when getDir also gave null, so filesDir is never null below.
        if (filesDir == null) {
            filesDir = Environment.getDataDirectory();
        }
        StringBuilder start = BooleanAppender.start(filesDir.getAbsolutePath());
        String separator = File.separator;
        StringBuilder withSeparator = start.append(separator);
        char[] folderName = new char[10];
        // Rebuilds the folder name with the same rotation and reuses index, which is still 0
        // because the fallback branch used its own counter.
        for (; index < 10; index++) {
            int code = "KeqiGirxiv".charAt(index);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            folderName[index] = (char) code;
        }
        // The stored path always ends with File.separator.
        String path = BooleanAppender.start(CharLoopHelper.join(folderName, withSeparator, separator)).append(ReviewConfig.decodeString("mrjs")).append(File.separator).toString();
        File file = new File(path);
        // The result of mkdirs is ignored, so the path is stored even if the folder could not be
        // created.
        if (!file.exists()) {
            file.mkdirs();
        }
        gameCenterCache.put(ReviewConfig.decodeString("mrjs"), path);
        // Published only after the path entry is in the map, so this thread never exposes a
        // half-filled instance.
        mInstance = gameCenterCache;
    }

    public static String getCachePath() {
        GameCenterCache gameCenterCache = mInstance;
        int index = 0;
        // Before any init call the loop runs zero times and an empty string is returned, not null.
        if (gameCenterCache == null) {
            char[] empty = new char[0];
            for (; index < 0; index++) {
                int code = "".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                empty[index] = (char) code;
            }
            return new String(empty);
        }
        char[] key = new char[4];
        for (; index < 4; index++) {
            int code = "mrjs".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            key[index] = (char) code;
        }
        // HashMap.get returns null if this derived key differs from the one init stored.
        return gameCenterCache.get(new String(key));
    }
}
