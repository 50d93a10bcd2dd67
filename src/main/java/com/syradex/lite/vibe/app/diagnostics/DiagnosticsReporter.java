package com.syradex.lite.vibe.app.diagnostics;

import strings.StringDecoder;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.LogHelper;
import unnamed.StringHelper;

/**
 * Methods here create short-lived objects, compare clock readings and write to Log.d or
 * System.out. The class has no fields, so no call depends on an earlier one.
 */
public class DiagnosticsReporter {

    /**
     * Returns the current time. If building the 15-character message fails, that failure is
     * rethrown as a RuntimeException before any Date is created.
     */
    private Date currentStamp(boolean flag, boolean flag2, long time, String text, int count, int count2, String text2, float factor, boolean flag3) {
        // Declared outside the try so the loop below can use it. The try either sets it to 0 or
        // rethrows, so it is definitely assigned after the catch.
        int counter;
        try {
            char[] chars = new char[15];
            counter = 0;
            for (int k = 0; k < 15; k++) {
                int code = "rzPnmsFVWeZkZU{".charAt(k);
                // rotate printable ASCII within its 94-character range
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    // A negative value from DB.hW is raised by 94 before the code is re-based at
                    // 33.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[k] = (char) code;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Continues from the 0 set inside the try and runs 77 empty passes.
        for (; counter < 77; counter++) {
        }
        return new Date();
    }

    public void probeTimestamp(boolean flag, double value, long time, int count, int count2) {
        new ArrayList<String>();
        new Date();
        new Hashtable<String, String>();
        new HashMap<String, String>();
        // Arguments follow currentStamp's parameter order. The Date it returns is discarded.
        currentStamp(false, true, 2696L, StringDecoder.decodeString("}fpx|oL]L"), 9542, 3746, StringDecoder.decodeString("GKoUx"), -0.7141068F, false);
        for (int i = 0; i < 71; i++) {
        }
    }

    public void emptyCollections(boolean flag, double value, int count) {
        new ArrayList<String>();
        new SimpleDateFormat();
        new Hashtable<String, String>();
        new ArrayList<String>();
    }

    /**
     * Prints a 3x4 product table, one row per line. Row 1 is 1 2 3 4 and row 3 is 3 6 9 12.
     */
    public void printMatrix(float factor) {
        new HashMap<Integer, String>();
        new Manifest();
        new SimpleDateFormat();
        int[] dimensions = {3, 4};
        // Array.newInstance with {3, 4} creates an int[3][4], so the cast to int[][] holds.
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[row][col]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    // A space is code 32, below 33, so it skips the rotation and the separator
                    // stays a space.
                    int code = " ".charAt(k);
                    // rotate printable ASCII within its 94-character range
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[k] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            // Ends the row after its four cells.
            System.out.println();
        }
    }

    public void logDebugMessage(long time, double value, boolean flag, String text, boolean flag2, boolean flag3, String text2, int count, String text3) {
        new HashMap<String, String>();
        new Date();
        new ArrayList<String>();
        // The tag is the value LogHelper.logDebugAndReturn returns for its three arguments.
        Log.d(LogHelper.logDebugAndReturn("j{EWe", StringDecoder.decodeString("Xx]kZoFQRmJLeo"), "RzwFHsoRq~wfSu"), StringDecoder.decodeString("r~"));
    }

    public void logStatus(float factor, String text, boolean flag, String text2, String text3, int count, String text4, double value) {
        new HashMap<Double, String>();
        new JarException();
        new DecimalFormat();
        Log.d(StringDecoder.decodeString("nGyrfZFG"), StringDecoder.decodeString("iK\\LqZklXjh"));
    }

    /**
     * Picks one of three log lines by comparing fresh clock reads against startTime.
     */
    public void logClockCheck(double value, long time, double value2) {
        new Manifest();
        new JarException();
        new Date();
        long startTime = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so a backward clock adjustment between reads
        // can reach this branch.
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("YO^|SMHjYnEtMM"), StringDecoder.decodeString("sHeOhwneX}^"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("|jG"), StringDecoder.decodeString("F[~X"));
        } else {
            Log.d(StringDecoder.decodeString("wiJkhkoOz"), StringDecoder.decodeString("^K}c~gHGoo"));
        }
    }

    public void initTable(boolean flag, boolean flag2, int count, float factor, int count2, float factor2, String text, long time) {
        new Hashtable<String, String>();
    }

