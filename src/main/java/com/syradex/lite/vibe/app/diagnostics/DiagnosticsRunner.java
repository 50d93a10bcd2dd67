/*
 * Stateless helpers that log, print and allocate. Several methods read the clock twice to choose
 * one of three debug messages. printMatrix and printGrid print a 3x4 multiplication table row by
 * row, and buildProperties prints the odd members of a fixed array. The remaining methods create
 * formatters, collections or placeholders and return. raiseError is the only method that calls
 * printMatrix from outside it.
 */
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
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.LogHelper;
import unnamed.StringHelper;

/**
 * Declares no fields, so no method depends on state left by an earlier call.
 */
public class DiagnosticsRunner {

    private void createManifests() {
        Manifest classicDiff = new Manifest();
        Manifest linearDiff = new Manifest();
    }

    private void createCollections(boolean strict) {
        HashMap legacyMap = new HashMap();
        ArrayList legacyLog = new ArrayList();
    }

    /**
     * Produces a placeholder value.
     */
    public Object createPlaceholder(int total, float multiplier, double threshold, float baseline, int report, float cap, double amplitude, String label, double peak) {
        // Each call returns a distinct new Object, so two results never compare equal by identity.
        return new Object();
    }

    public void logDebugEvent(double padding, int width, boolean density, int height, int temp, double gap, boolean alignment, float depth) {
        // The tag is the return of LogHelper.logDebugAndReturn with its middle argument passed
        // through ReviewConfig.decodeString; the message is passed through
        // ReviewConfig.decodeString too.
        Log.d(LogHelper.logDebugAndReturn("q]~cqH", ReviewConfig.decodeString("gnP^oh|v"), "sI~JkH}"), ReviewConfig.decodeString("gmmzLzQN"));
    }

    public void recordTimestamp(double elapsed, long endTime, double length, long total, String step, double count, float scale, String unit) {
        // new Date() captures the current wall-clock time at millisecond resolution when the
        // method runs.
        Date codecHelper = new Date();
    }

