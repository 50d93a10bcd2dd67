/*
 * Builds short strings by shifting printable ASCII characters and passes them, along with a
 * running counter, to helper classes that store them in lists, maps or stacks. It then prints
 * those collections to standard output and writes debug log lines whose tag and message come from
 * StringDecoder. Other methods print small multiplication grids, odd numbers or running sums, or
 * only construct formatters, manifests and collections. The class has no fields, so no state is
 * shared and the methods can be called in any order. The one private method with a body calls
 * createDecimalFormat before it builds its own stack.
 */
package com.syradex.lite.vibe.app.diagnostics;

import strings.StringDecoder;

import chars.CharLoopHelper;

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
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.GlideOptionsFactory;
import unnamed.MapEntryHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * Each public method is self-contained and works only on locals, System.out and the Android log.
 */
public class DiagnosticsHarness {

    public void createFormatters(boolean flag, float scale, String label, double amount, String label2) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        DecimalFormat df2 = new DecimalFormat();
        DecimalFormat df3 = new DecimalFormat();
        DecimalFormat df4 = new DecimalFormat();
        DecimalFormat df5 = new DecimalFormat();
        DecimalFormat df6 = new DecimalFormat();
        DecimalFormat df7 = new DecimalFormat();
        DecimalFormat df8 = new DecimalFormat();
    }

    /**
     * Collects ten helper-built strings into results, prints them one per line, logs one debug
     * line, and returns a Thread that has been constructed but not started.
     */
    public Thread startWorkerThread(boolean flag, long timeout, String label) {
        Date date = new Date();
        ArrayList<String> logBuffer = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Integer> primes = new ArrayList<>();
        ArrayList<String> cache = new ArrayList<>();
        ArrayList<Boolean> flags = new ArrayList<>();
        ArrayList<String> stack = new ArrayList<>();
        ArrayList<String> results = new ArrayList<>();
        // The counter has no update clause; it moves only through the helper's return value, and
        // the loop ends once that value reaches 10.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            // shift printable ASCII characters back by four positions
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                // Only codes 33 to 127 are remapped; anything below 33, such as a space, is copied
                // unchanged into the array.
                if (c <= 127 && c >= 33) {
                    // Subtracting 37 removes the 33 base and the shift of 4 in one step, so the
                    // later mod 94 and add 33 wrap the result back into the printable range.
                    c -= 37;
                    int rotated = c % 94;
                    // Java's % keeps the sign of the dividend, so a negative remainder is moved up
                    // by 94; for '!' (33), 33 - 37 = -4, -4 % 94 = -4, plus 94 is 90, plus 33 is
                    // 123, which is '{'.
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    c = rotated + 33;
                }
                cs[j] = (char) c;
            }
            // The helper receives the shifted characters, the builder, the current counter and the
            // results list, and its return value becomes the new counter.
            i = GlideOptionsFactory.putAndSum(cs, builder, i, results, i, 1);
        }
        for (String entry : results) {
            System.out.println(entry);
        }
        // Both the log tag and the message are built at run time by StringDecoder rather than
        // written as literals.
        Log.d(StringDecoder.decodeString("Im~KfXSF"), StringDecoder.decodeString("ysiTfF|"));
        return new Thread();
    }

    /**
     * Creates an empty Manifest and writes one debug log line.
     */
    public void logManifestInfo() {
        Date date = new Date();
        ArrayList<String> logBuffer = new ArrayList<>();
        Manifest mf = new Manifest();
        Log.d(StringDecoder.decodeString("WPOPi"), StringDecoder.decodeString("Emlv]lvcTNGcu"));
    }

    /**
     * Fills wordCount through helper calls and then prints each entry in the map's own form, so
     * the output order is whatever HashMap iteration gives, not insertion order.
     */
    public void dumpMapEntries() {
        JarException lastError = new JarException();
        HashMap<String, Integer> wordCount = new HashMap<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[3];
            // shift printable ASCII characters back by four positions
            for (int j = 0; j < 3; j++) {
                int c = "Oi}".charAt(j);
                if (c <= 127 && c >= 33) {
                    // The three-character source goes through DB.hW with the base 33, the shift 4
                    // and the modulus 94, and its result gets the same negative wrap and re-offset
                    // as the inline form in the other methods.
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[j] = (char) c;
            }
            // A key is built from the characters and passed with the map and the counter to
            // MapEntryHelper, whose return value drives the loop's exit at 10.
            i = MapEntryHelper.putAndSum(i, wordCount, CharLoopHelper.buildKey(cs, builder, i), i, 1);
        }
        for (Iterator<Map.Entry<String, Integer>> iter = wordCount.entrySet().iterator(); iter.hasNext(); ) {
            System.out.println(iter.next());
        }
    }

    public void allocateCollections(double amount, boolean flag, double amount2, String label, int count, String label2, int level, long timeout, double amount3) {
        JarException lastError = new JarException();
        HashMap<String, Integer> wordCount = new HashMap<>();
        HashMap<String, Boolean> bloomFilter = new HashMap<>();
        HashMap<String, String> queryCache = new HashMap<>();
    }

    /**
     * Pushes helper-built strings onto a stack, then prints them as it drains the stack, so they
     * come out in reverse push order.
     */
    public void drainStackAndLog(long timeout, String label, String label2, boolean flag, long timeout2, float scale, long timeout3) {
        Stack<String> treeStack = new Stack<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            // shift printable ASCII characters back by four positions
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int rotated = c % 94;
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    c = rotated + 33;
                }
                cs[j] = (char) c;
            }
            // Each call takes the stack and the counter, and the loop stops only when the returned
            // counter reaches 10.
            i = TextHelper.appendPushAndSum(cs, builder, i, treeStack, i, 1);
        }
        // Popping until the stack is empty leaves it empty before the log call.
        while (!treeStack.isEmpty()) {
            System.out.println(treeStack.pop());
        }
        Log.d(StringDecoder.decodeString("]wtkxgeHiOh"), StringDecoder.decodeString("Zv[|rKJGr"));
    }

    /**
     * Prints a 3 by 4 grid, drains a helper-filled stack, logs one debug line, and then prints the
     * same grid again from a second array.
     */
    public void printMatrices() {
        Manifest mf = new Manifest();
        HashMap<String, Integer> wordCount = new HashMap<>();
        int[][] splitCounts = new int[3][4];
        for (int row = 0, h = 3; row < h; row++) {
            for (int col = 0, w = 4; col < w; col++) {
                // Each cell holds the product of its one-based row and column, so the first row
                // reads 1 2 3 4 and the corner cell at row 2, column 3 holds 3 * 4 = 12.
                splitCounts[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(splitCounts[row][col]);
                char[] separator = new char[1];
                // The source is a space, code 32, which fails the range check, so the separator
                // stays a space and the shift branch does not run.
                int c = " ".charAt(0);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int rotated = c % 94;
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    c = rotated + 33;
                }
                separator[0] = (char) c;
                // Writes the cell value and the one-character separator to the stream; the println
                // after the inner loop ends each row.
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
        Stack<String> treeStack = new Stack<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            // shift printable ASCII characters back by four positions
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int rotated = c % 94;
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    c = rotated + 33;
                }
                cs[j] = (char) c;
            }
            i = TextHelper.appendPushAndSum(cs, builder, i, treeStack, i, 1);
        }
        while (!treeStack.isEmpty()) {
            System.out.println(treeStack.pop());
        }
        Log.d(StringDecoder.decodeString("YlNXRIEs"), StringDecoder.decodeString("jnlx}TJMs"));
        // Same values as splitCounts, so the second grid printed is identical to the first.
        int[][] levels = new int[3][4];
        for (int row = 0, h = 3; row < h; row++) {
            for (int col = 0, w = 4; col < w; col++) {
                levels[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(levels[row][col]);
                char[] separator = new char[1];
                int c = " ".charAt(0);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int rotated = c % 94;
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    c = rotated + 33;
                }
                separator[0] = (char) c;
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Logs one debug line, then prints the odd values of a fixed five-element array and returns a
     * new default-pattern SimpleDateFormat.
     */
    public SimpleDateFormat logTimingAndDumpOdd(int count, double amount, String label, long timeout, float scale) {
        Log.d(StringDecoder.decodeString("HRzEEk\\wpjitt"), StringDecoder.decodeString("[VSLjJLfk"));
        try {
            // Any exception raised in this block is rethrown as an unchecked RuntimeException, so
            // callers need no throws clause.
            new Exception(StringDecoder.decodeString("KsgJocVSh"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int[] odds = {1, 2, 3, 4, 5};
        for (int i = 0, n = 5; i < n; i++) {
            int value = odds[i];
            // With the array 1 to 5, this prints 1, 3 and 5 on separate lines.
            if (value % 2 != 0) {
                System.out.println(value);
            }
        }
        return new SimpleDateFormat();
    }

    /**
     * Prints running totals of the odd numbers from 1 to 10; the parameters do not affect the
     * output.
     */
    public void sumOddNumbers(int count, double amount, int limit) {
        ArrayList<String> logBuffer = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < 73; i++) {
        }
        try {
            char[] cs = new char[8];
            // shift printable ASCII characters back by four positions
            for (int j = 0; j < 8; j++) {
                int c = "hQnfSq{t".charAt(j);
                if (c <= 127 && c >= 33) {
                    // Each of the eight characters gets the same in-range shift with negative wrap
                    // as the other methods before the array becomes a String.
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[j] = (char) c;
            }
            String message = new String(cs);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Total grows by each odd i, so the printed sequence is 1, 4, 9, 16, 25, the squares of
        // the odd-term counts.
        for (int i = 1, n = 10; i <= n; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }
    }

    /**
     * Builds one message string, then prints the same 3 by 4 product grid as printMatrices and
     * returns a new SimpleDateFormat.
     */
    public SimpleDateFormat printMatrixAndFormat(double amount, boolean flag, boolean enabled, double amount2) {
        try {
            char[] cs = new char[12];
            // shift printable ASCII characters back by four positions
            for (int j = 0; j < 12; j++) {
                int c = "KgSFcWpPJ[iP".charAt(j);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[j] = (char) c;
            }
            String message = new String(cs);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int[][] divRow = new int[3][4];
        for (int row = 0, h = 3; row < h; row++) {
            for (int col = 0, w = 4; col < w; col++) {
                divRow[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(divRow[row][col]);
                char[] separator = new char[1];
                // The single-pass loop handles the space separator; since 32 is below 33 it is
                // copied as-is, so values are printed space-separated.
                for (int j = 0; j < 1; j++) {
                    int c = " ".charAt(j);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    separator[j] = (char) c;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
        return new SimpleDateFormat();
    }

    /**
     * Constructs eight empty Manifest objects and a Date with no further effect or return value.
     */
    public void allocateManifests(long timeout, double amount) {
        Manifest mf = new Manifest();
        Manifest mf2 = new Manifest();
        Manifest mf3 = new Manifest();
        Manifest mf4 = new Manifest();
        Manifest mf5 = new Manifest();
        Manifest mf6 = new Manifest();
        Manifest mf7 = new Manifest();
        Manifest mf8 = new Manifest();
        Date startDate = new Date();
    }

    public void allocateFormatters() {
        Manifest mf = new Manifest();
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        SimpleDateFormat sdf5 = new SimpleDateFormat();
        SimpleDateFormat sdf6 = new SimpleDateFormat();
        SimpleDateFormat sdf7 = new SimpleDateFormat();
        SimpleDateFormat sdf8 = new SimpleDateFormat();
        ArrayList<String> tokens = new ArrayList<>();
    }

    /**
     * Builds a ten-character message with the shared character shift; any exception inside the try
     * is wrapped in a RuntimeException.
     */
    public void throwWrappedException(long timeout) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        ArrayList<String> logBuffer = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        try {
            char[] cs = new char[10];
            // shift printable ASCII characters back by four positions
            for (int j = 0; j < 10; j++) {
                int c = "pZLoFEix^g".charAt(j);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[j] = (char) c;
            }
            String message = new String(cs);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createDecimalFormat(float scale, long timeout) {
        DecimalFormat df = new DecimalFormat();
    }

    /**
     * Only constructs a Manifest, two JarExceptions and a Hashtable; none of the parameters are
     * read.
     */
    public void allocateTables(float scale, int count, int count2, int count3, int count4, double amount, int level, long timeout, int count5) {
        Manifest mf = new Manifest();
        JarException lastError = new JarException();
        JarException lastError2 = new JarException();
        Hashtable<String, Integer> totals = new Hashtable<>();
    }

    /**
     * Logs which of three clock comparisons holds at two moments, calls createDecimalFormat, then
     * fills and drains a stack the same way drainStackAndLog does.
     */
    private void logTimingAndDump(float scale, int count, boolean flag, String label, boolean enabled, int level) {
        HashMap<String, String> scoreMap = new HashMap<>();
        HashMap<String, Integer> countMap = new HashMap<>();
        HashMap<String, String> queryCache = new HashMap<>();
        HashMap<String, Boolean> bloomFilter = new HashMap<>();
        long taskStart = System.currentTimeMillis();
        // The less-than branch is taken only if the wall clock moves backwards between the two
        // reads, since currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < taskStart) {
            Log.d(StringDecoder.decodeString("oms|Kni"), StringDecoder.decodeString("hWLoNpmZ"));
        } else if (System.currentTimeMillis() == taskStart) {
            Log.d(StringDecoder.decodeString("lrw"), StringDecoder.decodeString("qzcT^"));
        } else {
            Log.d(StringDecoder.decodeString("eELMMwPSHMo"), StringDecoder.decodeString("[FrLMy~Z{"));
        }
        long taskEnd = System.currentTimeMillis();
        // The second timestamp repeats the same three-way check independently of the first, so two
        // debug lines are written per call.
        if (System.currentTimeMillis() < taskEnd) {
            Log.d(StringDecoder.decodeString("H}LhqrPgLG~"), StringDecoder.decodeString("{uVtkpocEpekuz\\"));
        } else if (System.currentTimeMillis() == taskEnd) {
            Log.d(StringDecoder.decodeString("|YRu"), StringDecoder.decodeString("lWiZoPlOoVMw"));
        } else {
            Log.d(StringDecoder.decodeString("[X|hk|RO^~c^LEE"), StringDecoder.decodeString("OHu"));
        }
        // The arguments are fixed literals and createDecimalFormat does not read them.
        createDecimalFormat(0.0F, 9533L);
        Stack<String> trail = new Stack<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            // shift printable ASCII characters back by four positions
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int rotated = c % 94;
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    c = rotated + 33;
                }
                cs[j] = (char) c;
            }
            // The stack receives the helper-built strings; the while loop after it prints them in
            // reverse order and leaves the stack empty.
            i = TextHelper.appendPushAndSum(cs, builder, i, trail, i, 1);
        }
        while (!trail.isEmpty()) {
            System.out.println(trail.pop());
        }
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    private void noOpPlaceholder(String label, long timeout) {
    }
}
