/*
 * Rates the device as performance class 0, 1 or 2 in computePerformanceClass. It first checks
 * exact model names against three lists, then the platform media performance class. Failing both,
 * it gathers RAM size, the low-RAM flag, an entry count from system files, the highest per-entry
 * reading, the hardware name and a combined chip string, and turns them into a summed score. The
 * small helpers each parse one number out of a file, a byte buffer or a string, and all of them
 * return -1 when nothing usable is found. readStoredClass and isValidClass share the sentinel -2
 * with cachedClass, which marks "no class known".
 */
package app.live.room4;

import app.strings.StringDecoder;

import FormatUtil.CharLoopHelper;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import unnamed.ServiceLocator;

public final class DeviceInfo2 {
    /**
     * Starts at -2, the same value readStoredClass returns when nothing is stored, so -2 means no
     * class is known yet. It is volatile so a value written by one thread is seen by others
     * without locking.
     */
    public static volatile int cachedClass = -2;
    public static final Object LOCK = new Object();
    // Accepts names that start with the decoded prefix and continue with digits only
    public static final FileFilter entryFilter = new FileFilter() {
        @Override
        public final boolean accept(File f) {
            String p = f.getName();
            // The three prefix characters are rebuilt on every call. Each character in 33..127 is
            // replaced by DB.hW's result plus 33, with a negative result raised by 94 first, so it
            // lands in 33..126. Other characters are kept as they are.
            char[] prefix = new char[3];
            for (int i = 0; i < 3; i++) {
                int ch = "gty".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                prefix[i] = (char) ch;
            }
            // Once the prefix matches, every character from index 3 on must be a digit. A name
            // that is exactly the prefix also passes, because the digit loop then runs zero times.
            if (CharLoopHelper.startsWith(prefix, p)) {
                for (int i = 3; i < p.length(); i++) {
                    if (!Character.isDigit(p.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };
    private static final String PREFS_NAME = StringDecoder.decodeString("hizmgicpizipcyxmpwcgegli");
    private static final String KEY_PERFORMANCE_CLASS = StringDecoder.decodeString("oi}chizmgicpizipcwxevxytcgeglicz6");

    public static final String[] highModels = {StringDecoder.decodeString("QLE1EP44"), StringDecoder.decodeString("ZO]1EP44"), StringDecoder.decodeString("Tm|ip : Tvs")};
    public static final String[] lowModels = {StringDecoder.decodeString("")};
    public static final String[] midModels = {StringDecoder.decodeString("TVS :"), StringDecoder.decodeString("TVS ; Tpyw"), StringDecoder.decodeString("Z6446E"), StringDecoder.decodeString("Tm|ip"), StringDecoder.decodeString("Z5<7<E"), StringDecoder.decodeString("TEGQ44"), StringDecoder.decodeString("Q6448N5=G")};

    /**
     * Finds the first occurrence of marker, skips any non-digit characters after it and parses the
     * first run of digits. For example, ("abc x:12y", "x") gives 12. It returns -1 if the marker
     * is missing, no digit follows it, or the digit run is too long for an int.
     */
    public static int parseNumberAfter(String text, String marker) {
        int idx = text.indexOf(marker);
        if (idx < 0) return -1;
        int i = idx + marker.length();
        while (i < text.length() && !Character.isDigit(text.charAt(i))) i++;
        if (i >= text.length()) return -1;
        int j = i;
        while (j < text.length() && Character.isDigit(text.charAt(j))) j++;
        try {
            return Integer.parseInt(text.substring(i, j));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Reads only the first line of the file and hands it to parseVersionCode. A missing or
     * unreadable file gives -1. An empty file gives a null line, which parseVersionCode also turns
     * into -1.
     */
    public static int readFileValue(String filePath) {
        BufferedReader r = null;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            r = new BufferedReader(new InputStreamReader(inputStream));
            String line = r.readLine();
            r.close();
            return parseVersionCode(line);
        } catch (IOException e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            return -1;
        } finally {
            // The finally block closes the stream on every path, including the success path, where
            // the reader was already closed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Builds an 8-character regular expression with the same character mapping as entryFilter. The
     * whole string must match it.
     */
    public static int parseVersionCode(String version) {
        if (version == null) return -1;
        char[] pattern = new char[8];
        for (int i = 0; i < 8; i++) {
            int ch = "41_`ha/(".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            pattern[i] = (char) ch;
        }
        if (version.matches(new String(pattern))) {
            // Adds one to the number that starts at index 2. A matching line whose text from index
            // 2 is "7" yields 8. Any line that does not match yields -1.
            return Integer.valueOf(version.substring(2)) + 1;
        }
        return -1;
    }

    /**
     * Tries three sources in order and uses the first that works: the first file's value, then the
     * second file's value, then the number of directory entries accepted by entryFilter. It stays
     * -1 if the directory cannot be listed. Security and null-pointer failures are swallowed and
     * leave whatever count was already set.
     */
    public static int readEntryCount() {
        int count = -1;

        int firstValue;
        int secondValue;

        try {
            firstValue = readFileValue(StringDecoder.decodeString("3w}w3hizmgiw3w}wxiq3gty3tswwmfpi"));
            if (firstValue == -1) {
                secondValue = readFileValue(StringDecoder.decodeString("3w}w3hizmgiw3w}wxiq3gty3tviwirx"));
                if (secondValue == -1) {
                    File entryDir = new File(StringDecoder.decodeString("3w}w3hizmgiw3w}wxiq3gty3"));
                    File[] entries = entryDir.listFiles(entryFilter);
                    if (entries != null) {
                        count = entries.length;
                    }
                } else {
                    count = secondValue;
                }
            } else {
                count = firstValue;
            }
        } catch (SecurityException ignored) {
        } catch (NullPointerException ignored) {
        }

        return count;
    }

    /**
     * Returns the stored class from private SharedPreferences. The result is -2 when the context
     * is null, when the key is absent (the default) or when any exception occurs, so callers can
     * test it with isValidClass.
     */
    public static int readStoredClass(Context context) {
        if (context == null) return -2;
        try {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .getInt(KEY_PERFORMANCE_CLASS, -2);
        } catch (Exception e) {
            return -2;
        }
    }

    /**
     * Starts from Build.HARDWARE and replaces it only when the file yields a better value. Any
     * read failure is printed and the Build value is returned.
     */
    public static String readHardwareName() {
        String hardware = Build.HARDWARE;
        try(BufferedReader br = new BufferedReader(new FileReader(StringDecoder.decodeString("3tvsg3gtymrjs")))) {
            String result = StringDecoder.decodeString("");
            String line;
            // Only the last line survives this loop, so the marker check below looks at the file's
            // final line alone.
            while ((line = br.readLine()) != null) {
                result = line;
            }
            if(result.contains(StringDecoder.decodeString("Levh{evi"))){
                // The split pattern is a regular expression with a limit of 2, so everything after
                // the first separator, including any further separators, becomes the hardware
                // name.
                String[] array = result.split(StringDecoder.decodeString(">`w/"), 2);
                if (array.length > 1) {
                    hardware = array[1];
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hardware;
    }

    /**
     * Scans from start toward the end of the buffer and stops at the first newline byte (10). It
     * parses the first run of digit bytes it meets, for example bytes "x : 8\n" from 0 give 8. It
     * returns -1 if a newline or the end comes before any digit.
     */
    public static int parseDigitsFrom(byte[] buf, int start) {
        for (int i = start; i < buf.length; i++) {
            byte b = buf[i];
            if (b == 10) break;
            if (Character.isDigit(b)) {
                int j = i + 1;
                while (j < buf.length && Character.isDigit(buf[j])) j++;
                // This String constructor takes the high byte as 0, so each byte becomes the char
                // with the same low value before parsing.
                return Integer.parseInt(new String(buf, 0, i, j - i));
            }
        }
        return -1;
    }

    /**
     * Uses the first occurrence of ch that is directly followed by a digit. For example, "ag xg12"
     * with 'g' skips the first g and returns 12. It returns -1 when no such occurrence exists or
     * the digits overflow an int.
     */
    public static int parseNumberAfterChar(String text, char ch) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == ch && i + 1 < text.length() && Character.isDigit(text.charAt(i + 1))) {
                int j = i + 1;
                while (j < text.length() && Character.isDigit(text.charAt(j))) j++;
                try {
                    return Integer.parseInt(text.substring(i + 1, j));
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * A null context gives the middle class 1 without any probing. An exact model-name match in
     * highModels, midModels or lowModels returns 2, 1 or 0 immediately, and high matches are
     * checked first.
     */
    public static int computePerformanceClass(Context context) {
        if (context == null) return 1;
        String model = new String(new char[0]);
        String m = Build.MODEL;
        if (m != null) {
            model = m;
        }

        for (String name : highModels) {
            if (name.equals(model)) {
                return 2;
            }
        }

        int srcClass = -1;

        for (String name : midModels) {
            if (name.equals(model)) {
                srcClass = 1;
                break;
            }
        }

        if (srcClass < 0) {
            for (String name : lowModels) {
                if (name.equals(model)) {
                    srcClass = 0;
                    break;
                }
            }
        }

        if (srcClass >= 0) {
            return srcClass;
        }

        // The platform value exists only from API 31. Older devices get 0 and fall through to the
        // hardware probes, and so does any value below 30 or equal to 32.
        int mpc = Build.VERSION.SDK_INT >= 31 ? Build.VERSION.MEDIA_PERFORMANCE_CLASS : 0;
        if (mpc >= 35) return 2;
        if (mpc >= 33) return 1;
        if (mpc == 31 || mpc == 30) return 1;

        boolean isLowRam = false;
        // The service name is built here with a fixed shift: subtract 37, take the remainder mod
        // 94 (raised if negative) and add 33. It is then passed with the context to
        // ServiceLocator.lookup. If the lookup gives null, the device is treated as not low-RAM.
        char[] serviceName = new char[8];
        for (int i = 0; i < 8; i++) {
            int ch = "egxmzmx}".charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            serviceName[i] = (char) ch;
        }
        ActivityManager am = (ActivityManager) ServiceLocator.lookup(serviceName, context);
        if (am != null) {
            isLowRam = am.isLowRamDevice();
        }

        long totalRam = -1;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        char[] serviceName2 = new char[8];
        for (int i = 0; i < 8; i++) {
            int ch = "egxmzmx}".charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            serviceName2[i] = (char) ch;
        }
        ActivityManager activityManager = (ActivityManager) ServiceLocator.lookup(serviceName2, context);
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
            totalRam = memoryInfo.totalMem;
        }
        // When total memory is unknown, totalRam stays -1 and integer division gives 0. Later
        // checks read ramMB <= 0 as "RAM unknown" rather than as small RAM.
        long ramMB = totalRam / (1024L * 1024L);

        int entryCount = readEntryCount();
        int maxReading;
        try {
            maxReading = -1;
            // Highest value found in the numbered entry files
            for (int i = 0; i < readEntryCount(); i++) {
                File file = new File(StringDecoder.decodeString("3w}w3hizmgiw3w}wxiq3gty3gty") + i
                        + StringDecoder.decodeString("3gtyjviu3gtymrjscqe|cjviu"));
                if (file.exists() && file.canRead()) {
                    // Only the leading digit bytes of the first 128 bytes count. The zero-filled
                    // rest of the buffer is not a digit, so it ends the scan. A file with no
                    // leading digit makes parseInt("") throw and is skipped.
                    byte[] buf = new byte[128];
                    FileInputStream stream = new FileInputStream(file);
                    try {
                        stream.read(buf);
                        int len;
                        for (len = 0; len < 128 && Character.isDigit(buf[len]); len++) {
                        }
                        int value = Integer.parseInt(new String(buf, 0, len));
                        if (value > maxReading) {
                            maxReading = value;
                        }
                    } catch (NumberFormatException e) {
                        // entry without a number: skip it
                    } finally {
                        stream.close();
                    }
                }
            }
            if (maxReading == -1) {
                // Fall back to the line that starts with the decoded prefix
                FileInputStream stream = new FileInputStream(StringDecoder.decodeString("3tvsg3gtymrjs"));
                int lineValue = -1;
                try {
                    String linePrefix = StringDecoder.decodeString("gty QL~");
                    byte[] buf = new byte[1024];
                    try {
                        int read = stream.read(buf);
                        scan:
                        for (int i = 0; i < read; i++) {
                            byte b = buf[i];
                            // A line starts at index 0 or just after a newline. The index is
                            // advanced past the newline so the prefix comparison begins at the
                            // line's first byte.
                            if (b == 10 || i == 0) {
                                if (b == 10) {
                                    i++;
                                }
                                for (int j = i; j < read; j++) {
                                    int k = j - i;
                                    if (buf[j] != linePrefix.charAt(k)) {
                                        break;
                                    }
                                    if (k == linePrefix.length() - 1) {
                                        // The digits are read from the last prefix character
                                        // onward, up to the end of that line.
                                        lineValue = parseDigitsFrom(buf, j);
                                        break scan;
                                    }
                                }
                            }
                        }
                    } catch (IOException | NumberFormatException e) {
                        // unreadable or malformed: value stays unknown
                    }
                } finally {
                    stream.close();
                }
                // The line value is multiplied by 1024 so the division below returns it unchanged,
                // for example 2000 becomes 2048000 and then 2000 again. If no line matched, -1
                // becomes -1024, which is not greater than -1, so maxReading stays -1.
                int scaled = lineValue * 1024;
                if (scaled > maxReading) {
                    maxReading = scaled;
                }
            }
        } catch (IOException e) {
            maxReading = -1;
        }
        // Per-entry readings are scaled down by 1024, for example 2400000 becomes 2343. An unknown
        // reading of -1 becomes 0 and so falls into the lowest tier of every table below.
        int scaledMax = maxReading / 1024;

        String hw = readHardwareName();
        int hardwareClass;

        // hardwareClass ranges from 0 to 3 and depends on the hardware name and scaledMax. Each
        // name family has its own cut-offs, and names without a sub-marker generally use 1600,
        // 2000 and 2500 as the upper bounds of tiers 0, 1 and 2.
        if (!TextUtils.isEmpty(hw) && (hw.contains(StringDecoder.decodeString("ugsq")) || hw.contains(StringDecoder.decodeString("Uyepgsqq")))) {
            char[] marker = new char[3];
            for (int i = 0; i < 3; i++) {
                int ch = "QWQ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                marker[i] = (char) ch;
            }
            // Names with this sub-marker can reach only tier 1, and only when scaledMax is above
            // 1600.
            if (hw.contains(new String(marker))) {
                if (scaledMax > 1600) {
                    hardwareClass = 1;
                } else {
                    hardwareClass = 0;
                }
            } else {
                if (scaledMax > 1600) {
                    if (scaledMax > 2000) {
                        if (scaledMax <= 2500) {
                            hardwareClass = 2;
                        } else {
                            hardwareClass = 3;
                        }
                    } else {
                        hardwareClass = 1;
                    }
                } else {
                    hardwareClass = 0;
                }
            }
        } else if (!TextUtils.isEmpty(hw) && (hw.contains(StringDecoder.decodeString("lm")) || hw.contains(StringDecoder.decodeString("omvmr")))) {
            char[] marker = new char[2];
            for (int i = 0; i < 2; i++) {
                int ch = "lm".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                marker[i] = (char) ch;
            }
            // Names that start with this marker get tier 1 only inside the band 1601..2000. Every
            // other value, high or low, gives tier 0.
            if (CharLoopHelper.startsWith(marker, hw)) {
                if (scaledMax > 1600 && scaledMax <= 2000) {
                    hardwareClass = 1;
                } else {
                    hardwareClass = 0;
                }
            } else {
                if (scaledMax > 1600) {
                    if (scaledMax > 2000) {
                        if (scaledMax <= 2500) {
                            hardwareClass = 2;
                        } else {
                            hardwareClass = 3;
                        }
                    } else {
                        hardwareClass = 1;
                    }
                } else {
                    hardwareClass = 0;
                }
            }
        } else if (!TextUtils.isEmpty(hw) && hw.contains(StringDecoder.decodeString("QX"))) {
            // Takes the four characters at indexes 2..5 as a chip number, so the name needs at
            // least 6 characters. For example, a name with "6789" there gives 6789, and with 6789
            // ≥ 6771 the cut-offs are 1600, 1900 and 2500. Non-digits leave the number at -1,
            // which selects the 1600, 2200 and 2700 table.
            int chipNumber = -1;
            if (hw.length() > 5) {
                try {
                    String s = hw.substring(2, 6);
                    chipNumber = Integer.valueOf(s);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (chipNumber == -1) {
                if (scaledMax > 1600) {
                    if (scaledMax > 2200) {
                        if (scaledMax <= 2700) {
                            hardwareClass = 2;
                        } else {
                            hardwareClass = 3;
                        }
                    } else {
                        hardwareClass = 1;
                    }
                } else {
                    hardwareClass = 0;
                }

            } else {
                if (chipNumber >= 6771) {
                    if (scaledMax > 1600) {
                        if (scaledMax > 1900) {
                            if (scaledMax <= 2500) {
                                hardwareClass = 2;
                            } else {
                                hardwareClass = 3;
                            }
                        } else {
                            hardwareClass = 1;
                        }
                    } else {
                        hardwareClass = 0;
                    }

                } else {
                    if (scaledMax > 1600) {
                        hardwareClass = 1;
                    } else {
                        hardwareClass = 0;
                    }
                }
            }
        } else if (scaledMax <= 1600) {
            hardwareClass = 0;
        } else if (scaledMax <= 1950) {
            hardwareClass = 1;
        } else if (scaledMax <= 2500) {
            hardwareClass = 2;
        } else {
            hardwareClass = 3;
        }

        // The chip string joins the hardware, board and file-derived names, plus the SoC model and
        // manufacturer from API 31, separated by single spaces. It is lowercased once so every
        // marker below is compared in lowercase.
        StringBuilder sb = new StringBuilder();
        appendNonEmpty(sb, Build.HARDWARE);
        appendNonEmpty(sb, Build.BOARD);
        appendNonEmpty(sb, readHardwareName());
        if (Build.VERSION.SDK_INT >= 31) {
            appendNonEmpty(sb, Build.SOC_MODEL);
            appendNonEmpty(sb, Build.SOC_MANUFACTURER);
        }
        String chip = sb.toString();
        // socClass ranges from 0 to 3, and -1 means the chip could not be rated. Each vendor
        // branch maps the number found after its marker to a tier.
        int socClass = -1;
        if (!TextUtils.isEmpty(chip)) {
            String c = chip.toLowerCase();
            if (c.contains(StringDecoder.decodeString("xirwsv"))) {
                char[] marker = new char[8];
                for (int i = 0; i < 8; i++) {
                    int ch = "xirwsv k".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    marker[i] = (char) ch;
                }
                // The number after the marker decides the tier: 3 or more gives 3, 1 or 2 gives 2.
                // Anything else, including -1 when no digits follow, gives 1.
                int cu = parseNumberAfter(c, new String(marker));
                if (cu >= 3) {
                    socClass = 3;
                } else if (cu >= 1) {
                    socClass = 2;
                } else {
                    socClass = 1;
                }
            } else if (c.contains(StringDecoder.decodeString("wrethveksr"))) {
                if (c.contains(StringDecoder.decodeString("ipmxi"))) {
                    socClass = 3;
                } else {
                    // Numbers of two or more digits are rated by the thresholds 860, 775 and 680,
                    // for example 778 gives 2. Single digits map directly: 8 and up give 3, 7
                    // gives 2 (or 1 with the first sub-marker), 6 gives 1, and the rest give 0. If
                    // no number is found (-1), socClass stays -1.
                    int seriesNumber = parseNumberAfter(c, StringDecoder.decodeString("wrethveksr"));
                    if (seriesNumber >= 0) {
                        if (seriesNumber >= 10) {
                            if (seriesNumber >= 860) {
                                socClass = 3;
                            } else if (seriesNumber >= 775) {
                                socClass = 2;
                            } else if (seriesNumber >= 680) {
                                socClass = 1;
                            } else {
                                socClass = 0;
                            }
                        } else if (seriesNumber >= 8) {
                            socClass = 3;
                        } else if (seriesNumber == 7) {
                            if (c.contains(StringDecoder.decodeString(";w"))) {
                                socClass = 1;
                            } else if (c.contains(StringDecoder.decodeString(";/"))) {
                                socClass = 2;
                            } else {
                                socClass = 2;
                            }
                        } else if (seriesNumber == 6) {
                            socClass = 1;
                        } else {
                            socClass = 0;
                        }
                    }
                }
            } else {
                if (c.contains(StringDecoder.decodeString("wq<")) || c.contains(StringDecoder.decodeString("wq;")) || c.contains(StringDecoder.decodeString("wq:")) || c.contains(StringDecoder.decodeString("whq")) || c.contains(StringDecoder.decodeString("qwq"))) {
                    // The three numbers are tried in order, and each is used only when the one
                    // before it falls below its table. For example, 7100 after the first marker
                    // gives 2. If none rates the chip, socClass stays -1 so the marker chain below
                    // still runs.
                    int primaryNumber = parseNumberAfter(c, StringDecoder.decodeString("wq"));
                    if (primaryNumber >= 8000) {
                        socClass = 3;
                    } else if (primaryNumber >= 7000) {
                        socClass = 2;
                    } else if (primaryNumber >= 6000) {
                        socClass = 1;
                    } else {
                        int secondaryNumber = parseNumberAfter(c, StringDecoder.decodeString("whq"));
                        if (secondaryNumber >= 800) {
                            socClass = 2;
                        } else if (secondaryNumber >= 700) {
                            socClass = 1;
                        } else {
                            int tertiaryNumber = parseNumberAfter(c, StringDecoder.decodeString("qwq"));
                            if (tertiaryNumber > 0) {
                                socClass = 0;
                            } else {
                                socClass = -1;
                            }
                        }
                    }
                }
                // No result from the group above: try the remaining markers
                if (socClass < 0) {
                    if (c.contains(StringDecoder.decodeString("hmqirwmx}"))) {
                        char[] marker = new char[9];
                        for (int i = 0; i < 9; i++) {
                            int ch = "hmqirwmx}".charAt(i);
                            if (ch <= 127 && ch >= 33) {
                                ch -= 37;
                                int shifted = ch % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                ch = shifted + 33;
                            }
                            marker[i] = (char) ch;
                        }
                        // Thresholds 9000, 8000 and 7200 give tiers 3, 2 and 2. Values 7000..7199
                        // give 1, and everything lower, including -1 when no number is found,
                        // gives 0.
                        int cu = parseNumberAfter(c, new String(marker));
                        if (cu >= 9000) {
                            socClass = 3;
                        } else if (cu >= 8000) {
                            socClass = 2;
                        } else if (cu >= 7000) {
                            if (cu >= 7200) {
                                socClass = 2;
                            } else {
                                socClass = 1;
                            }
                        } else {
                            socClass = 0;
                        }
                    } else if (c.contains(StringDecoder.decodeString("lipms"))) {
                        if (c.contains(StringDecoder.decodeString("k"))) {
                            // A number of 99 or more after 'g' gives tier 1, and anything else
                            // gives 0. Strings without that letter rate 0 in every branch.
                            int gNum = parseNumberAfterChar(c, 'g');
                            if (gNum >= 200) {
                                socClass = 1;
                            } else if (gNum >= 99) {
                                socClass = 1;
                            } else {
                                socClass = 0;
                            }
                        } else if (c.contains(StringDecoder.decodeString("t"))) {
                            parseNumberAfterChar(c, 'p');
                            socClass = 0;
                        } else {
                            socClass = 0;
                        }
                    } else if (c.contains(StringDecoder.decodeString("i|}rsw"))) {
                        char[] marker = new char[6];
                        for (int i = 0; i < 6; i++) {
                            int ch = "i|}rsw".charAt(i);
                            if (ch <= 127 && ch >= 33) {
                                ch -= 37;
                                int shifted = ch % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                ch = shifted + 33;
                            }
                            marker[i] = (char) ch;
                        }
                        // Thresholds 2200, 1480 and 1280 give tiers 3, 2 and 1. Lower values and
                        // -1 give 0.
                        int modelValue = parseNumberAfter(c, new String(marker));
                        if (modelValue >= 2200) {
                            socClass = 3;
                        } else if (modelValue >= 1480) {
                            socClass = 2;
                        } else if (modelValue >= 1280) {
                            socClass = 1;
                        } else {
                            socClass = 0;
                        }
                    } else if (c.contains(StringDecoder.decodeString("omvmr"))) {
                        char[] marker = new char[5];
                        for (int i = 0; i < 5; i++) {
                            int ch = "omvmr".charAt(i);
                            if (ch <= 127 && ch >= 33) {
                                ch -= 37;
                                int shifted = ch % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                ch = shifted + 33;
                            }
                            marker[i] = (char) ch;
                        }
                        // The bands are not monotonic: 9000 and above give 3, 800..899 give 2,
                        // 900..8999 give 1 and 700..799 give 0. Values below 700, including -1,
                        // leave the chip unrated.
                        int modelNumber = parseNumberAfter(c, new String(marker));
                        if (modelNumber >= 9000) {
                            socClass = 3;
                        } else if (modelNumber >= 800 && modelNumber < 900) {
                            socClass = 2;
                        } else if (modelNumber >= 900) {
                            socClass = 1;
                        } else if (modelNumber >= 700) {
                            socClass = 0;
                        } else {
                            socClass = -1;
                        }
                    } else if (c.contains(StringDecoder.decodeString("yrmwsg")) || c.contains(StringDecoder.decodeString("wtviehxvyq")) || c.contains(StringDecoder.decodeString("yqw"))) {
                        if (c.contains(StringDecoder.decodeString("x"))) {
                            // Any number of 700 or more after 't' gives tier 1, otherwise tier 0.
                            int tNum = parseNumberAfterChar(c, 't');
                            if (tNum >= 800) {
                                socClass = 1;
                            } else if (tNum >= 700) {
                                socClass = 1;
                            } else {
                                socClass = 0;
                            }
                        } else if (c.contains(StringDecoder.decodeString("wg"))) {
                            socClass = 0;
                        } else {
                            socClass = 0;
                        }
                    } else if (c.contains(StringDecoder.decodeString("qx"))) {
                        socClass = 0;
                    }
                }
            }
        }

        // A device counts as 64-bit when it reports at least one 64-bit ABI. This adds 1 to the
        // score below, and its absence subtracts 1.
        boolean has64Bit = (Build.SUPPORTED_64_BIT_ABIS != null && Build.SUPPORTED_64_BIT_ABIS.length > 0);
        // Low-RAM devices, and devices with known RAM of 3072 MB or less, are class 0 no matter
        // what else was found. Unknown RAM (0) does not block them.
        boolean isModern = !isLowRam && (ramMB <= 0 || ramMB > 3072L);
        if (!isModern) {
            return 0;
        }
        // Forces class 0 in two cases: a chip rated 0 with known RAM under 6144 MB, or a lowest
        // hardware tier with 1..6 entries and known RAM under 6144 MB.
        if ((socClass == 0 && ramMB > 0 && ramMB < 6144L)
                || (hardwareClass == 0 && entryCount > 0 && entryCount <= 6 && ramMB > 0 && ramMB < 6144L)) {
            return 0;
        }
        // Unknown RAM scores 0. Known RAM of 12000 MB or more scores 4, then 3, 2 and 1 at 8000,
        // 6000 and 4000.
        int ramScore = 0;
        if (ramMB > 0L) {
            if (ramMB >= 12000L) {
                ramScore = 4;
            } else if (ramMB >= 8000L) {
                ramScore = 3;
            } else if (ramMB >= 6000L) {
                ramScore = 2;
            } else if (ramMB >= 4000L) {
                ramScore = 1;
            } else if (ramMB >= 3000L) {
                ramScore = 0;
            } else {
                ramScore = -2;
            }
        }

        int connScore;
        // 8 or more entries score 2 and 6..7 score 1. 1..4 entries score -1, while exactly 5 or an
        // unknown count (≤ 0) score 0.
        connScore = entryCount >= 8 ? 2 : (entryCount >= 6 ? 1 : (entryCount <= 4 && entryCount > 0 ? -1 : 0));

        // The score is the entry score plus the RAM score, plus 4/2/0/-2 for chip tier 3/2/1/0,
        // plus the hardware score and the 64-bit adjustment. An unrated chip adds nothing.
        int socScore = connScore + ramScore;
        if (socClass == 3) {
            socScore += 4;
        } else if (socClass == 2) {
            socScore += 2;
        } else if (socClass == 1) {
            socScore += 0;
        } else if (socClass == 0) {
            socScore -= 2;
        } else {
            socScore += 0;
        }
        int hardwareScore;
        if (hardwareClass >= 3) {
            hardwareScore = 1;
        } else if (hardwareClass <= 0) {
            hardwareScore = -1;
        } else {
            hardwareScore = 0;
        }
        socScore += hardwareScore;
        if (has64Bit) {
            socScore += 1;
        } else {
            socScore -= 1;
        }

        // For example, 8 entries (+2), 8192 MB (+3), chip tier 3 (+4), hardware tier 2 (0) and
        // 64-bit (+1) give 10, so class 2. With 6 entries (+1), 4096 MB (+1), chip tier 1 and
        // hardware tier 1 (0 each) and 64-bit (+1), the score is 3, so class 1.
        if (socScore >= 7) {
            return 2;
        } else if (socScore <= 0) {
            return 0;
        } else {
            return 1;

        }
    }

    /**
     * Only 0, 1 and 2 are accepted, so the -2 sentinel from readStoredClass and cachedClass is
     * rejected.
     */
    public static boolean isValidClass(int cls) {
        return cls == 0 || cls == 1 || cls == 2;
    }

    /**
     * Null and empty values are skipped, and a space is written only between two appended values,
     * so the result never starts with a separator.
     */
    public static void appendNonEmpty(StringBuilder sb, String value) {
        if (TextUtils.isEmpty(value)) return;
        if (sb.length() > 0) sb.append(' ');
        sb.append(value);
    }
}