    public void sumUntilLimit(float factor, double value, boolean flag, int count, boolean flag2, boolean flag3, boolean flag4, float factor2) {
        new SimpleDateFormat();
        int i = 0;
        // The condition is constant, so j always starts at 1.
        for (int j = (true) ? 1 : 0; j <= 10; j++) {
            i += j;
            // The running total goes 1, 3, 6, so the loop stops at j = 3 and 6 is printed.
            if (i >= 5) break;
        }
        System.out.println(i);
    }

    public void logTimeAndCollections(boolean flag, int count, int count2, String text, String text2, String text3) {
        new ArrayList<String>();
        new HashMap<String, String>();
        new HashMap<Integer, String>();
        new HashMap<Character, Character>();
        new HashMap<Double, Double>();
        new HashMap<String, Long>();
        new HashMap<Long, Long>();
        new HashMap<Integer, Float>();
        new HashMap<String, Integer>();
        new Hashtable<Character, Character>();
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("}Y[wXFN"), StringDecoder.decodeString("|XGyhR{WQUEe{"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("MK[hNeyzPs|\\"), StringDecoder.decodeString("nv^Tc|Of{"));
        } else {
            Log.d(StringDecoder.decodeString("{|KvZMS]"), StringDecoder.decodeString("fpe~"));
        }
        Log.d(StringDecoder.decodeString("lwvzhR["), StringDecoder.decodeString("gvlEj}JjMNx"));
    }

    public void initBuffers(float factor, long time, int count, boolean flag, long time2, double value) {
        new ArrayList<Double>();
        new Manifest();
    }

    /**
     * The log line is written before the exception message is built, so it appears even if
     * building the message fails.
     */
    public void logAndRaise(float factor, boolean flag, long time, String text, boolean flag2, long time2, String text2, String text3, double value) {
        Log.d(LogHelper.logDebugAndReturn("[Klv", StringDecoder.decodeString("fZEMYTjeZU^"), "\\EnXqSrNM"), StringDecoder.decodeString("EUGcyFXfx|PXO"));
        try {
            new Exception(StringDecoder.decodeString("RxfxV^]HQqYJs"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logClockState(double value, long time, double value2, boolean flag, double value3, int count, int count2) {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("ef]yIjz"), StringDecoder.decodeString("yXye"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("MMJ[GnIQXjUKXG|"), StringDecoder.decodeString("UrE[}FSVT[Jv"));
        } else {
            Log.d(StringDecoder.decodeString("YU]x]OgRPLIiEUz"), StringDecoder.decodeString("U~zufLnP"));
        }
    }

    /**
     * Both exception messages are built before printTimeAndMatrix runs. A failure in either one
     * skips the table.
     */
    public void runChecks(boolean flag, boolean flag2, int count, String text, boolean flag3, float factor, double value, long time, double value2) {
        try {
            new Exception(StringDecoder.decodeString("FP}cU}gKwuETT"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            new Exception(StringDecoder.decodeString("pOoGlW"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        printTimeAndMatrix(0.0F, -4.437305991314292, 0.0);
    }

    /**
     * Prints the 3x4 product table between two rounds of clock-comparison logging.
     */
    public void printTimeAndMatrix(float factor, double value, double value2) {
        new Date();
        new HashMap<Float, String>();
        new Date();
        new Manifest();
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("NKcEyNp"), StringDecoder.decodeString("qHgXrF~V"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("\\IQe~RlvlJGSw"), StringDecoder.decodeString("GQ]KPFmNq^Hf"));
        } else {
            Log.d(StringDecoder.decodeString("vOVifqytnJRr"), StringDecoder.decodeString("OghYsrFwQY"));
        }
        int[] dimensions = {3, 4};
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[row][col]);
                char[] separator = new char[1];
                // The space (32) falls outside 33..127, so the separator stays a space.
                int code = " ".charAt(0);
                // rotate printable ASCII within its 94-character range
                if (code <= 127 && code >= 33) {
                    // Java's % keeps the dividend's sign, so the result can be negative. For '!'
                    // (33): 33 - 37 = -4, -4 % 94 = -4, -4 + 94 = 90, and 90 + 33 = 123.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
        // Second clock comparison, taken after the whole table has been printed.
        long laterTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < laterTime) {
            Log.d(StringDecoder.decodeString("^]Oykw]"), StringDecoder.decodeString("JcNm|En"));
        } else if (System.currentTimeMillis() == laterTime) {
            Log.d(StringDecoder.decodeString("sT"), StringDecoder.decodeString("h|OLNH"));
        } else {
            Log.d(StringDecoder.decodeString("~QWtwVcq]NNWM}m"), StringDecoder.decodeString("T\\"));
        }
    }

    public void initFormatters(String text, boolean flag) {
        new HashMap<Float, Character>();
        new DecimalFormat();
        new JarException();
    }

    private void placeholder(boolean val) {
    }
}
