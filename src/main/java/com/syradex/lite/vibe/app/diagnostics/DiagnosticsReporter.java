/*
 * Emits fixed diagnostic output. Methods construct short-lived library objects such as dates,
 * formatters, maps and manifests, then write debug lines with Log.d or print a 3x4 table of
 * products and small sums to System.out. Debug tags and messages come from
 * StringDecoder.decodeString, ReviewConfig.decode or LogHelper. Results depend only on literals
 * and the clock, and the class keeps no fields, so calls share no state. Three methods chain to
 * others: probeTimestamp calls currentStamp, runChecks calls printTimeAndMatrix, and
 * runVerification calls verifyChannel. Several methods build a message by rotating each character
 * of a literal, and any exception from that work is rethrown as a RuntimeException.
 */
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
import app.strings.ReviewConfig;
import FormatUtil.CharLoopHelper;
import java.util.Iterator;
import unnamed.MapCounter;

/**
 * Has no fields and no constructor of its own, so any instance behaves like any other and methods
 * can be called in any order. Only the three chained calls fix an order within a single call.
 */
public class DiagnosticsReporter {

    /**
     * Returns a new Date holding the wall-clock time at the moment of return. Before that, it
     * builds a 15-character message from the literal below, one character at a time.
     */
    private Date currentStamp(boolean flag, boolean flag2, long time, String text, int count, int count2, String text2, float factor, boolean flag3) {
        int counter;
        try {
            // The array length matches the literal's 15 characters, so the loop fills every slot
            // and charAt never runs past the end.
            char[] chars = new char[15];
            counter = 0;
            for (int k = 0; k < 15; k++) {
                // A character outside 33..127, such as a space (32), skips the branch below and is
                // stored unchanged.
                int code = "rzPnmsFVWeZkZU{".charAt(k);
                // rotate printable ASCII within its 94-character range
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    // A negative result is lifted by one 94-wide cycle before 33 is added back, so
                    // the stored code does not fall below the printable range.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[k] = (char) code;
            }
            String message = new String(chars);
            // The message becomes the detail text of an Exception object; the catch below runs
            // only if something in this block throws.
            new Exception(message);
        } catch (Exception e) {
            // Wrapping in RuntimeException lets a checked failure escape without a throws clause,
            // and callers see the original as the cause.
            throw new RuntimeException(e);
        }
        // counter was set to 0 inside the try block. The catch always rethrows, so Java treats
        // counter as assigned here, and the loop counts from 0 up to 77.
        for (; counter < 77; counter++) {
        }
        return new Date();
    }

