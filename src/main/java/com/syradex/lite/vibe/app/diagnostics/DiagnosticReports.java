/*
 * Writes Android debug log entries, prints small tables and strings to standard output, or returns
 * a new object; a few methods only build local objects. The class has no fields, so no state
 * carries from one call to the next. Several methods save a start time from
 * System.currentTimeMillis, read the clock again and log one of three entries: clock went back,
 * same millisecond, or moved forward. The table printers fill a 3 by 4 grid with (i+1)*(j+1) and
 * pass each cell, a one-character separator and System.out to StringHelper.printAppended, with a
 * newline after each row. decodeAndLogDate is the only method that calls another method of the
 * class.
 */
package com.syradex.lite.vibe.app.diagnostics;

import strings.StringDecoder;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringHelper;
import unnamed.ImageProxyHelper;
import unnamed.LogHelper;
import unnamed.MediaExtractorFactory;

public class DiagnosticReports {

    /**
     * Builds a six-character array from a fixed string on each pass and hands it, the builder and
     * list to ImageProxyHelper.appendAndAdd; afterwards every string in list is printed on its own
     * line.
     */
    private void printEncodedList(double amount, double offset, String label, long timestamp, boolean enabled, long duration, float scale, long delay) {
        DecimalFormat decimalFormat = new DecimalFormat();
        JarException jarException01 = new JarException();
        Hashtable<Object, Object> unused0 = new Hashtable<>();
        ArrayList<String> list = new ArrayList<>();

        StringBuilder builder;
        char[] chars;
        // The body assigns builder and chars before the update expression reads them, which lets
        // Java treat them as definitely assigned. The next index is whatever appendAndAdd returns,
        // so the number of passes depends on that helper.
        for (int i = 0; i < 10; i = ImageProxyHelper.appendAndAdd(chars, builder, i, list, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // maps printable characters back into the 33..126 range
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                // Only codes 33 to 127 are shifted; any other character, such as a space, is
                // copied unchanged.
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    // A negative result is raised by 94 before 33 is added back.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[k] = (char) code;
            }
        }
        // Entries print in list order, one per line.
        for (String s : list) {
            System.out.println(s);
        }
    }

    /**
     * Prints the 3 by 4 product table once to standard output.
     */
    private void printMatrixDecoded(float scale, boolean enabled, long timestamp, int count, String label, double amount, long duration, String name, boolean visible) {
        HashMap<Object, Object> map = new HashMap<>();
        List<String> list = new ArrayList<>();

        final int rows = 3;
        final int cols = 4;
        int[][] unused9 = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Each cell holds the 1-based row times the 1-based column. Row 2 prints 2, 4, 6,
                // 8, and the last cell is 3 * 4 = 12.
                unused9[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(unused9[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The source is a space, code 32. It fails the code >= 33 test, so DB.hW is
                    // not called and the separator stays a space.
                    int code = " ".charAt(k);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[k] = (char) code;
                }
                StringHelper.printAppended(separator, builder, out);
            }
            // Ends the current row so the next row starts on a new line.
            System.out.println();
        }
    }

   /**
    * Prints the same 3 by 4 table as printMatrixDecoded, with the same space separator.
    */
   public void printMatrixSecond(boolean enabled, String label, double amount, float scale) {
        final int rows = 3;
        final int cols = 4;
        int[][] unused8 = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                unused8[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(unused8[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int code = " ".charAt(k);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[k] = (char) code;
                }
                StringHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }

    }

    /**
     * Logs one of three entries depending on how later clock reads compare with a saved start
     * time. It then always logs a fourth fixed entry.
     */
    public void logClockStatus(float scale, boolean enabled, long timestamp, long duration, long delay, double amount, String label) {
        long unused;
           unused = System.currentTimeMillis();
        

        // Each test reads the clock again. The first branch runs only if the wall clock was set
        // back after the start time was taken. The second runs if the read falls in the same
        // millisecond. The third covers later times, and its read can differ from the one in the
        // first test.
        if (System.currentTimeMillis() < unused) {
            Log.d(StringDecoder.decodeString("hFfvZcpPQTpF"), StringDecoder.decodeString("n]{]UI"));
        } else if (System.currentTimeMillis() == unused) {
            Log.d(StringDecoder.decodeString("HFfYkf"), StringDecoder.decodeString("U[qf"));
        } else {
            Log.d(StringDecoder.decodeString("KlIKfGvP"), StringDecoder.decodeString("njSuivUk]qzn"));
        }
        // Runs whichever branch was taken, so each call writes two debug entries.
        Log.d(StringDecoder.decodeString("|svUjjTQ"), StringDecoder.decodeString("XecW"));
    }

    public void touchHashtableQuietly(float scale, float factor, int count, String label, boolean enabled, String name, String tag, float alpha) {
        Hashtable<Object, Object> unused7 = new Hashtable<>();
    }

    public void touchJarException(double amount, String label, boolean enabled, String name, int count, String tag, long timestamp, double offset, long duration) {
        JarException jarException = new JarException();
        Hashtable<Object, Object> unused4 = new Hashtable<Object, Object>();
    }

    public void logDecodedMessage(String label, float scale, long timestamp, boolean enabled, float factor, double amount) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Manifest unused2 = new Manifest();

        // The innermost logDebugAndReturn runs first, and each result becomes the second argument
        // of the next call out. The outermost result is the tag for Log.d.
        Log.d(LogHelper.logDebugAndReturn("yLk|yGHFvGO", LogHelper.logDebugAndReturn("wgJQw", LogHelper.logDebugAndReturn("SjscMF", StringDecoder.decodeString("gnp~RFNQLl{sXP"), "Qm}"), "j\\foTSKs]GGme"), "vHFtliiEEKqch]"), StringDecoder.decodeString("NnJqGk^{yP["));
    }

