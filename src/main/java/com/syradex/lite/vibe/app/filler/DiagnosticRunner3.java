/*
 * Provides standalone instance methods that write debug lines through Log.d, print to System.out
 * and return fresh objects; with no fields, no call depends on another having run first. Some
 * chain others with fixed arguments: runChecks calls noOp then verifyState, runClockLog calls
 * logClockComparison, and logBanner calls initDecimalFormat before logging. Three methods fill a
 * Stack through TextHelper.appendPushAndSum from six codes shifted within the printable range,
 * then pop it so entries print newest first. Others print a 3 by 4 product table or compare the
 * current time with a stored value to pick one of three log lines.
 */
package com.syradex.lite.vibe.app.filler;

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
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.LogHelper;
import unnamed.MediaExtractorFactory;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class DiagnosticRunner3 {
    /**
     * Logs one debug line, fills stringStack with entries produced by appendPushAndSum, then pops
     * and prints every entry.
     */
    private void printCollectedStack(long stamp, int count, double ratio, String label, long delay, String tag) {
        Date date = new Date();
        DecimalFormat decimalFormat = new DecimalFormat();
        Log.d(ReviewConfig.decodeString("MMJmOKTpn{P}S{"), ReviewConfig.decodeString("IeleK]eP[u"));
        Stack<String> stringStack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        // The counter is replaced by appendPushAndSum's return value, so the number of passes
        // depends on that call and stops once it returns 10 or more; builder and chars are set in
        // the body before this update reads them.
        for (int k = 0; k < 10; k = TextHelper.appendPushAndSum(chars, builder, k, stringStack, k, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // Shift printable ASCII characters within the 94-character range
            for (int c = 0; c < 6; c++) {
                int code = "Wxvmrk".charAt(c);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    // For code 126 the steps give 126-37 = 89, 89 % 94 = 89, plus 33 gives 122;
                    // for code 33, -4 % 94 is -4 in Java, raised to 90, giving 123.
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[c] = (char) code;
            }
        }
        // A Stack is last in, first out, so entries print in reverse push order and the stack is
        // empty afterwards.
        while (!stringStack.isEmpty()) {
            System.out.println(stringStack.pop());
        }
    }

    /**
     * Logs one of three lines chosen by comparing a stored clock reading with later ones, then
     * builds and prints a stack of entries the same way as printCollectedStack.
     */
    public void logClockComparison(double ratio, boolean flag, String label, String tag, float scale, long stamp, float factor, int count) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        long l = System.currentTimeMillis();
        // Taken only when the wall clock moved backwards between reads, since currentTimeMillis is
        // not monotonic.
        if (System.currentTimeMillis() < l) {
            Log.d(ReviewConfig.decodeString("OR~KUSRM]t"), ReviewConfig.decodeString("mEQM"));
        } else if (System.currentTimeMillis() == l) {
            // Taken when the later read still equals l; each condition reads the clock again, so
            // the two checks can see different times.
            Log.d(ReviewConfig.decodeString("XJQcNrhRucw\\zlQ"), ReviewConfig.decodeString("gyJjc|Efq{Kr~"));
        } else {
            Log.d(ReviewConfig.decodeString("NPpL~q^"), ReviewConfig.decodeString("W~"));
        }
        Stack<String> stringStack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        // As in printCollectedStack, how many entries are pushed depends on the values
        // appendPushAndSum returns.
        for (int k = 0; k < 10; k = TextHelper.appendPushAndSum(chars, builder, k, stringStack, k, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // Shift printable ASCII characters within the 94-character range
            for (int c = 0; c < 6; c++) {
                int code = "Wxvmrk".charAt(c);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[c] = (char) code;
            }
        }
        // Pops until empty, so the stack holds nothing when the method returns.
        while (!stringStack.isEmpty()) {
            System.out.println(stringStack.pop());
        }
    }

    /**
     * Ignores its parameters, calls the empty noOp, then runs verifyState with fixed values.
     */
    public void runChecks(int count, long start, long end, float scale) {
        noOp();
        verifyState(true, 4109L, 7643, 9063, true, -0.6279144F, 9514L, -0.4212739741742705, true);
    }

    /**
     * Calls initDecimalFormat, then writes one debug line, then counts to 34 with an empty loop
     * body.
     */
    public void logBanner(String label, float scale, long stamp, double ratio, int count, String tag) {
        Date date = new Date();
        initDecimalFormat(327, true, -4.084106F, ReviewConfig.decodeString("I{vVJe"), 5625L, -1.4252706F, 9402, -7.742824F, 9794);
        // Java evaluates arguments left to right, so LogHelper.logDebugAndReturn runs before the
        // message is decoded, and its return value becomes the tag.
        Log.d(LogHelper.logDebugAndReturn("Wpmuu|XRF", ReviewConfig.decodeString("tWHKxs"), "PR^xxNR~oZRjL"), ReviewConfig.decodeString("^V[N"));
        for (int k = 0; k < 34; k++) {
            ;
        }
    }

    /**
     * Runs three stages in order: clock-comparison logging plus one more line, a 3 by 4 product
     * table, then a stack of entries popped and printed newest first; start and end are not read.
     */
    public void runMatrixReport(long start, long end) {
        long l = System.currentTimeMillis();
        if (System.currentTimeMillis() < l) {
            Log.d(ReviewConfig.decodeString("hJgTuZ"), ReviewConfig.decodeString("]UWxI}tPnT}^k"));
        } else if (System.currentTimeMillis() == l) {
            Log.d(ReviewConfig.decodeString("h^TYgVtvrf"), ReviewConfig.decodeString("Y\\{"));
        } else {
            Log.d(ReviewConfig.decodeString("{PkRS|KooN"), ReviewConfig.decodeString("OmvkqLhpO~hcM"));
        }
        Log.d(ReviewConfig.decodeString("Ikcyj^FZ"), ReviewConfig.decodeString("K{uRPf"));
        int[][] grid = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Cell values are (row+1)*(col+1), giving rows 1 2 3 4, 2 4 6 8 and 3 6 9 12.
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder cellBuilder = new StringBuilder().append(grid[row][col]);
                char[] separator = new char[1];
                int code = " ".charAt(0);
                // The separator is a space, code 32, below 33, so it is left unchanged.
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                StringHelper.printToStream(separator, cellBuilder, out);
            }
            System.out.println();
        }
        Stack<String> stringStack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        // The counter again comes from appendPushAndSum, so the number of entries pushed depends
        // on its return values.
        for (int i = 0; i < 10; i = TextHelper.appendPushAndSum(chars, builder, i, stringStack, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // Shift printable ASCII characters within the 94-character range
            for (int c = 0; c < 6; c++) {
                int code = "Wxvmrk".charAt(c);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[c] = (char) code;
            }
        }
        while (!stringStack.isEmpty()) {
            System.out.println(stringStack.pop());
        }
    }

    /**
     * Builds a DecimalFormat for the default locale and discards it; every parameter is ignored.
     */
    public void initDecimalFormat(int count, boolean flag, float scale, String label, long stamp, float factor, int index, float ratio, int limit) {
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    /**
     * Creates a Date and returns without storing it.
     */
    public void warmUpDate(String label, int count) {
        Date date = new Date();
    }

    /**
     * Returns a new empty StringBuilder; the list and exception built first are dropped.
     */
    public StringBuilder newBuffer(long stamp, boolean flag, float scale, String label) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        JarException jarException = new JarException();
        return new StringBuilder();
    }

    /**
     * Builds a three-character message and an Exception that is not thrown, then returns a new
     * Thread that is not started.
     */
    public Thread createWorker(int count) {
        Hashtable<String, String> stringStringHashTable = new Hashtable<>();
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            char[] chars = new char[3];
            for (int c = 0; c < 3; c++) {
                int code = "nYu".charAt(c);
                // Only codes 33 to 127 are shifted; any other character is kept as is.
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[c] = (char) code;
            }
            String message = new String(chars);
            // Constructing the Exception does not throw it, so the catch below runs only if
            // something else in the try block fails.
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The Thread has no Runnable, so starting it runs an empty run method, and it does nothing
        // until the caller calls start.
        return new Thread();
    }

    /**
     * Prints the 3 by 4 product table and ignores all nine parameters.
     */
    public void printMatrixOnly(String label, boolean flag, double ratio, int count, String tag, long stamp, boolean flag2, int index, boolean flag3) {
        JarException jarException = new JarException();
        Date date = new Date();
        int[][] grid = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[row][col]);
                char[] separator = new char[1];
                for (int c = 0; c < 1; c++) {
                    int code = " ".charAt(c);
                    // For the space separator, code 32 fails this test, so DB.hW is not called and
                    // the separator stays a space.
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[c] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Writes a single debug line whose tag and message come from ReviewConfig.decodeString; the
     * parameters are not read.
     */
    public void logMessage(long stamp, double ratio, String label, int count, int index) {
        Log.d(ReviewConfig.decodeString("NeFRWO"), ReviewConfig.decodeString("I}Gwp"));
    }

    /**
     * Logs one line, counts to 59 with an empty body, then calls logClockComparison with fixed
     * arguments, which also prints its stack entries.
     */
    public void runClockLog(int count, double ratio, boolean flag, boolean flag2, int index, boolean flag3) {
        Hashtable<String, String> stringStringHashTable = new Hashtable<>();
        Log.d(ReviewConfig.decodeString("[gR\\K"), ReviewConfig.decodeString("{}UVyRqnwovhv"));
        for (int k = 0; k < 59; k++) {
            ;
        }
        logClockComparison(6.943183157110661, false, ReviewConfig.decodeString("zOTRyeop"), ReviewConfig.decodeString("ZuL^|"), -0.30531228F, 4696L, 2.2761836F, 6497);
    }

    /**
     * Compares the current time with the value returned by MediaExtractorFactory.logTimestamp and
     * logs one of three lines, then constructs an Exception without throwing it.
     */
    public void checkDeadline(long stamp, int count, long limit, boolean flag, double ratio, boolean flag2) {
        Manifest manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        DecimalFormat decimalFormat = new DecimalFormat();
        long l = MediaExtractorFactory.logTimestamp("{VvjiLk]PpRwt", ReviewConfig.decodeString("ZnZmg~sy\\I"));
        // The branch follows the returned value: a time in the future takes this one, the current
        // millisecond the next, and a past time the last.
        if (System.currentTimeMillis() < l) {
            Log.d(ReviewConfig.decodeString("eQ\\{"), ReviewConfig.decodeString("IMkiS]PFHWG"));
        } else if (System.currentTimeMillis() == l) {
            Log.d(ReviewConfig.decodeString("Le]F}eJ^y]"), ReviewConfig.decodeString("G{Pj\\uMmU^KXict"));
        } else {
            Log.d(ReviewConfig.decodeString("E~|VEyScE^PIW"), ReviewConfig.decodeString("Fpe|N"));
        }
        try {
            new Exception(ReviewConfig.decodeString("VspQhY\\VKM"));
        } catch (Exception e) {
            // Only an exception thrown inside the try block reaches this handler; it is rethrown
            // wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a formatter and a table and returns without storing either.
     */
    public void warmUpHelpers(double ratio, String label, boolean flag, long stamp, String tag, float scale, float factor) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Hashtable<String, String> stringStringHashTable = new Hashtable<>();
    }

    /**
     * Counts to 70 with an empty body, then constructs two Exceptions in separate try blocks
     * without throwing either, so a normal call returns with no effect.
     */
    public void verifyState(boolean flag, long stamp, int count, int index, boolean flag2, float scale, long delay, double ratio, boolean flag3) {
        Date date = new Date();
        ArrayList<String> stringArrayList = new ArrayList<>();
        ArrayList<String> stringArrayList2 = new ArrayList<>();
        for (int k = 0; k < 70; k++) {
            ;
        }
        try {
            new Exception(ReviewConfig.decodeString("Vvj"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            new Exception(ReviewConfig.decodeString("YT}^ZImyOEsNkY"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates two Manifests and a formatter and returns without storing them.
     */
    public void warmUpManifest(double ratio, String label, double ratio2) {
        Manifest manifest = new Manifest();
        DecimalFormat decimalFormat = new DecimalFormat();
        Manifest manifest2 = new Manifest();
    }

    /**
     * Empty body; runChecks calls it before verifyState, and that call changes nothing.
     */
    public void noOp() {
    }
}