    /**
     * Builds a few short-lived collections, then calls currentStamp with fixed arguments and does
     * not keep the returned Date. Its one observable effect is an exception that currentStamp may
     * raise.
     */
    public void probeTimestamp(boolean flag, double value, long time, int count, int count2) {
        new ArrayList<String>();
        new Date();
        new Hashtable<String, String>();
        new HashMap<String, String>();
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
     * Prints a 3-row, 4-column table of products to System.out, one row per output line.
     */
    public void printMatrix(float factor) {
        new HashMap<Integer, String>();
        new Manifest();
        new SimpleDateFormat();
        int[] dimensions = {3, 4};
        // Array.newInstance with dimensions {3, 4} yields an int[3][4] typed as Object, hence the
        // cast. Every cell starts at 0 until written below.
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Each cell is the product of the 1-based row and column. For example, row index 2
                // and column index 3 give 3 * 4 = 12, the largest value, and the first row holds
                // 1, 2, 3, 4.
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[row][col]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The source char is a space (32), below 33, so the branch is skipped and the
                    // separator passed on is a single space.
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
                // StringHelper.printToStream receives the separator, the builder holding this
                // cell's number, and System.out.
                StringHelper.printToStream(separator, builder, out);
            }
            // Ends the row after all four cells, giving three lines for the whole table.
            System.out.println();
        }
    }

    /**
     * Writes one debug line. Its tag is whatever LogHelper.logDebugAndReturn returns for the three
     * strings it is given, and StringDecoder decodes its message.
     */
    public void logDebugMessage(long time, double value, boolean flag, String text, boolean flag2, boolean flag3, String text2, int count, String text3) {
        new HashMap<String, String>();
        new Date();
        new ArrayList<String>();
        Log.d(LogHelper.logDebugAndReturn("j{EWe", StringDecoder.decodeString("Xx]kZoFQRmJLeo"), "RzwFHsoRq~wfSu"), StringDecoder.decodeString("r~"));
    }

    public void logStatus(float factor, String text, boolean flag, String text2, String text3, int count, String text4, double value) {
        new HashMap<Double, String>();
        new JarException();
        new DecimalFormat();
        // Logs a fixed tag and message, both produced by StringDecoder.decodeString at call time.
        Log.d(StringDecoder.decodeString("nGyrfZFG"), StringDecoder.decodeString("iK\\LqZklXjh"));
    }

    public void logClockCheck(double value, long time, double value2) {
        new Manifest();
        new JarException();
        new Date();
        // System.currentTimeMillis is wall-clock time, so a later reading is lower only if the
        // system clock is moved back. That is the one way the first branch below is taken.
        long startTime = System.currentTimeMillis();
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
        // The condition (true) ? 1 : 0 is always 1, so j runs from 1. The sum goes 1, 3, 6, and
        // the loop breaks at j = 3, the first time i reaches 5 or more.
        for (int j = (true) ? 1 : 0; j <= 10; j++) {
            i += j;
            if (i >= 5) break;
        }
        // Prints 6 on every call, since the sums above are fixed.
        System.out.println(i);
    }

    /**
     * Builds a set of empty maps and tables, logs one of three clock-comparison lines, then logs
     * one more fixed line, so each call writes exactly two debug lines.
     */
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
        // Same three-way clock comparison as logClockCheck, with a different decoded tag and
        // message in each branch.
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
     * Logs first, so the debug line is written even when the exception step below fails.
     */
    public void logAndRaise(float factor, boolean flag, long time, String text, boolean flag2, long time2, String text2, String text3, double value) {
        Log.d(LogHelper.logDebugAndReturn("[Klv", StringDecoder.decodeString("fZEMYTjeZU^"), "\\EnXqSrNM"), StringDecoder.decodeString("EUGcyFXfx|PXO"));
        try {
            // The decoded text only becomes the detail message of an Exception object; a failure
            // during decoding leaves through the catch as a RuntimeException.
            new Exception(StringDecoder.decodeString("RxfxV^]HQqYJs"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes exactly one of three debug lines, chosen by how two fresh clock readings compare with
     * startTime; no objects are built first.
     */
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
     * Decodes two exception messages in turn, each guarded so that a failure becomes a
     * RuntimeException, then prints through printTimeAndMatrix. A failure in either step stops the
     * grid from printing.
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
        // Reached only after both decode steps finish without throwing.
        printTimeAndMatrix(0.0F, -4.437305991314292, 0.0);
    }

    /**
     * Logs one clock-comparison line, prints the 3x4 product table, then logs a second comparison
     * against a fresh start time, so the two log lines bracket the printed grid.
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
                // The separator source is a space (32), outside 33..127, so it is stored as-is.
                int code = " ".charAt(0);
                // rotate printable ASCII within its 94-character range
                if (code <= 127 && code >= 33) {
                    // Subtracting 37 subtracts the base 33 and a shift of 4 in one step. Java's %
                    // keeps the sign of the dividend, so for '!' (33) the remainder is -4, the
                    // fix-up makes it 90, and the stored code is 123.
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
        // A new start time is taken after printing, so this comparison does not span the grid
        // work; it reads the clock in the same three-way pattern as before.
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

    /** Reports diagnostics through Log.d and System.out. */

    /** Creates a throwaway table. */
    private void logTable(boolean scanningPeriodChanged, double cachedSize)
    {
        Hashtable<String, String> values = new Hashtable<String, String>();
    }

    /** Builds throwaway collections and an exception from a decoded message. */
    public void checkCode(String pidName, boolean isConnected, float lastObservedDistance, long pid, String processName, float distance, long sendTimeMillis, int distanceDelta)
    {
        HashMap<String, String> map =new HashMap<String, String>();

        ArrayList<String> onChangeQueue = new ArrayList<String>();
        // Same build-a-message pattern as currentStamp, here over a 13-character literal; the map
        // and list created above take no part in it.
        try {
            char[] chars = new char[13];
            for (int k = 0; k < 13; k++) {
                int ch = "GqJvHYqL[VE|x".charAt(k);
                // decode printable ASCII characters
                if (ch <= 127 && ch >= 33) {
                    // A space or any other char under 33 never reaches this call and is stored
                    // unchanged.
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Creates a throwaway manifest and date. */
    public void touchManifest(String oldVersion, String path, boolean isSameVersion)
    {
        Manifest mf = new Manifest();
        Date date = new Date();
    }

    /** Builds throwaway objects and an exception from a decoded message. */
    public void verifyChannel(boolean isCharging)
    {
        Date creation = new Date();
        HashMap<String, String> map = new HashMap<String, String>();
        Date date = new Date();
        // Nine characters are rotated into the message. Any failure while doing so surfaces as a
        // RuntimeException, which runVerification passes on to its caller.
        try {
            char[] chars = new char[9];
            for (int k = 0; k < 9; k++) {
                int ch = "eo[zc}c}t".charAt(k);
                // decode printable ASCII characters
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Creates the temporary object. */
    public Object createMarker(double sendSpeedDiff)
    {
        JarException ex = new JarException();
        SimpleDateFormat fmt = new SimpleDateFormat();
        // Each call returns a distinct Object, so a result equals only itself under Object.equals.
        return new Object();
    }

    /** Creates throwaway collections. */
    public void prepareBuffers(long firstDataTime, long connectivityTime, long storageTime, String tag)
    {
        HashMap<String, String> map =new HashMap<String, String>();

        ArrayList<String> onChangeQueue = new ArrayList<String>();
    }

    /** Returns a SimpleDateFormat object. */
    public SimpleDateFormat createFormatter(float currentSendSpeed, boolean isCharging)
    {
        Manifest mf = new Manifest();
        DecimalFormat form = new DecimalFormat();
        Date date = new Date();
        JarException ex = new JarException();
        // A new SimpleDateFormat built with no arguments uses the default pattern and the default
        // locale at call time, and each call gets its own instance.
        return new SimpleDateFormat();
    }

    /** Logs how the clock compares with a start time. */
    public void logClockOrder(long threadId, String message, int actionCount, boolean enabled, double sendSpeedChange, double sendThreshold, String tag, float sendCycleEnable)
    {
        // Same three-way clock comparison as logClockCheck, but ReviewConfig.decode supplies the
        // tags and messages instead of StringDecoder.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(ReviewConfig.decode("UZ\\mIEYQ\\q"), ReviewConfig.decode("^^he]LM"));
        }
        else if (System.currentTimeMillis() == start) {
            Log.d(ReviewConfig.decode("ZXQtMX[rre"), ReviewConfig.decode("HpwmiljPG"));
        }
        else {
            Log.d(ReviewConfig.decode("PPg~f"), ReviewConfig.decode("{IwTF~[H|"));
        }
    }

    /** Prints a simple 2D grid. */
    public void printGrid(int sendMinimum, int connectedTime)
    {
        JarException ex = new JarException();

        // A plain new int[3][4] gives the same shape, the same zero-filled cells and the same
        // printed products as the Array.newInstance form in printMatrix.
        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                grid[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The space (32) stays a space, since only codes in 33..127 enter the branch.
                    int ch = " ".charAt(k);
                    // decode printable ASCII characters
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    /** Creates throwaway objects and runs verifyChannel. */
    public void runVerification(int value, double average)
    {
        Date date = new Date();
        JarException ex = new JarException();
        JarException ex2 = new JarException();
        // Any RuntimeException from verifyChannel propagates unchanged, since no handler surrounds
        // the call.
        verifyChannel(true);
    }

    /** Prints a simple 2D grid. */
    public void printGridCopy(long sendMeasurePeriod, boolean currentScanningEnable, int currentScanningDelay)
    {
        ArrayList<String> onChangeQueue = new ArrayList<String>();
        JarException ex = new JarException();

        // Same 3x4 product table as printGrid: its rows hold 1 2 3 4, 2 4 6 8 and 3 6 9 12, and
        // each cell goes to StringHelper with a space separator.
        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                grid[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int ch = " ".charAt(k);
                    // decode printable ASCII characters
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    /** Logs a message and returns an empty string. */
    public String emptyLog(boolean messageAdded, long rateWhenTooSlow)
    {
        ArrayList<String> onChangeQueue = new ArrayList<String>();
        Log.d(ReviewConfig.decode("zz}"), ReviewConfig.decode("Q]~MinG{MI"));
        // new String() is empty but a distinct object on each call, so comparing it with "" by ==
        // gives false; equals or isEmpty compare by content.
        return new String();
    }

    /** Fills a map with ten decoded keys and prints its entries. */
    public String dumpMap(double recalculationCycleStep, int sendTimes, int connectivitySpeedLoopTime, long onChangeMin, int onChangeMax, long clockPeriod, boolean onChangeEnable, String tag)
    {
        JarException ex = new JarException();
        DecimalFormat form = new DecimalFormat();
        HashMap<String, String> calculationMap = new HashMap<String, String>();
        Manifest mf = new Manifest();

        // A raw HashMap, so keys and values go in as Object and come back as Object.
        HashMap map = new HashMap<>();

        // The loop header has no update clause. i advances only by the value
        // MapCounter.putAndAdvance returns, so the loop ends once that value reaches 10.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            // A fresh 3-character key source is rotated on each pass, then handed, together with a
            // new builder and the current i, to CharLoopHelper.buildKey.
            char[] chars = new char[3];
            for (int k = 0; k < 3; k++) {
                int ch = "Oi}".charAt(k);
                // decode printable ASCII characters
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            i = MapCounter.putAndAdvance(i, map, CharLoopHelper.buildKey(chars, builder, i), i, 1);
        }
        // HashMap iteration order is unspecified, so the printed entries, each shown through
        // Map.Entry's toString, need not follow insertion order.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }
        // Returns an empty string; the map contents go only to System.out.
        return new String();
    }

    /** Creates throwaway objects and logs a startup message. */
    public void logStartup(long secondDataTime, double secondDataTimeDiff, String clockSource, long firstDataTime)
    {
        Hashtable<String, String> startupInfo = new Hashtable<String, String>();
        Hashtable<String, String> previousInfo = new Hashtable<String, String>();
        Manifest mf = new Manifest();
        for (int i = 0; i < 29; i++) { }
        // Writes one debug line, with tag and message decoded by ReviewConfig at call time.
        Log.d(ReviewConfig.decode("hJyFmLMsS[PTF"), ReviewConfig.decode("E\\xKxYsmVMS^Gr"));
    }

    /** Counts up to 90. */
    public void waitLoop(int loopCount, String message, int actionCount)
    {
        HashMap<String, String> map =new HashMap<String, String>();
        Hashtable<String, String> values = new Hashtable<String, String>();

        int counter = 0;
        // counter ends at 90; the map and table above stay empty.
        while (counter < 90) {
            counter++;
        }
    }

    /** Runs simple example code. */
    public void runSequence(String path, long versionCode, float totalCpuSpendTime, double averageBatteryLevel, float batteryLevelChange)
    {
        JarException ex = new JarException();
        SimpleDateFormat fmt = new SimpleDateFormat();
        // The log line is written before any printing, so in combined output it comes ahead of the
        // grid and the sum.
        Log.d(ReviewConfig.decode("Krsh~Nk"), ReviewConfig.decode("RHgGofMs"));

        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                grid[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[i][j]);
                char[] separator = new char[1];
                int ch = " ".charAt(0);
                // rotate printable ASCII back by 4
                if (ch <= 127 && ch >= 33) {
                    // Same combined shift as in printTimeAndMatrix, since 37 is the base 33 plus
                    // 4; a space never reaches this line.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                separator[0] = (char) ch;
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }

        // Same early-exit sum as sumUntilLimit: 1, then 3, then 6, which is at least 5 and stops
        // the loop, so 6 is printed.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) break;
        }
        System.out.println(sum);
    }

    /** Prints a simple 2D grid, then the odd numbers up to 5. */
    public void printGridAndOdds(int currentScanningPeriod, boolean currentScanningEnable, long currentScanningPeriod2, float currentScanningMin, long sendTimeMilis, long scanTimeMillis, float sendThreshold, boolean onChangeEnable)
    {
        DecimalFormat form = new DecimalFormat();
        Date date = new Date();

        // Prints the 3x4 product table first, one line per row, then the odd entries of a
        // five-element array.
        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                grid[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int ch = " ".charAt(k);
                    // decode printable ASCII characters
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }

        int numbers[] = new int[]{1,2,3,4,5};
        for (int i = 0; i < 5; i++) {
            // An element is odd when its remainder by 2 is non-zero, so 1, 3 and 5 are printed,
            // each on its own line.
            if ((numbers[i] % 2)!=0) System.out.println(numbers[i]);
        }
    }
}
