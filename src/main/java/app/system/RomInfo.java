/*
 * Runs a shell command and reads Build.DISPLAY to get inputs that StatusBarHelper uses to choose a
 * styling path. runCommand prefixes the caller's argument with a decoded command and returns the
 * first output line. getDisplayVersion extracts one leading character from the display string and
 * returns it as a number. cachedVersion holds the path that StatusBarHelper chose.
 */
package app.system;

import app.strings.ReviewConfig;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RomInfo {

    /**
     * Stays null until StatusBarHelper.applyWindowStyle first stores 1, 2 or 3 in it; later calls
     * reuse that choice.
     */
    public static Integer cachedVersion = null;

    public static String runCommand(String command) {
        BufferedReader reader = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            // Decode the command prefix
            char[] prefixChars = new char[8];
            // Characters in 33..127 move back by 37 and wrap into 33..126: code 40 becomes 3 and
            // then 36, while code 33 becomes -4, wraps to 90 and ends as 123.
            for (int index = 0; index < 8; index++) {
                int ch = "kixtvst ".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int wrapped = ch % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    ch = wrapped + 33;
                }
                prefixChars[index] = (char) ch;
            }
            String decodedCmd = new String(prefixChars) + command;
            Process process = runtime.exec(decodedCmd);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first line of standard output is kept; readLine gives null when the process
            // prints nothing, and an IOException also yields null.
            String output = reader.readLine();
            reader.close();
            return output;
        } catch (IOException e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                    // intentionally empty
                }
            }
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                    // intentionally empty
                }
            }
        }
    }

    public static int getDisplayVersion() {
        String displayVersion = Build.DISPLAY;
        if (!TextUtils.isEmpty(displayVersion) && displayVersion.contains(ReviewConfig.decodeString("Jp}qi"))) {
            String cleanedVersion = displayVersion.replaceAll(ReviewConfig.decodeString("Jp}qi"), ReviewConfig.decodeString(""))
                    .replaceAll(ReviewConfig.decodeString("SW"), ReviewConfig.decodeString(""))
                    .replaceAll(ReviewConfig.decodeString(" "), ReviewConfig.decodeString(""))
                    .substring(0, 1);
            if (cleanedVersion != null) {
                // Decode the pattern the first character must match
                char[] patternChars = new char[13];
                for (int index = 0; index < 13; index++) {
                    int ch = "b_1`/aC_`ha/(".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int wrapped = ch % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        ch = wrapped + 33;
                    }
                    patternChars[index] = (char) ch;
                }
                Matcher matcher = Pattern.compile(new String(patternChars)).matcher(cleanedVersion);
                if (matcher.matches()) {
                    return Integer.valueOf(cleanedVersion);
                }
            }
        }
        return 0;
    }
}
