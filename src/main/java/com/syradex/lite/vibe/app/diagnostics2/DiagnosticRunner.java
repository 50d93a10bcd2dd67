package com.syradex.lite.vibe.app.diagnostics2;

import FormatUtil.CharLoopHelper;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ConsoleHelper;
import unnamed.LogHelper;
import unnamed.MapHelper;
import unnamed.StringHelper;

/**
 * Each method prints fixed output to standard output or writes Android debug logs. None reads its
 * parameters, so results depend only on constants and the clock.
 */
public class DiagnosticRunner {
    public void printOddSums(boolean verbose, double checkpointIndex, double ratio, double scale, boolean enabled) {
        Throwable error = new JarException();
        ArrayList<Throwable> errors = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat();
        Throwable error2 = new JarException();
        SimpleDateFormat format2 = new SimpleDateFormat();
        int total = 0;
        // Only odd i add to the total, so the printed running sums are 1, 4, 9, 16 and 25. Each is
        // the square of how many odd numbers have been added.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }
    }

    public void printOddRunningSum(String tag, String label, long offset, double factor, int count, double scale) {
        int total = 0;
        for (int i = 0; i < 50; i++) {
            // noop
        }
        // This prints the same sequence as printOddSums, 1, 4, 9, 16 and 25. The empty loop before
        // it leaves total at zero.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }
    }

