/*
 * Writes diagnostic output to the Android debug log and to standard output. Clock comparisons
 * choose which log call runs, character-shift loops turn fixed strings into printable text, and
 * nested loops print small multiplication grids and odd numbers. The class has no fields, so its
 * methods share no state and can be called in any order. Some public methods chain into others:
 * printOddValues calls runOddSum, which calls printGrid, which calls printTable, which calls
 * touchDates. One printOddValues call therefore prints the odd values, two grids, and then the
 * running sums.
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
import java.util.Hashtable;
import java.util.List;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.LogHelper;
import unnamed.StringHelper;

public class TimingDiagnostics {

    /**
     * Returns a fresh SimpleDateFormat with the default pattern and locale, and none of the
     * arguments change it.
     */
    private SimpleDateFormat createFormatter(
            boolean enabled,
            String label,
            String suffix,
            float scale,
            float offset,
            long delay) {
        DecimalFormat df = new DecimalFormat();
        List<String> refs = new ArrayList<>();
        return new SimpleDateFormat();
    }

    /**
     * Runs two independent clock probes that each log one of three lines, then builds a list
     * through repeated shift passes and prints whatever that list holds.
     */
    public void logTimeOrder(int id) {
        Manifest m = new Manifest();
        DecimalFormat df = new DecimalFormat();
        Hashtable<String, String> table = new Hashtable<>();
        Hashtable<String, String> secondary = new Hashtable<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat();

        long startTime = System.currentTimeMillis();

        // The reading is taken again for each comparison. A later reading falls to the else
        // branch, one in the same millisecond takes the middle branch, and an earlier one can only
        // happen if the wall clock is set back.
        if (System.currentTimeMillis() < startTime) {
            Log.d(ReviewConfig.decodeString("F]\\cn{v|cuPUj|J"), ReviewConfig.decodeString("lYog"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(ReviewConfig.decodeString("e{]}cG]xIMvVf"), ReviewConfig.decodeString("{nL"));
        } else {
            Log.d(ReviewConfig.decodeString("yJeJct]]OY"), ReviewConfig.decodeString("kwL"));
        }

        // The second probe repeats the same three-way test with its own start reading, so the two
        // probes can log different branches.
        long secondTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < secondTime) {
            Log.d(ReviewConfig.decodeString("PcgNeJ~"), ReviewConfig.decodeString("^HVy"));
        } else if (System.currentTimeMillis() == secondTime) {
            Log.d(ReviewConfig.decodeString("^Oisx"), ReviewConfig.decodeString("|GxGSWwmkV"));
        } else {
            Log.d(ReviewConfig.decodeString("LwfKFEpf~Pk]"), ReviewConfig.decodeString("~WQ"));
        }

        ArrayList<String> entries = new ArrayList<>();
        StringBuilder builder;
        char[] decoded;
        // The counter advances by whatever appendAndAdvance returns when given the shifted
        // characters, the builder, the count, the list and 1. The loop ends once that value
        // reaches 10, so the number of passes depends on that call.
        for (int count = 0; count < 10; count = LogHelper.appendAndAdvance(decoded, builder, count, entries, count, 1)) {
            builder = new StringBuilder();
            decoded = new char[6];
            // Shift each printable character within the 33..126 range
            for (int i = 0; i < 6; i++) {
                int code = "Wxvmrk".charAt(i);
                if (code <= 127 && code >= 33) {
                    // Worked example: a code of 33 becomes -4, stays -4 after % 94 because Java's
                    // remainder keeps the sign of its left operand, is lifted to 90, and ends at
                    // 123. Codes outside 33..127 are copied unchanged, and every shifted code
                    // lands in 33..126.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[i] = (char) code;
            }
        }

        // Each collected entry prints on its own line, and an empty list prints nothing.
        for (String safeLog : entries) {
            System.out.println(safeLog);
        }
    }

    public void logStatus(float threshold, double multiplier) {
        JarException exception = new JarException();
        Manifest status = new Manifest();
        // The tag comes from the value returned by ImageProxyHelper.logDebugAndReturn, and the
        // message is decoded separately.
        Log.d(ImageProxyHelper.logDebugAndReturn("ipMp]}RmI", ReviewConfig.decodeString("uKZH\\UiEqQ"), "Kzo\\|zFKRU"), ReviewConfig.decodeString("YVQSLy"));
    }

    public void runOddSum(
            String label,
            String hint,
            long stamp,
            int limit,
            boolean flag,
            long checkpoint,
            double ratio) {
        int sum = 0;
        for (int debugCounter = 0; debugCounter < 53; debugCounter += 1) {
        }
        // The grid is printed before any summing, so all grid and table output comes before the
        // sums.
        printGrid(789L, 3.8326664F, 5730, -0.9808522888411515, 7814L, 0.6566548784092312, 944L);
        // Adds each odd i from 1 to 9 and prints the running total after each addition, giving 1,
        // 4, 9, 16 and 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void logMessage(
            long elapsed,
            boolean diagnosticsEnabled,
            boolean compatMode,
            boolean enabled,
            long seed,
            String first,
            String second) {
        Date now = new Date();
        for (int traceHits = 0; traceHits < 59; traceHits += 1) {
        }
        Log.d(ReviewConfig.decodeString("MwWzzyTzym"), ReviewConfig.decodeString("Xo]"));
    }

    /**
     * Logs one line, repeats the same shift-and-collect pass as logTimeOrder into its own list,
     * prints it, and returns a Date.
     */
    public Date stampNow(
            String label,
            int threshold,
            double ratio,
            long checkpoint,
            int depth) {
        List<String> primary = new ArrayList<>();
        Log.d(ReviewConfig.decodeString("SUjS"), ReviewConfig.decodeString("\\zMcu"));

        ArrayList<String> messages = new ArrayList<>();
        StringBuilder builder;
        char[] decoded;
        // As in logTimeOrder, the returned value drives the loop, so the pass count and the
        // contents of messages both depend on appendAndAdvance.
        for (int i = 0; i < 10; i = LogHelper.appendAndAdvance(decoded, builder, i, messages, i, 1)) {
            builder = new StringBuilder();
            decoded = new char[6];
            // Shift each printable character within the 33..126 range
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[j] = (char) code;
            }
        }

        for (String safeMessage : messages) {
            System.out.println(safeMessage);
        }
        // The Date is created after printing, so it reflects the end of the call, not its start.
        return new Date();
    }

    public void printTable(float scale) {
        Hashtable<String, String> limits = new Hashtable<>();
        SimpleDateFormat displayFormat = new SimpleDateFormat();
        Log.d(ImageProxyHelper.logDebugAndReturn("G\\fUu{w|ugnSf", ReviewConfig.decodeString("KEEwcs"), "[pIVKKEMO"), ReviewConfig.decodeString("EHvHGW"));

        // Each cell holds the product of its one-based row and column, so row 2, column 3 holds 3
        // × 4 = 12 and the largest value is 12.
        int[][] table = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                table[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table[row][col]);
                char[] separator = new char[1];
                // A space is code 32, below 33, so the shift is skipped and the separator stays a
                // space.
                int code = " ".charAt(0);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                // The cell text and separator are handed to StringHelper.printToStream with
                // System.out, and the println after the inner loop ends each row.
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
        // touchDates runs only after all three rows are printed.
        touchDates(false, 2465, 1844L, 0.6202607F);
    }

    public void printOddValues(long seed, boolean flag, String name, long stamp) {
        List<String> collector = new ArrayList<>();
        // Only 1, 3 and 5 pass the odd test and print, and runOddSum follows, adding its grids and
        // sums.
        int[] numbers = {1, 2, 3, 4, 5};
        for (int i = 0; i < 5; i++) {
            int num = numbers[i];
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }
        runOddSum(ReviewConfig.decodeString("WKV"), ReviewConfig.decodeString("Iq"), 7695L, 2080, false, 4708L, 0.5944897535771291);
    }

    public StringBuilder newBuilder(
            float scale,
            double ratio,
            long limit,
            boolean compatMode,
            String tag) {
        Hashtable<String, String> registry = new Hashtable<>();
        // Each call returns a new empty builder, so callers never share one.
        return new StringBuilder();
    }

    public void prepare(String label, int diagnosticsMode) {
        Date marker = new Date();
        List<String> tags = new ArrayList<>();
        Manifest manifest = new Manifest();
    }

    public Object placeholder(
            double ratio,
            String label,
            float scale,
            long elapsed,
            int signal,
            int threshold) {
        int debugCounter = 0;
        for (int i = 0; i < 83; i++) {
        }
        while (debugCounter < 76) {
            debugCounter++;
        }
        // A new Object is returned on every call, so two results are never the same reference.
        return new Object();
    }

    public void logElapsed(int diagnosticsMode, String message) {
        Manifest timeLogger = new Manifest();
        Manifest triggerLog = new Manifest();
        Manifest stateLog = new Manifest();
        Manifest loopLog = new Manifest();
        Manifest pauseLog = new Manifest();
        Manifest scrollLog = new Manifest();
        Manifest clockLog = new Manifest();
        Manifest handlerLog = new Manifest();
        Manifest bridgeLog = new Manifest();
        DecimalFormat df = new DecimalFormat();

        // Same three-way clock probe as logTimeOrder, run once and logging exactly one of three
        // lines.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(ReviewConfig.decodeString("yfKjcU"), ReviewConfig.decodeString("QS"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(ReviewConfig.decodeString("gwuEGxWk["), ReviewConfig.decodeString("UxKuRLYuL"));
        } else {
            Log.d(ReviewConfig.decodeString("S|pjjycgXeGquvk"), ReviewConfig.decodeString("Lfs["));
        }
    }

    public void logClock(int limit) {
        // Another single three-way clock probe: it takes one start reading and compares it against
        // fresh readings.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(ReviewConfig.decodeString("vFc[QVV|gw"), ReviewConfig.decodeString("][ZVxwof|LZ|U"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(ReviewConfig.decodeString("jFlpEyYicZ"), ReviewConfig.decodeString("O~"));
        } else {
            Log.d(ReviewConfig.decodeString("ekTcgNocMtMHgnW"), ReviewConfig.decodeString("euKPPxVLGiw"));
        }
    }

    public void raiseDecoded(int signal) {
        try {
            char[] decoded = new char[10];
            // Shift each printable character within the 33..126 range
            for (int i = 0; i < 10; i++) {
                int code = "wEKJmyNmti".charAt(i);
                if (code <= 127 && code >= 33) {
                    // The value DB.hW returns from the code, 33, 4 and 94 is taken as the shifted
                    // value, lifted by 94 when negative, and then offset by 33.
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[i] = (char) code;
            }
            // The ten characters, shifted or copied, form the message text.
            String message = new String(decoded);
            // The exception is only created, never thrown
            new Exception(message);
            return;
        } catch (Exception exception) {
            // Any exception raised in the try block, including one from the DB.hW call, reaches
            // the caller as an unchecked RuntimeException that wraps the original.
            throw new RuntimeException(exception);
        }
    }

    /**
     * Produces no output and returns nothing; a call only allocates a formatter and a Date.
     */
    public void touchDates(
            boolean compatMode,
            int budget,
            long checkpoint,
            float scale) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        Date now = new Date();
    }

    public void printGrid(
            long threshold,
            float ratio,
            int depth,
            double multiplier,
            long start,
            double offset,
            long limit) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Hashtable<String, String> limits = new Hashtable<>();
        Hashtable<String, String> reverseLimits = new Hashtable<>();
        // printTable runs first, so its table and its touchDates call come before this method's
        // own grid.
        printTable(2.7238653F);

        int[][] grid = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[row][col]);
                char[] separator = new char[1];
                // The loop covers the single separator character, and since a space falls outside
                // 33..127, DB.hW is never reached and the separator stays a space.
                for (int i = 0; i < 1; i++) {
                    int code = " ".charAt(i);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[i] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            // Ends each row of four products, giving three lines in total, the same layout as
            // printTable.
            System.out.println();
        }
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void doNothing(
            float threshold,
            boolean compatMode,
            String summary,
            double scale,
            int diagnosticsMode,
            boolean flag,
            boolean enabled,
            float factor) {

    }

}