    public String createEmptyString(int count, boolean enabled, double amount, long timestamp, long duration, String label, long delay) {
        // new String() makes a fresh empty instance on each call, so == against another empty
        // string is false even though equals is true.
        return new String();
    }

    public void logClockAgainstTimestamp(int count, boolean enabled, String label, double amount) {
        DecimalFormat decimalFormat = new DecimalFormat();

        // The reference time comes from MediaExtractorFactory.logTimestamp, not from the clock, so
        // the branch taken depends on that returned value versus the current time.
        long unused = MediaExtractorFactory.logTimestamp("j~mkzHutF", StringDecoder.decodeString("UKyRTOG"));
        if (System.currentTimeMillis() < unused) {
            Log.d(StringDecoder.decodeString("jTO~U]gqGOQ"), StringDecoder.decodeString("wYcN"));
        } else if (System.currentTimeMillis() == unused) {
            Log.d(StringDecoder.decodeString("goiMxu"), StringDecoder.decodeString("}y{hz^Q"));
        } else {
            Log.d(StringDecoder.decodeString("zzcLejgkMEOKv}J"), StringDecoder.decodeString("L{RieoJ[uJ"));
        }


    }

    /**
     * Prints the 3 by 4 product table twice in a row, six rows in all.
     */
    public void printMatrixTwice(double amount, double offset, long timestamp, long duration, boolean enabled) {
        final int rows = 3;
        final int cols = 4;
        int[][] unused6 = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                unused6[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(unused6[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int code = " ".charAt(k);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[k] = (char) code;
                }
                StringHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }
        // The second pass repeats the first with a fresh array and produces the same rows.
        final int rows2 = 3;
        final int cols2 = 4;
        int[][] unused7 = new int[rows2][cols2];
        for (int i = 0; i < rows2; i++) {
            for (int j = 0; j < cols2; j++) {
                unused7[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(unused7[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int code = " ".charAt(k);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[k] = (char) code;
                }
                StringHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Writes a single fixed debug entry.
     */
    public void logDateMessage(boolean enabled, String label) {
        Date unused1 = new Date();
        HashMap<Object, Object> unused0 = new HashMap<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();

        Log.d(StringDecoder.decodeString("Z{zS{eoGyxcnIK"), StringDecoder.decodeString("wPyRHkw"));
    }

    public void logMessage(int count) {
        Log.d(StringDecoder.decodeString("OceJQZYKLMQfuN"), StringDecoder.decodeString("vr~Flht]NLqsT"));
    }

    public void touchArrayListAndFormat(long timestamp) {
        ArrayList<Object> arrayList = new ArrayList<Object>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }

    public void logInfoMessage(String label, float scale, double amount, String name, String tag, long timestamp, double offset, String text) {
        Manifest manifest;
        manifest = new Manifest();
        ArrayList<Object> arrayList = new ArrayList<Object>();
        Date date = new Date();
        date = new Date();

        Log.d(StringDecoder.decodeString("UPeyKv|YHYipY"), StringDecoder.decodeString("GlJz"));
    }

    /**
     * Builds a two-character label with the same shift as the table separators. It then delegates
     * to logDateMessage with enabled set to false.
     */
    public void decodeAndLogDate(int index, int count, double amount, boolean enabled) {
        Manifest manifest = new Manifest();

        Date unused3 = new Date();

        char[] chars = new char[2];
        // Each of the two characters goes through DB.hW only if its code is in 33 to 127; a
        // negative result is raised by 94.
        for (int k = 0; k < 2; k++) {
            int code = "TS".charAt(k);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[k] = (char) code;
        }

        logDateMessage(false, new String(chars));
    }

    public void touchHashMap() {
        HashMap<Object, Object> unused5 = new HashMap<>();
    }

    public void touchDateAndList(boolean enabled, long timestamp, boolean visible, float scale, double amount, float factor, long duration) {
        Date date = new Date();
        Manifest manifest = new Manifest();
        ArrayList<Object> arrayList = new ArrayList<>();
    }
}