    private void printHashMapEntries(double threshold) {
        HashMap<Integer, String> map = new HashMap<>();
        StringBuilder builder;
        char[] cs;
        // The counter moves only by what the update call returns, and the loop stops once that
        // value reaches 10. The update runs after the body, so cs and builder are always assigned
        // before it reads them.
        for (int i = 0; i < 10; i = MapHelper.putAndAdvance(i, map, CharLoopHelper.buildLabel(cs, builder, i), i, 1)) {
            builder = new StringBuilder();
            cs = new char[3];
            // Rotate printable ASCII characters within the 33..126 range
            for (int j = 0; j < 3; j++) {
                int c = "Oi}".charAt(j);
                // Codes outside 33..127 are copied unchanged. Only codes inside the range are
                // shifted.
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    // A negative shift is raised by 94 once, and the +33 below puts the code back
                    // at or above 33.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[j] = (char) c;
            }
        }
        // Entries print in HashMap iteration order, which need not match insertion order.
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            System.out.println(entry);
        }
    }

    public void logEvent(long tag, float errorCode, String checkpoint, long score, double total, long window, double bias, long factor) {
        Throwable error = new JarException();
        Log.d(app.strings.StringDecoder.decodeString("soK}wGN"), app.strings.StringDecoder.decodeString("TZpXM[Z"));
    }

    public void noOp() {
    }

    /**
     * This returns a fresh Date made at return time, not any of the Dates created above.
     */
    public Date captureTimestamp(double delta, float limit, boolean enabled, long end, double delta2, long window, boolean tag, float errorCode, double remaining) {
        Throwable error = new JarException();
        DecimalFormat format = new DecimalFormat();
        Date stamp = new Date();
        DecimalFormat format2 = new DecimalFormat();
        Date start = new Date();
        Date checkpoint = new Date();
        Date end2 = new Date();
        Date startAgain = new Date();
        Date checkpointAgain = new Date();
        Date endAgain = new Date();
        Date startOnceAgain = new Date();
        long now = System.currentTimeMillis();
        // Each test reads the clock again, so exactly one of three logs runs. They cover the clock
        // moving backward, staying in the same millisecond, or moving forward.
        if (System.currentTimeMillis() < now) {
            Log.d(app.strings.StringDecoder.decodeString("wKicXL"), app.strings.StringDecoder.decodeString("zGGIo"));
        }
        else if (System.currentTimeMillis() == now) {
            Log.d(app.strings.StringDecoder.decodeString("]^Kx~]ehFV"), app.strings.StringDecoder.decodeString("kWT"));
        }
        else {
            Log.d(app.strings.StringDecoder.decodeString("nf"), app.strings.StringDecoder.decodeString("fJmq"));
        }
        for (int i = 0; i < 60; i++) {
            // noop
        }
        Log.d(app.strings.StringDecoder.decodeString("\\Q^xVVLSl]pr"), app.strings.StringDecoder.decodeString("sOUJEOt"));
        return new Date();
    }

    public void probeMap(long checkpoint, long counter, String tag) {
        Throwable error = new JarException();
        HashMap<String, Object> map = new HashMap<>();
    }

    public void createCollections(String flag, float score, double remaining, boolean selected, long limit, long counter, double limitBase, float acceptedCount) {
        Date stamp = new Date();
        Throwable error = new JarException();
        HashMap<?, ?> map = new HashMap<>();
        HashMap<?, ?>otherMap = new HashMap<>();
        HashMap<?, ?>thirdMap = new HashMap<>();
        HashMap<?, ?>map2 = new HashMap<>();
        Manifest manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
    }

    public void assertDecodedError() {
        Manifest manifest = new Manifest();
        ArrayList<Object> list = new ArrayList<>();
        ArrayList<Object> list2 = new ArrayList<>();
        Manifest manifest2 = new Manifest();
        int counter;
        // counter is read after the try. The compiler accepts this because the catch always
        // throws, so the loop is reached only when the try ran to its end.
        try {
            char[] cs = new char[15];
            counter = 0;
            // Rotate printable ASCII characters within the 33..126 range
            for (int i = 0; i < 15; i++) {
                int c = "M[ie[YcWROhc~jL".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String message = new String(cs);
            new Exception(message);
        } catch (Exception error) {
            // Any exception raised while building the message leaves as a wrapping
            // RuntimeException, so callers see no checked exception.
            throw new RuntimeException(error);
        }
        for (; counter < 41; counter++) {
            // noop
        }
    }

    public void throwDecodedError(int checkpointIndex) {
        try {
            char[] cs = new char[12];
            // Rotate printable ASCII characters within the 33..126 range
            for (int i = 0; i < 12; i++) {
                int c = "W[tsgItoflUq".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String message = new String(cs);
            new Exception(message);
            return;
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void runDelayedCheck(double checkpointIndex, double checkpointIndex2, long delta, String ratioLabel, String result, boolean enabled, long checkpoint, String threshold) {
        ArrayList<?> list = new ArrayList<>();
        HashMap<?, ?> map = new HashMap<>();
        ArrayList<?> list2 = new ArrayList<>();
        Throwable error = new JarException();
        try {
            char[] cs = new char[6];
            // Rotate printable ASCII characters within the 33..126 range
            for (int i = 0; i < 6; i++) {
                int c = "ZwPcTx".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String message = new String(cs);
            new Exception(message);
        } catch (Exception error2) {
            throw new RuntimeException(error2);
        }
        // This runs only if the message was built without an exception. logCheckpoint logs fixed
        // strings, so these argument values do not change its output.
        logCheckpoint(1436, 5932L, true, -2.0162315F, true);
    }

    public void logCheckpoint(int candidateLimit, long checkpoint, boolean valid, float score, boolean selected) {
        Log.d(app.strings.StringDecoder.decodeString("JmcpM"), app.strings.StringDecoder.decodeString("E]oz[z{WP"));
    }

    public void logClockSkew(long eligible, String batchRatioLabel, boolean candidateCount, int batch, float batchRatio, int rejectedLimit, String selectedFactor, long currentKey, long failureLabel) {
        Throwable successThreads = new JarException();
        HashMap<String, Object> workerCount = new HashMap<>();
        Manifest candidates = new Manifest();
        Hashtable<String, Object> selectableCandidates = new Hashtable<>();
        long now = System.currentTimeMillis();
        // This is the same three-way clock check as in captureTimestamp. Each branch reads the
        // clock afresh, and exactly one log runs.
        if (System.currentTimeMillis() < now) {
            Log.d(app.strings.StringDecoder.decodeString("nH"), app.strings.StringDecoder.decodeString("fmkkOicVZ~HR"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(app.strings.StringDecoder.decodeString("\\IWzr[rvXMY"), app.strings.StringDecoder.decodeString("wFyeSHnk"));
        } else {
            Log.d(app.strings.StringDecoder.decodeString("sl{FMWO"), app.strings.StringDecoder.decodeString("z|z{zJ|T"));
        }
        Log.d(app.strings.StringDecoder.decodeString("E\\LkKTY}{z[nl^g"), app.strings.StringDecoder.decodeString("pY|{zjwGmJNiGE"));
        for (int id = 0; id < 24; id++) {
            // noop
        }
    }

    public void logMessage(boolean factor, int candidateIndex, String selectedLabel, long enabled, String workerCountLabel, boolean boundary2, double desiredThreads2, double limitRatio, int failed) {
        Hashtable<String, Object> stage = new Hashtable<>();
        DecimalFormat enforceAttempts = new DecimalFormat();
        Throwable trueFlag = new JarException();
        Log.d(app.strings.StringDecoder.decodeString("Mx]SEEUGX"), app.strings.StringDecoder.decodeString("ORY}MVjcE"));
    }

    public void noOpFloats(float threshold, double limitBase, float score, double acceptedCount, double factor, float limit, String metricLabel, int window) {
    }

    public void printMatrixAndLists(double threshold2, double window, int error, long delta) {
        Throwable error2 = new JarException();
        // The grid has three rows of four cells, each (row+1)*(column+1). The last row prints 3 6
        // 9 12.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[i].length; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder cell = new StringBuilder().append(matrix[i][j]);
                char[] separator = new char[1];
                // Rotate printable ASCII characters within the 33..126 range
                for (int k = 0; k < 1; k++) {
                    // The separator source is a space, code 32, which is below 33. It passes
                    // through unshifted, so cells stay space-separated.
                    int c = " ".charAt(k);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    separator[k] = (char) c;
                }
                ConsoleHelper.printWithSuffix(separator, cell, out);
            }
            // This ends each row, so the output forms a 3 by 4 grid.
            System.out.println();
        }
        // The grid is fully printed before this block. An exception here is rethrown as a
        // RuntimeException and stops the list printing below.
        try {
            char[] cs = new char[11];
            // Rotate printable ASCII characters within the 33..126 range
            for (int i = 0; i < 11; i++) {
                int c = "qpXLE~][Zrg".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String message = new String(cs);
            new Exception(message);
        } catch (Exception error3) {
            throw new RuntimeException(error3);
        }

        ArrayList<String> list = new ArrayList<>();
        StringBuilder builder;
        char[] cs;
        // This uses the same update-call pattern as the map loop. The loop ends when the returned
        // counter reaches 10, and the body assigns cs and builder before the update reads them.
        for (int i = 0; i < 10; i = StringHelper.addAndAdvance(cs, builder, i, list, i, 1)) {
            builder = new StringBuilder();
            cs = new char[6];
            // Rotate printable ASCII characters within the 33..126 range
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[j] = (char) c;
            }
        }
        for (String item : list) {
            System.out.println(item);
        }
        // A second, separate list is built the same way and printed after the first.
        ArrayList<String> other = new ArrayList<>();
        StringBuilder otherBuilder;
        char[] otherChars;
        for (int i = 0; i < 10; i = StringHelper.addAndAdvance(otherChars, otherBuilder, i, other, i, 1)) {
            otherBuilder = new StringBuilder();
            otherChars = new char[6];
            // Rotate printable ASCII characters within the 33..126 range
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                otherChars[j] = (char) c;
            }
        }
        for (String item : other) {
            System.out.println(item);
        }
    }

    public void logJoinedTag(int count, boolean enabled, boolean verbose, double factor) {
        HashMap<String, Object> map = new HashMap<>();
        // The tag is joined from three pieces by LogHelper.concat before the log call.
        Log.d(LogHelper.combine("K]oouYMrXrF{w[", app.strings.StringDecoder.decodeString("LN{HNm"), "vVGlPJ{HvoMZM"), app.strings.StringDecoder.decodeString("ww^\\p|q]kioJVo"));
    }
}
