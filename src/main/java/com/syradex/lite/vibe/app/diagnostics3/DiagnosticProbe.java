/*
 * Holds a set of console and debug-log routines that build small integer tables, running sums and
 * character-shifted strings, then print them to System.out or send tag/message pairs through
 * Log.d. Log text always comes from StringDecoder.decodeString at run time. The string-building
 * loops get their text by shifting each character code in the printable range 33 to 127. Two of
 * those loops use the inline modulo-94 formula, and the rest use the result of DB.hW. The methods
 * share no state. Only a few call each other: reportOddSum runs printMatrix, raiseStartupError
 * runs spinDelay and logTimestamp, and printDecodedList runs allocateBuffer.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import strings.StringDecoder;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ConsolePrinter;
import unnamed.ListFiller;
import unnamed.MapFiller;

/**
 * Has no fields, so every method works only with its own locals and arguments, and calls may come
 * in any order.
 */
public class DiagnosticProbe {

    // Prints the running sum of the odd numbers from 1 to 10.
    public void reportOddSum(double sampleValue, long startTime, long endTime, float ratio, boolean enabled) {
        new Manifest();
        // Tag and message are both produced by StringDecoder at run time, so the logged text
        // cannot be read from this source.
        Log.d(StringDecoder.decodeString("gl]v^O{tNT}"), StringDecoder.decodeString("om~woWrcRUtE"));

        // The sum grows over i = 1, 3, 5, 7, 9, so the lines printed are 1, 4, 9, 16 and 25.
        int oddSum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                oddSum += i;
                System.out.println(oddSum);
            }
        }
        // printMatrix reads none of its parameters, so these literal arguments do not change the
        // grid it prints.
        printMatrix(false, 3402L, -0.4457419657133668, 0.5930550722181911, 3154L, -1.3995994F);
        for (int i = 0; i < 40; i++) {
        }
    }

    /**
     * Builds a Date and an Exception without throwing the Exception, then writes one debug log
     * line; none of the arguments are read.
     */
    public void logTimestamp(long timestamp, boolean flagA, boolean flagB, float ratio, boolean flagC) {
        Date baseTime = new Date();

        try {
            new Exception(StringDecoder.decodeString("VP|{VvH^m"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Log.d(StringDecoder.decodeString("JLFSHfm"), StringDecoder.decodeString("iNyscfX\\vlvVMmY"));
    }

    // Prints a 3x4 multiplication grid.
    public void printMatrix(boolean flag, long count, double ratioA, double ratioB, long limit, float scale) {
        Map<String, Integer> tempMap1 = new HashMap<String, Integer>();
        Map<String, Integer> tempMap2 = new HashMap<String, Integer>();
        Map<String, Integer> tempMap3 = new HashMap<String, Integer>();
        Map<String, Integer> tempMap4 = new HashMap<String, Integer>();
        Map<String, Integer> tempMap5 = new HashMap<String, Integer>();
        new Hashtable<>();
        new SimpleDateFormat();

        try {
            char[] chars = new char[9];
            // Rotate the printable ASCII characters of the text.
            for (int i = 0; i < 9; i++) {
                int c = "rxZV|q~[V".charAt(i);
                // Codes outside 33 to 127 skip the shift and are copied unchanged.
                if (c <= 127 && c >= 33) {
                    // Java's % keeps the sign of the dividend, so codes below 37 give a negative
                    // remainder, and adding 94 lifts it back. For example, code 33 gives -4, then
                    // 90, and then 90 + 33 = 123.
                    int shifted = (c - 37) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            // The Exception is only constructed, not thrown. The catch rewraps anything raised
            // inside the block as a RuntimeException.
            new Exception(new String(chars));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Each cell holds (row + 1) * (col + 1), so the three printed rows are 1 2 3 4, 2 4 6 8
        // and 3 6 9 12.
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];
                // A space has code 32, which fails the 33 lower bound, so the separator stays a
                // space.
                int c = " ".charAt(0);
                if (c <= 127 && c >= 33) {
                    int shifted = (c - 37) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                separator[0] = (char) c;
                // ConsolePrinter.printJoined receives the separator, the cell text and the stream.
                // The exact layout of each cell is decided there.
                ConsolePrinter.printJoined(separator, builder, out);
            }
            // Ends the row after its four cells.
            System.out.println();
        }

        Log.d(StringDecoder.decodeString("{HGlYWyepo"), StringDecoder.decodeString("r^G{E~{t|c]x^i"));
    }

    /**
     * Prints a list of built strings and returns a new Thread that has not been started, so the
     * caller must call start(). The parameters are not read.
     */
    public Thread newWorkerThread(boolean flag, double ratio, long count, String label) {
        ArrayList<String> tempEntries = new ArrayList<String>();
        // The loop has no increment of its own. i moves only by the value appendAndAdd returns, so
        // the loop stops only once that value reaches 10.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            // Rotate the printable ASCII characters of the text.
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    // DB.hW receives the code and the constants 33, 4 and 94. A negative result is
                    // lifted by 94 before the 33 offset is added.
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            i = ListFiller.appendAndAdd(chars, builder, i, tempEntries, i, 1);
        }
        // An ArrayList keeps insertion order, so the entries print in the order appendAndAdd added
        // them.
        for (String temp : tempEntries) {
            System.out.println(temp);
        }

        return new Thread();
    }

    /**
     * Compares fresh clock readings against one baseline and logs one of three decoded messages;
     * the parameters are not read.
     */
    public void checkClockMonotonic(long startMillis, String label, boolean flag, float ratio, int count, float limit) {
        DecimalFormat decimalFormat = new DecimalFormat();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        JarException jarException = new JarException();
        JarException jarException1 = new JarException();
        JarException jarException2 = new JarException();
        JarException jarException3 = new JarException();
        JarException jarException4 = new JarException();
        JarException jarException5 = new JarException();
        JarException jarException6 = new JarException();
        JarException jarException7 = new JarException();
        JarException jarException8 = new JarException();
        DecimalFormat decimalFormat1 = new DecimalFormat();

        long now1 = System.currentTimeMillis();

        // Each branch test calls currentTimeMillis again, so the else-if compares a later reading
        // than the if did.
        if (System.currentTimeMillis() < now1) {
            Log.d(StringDecoder.decodeString("jV{{rsZIFozwG"), StringDecoder.decodeString("Tgqs]tNN"));
        } else if (System.currentTimeMillis() == now1) {
            Log.d(StringDecoder.decodeString("NRU"), StringDecoder.decodeString("miJoNM[yk"));
        } else {
            // This branch is reached when the later reading is already past now1.
            Log.d(StringDecoder.decodeString("W|"), StringDecoder.decodeString("jJ"));
        }
    }

    public void warmUpManifests(String first, String second, String third, boolean flagA, boolean flagB, long stamp) {
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new DecimalFormat();
    }

    /**
     * Runs spinDelay, then logTimestamp, then builds a shifted-text Exception, in that order. All
     * three calls return nothing, so the order affects only the log sequence.
     */
    private void raiseStartupError() {
        new SimpleDateFormat();
        spinDelay(0.0F, 6.899568F, -2.4482691F, 7169L, 5282L, 192L);
        logTimestamp(8524L, false, false, 1.014341F, true);

        try {
            char[] chars = new char[12];
            // Rotate the printable ASCII characters of the text.
            for (int i = 0; i < 12; i++) {
                int c = "hfJYUVXquj^T".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            // The Exception is only constructed; the catch rewraps anything thrown while building
            // it.
            new Exception(new String(chars));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void warmUpExceptions(double ratio, String label, boolean flag) {
        JarException e1 = new JarException();
        JarException e2 = new JarException();
        JarException e3 = new JarException();
        JarException e4 = new JarException();
        JarException e5 = new JarException();
        JarException e6 = new JarException();
        JarException e7 = new JarException();
        JarException e8 = new JarException();
    }

    /**
     * Builds a six-character name, passes it to allocateBuffer, then fills a list with built
     * strings and prints each one.
     */
    public void printDecodedList(boolean flag) {
        new ArrayList<>();
        char[] name = new char[6];
        // Rotate the printable ASCII characters of the text.
        for (int i = 0; i < 6; i++) {
            int c = "krtHZi".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            name[i] = (char) c;
        }
        // allocateBuffer only creates a local list, so the name and numbers passed here have no
        // effect on later output.
        allocateBuffer(false, new String(name), 7174L, true, false, 3943, 1587L, 2140L);
        ArrayList<String> tempEntries = new ArrayList<String>();
        // i advances only through appendAndAdd's return value, as in newWorkerThread.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            i = ListFiller.appendAndAdd(chars, builder, i, tempEntries, i, 1);
        }
        for (String temp : tempEntries) {
            System.out.println(temp);
        }

    }

    public void warmUpFormatters(String label) {
        List<String> words = new ArrayList<String>();
        DecimalFormat df = new DecimalFormat();
        SimpleDateFormat sdf = new SimpleDateFormat();
    }

    public void warmUpDecimalFormats(float first, float second, double ratio, int count, boolean flag, String label, boolean flagB, int level) {
        DecimalFormat decimalFormat = new DecimalFormat();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();

    }

    public void warmUpLists() {
        // Creates a list and does nothing with it.
        List<String> tempList = new ArrayList<String>();
    }

    /**
     * Writes one debug log line. code, flag and label are not read.
     */
    public void logStatus(int code, boolean flag, String label) {

        Log.d(StringDecoder.decodeString("}fIj}X^"), StringDecoder.decodeString("m[GcH}RXK"));
    }

    public void idleHook(float value) {
    }

    /**
     * Runs 65 empty iterations and reads none of its parameters.
     */
    public void spinDelay(float startValue, float endValue, float stepValue, long firstCount, long secondCount, long thirdCount) {
        for (int i = 0; i < 65; i++) {

        }
    }

    public void allocateBuffer(boolean flag, String name, long size, boolean flagA, boolean flagB, int count, long offset, long limit) {
        List<String> tempNames = new ArrayList<String>();
    }

    // Prints odd sums, logs depending on the clock, then fills a map and prints its entries.
    public void dumpTimingMap(String name, int count, double ratio, boolean flag, String label, boolean flagB, float scale, float offset) {


        // Same odd-number running sum as reportOddSum: it prints 1, 4, 9, 16 and 25.
        int total = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }

        // Every comparison below takes a new clock reading against this one baseline.
        long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) {
            Log.d(StringDecoder.decodeString("ferYPfG[Fuvu"), StringDecoder.decodeString("VQXwInXlVmiI"));
        } else if (System.currentTimeMillis() == baseline) {
            Log.d(StringDecoder.decodeString("QMV{US]"), StringDecoder.decodeString("}MK"));
        } else {
            Log.d(StringDecoder.decodeString("SGK"), StringDecoder.decodeString("HXf[JgHj"));
        }

        // A raw HashMap, so keys and values are whatever buildKey and putAndAdvance supply.
        HashMap timingMap = new HashMap<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[3];
            // Rotate the printable ASCII characters of the text.
            for (int j = 0; j < 3; j++) {
                int c = "Oi}".charAt(j);
                if (c <= 127 && c >= 33) {
                    int shifted = (c - 37) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            // buildKey makes the key from the shifted chars and i. putAndAdvance stores it and
            // returns the next i, which is the loop's only way forward.
            i = MapFiller.putAndAdvance(i, timingMap, CharLoopHelper.buildKey(chars, builder, i), i, 1);
        }
        // HashMap iteration order is unspecified, so the entries may print in a different order
        // from the one they were inserted in.
        Iterator iterator = timingMap.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }
}
