package com.syradex.lite.vibe.app.diagnostics;

import app.strings.ReviewConfig;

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
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.MapCounter;
import unnamed.StringHelper;

/** Reports diagnostics through Log.d and System.out. */
public class DiagnosticsReporter {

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
        try {
            // A character decoding failure surfaces as a RuntimeException wrapping the cause, so
            // callers never handle a checked exception here.
            char[] chars = new char[13];
            for (int k = 0; k < 13; k++) {
                // The loop bound 13 must equal the literal's length. A shorter literal throws
                // StringIndexOutOfBoundsException, which the catch rethrows wrapped.
                int ch = "GqJvHYqL[VE|x".charAt(k);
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
            // The exception is only constructed, not thrown, so the method returns normally once
            // decoding completes.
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
        try {
            char[] chars = new char[9];
            // The loop bound 9 must match the literal's length, or charAt throws and the catch
            // rethrows it wrapped.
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
        return new SimpleDateFormat();
    }

    /** Logs how the clock compares with a start time. */
    public void logClockOrder(long threadId, String message, int actionCount, boolean enabled, double sendSpeedChange, double sendThreshold, String tag, float sendCycleEnable)
    {
        // Every branch reads the clock again instead of reusing one sample, so each comparison may
        // see a different time.
        long start = System.currentTimeMillis();
        // This branch runs only if the wall clock stepped backwards after start was taken, for
        // example through a manual or network time change.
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

        // The grid is a 3 by 4 multiplication table. The row for i = 1 holds 2 4 6 8, and the last
        // row holds 3 6 9 12.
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
                    // A space is code 32, below the 33..127 range, so it bypasses the shift and
                    // every value is followed by exactly one space.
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
            // Ends each row of four values. Without it, all twelve values would run onto one line.
            System.out.println();
        }
    }

    /** Creates throwaway objects and runs verifyChannel. */
    public void runVerification(int value, double average)
    {
        Date date = new Date();
        JarException ex = new JarException();
        JarException ex2 = new JarException();
        verifyChannel(true);
    }

    /** Prints a simple 2D grid. */
    public void printGridCopy(long sendMeasurePeriod, boolean currentScanningEnable, int currentScanningDelay)
    {
        ArrayList<String> onChangeQueue = new ArrayList<String>();
        JarException ex = new JarException();

        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                // Same table as printGrid: cell (i, j) is (i + 1) * (j + 1), so the values range
                // from 1 to 12.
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
        // new String() returns a fresh empty instance, so comparing it with "" using == is false.
        // Use equals or isEmpty.
        return new String();
    }

    /** Fills a map with ten decoded keys and prints its entries. */
    public String dumpMap(double recalculationCycleStep, int sendTimes, int connectivitySpeedLoopTime, long onChangeMin, int onChangeMax, long clockPeriod, boolean onChangeEnable, String tag)
    {
        JarException ex = new JarException();
        DecimalFormat form = new DecimalFormat();
        HashMap<String, String> calculationMap = new HashMap<String, String>();
        Manifest mf = new Manifest();

        HashMap map = new HashMap<>();

        // The loop has no increment of its own. i moves only by what putAndAdvance returns, so the
        // loop ends only if that value eventually reaches 10.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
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
        // HashMap iteration order is unspecified, so entries print in hash order rather than
        // insertion order.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }
        return new String();
    }

    /** Creates throwaway objects and logs a startup message. */
    public void logStartup(long secondDataTime, double secondDataTimeDiff, String clockSource, long firstDataTime)
    {
        Hashtable<String, String> startupInfo = new Hashtable<String, String>();
        Hashtable<String, String> previousInfo = new Hashtable<String, String>();
        Manifest mf = new Manifest();
        for (int i = 0; i < 29; i++) { }
        Log.d(ReviewConfig.decode("hJyFmLMsS[PTF"), ReviewConfig.decode("E\\xKxYsmVMS^Gr"));
    }

    /** Counts up to 90. */
    public void waitLoop(int loopCount, String message, int actionCount)
    {
        HashMap<String, String> map =new HashMap<String, String>();
        Hashtable<String, String> values = new Hashtable<String, String>();

        int counter = 0;
        while (counter < 90) {
            counter++;
        }
    }

    /** Runs simple example code. */
    public void runSequence(String path, long versionCode, float totalCpuSpendTime, double averageBatteryLevel, float batteryLevelChange)
    {
        JarException ex = new JarException();
        SimpleDateFormat fmt = new SimpleDateFormat();
        Log.d(ReviewConfig.decode("Krsh~Nk"), ReviewConfig.decode("RHgGofMs"));

        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                // Same multiplication table as printGrid, with values 1 to 12 in three rows of
                // four.
                grid[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[i][j]);
                char[] separator = new char[1];
                // A space (32) never enters the rotation branch below, so the separator stays a
                // space.
                int ch = " ".charAt(0);
                // rotate printable ASCII back by 4
                if (ch <= 127 && ch >= 33) {
                    // Subtracting 37 and adding 33 back is a net shift of minus 4. For example,
                    // 'A' (65) becomes 28, stays 28 after % 94, and ends as 61 ('=').
                    ch -= 37;
                    int shifted = ch % 94;
                    // Java's % keeps the sign of the dividend, so inputs 33..36 yield -4..-1 here.
                    // Adding 94 wraps them to the top of the range, for example 33 becomes 123.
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

        int sum = 0;
        // The running sum goes 1, 3, 6, so the loop breaks at i = 3 and prints 6, not the full
        // total of 55.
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

        // Only 1, 3 and 5 pass the odd test, so three lines are printed.
        int numbers[] = new int[]{1,2,3,4,5};
        for (int i = 0; i < 5; i++) {
            if ((numbers[i] % 2)!=0) System.out.println(numbers[i]);
        }
    }
}