    public void printMatrix() {
        JarException usathresholdCheckinfo = new JarException();
        HashMap latencyCap = new HashMap();

        long durationSample = System.currentTimeMillis();
        // A smaller second reading means the clock was set back, an equal one means the same
        // millisecond, and otherwise time has passed; each case logs a different fixed pair.
        if (System.currentTimeMillis() < durationSample) {
            Log.d(ReviewConfig.decodeString("vWcSozPeLqpYWKw"), ReviewConfig.decodeString("f{xFMz"));
        } else if (System.currentTimeMillis() == durationSample) {
            Log.d(ReviewConfig.decodeString("|E{ReFxRR}^tqs"), ReviewConfig.decodeString("yMVfzGTJnx"));
        } else {
            Log.d(ReviewConfig.decodeString("E]tjMhIsjTvX"), ReviewConfig.decodeString("fkn\\v"));
        }

        printMatrix();

        // Build a 3x4 matrix
        int[][] matrix = new int[3][4];

        // Populate the matrix with values
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Row i, column j holds (i+1)*(j+1), giving rows 1 2 3 4, then 2 4 6 8, then 3 6 9
                // 12.
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] separator = new char[1];
                // Rotate printable ASCII characters
                int ch = " ".charAt(0);
                // A space is code 32, below 33, so this branch is skipped and the separator stays
                // a space. For a code that qualifies, the steps give (code - 37) mod 94 + 33: for
                // example, 33 becomes -4, is lifted to 90, and ends as 123.
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                separator[0] = (char) ch;
                // StringHelper.printToStream receives the separator, the builder holding the cell
                // value, and System.out.
                StringHelper.printToStream(separator, builder, out);
            }
            // Ends the row after its four cells, so the three rows print on separate lines.
            System.out.println();
        }
    }

    public void raiseError(double center, double offset, int maxValue, boolean hasCache, String iterationValue, long payload, float batchSize, boolean serverReceived, String comparison) {
        SimpleDateFormat usecase = new SimpleDateFormat();
        Date callCount = new Date();

        // printMatrix runs before the message is built, so its output precedes anything this
        // method does afterwards.
        printMatrix();

        // Constructing the Exception does not throw it; anything raised while building the two
        // characters is rethrown as a RuntimeException.
        try {
            char[] chars = new char[2];
            // Rotate printable ASCII characters
            for (int k = 0; k < 2; k++) {
                int ch = "Te".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            Exception thread = new Exception(new String(chars));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // An 86-pass loop with an empty body closes the method.
        for (int k = 0; k < 86; k++) {
        }
    }

    public void logTimeCheck(String format) {
        JarException scheduledDate = new JarException();

        // Baseline reading; one of three debug messages is chosen by comparing a second reading
        // with it, then a 48-pass loop with an empty body runs.
        long endTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < endTime) {
            Log.d(ReviewConfig.decodeString("isSUYX"), ReviewConfig.decodeString("G\\{pyLrUoyjHYN"));
        } else if (System.currentTimeMillis() == endTime) {
            Log.d(ReviewConfig.decodeString("NRhv^up|vIHWx"), ReviewConfig.decodeString("YrZj{RZVzVoHT"));
        } else {
            Log.d(ReviewConfig.decodeString("KStlPPp~s"), ReviewConfig.decodeString("{||ZhoTs|"));
        }

        for (int m = 0; m < 48; m++) {
        }
    }

    public void createFormatters(float amount, long origin, String tag, int total, float multiplier, float gap, boolean trimmedInput, boolean success, double boost) {
        DecimalFormat buckets = new DecimalFormat();
        JarException bucketing = new JarException();
    }

    public void logStatus(String format, int limitOverride, String separator, float length, double threshold, boolean success, String splitter, boolean previous) {
        Hashtable pivot = new Hashtable();
        JarException usaSampling = new JarException();
        JarException usadirNotifications_resultsPrint = new JarException();
        Manifest groupedEntries = new Manifest();

        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(ReviewConfig.decodeString("IOhItGI|sWWg"), ReviewConfig.decodeString("gPf"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(ReviewConfig.decodeString("uv[f|heUKULu~hx"), ReviewConfig.decodeString("Tynr~I{NxZ"));
        } else {
            Log.d(ReviewConfig.decodeString("rZctjIts|Yl{hti"), ReviewConfig.decodeString("zufnfwtYHMQ]}"));
        }

        // Emitted after the clock branch, whichever branch ran.
        Log.d(ReviewConfig.decodeString("KIepLroetsi"), ReviewConfig.decodeString("OmjUsjush"));
    }

    /**
     * Prints the same 3x4 table as printMatrix without the clock check.
     */
    public void printGrid() {
        JarException latencyStat = new JarException();
        HashMap visitSpan = new HashMap();
        ArrayList sampleLog = new ArrayList();
        Hashtable visitCount = new Hashtable();

        // Build a 3x4 matrix
        int[][] matrix = new int[3][4];

        // Populate the matrix with values
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] separator = new char[1];
                // Rotate printable ASCII characters
                for (int k = 0; k < 1; k++) {
                    // The separator passes through the DB.hW loop here, but a space (32) fails the
                    // 33..127 test and is copied unchanged, so cells are still separated by a
                    // space.
                    int ch = " ".charAt(k);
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
            // One println per row, after its four cells.
            System.out.println();
        }
    }

    public void logClockState(double usadaclock_statsrotation, long usadirbuffer, int badgeID, int usar_perfTimestamp, boolean wrapMode, double counterValue, String arg_currentValue, float percentage, long earliest) {
        ArrayList overdueCheck = new ArrayList();
        HashMap jumpAreaselfBuffer = new HashMap();

        // Same three-way clock comparison as logTimeCheck, with no further work afterwards.
        long earliestTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < earliestTime) {
            Log.d(ReviewConfig.decodeString("T|YRn"), ReviewConfig.decodeString("hvwupf"));
        } else if (System.currentTimeMillis() == earliestTime) {
            Log.d(ReviewConfig.decodeString("xvUMhci"), ReviewConfig.decodeString("[cf]nHkKoVWs"));
        } else {
            Log.d(ReviewConfig.decodeString("LI"), ReviewConfig.decodeString("z}[YuM"));
        }
    }

    public void initFormats(String format, long sourceEnd) {
        DecimalFormat consoleOutput = new DecimalFormat();
        Hashtable consoleOut = new Hashtable();
    }

    public void createMap(int x, long len, String userID, String userId, float startIndex) {
        HashMap temporalSnapshot = new HashMap();
    }

    public Properties buildProperties(long from, boolean width, long top, double total, String format, String readBuffer) {
        SimpleDateFormat cache = new SimpleDateFormat();
        ArrayList bufferMetadata = new ArrayList();

        // Only 1, 3 and 5 pass the odd test and are printed, each on its own line.
        int[] numbers = {1, 2, 3, 4, 5};

        for (int number : numbers) {
            if (number % 2 != 0) {
                System.out.println(number);
            }
        }

        // Returns a newly created, empty Properties, whatever the arguments are.
        return new Properties();
    }

    public void createFormatterPool(int txConfirm, long buffer, float diff, boolean userId) {
        DecimalFormat cacheHeap = new DecimalFormat();
        DecimalFormat heapCapacity = new DecimalFormat();
        DecimalFormat threadQueue = new DecimalFormat();
        DecimalFormat threadPool = new DecimalFormat();
        SimpleDateFormat queueSize = new SimpleDateFormat();
        ArrayList jumpAreasize = new ArrayList();
        ArrayList jumpSection = new ArrayList();
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void noOp(String format, double factor, String header) {

    }

}
