package com.syradex.lite.vibe.app.diagnostics;

import app.strings.ReviewConfig;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.Manifest;

import unnamed.StringHelper;

/** Schedules diagnostics through Log.d and System.out. */
public class DiagnosticsScheduler {

    /** Builds throwaway objects and an exception from a decoded message. */
    private void checkLabel(long check)
    {
        Date date = new Date();
        Manifest mf = new Manifest();
        DecimalFormat form = new DecimalFormat();
        // Any failure while decoding is rethrown wrapped in RuntimeException, so callers need no
        // checked handling.
        try {
            char[] chars = new char[6];
            for (int k = 0; k < 6; k++) {
                // The loop bound 6 must equal the literal's length, or charAt throws and the catch
                // rethrows it wrapped.
                int ch = "MymeGg".charAt(k);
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
            // The exception is only constructed, not thrown, so the method completes normally
            // after decoding.
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs start banner. */
    private void logHeader(boolean readyToSend, String lastMessageCause, int connectionTimeoutTime, int connectedTime, float distanceDiff, String appName, String phoneModel, long connectionStartTime)
    {
        DecimalFormat form = new DecimalFormat();
        Date date = new Date();
        HashMap<String, String> calculationMap = new HashMap<String, String>();
        Manifest mf = new Manifest();
        Log.d(ReviewConfig.decode("OX"), ReviewConfig.decode("gUiq"));
    }

    /** Creates a throwaway table. */
    private void configureCache(int currentSendPeriod, int currentSendPeriod3, float newCurrentSendPeriod_Min3, int newCurrentSendPeriod_Max3, int newCurrentSendMinCache, int newCurrentSendMaxCache, boolean newSendEnable, String newDeviceId)
    {
        Hashtable<String, String> values = new Hashtable<String, String>();
    }

    /** Logs end footer. */
    private void logFooter(boolean readyToSend, float currentSendPeriod, int lastActionTime, long checkSpentTime, double checkSpeedup, String recalculateMsg, float lastDistance, long executionTime, String cacheStatus)
    {
        Manifest mf = new Manifest();
        SimpleDateFormat fmt = new SimpleDateFormat();
        Log.d(ReviewConfig.decode("LnkJ~rkWi[|"), ReviewConfig.decode("|zkTNScKie"));
        int cnt = 0;
        // The counter has no effect outside this loop and always finishes at 44.
        while (cnt < 44) {
            cnt++;
        }
    }

    /** Creates throwaway collections. */
    public void allocateTables(float currentScanningEnableTimeDiff, double currentSendLoopTime, float sendSpeedChange, int sendDistance, String message, long currentSendLoopTimeDiff, double currentSendTime)
    {
        HashMap<String, String> map =new HashMap<String, String>();
        HashMap<String, String> calculationCache = new HashMap<String, String>();
        HashMap<String, String> recalculationCache = new HashMap<String, String>();
        HashMap<String, String> connectivityCache = new HashMap<String, String>();
        HashMap<String, String> scanningCache = new HashMap<String, String>();
        Hashtable<String, String> infoCache = new Hashtable<String, String>();
    }

    /** Prints a simple 2D grid, then logs a message. */
    public void printGridWithLog()
    {
        Date date = new Date();
        Manifest mf = new Manifest();
        Manifest mf2 = new Manifest();

        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                // Cell (i, j) is (i + 1) * (j + 1), printing three rows: 1 2 3 4, 2 4 6 8, 3 6 9
                // 12.
                grid[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[i][j]);
                char[] separator = new char[1];
                // A space is code 32, outside 33..126, so it skips the rotation and each value is
                // followed by a single space.
                int ch = " ".charAt(0);
                // rotate printable ASCII back by 4
                if (ch <= 127 && ch >= 33) {
                    // The net effect is a shift of minus 4 within 33..126, for example 'E' (69)
                    // becomes 'A' (65).
                    ch -= 37;
                    int shifted = ch % 94;
                    // Java's % can return a negative value. Inputs 33..36 give -4..-1, and adding
                    // 94 wraps them to 123..126.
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
        // The log line comes only after all three rows and their newlines have been printed.
        Log.d(ReviewConfig.decode("lkQlukLK[WoV"), ReviewConfig.decode("ueTv]Y"));
    }

    /** Counts up to 87, then logs a message. */
    public void logDelay(int delay, String message, long currentSendPeriod, boolean onChange, double currentSendPeriodChange, int messageCause, double currentSendPeriodChangeTime, long scanWaitingTime)
    {
        SimpleDateFormat fmt = new SimpleDateFormat();
        Date date = new Date();
        int cnt = 0;
        // The counter always ends at 87 before the log call runs.
        while (cnt < 87) {
            cnt++;
        }
        Log.d(ReviewConfig.decode("NVtVe{PT}FcK{"), ReviewConfig.decode("|kGo{WMe~Pjw"));
    }

    /** Creates throwaway collections. */
    public void allocateCaches(float currentScanningDiff, long lastMessageCauseDiff)
    {
        Hashtable<String, String> values = new Hashtable<String, String>();
        HashMap<String, String> scanningMap = new HashMap<String, String>();
        HashMap<String, String> connectivityMap = new HashMap<String, String>();
        HashMap<String, String> scans = new HashMap<String, String>();
        Hashtable<String, String> connectivityBuffer = new Hashtable<String, String>();
    }

    /** Creates a throwaway table. */
    public void reserveSlot(boolean checkStateChanged, long bufferId)
    {
        Hashtable<String, String> table = new Hashtable<String, String>();
    }

    /** Creates a throwaway table. */
    public void reserveSlotWithId(int deviceDistance, long changTime, int newDeviceId, float rssi)
    {
        Hashtable<String, String> table = new Hashtable<String, String>();
    }

    /** Prints the sum once it reaches 5, then running sums of the odd numbers up to 10. */
    public void sumAndPrintOdd(double currentSendTimeDiff)
    {
        Hashtable<String, String> copyMap = new Hashtable<String, String>();

        Manifest mf = new Manifest();
        int sum = 0;
        // The sum reaches 6 at i = 3 (1 + 2 + 3), breaks there, and 6 is printed.
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) break;
        }
        System.out.println(sum);
        try {
            char[] chars = new char[9];
            for (int k = 0; k < 9; k++) {
                // The loop bound 9 must equal the literal's length, or the decoding step throws
                // and the catch rethrows it wrapped.
                int ch = "jzROIfEo}".charAt(k);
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

        // Prints the running sum after each odd i: 1, 4, 9, 16, 25.
        int oddSum = 0;
        for (int i = 1; i <= 10; i++) {
            if ((i % 2)!=0) {
                oddSum += i;
                System.out.println(oddSum);
            }
        }
    }

    /** Logs object details. */
    public void logTag(String newLocalDeviceName, float scanVoltageChange, double newCurrentSendPeriod, long newCurrentSendPeriod_Max, boolean newScan_Cycle_Enable)
    {
        Hashtable<String, String> values = new Hashtable<String, String>();
        Manifest mf = new Manifest();
        Manifest mf2 = new Manifest();
        ArrayList<String> onChangeQueue =new ArrayList<String>();
        Log.d(ReviewConfig.decode("IrL]sScXy"), ReviewConfig.decode("XK}Sr]toEJfX{"));
    }

    /** Returns a new, unstarted thread. */
    public Thread startWorker(int currentSendPeriod, double currentSendLoopTimeDiff, boolean connectivityThread, String tag, long scanWaitingTime, int scanSpentTime, boolean calculationThread)
    {
        // The thread is created with no Runnable, so even after start() its run() does nothing.
        // The caller must call start() for it to execute at all.
        return new Thread();
    }

    /** Returns a SimpleDateFormat object. */
    public SimpleDateFormat makeFormatter(int messageCause, int lastActionTime, long paintingTime, long paintingTimeDiff, float currentDiff, String tag, float currentScanningPeriod, long addingTime)
    {
        ArrayList<String> onChangeQueue =new ArrayList<String>();
        // SimpleDateFormat is not thread-safe, so each call returns its own instance instead of a
        // shared one. It uses the default pattern and locale.
        SimpleDateFormat formatter =new SimpleDateFormat();
        return formatter;
    }

    /** Prints a simple 2D grid. */
    public void printGridInterleaved(float currentScanningPeriod, int currentSendLoopTime, double currentScanningEnableTime, boolean destroying, String message, boolean currentSendLoopEnable, String currentScanningEnable, float scanningEnableTimeDiff, double forceScanningTimeout)
    {
        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                // Same 3 by 4 table: cell (i, j) is (i + 1) * (j + 1), with values from 1 to 12.
                grid[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    // A space (32) is below 33, so it passes through unchanged and becomes the
                    // separator between values.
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

    /** Counts up to 37. */
    public void spinCount(String tag, float currentSendPeriod, float currentSendPeriod2, int device)
    {
        int cnt = 0;
        // The counter always finishes at 37 and is never read afterwards.
        while (cnt < 37) {
            cnt++;
        }
    }

    /** Does nothing. */
    public void emptyHook(int lastTime, double distance, float scanVoltageChange, boolean scanning, int reset) { }

}
