/*
 * Estimates a device performance tier from 0 to 3 and caches the measured result in cachedTier.
 * computeTier first looks up Build.MODEL in three fixed name lists and returns 3, 2 or 1 on a
 * match. Otherwise it takes a memory tier from total RAM and a frequency tier from the highest
 * per-core frequency, or from a value parsed out of a system text file, together with the hardware
 * name. It then combines the two tiers. readIntFromFile, parseLevel and parseNumberAt are its
 * parsing helpers, and coreDirFilter counts core directories when no count file can be read.
 */
package app.lifecycle2;

import layout.LayoutConfig;
import app.strings.StringDecoder;
import app.text.CharLoopHelper;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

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

import unnamed.ImageProxyHelper;

public final class CpuTier {
    /**
     * Exact model names checked in the order tier 3, tier 2, tier 1; the first list containing
     * Build.MODEL decides the result.
     */
    public static final String[] tier3Models = {StringDecoder.decodeString("QLE1EP44"), StringDecoder.decodeString("ZO]1EP44"), StringDecoder.decodeString("Tm|ip : Tvs")};
    public static final String[] tier2Models = {StringDecoder.decodeString("TVS :"), StringDecoder.decodeString("TVS ; Tpyw"), StringDecoder.decodeString("Z6446E"), StringDecoder.decodeString("Tm|ip"), StringDecoder.decodeString("Z5<7<E"), StringDecoder.decodeString("TEGQ44"), StringDecoder.decodeString("Q6448N5=G")};
    public static final String[] tier1Models = {StringDecoder.decodeString("")};
    // Accepts per-core directory entries: a fixed prefix followed only by digits.
    public static final FileFilter coreDirFilter = new FileFilter() {
        @Override
        public final boolean accept(File file) {
            String name = file.getName();
            // Builds the three-character prefix by passing each printable character (33..127)
            // through DB.hW, wrapping a negative result into 0..93 and adding 33; other characters
            // are copied unchanged.
            char[] prefix = new char[3];
            for (int k = 0; k < 3; k++) {
                int c = "gty".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                prefix[k] = (char) c;
            }
            if (CharLoopHelper.startsWith(prefix, name)) {
                // Checking starts after the three prefix characters, so a name equal to the prefix
                // alone is also accepted.
                for (int i = 3; i < name.length(); i++) {
                    if (!Character.isDigit(name.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };
    /**
     * -1 means not yet measured. Only the measured path in computeTier stores a value here, so a
     * model-list match is looked up again on every call.
     */
    public static int cachedTier = -1;

    public static int computeTier(Context context) {
        String hardware;
        int cached = cachedTier;
        if (cached > -1) {
            return cached;
        }
        int modelTier = -1;
        String model = new String();
        if (Build.MODEL != null) {
            model = Build.MODEL;
        }
        for (String name : tier3Models) {
            if (name.equals(model)) {
                modelTier = 3;
                break;
            }
        }
        if (modelTier == -1) {
            for (String name : tier2Models) {
                if (name.equals(model)) {
                    modelTier = 2;
                    break;
                }
            }
        }
        if (modelTier == -1) {
            for (String name : tier1Models) {
                if (name.equals(model)) {
                    modelTier = 1;
                    break;
                }
            }
        }
        if (MemoryMonitor.isReady()) {
            Log.i(StringDecoder.decodeString("HizmgiYxmpw"), StringDecoder.decodeString("wtigmepHizmgiA") + modelTier);
        }
        // A model match returns at once, skipping the hardware probes and leaving cachedTier
        // unset.
        if (modelTier >= 0) {
            return modelTier;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // Each printable character c becomes ((c - 37) mod 94) + 33, which is c - 4 wrapped around
        // within 33..126; other characters pass through unchanged.
        char[] serviceName = new char[8];
        for (int k = 0; k < 8; k++) {
            int c = "egxmzmx}".charAt(k);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            serviceName[k] = (char) c;
        }
        ((ActivityManager) ImageProxyHelper.getSystemService(serviceName, context)).getMemoryInfo(memoryInfo);
        // Dividing by 1048576 (1024 × 1024) turns bytes into whole megabytes, rounding down.
        long totalMb = memoryInfo.totalMem / 1048576L;
        LayoutConfig layoutConfig = MemoryMonitor.appState;
        long tier1MaxMb = 3072;
        long tier0MaxMb = 2048;
        long tier2MaxMb = 4096;
        long tier3MaxMb = 6144;
        // When MemoryMonitor.appState is set, its four fields replace all four default bounds. The
        // ladder below only yields rising tiers if tier0MaxMb <= tier1MaxMb <= tier2MaxMb <=
        // tier3MaxMb.
        if (layoutConfig != null) {
            tier1MaxMb = (long) layoutConfig.minWidth;
            tier0MaxMb = (long) layoutConfig.exactCenteredMaxHeight;
            tier2MaxMb = (long) layoutConfig.gutterWidthFull;
            tier3MaxMb = (long) layoutConfig.largeColumnWidth;
        }
        int memoryTier;
        // With the defaults, 3500 MB is above 2048 and 3072 and within 4096, so it gives memory
        // tier 2; anything above 6144 gives 4.
        if (totalMb <= tier0MaxMb) {
            memoryTier = 0;
        } else if (totalMb <= tier1MaxMb) {
            memoryTier = 1;
        } else if (totalMb <= tier2MaxMb) {
            memoryTier = 2;
        } else if (totalMb <= tier3MaxMb) {
            memoryTier = 3;
        } else {
            memoryTier = 4;
        }
        // Hardware name from the last line of the cpu info file, else Build.HARDWARE.
        try {
            // Every line is read, and only the last one is kept.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(StringDecoder.decodeString("3tvsg3gtymrjs")));
            String lastLine = StringDecoder.decodeString("");
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                lastLine = readLine;
            }
            if (lastLine.contains(StringDecoder.decodeString("Levh{evi"))) {
                // The text after the first separator becomes the hardware name. If the separator
                // is missing, index 1 is out of bounds, and the generic catch below falls back to
                // Build.HARDWARE.
                hardware = lastLine.split(StringDecoder.decodeString(">`w/"), 2)[1];
            } else {
                hardware = Build.HARDWARE;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            hardware = Build.HARDWARE;
        } catch (Exception e2) {
            e2.printStackTrace();
            hardware = Build.HARDWARE;
        }
        int maxFreq;
        try {
            maxFreq = -1;
            int cpuIndex = 0;
            while (true) {
                int coreCount;
                try {
                    // The core count is read again on every pass: one count file, then a second,
                    // then the number of matching core directories. A null listing raises
                    // NullPointerException, which leaves -1, and -1 ends the loop at once with
                    // maxFreq still -1.
                    coreCount = readIntFromFile(StringDecoder.decodeString("3w}w3hizmgiw3w}wxiq3gty3tswwmfpi"));
                    if (coreCount == -1) {
                        coreCount = readIntFromFile(StringDecoder.decodeString("3w}w3hizmgiw3w}wxiq3gty3tviwirx"));
                    }
                    if (coreCount == -1) {
                        coreCount = new File(StringDecoder.decodeString("3w}w3hizmgiw3w}wxiq3gty3")).listFiles(coreDirFilter).length;
                    }
                } catch (SecurityException | NullPointerException e) {
                    coreCount = -1;
                }
                if (cpuIndex >= coreCount) {
                    break;
                }
                // Each core's path puts the core index between a fixed prefix and a fixed suffix.
                String path = StringDecoder.decodeString("3w}w3hizmgiw3w}wxiq3gty3gty") + cpuIndex + StringDecoder.decodeString("3gtyjviu3gtymrjscqe|cjviu");
                File file = new File(path);
                if (file.exists() && file.canRead()) {
                    // Only the first 128 bytes are read, and the leading run of digits is parsed.
                    // A file that starts with a non-digit yields an empty string, and its
                    // NumberFormatException just skips that core.
                    byte[] bytes = new byte[128];
                    FileInputStream stream = new FileInputStream(file);
                    try {
                        stream.read(bytes);
                        int len;
                        for (len = 0; Character.isDigit(bytes[len]) && len < 128; len++) {
                        }
                        int freq = Integer.parseInt(new String(bytes, 0, len));
                        // Keeps the highest value over all readable cores.
                        if (freq > maxFreq) {
                            maxFreq = freq;
                        }
                    } catch (NumberFormatException e) {
                        // no usable frequency for this core
                    } finally {
                        stream.close();
                    }
                }
                cpuIndex++;
            }
            // This fallback runs only when no core gave a value.
            if (maxFreq == -1) {
                FileInputStream cpuInfo = new FileInputStream(StringDecoder.decodeString("3tvsg3gtymrjs"));
                try {
                    int mhz = -1;
                    String key = StringDecoder.decodeString("gty QL~");
                    // A single read of up to 1024 bytes is searched, so a key lying further into
                    // the file is not found.
                    byte[] buffer = new byte[1024];
                    try {
                        int read = cpuInfo.read(buffer);
                        // Look for the key at the start of a line and parse the number after it.
                        search:
                        for (int pos = 0; pos < read; pos++) {
                            byte b = buffer[pos];
                            // Candidate positions are the buffer start and each byte after a
                            // newline; pos is moved past the newline before comparing.
                            if (b == 10 || pos == 0) {
                                if (b == 10) {
                                    pos++;
                                }
                                for (int j = pos; j < read; j++) {
                                    int offset = j - pos;
                                    if (buffer[j] != key.charAt(offset)) {
                                        break;
                                    }
                                    if (offset == key.length() - 1) {
                                        // j is the last matched key byte; parseNumberAt scans on
                                        // from there to the first run of digits on that line.
                                        mhz = parseNumberAt(buffer, j);
                                        break search;
                                    }
                                }
                            }
                        }
                    } catch (IOException | NumberFormatException e) {
                        mhz = -1;
                    }
                    // Scaling by 1024 lets the division by 1024 below apply to both sources. When
                    // nothing was found, -1 × 1024 = -1024 does not beat -1.
                    int freqFromInfo = mhz * 1024;
                    if (freqFromInfo > maxFreq) {
                        maxFreq = freqFromInfo;
                    }
                } finally {
                    cpuInfo.close();
                }
            }
        } catch (IOException e) {
            // An I/O failure anywhere in this block discards any per-core maximum already found.
            maxFreq = -1;
        }
        // For example, 2100000 / 1024 gives 2050. A maxFreq of -1 gives 0 under integer division,
        // and every table below maps 0 to tier 0.
        int maxMhz = maxFreq / 1024;
        int freqTier = -1;
        // Three hardware families, recognised by substrings, each get their own threshold table.
        // An empty name or a name matching none of them uses the default table further down.
        if (!TextUtils.isEmpty(hardware)) {
            if (hardware.contains(StringDecoder.decodeString("ugsq")) || hardware.contains(StringDecoder.decodeString("Uyepgsqq"))) {
                char[] mark = new char[3];
                for (int k = 0; k < 3; k++) {
                    int c = "QWQ".charAt(k);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    mark[k] = (char) c;
                }
                // Hardware containing this extra mark is capped at tier 1: above 1600 MHz it gets
                // 1, otherwise 0.
                if (hardware.contains(new String(mark))) {
                    if (maxMhz <= 1600) {
                        freqTier = 0;
                    } else {
                        freqTier = 1;
                    }
                } else if (maxMhz <= 1600) {
                    freqTier = 0;
                } else if (maxMhz <= 2000) {
                    freqTier = 1;
                } else if (maxMhz <= 2500) {
                    freqTier = 2;
                } else {
                    freqTier = 3;
                }
            } else if (hardware.contains(StringDecoder.decodeString("lm")) || hardware.contains(StringDecoder.decodeString("omvmr"))) {
                char[] prefix = new char[2];
                for (int k = 0; k < 2; k++) {
                    int c = "lm".charAt(k);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    prefix[k] = (char) c;
                }
                // A name starting with this prefix gets tier 1 only between 1601 and 2000 MHz;
                // both slower and faster clocks give 0.
                if (CharLoopHelper.startsWith(prefix, hardware)) {
                    if (maxMhz <= 1600 || maxMhz > 2000) {
                        freqTier = 0;
                    } else {
                        freqTier = 1;
                    }
                } else if (maxMhz <= 1600) {
                    freqTier = 0;
                } else if (maxMhz <= 2000) {
                    freqTier = 1;
                } else if (maxMhz <= 2500) {
                    freqTier = 2;
                } else {
                    freqTier = 3;
                }
            } else if (hardware.contains(StringDecoder.decodeString("QX"))) {
                int socNumber;
                // The four characters at indexes 2 to 5 are read as a number, which needs a length
                // of at least 6. A shorter name, or non-digits in that range, leaves -1.
                if (hardware.length() > 5) {
                    try {
                        socNumber = Integer.valueOf(hardware.substring(2, 6));
                    } catch (NumberFormatException e3) {
                        e3.printStackTrace();
                        socNumber = -1;
                    }
                } else {
                    socNumber = -1;
                }
                if (socNumber == -1) {
                    if (maxMhz <= 1600) {
                        freqTier = 0;
                    } else if (maxMhz <= 2200) {
                        freqTier = 1;
                    } else if (maxMhz <= 2700) {
                        freqTier = 2;
                    } else {
                        freqTier = 3;
                    }
                } else if (socNumber < 6771) {
                    if (maxMhz <= 1600) {
                        freqTier = 0;
                    } else {
                        freqTier = 1;
                    }
                } else if (maxMhz <= 1600) {
                    freqTier = 0;
                } else if (maxMhz <= 1900) {
                    freqTier = 1;
                } else if (maxMhz <= 2500) {
                    freqTier = 2;
                } else {
                    freqTier = 3;
                }
            }
        }
        if (freqTier == -1) {
            // Default table: for example, 2050 MHz is above 1950 and within 2500, so it gives tier
            // 2.
            if (maxMhz <= 1600) {
                freqTier = 0;
            } else if (maxMhz <= 1950) {
                freqTier = 1;
            } else if (maxMhz <= 2500) {
                freqTier = 2;
            } else {
                freqTier = 3;
            }
        }
        // A 0 on either side gives 0; otherwise a 1 on either side gives 1. Past that, only the
        // frequency tier picks between 2 and 3, so memory 2 with frequency 3 yields 3, and memory
        // 4 with frequency 2 yields 2.
        if (memoryTier != 0 && freqTier != 0) {
            if (memoryTier != 1 && freqTier != 1) {
                if (freqTier > 2) {
                    cachedTier = 3;
                } else {
                    cachedTier = 2;
                }
            } else {
                cachedTier = 1;
            }
        } else {
            cachedTier = 0;
        }
        if (MemoryMonitor.isReady()) {
            Log.i(StringDecoder.decodeString("HizmgiYxmpw"), StringDecoder.decodeString("pizipA") + cachedTier);
        }
        return cachedTier;
    }

    /**
     * Returns parseLevel of the file's first line, or -1 when opening or reading fails with an
     * IOException. Any other Throwable is rethrown after the stream is closed.
     */
    public static int readIntFromFile(String str) {
        InputStream stream = null;
        int level;
        try {
            stream = new FileInputStream(str);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
            String line = bufferedReader.readLine();
            bufferedReader.close();
            level = parseLevel(line);
        } catch (IOException e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            return -1;
        } catch (Throwable th) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            throw th;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        return level;
    }

    /**
     * A null line, such as one from an empty file, gives -1. For a line matching the pattern, the
     * text from the third character on is parsed and one is added, so a tail of 7 yields 8. The
     * pattern is built like the filter prefix, through DB.hW.
     */
    public static int parseLevel(String str) {
        if (str != null) {
            char[] pattern = new char[8];
            for (int k = 0; k < 8; k++) {
                int c = "41_`ha/(".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                pattern[k] = (char) c;
            }
            if (str.matches(new String(pattern))) {
                return Integer.valueOf(str.substring(2)).intValue() + 1;
            }
        }
        return -1;
    }

    /**
     * Scans from i up to the first newline for a digit, then parses the whole run of digits
     * starting there; returns -1 when a newline or the buffer end comes first. The String
     * constructor with high byte 0 maps each byte straight to a char.
     */
    public static int parseNumberAt(byte[] bytes, int i) {
        for (int pos = i; pos < bytes.length; pos++) {
            if (bytes[pos] == 10) {
                break;
            } else if (Character.isDigit(bytes[pos])) {
                int end = pos + 1;
                while (end < bytes.length && Character.isDigit(bytes[end])) {
                    end++;
                }
                return Integer.parseInt(new String(bytes, 0, pos, end - pos));
            }
        }
        return -1;
    }
}
