/*
 * Groups unrelated routines that print small computed results to standard output and write debug
 * lines through Android's Log. Every value lives in locals, so no state is shared between calls.
 * Several methods build short char arrays from string literals. Each printable ASCII code from 33
 * to 127 goes through DB.hW or an inline subtract-and-modulo step. The array is then handed to
 * helper classes that fill a map, list or stack or print to a stream. Log tags and messages come
 * from ReviewConfig.decodeString, printOddSums calls logClockAndPrintMatrix, and restartDemo calls
 * itself.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import app.strings.ReviewConfig;

import helper.CharLoopHelper;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ListHelper;
import unnamed.MapHelper;
import unnamed.StackHelper;
import unnamed.StringHelper;

public class DiagnosticsDemo  {

    /**
     * Fills a map and then a list in two index-driven loops whose headers have no increment. Each
     * loop advances only through the index returned by MapHelper.putAndAdvance or
     * ListHelper.addAndAdvance, which receive the current index and a step of 1.
     */
    private void printMapAndList(int first, int second, boolean enabled, int count, float scale) {
        DecimalFormat format = new DecimalFormat();
        HashMap map = new HashMap<>();

        // Fill map from decoded text
        for (int i = 0; i < 10; ) {
            // A fresh builder and char array on every pass, so each pass rebuilds its text from
            // the literal instead of appending to the previous pass.
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[3];
            for (int j = 0; j < 3; j++) {
                int c = "Oi}".charAt(j);
                // Only codes 33 through 127 are transformed; any other character is copied into
                // the array as is.
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    // A negative result is lifted by one full span of the 94-wide range before the
                    // +33 offset below.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[j] = (char) c;
            }
            i = MapHelper.putAndAdvance(i, map, CharLoopHelper.buildString(cs, builder, i), i, 1);
        }
        // Iteration order follows HashMap's hashing, not the order of insertion.
        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }

        // Fill list from decoded text
        ArrayList list = new ArrayList<>();
        // Same pattern as the map loop: progress depends entirely on the index returned by the
        // helper.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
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
            i = ListHelper.addAndAdvance(cs, builder, i, list, i, 1);
        }
        // The cast assumes every element the helper added is a String; any other type throws
        // ClassCastException here.
        for (Object item : list) {
            System.out.println((String) item);
        }
    }

    private void allocateDateAndLists(long start, float scale, long end) {
        Date date = new Date();
        ArrayList<String> list1 = new ArrayList<>();
        ArrayList<String> list2 = new ArrayList<>();
    }

    /**
     * Logs one of three messages chosen by comparing a second clock reading with the first. Then
     * prints a 3 by 4 grid of products row by row.
     */
    public void logClockAndPrintMatrix(double ratio, boolean enabled, String label, float scale, int width, int height, boolean verbose) {
        // ---------- Basic Exceptions ----------
        Exception e1 = new java.util.jar.JarException();
        Exception e2 = new java.util.jar.JarException();
        java.util.Date date = new java.util.Date();

        // ---------- Time Logic ----------
        long time = System.currentTimeMillis();
        // The first branch runs only if the wall clock moved backwards between the two reads.
        // Equality means both reads fell in the same millisecond, and a later reading lands in the
        // else branch.
        if (System.currentTimeMillis() < time) {
            Log.d(ReviewConfig.decodeString("ZzgJzS"), ReviewConfig.decodeString("rkWcGUSegSOQH"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(ReviewConfig.decodeString("LFYe[KHJZsmwH"), ReviewConfig.decodeString("viV"));
        } else {
            Log.d(ReviewConfig.decodeString("MZHJyXestLUejjt"), ReviewConfig.decodeString("|zQj"));
        }

        // ---------- Multi-dimensional Array ----------
        int[][] matrix = new int[3][4];
        // The do-while runs the row body before its test, which gives exactly three rows because m
        // starts at 0.
        int m = 0;
        do {
            int n = 0;
            while (n < 4) {
                // Each cell is the product of its one-based row and column, e.g. m = 2, n = 3
                // gives 3 * 4 = 12.
                matrix[m][n] = (m + 1) * (n + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[m][n]);
                char[] cs = new char[1];
                // The space character has code 32, below the 33 threshold, so it skips the
                // transform and is written unchanged after each cell.
                int c = " ".charAt(0);
                if (c <= 127 && c >= 33) {
                    // Java's % keeps the dividend's sign, so c - 37 can be negative. For example,
                    // c = 33 gives -4, the check below lifts it to 90, and adding 33 makes 123.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[0] = (char) c;
                // StringHelper.printToStream receives the cell text in builder plus the separator
                // chars; the row's line break comes from the println after the inner loop.
                StringHelper.printToStream(cs, builder, out);
                n++;
            }
            System.out.println();
            m++;
        } while (m < 3);
    }

    public void allocateDateFormatAndTables(int first, int second, boolean enabled, float scale, long timestamp, float offset) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Hashtable<String, String> ht1 = new Hashtable<>();
        Hashtable<String, String> ht2 = new Hashtable<>();
    }

    /**
     * Prints the same grid of (i + 1) * (j + 1) as logClockAndPrintMatrix, using DB.hW for the
     * separator instead of inline arithmetic. The rows hold 1 2 3 4, 2 4 6 8 and 3 6 9 12.
     */
    public void printMatrix(double ratio, boolean enabled, long timestamp, String label, double factor, float x, float y, float z, boolean verbose) {
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] cs = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The space is outside 33..127, so the DB.hW branch does not run for this
                    // literal.
                    int c = " ".charAt(k);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[k] = (char) c;
                }
                StringHelper.printToStream(cs, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Prints the running sum of odd numbers from 1 to 10 twice over. Then calls
     * logClockAndPrintMatrix with fixed arguments and writes one debug log.
     */
    public void printOddSums(double ratio, int count, String label, float scale, int limit, double factor) {
        HashMap<String, String> map1 = new HashMap<>();
        HashMap<String, String> map2 = new HashMap<>();
        HashMap<String, String> map3 = new HashMap<>();
        HashMap<String, String> map4 = new HashMap<>();
        HashMap<String, String> map5 = new HashMap<>();
        HashMap<String, String> map6 = new HashMap<>();
        HashMap<String, String> map7 = new HashMap<>();
        HashMap<String, String> map8 = new HashMap<>();

        // ---------- Loop 1 ----------
        int sum1 = 0;
        for (int c = 1; c <= 10; c++) {
            // c % 2 != 0 selects 1, 3, 5, 7 and 9, so the printed running sums are 1, 4, 9, 16 and
            // 25.
            if (c % 2 != 0) {
                sum1 += c;
                System.out.println(sum1);
            }
        }

        // ---------- Loop 2 ----------
        int sum2 = 0;
        // Repeats the first loop with its own accumulator, so the same five values print again.
        for (int k = 1; k <= 10; k++) {
            if (k % 2 != 0) {
                sum2 += k;
                System.out.println(sum2);
            }
        }

        // ---------- Method B Calls ----------
        logClockAndPrintMatrix(
                (-0.8428683968149644),
                true,
                ReviewConfig.decodeString("[i}H^"),
                -2.960816f,
                4904,
                4324,
                false
        );

        // ---------- Logs ----------
        Log.d(ReviewConfig.decodeString("i]r|Efu"), ReviewConfig.decodeString("QR|Vh"));
    }

    public void allocateFormats(boolean enabled, long timestamp) {
        Hashtable<String, String> table = new Hashtable<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    /**
     * Adds 1, 2, 3 and so on to total until it reaches at least 5 or c passes 10. With these start
     * values it stops at c = 3 and prints 6 (1 + 2 + 3).
     */
    public void sumUntilLimit(long start, float scale, double ratio, long end, int count, boolean enabled, double factor, long timestamp) {
        int total = 0;
        int c = 1;

        while (true) {
            // Upper bound on c. With the constants shown, the total check breaks first, at c = 3.
            if (c > 10) {
                break;
            }

            total += c;

            // Checked after adding but before incrementing, so the value that crosses the
            // threshold stays in total.
            if (total >= 5) {
                break;
            }

            c++;
        }

        // Print final result
        System.out.println(total);
    }

    /**
     * Builds a nine-character string from a literal through the same per-character transform and
     * wraps it in a new Exception object. The exception is created but not thrown, and the method
     * returns normally.
     */
    public void throwDecodedException(int code, String message) {
        try {
            char[] cs = new char[9];
            for (int i = 0; i < 9; i++) {
                int c = "hLfzooixz".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String decoded = new String(cs);
            Exception created = new Exception(decoded);
            return;
        } catch (Exception e) {
            // Any exception raised inside the try block is rethrown wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Pushes helper-built strings onto a Stack until the returned index reaches 10, then pops and
     * prints them. Output order is therefore the reverse of push order.
     */
    public void printStackStrings(double ratio, long start, long end, String label, double factor, boolean enabled, String tag, int count) {
        // SimpleDateFormat & Stack
        SimpleDateFormat sdf = new SimpleDateFormat();
        Stack stack = new Stack<>();

        // Push decoded values until the index reaches 10
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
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
            // The loop header has no increment; StackHelper.pushAndAdvance's return value is the
            // only thing moving i toward 10.
            i = StackHelper.pushAndAdvance(cs, builder, i, stack, i, 1);
        }

        // Pop while not empty
        while (!stack.isEmpty()) {
            // pop removes the most recently pushed element first; the String cast assumes the
            // helper pushed strings.
            System.out.println((String) stack.pop());
        }
    }

    /**
     * Writes one debug log, then constructs an Exception with a message from
     * ReviewConfig.decodeString and returns without throwing it.
     */
    public void logAndThrow(boolean enabled, boolean verbose, long timestamp) {
        // HashTable & Exceptions
        Hashtable<String, String> ht = new Hashtable<>();
        Exception e2 = new java.util.jar.JarException();

        // Debug log
        Log.d(ReviewConfig.decodeString("MTcSlJXMRIkJH"), ReviewConfig.decodeString("PGJTprrHzT\\"));

        // Create exception
        try {
            Exception created = new Exception(ReviewConfig.decodeString("znr{Ox"));
            return;
        } catch (Exception e1) {
            // Reached only if building the message or the exception fails; the cause is kept
            // inside the RuntimeException.
            throw new RuntimeException(e1);
        }
    }

    /**
     * Runs three steps in order. It prints the 3 by 4 product grid, fills and drains a stack the
     * same way as printStackStrings, then runs a counter.
     */
    public void runDemoSequence(long timestamp, String label, boolean enabled, float scale, double ratio, boolean verbose, float offset) {
        // Date, HashMap, 2D array
        Date date = new Date();
        HashMap<String, String> map = new HashMap<>();
        int[][] matrix = new int[3][4];

        // Populate and print matrix
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] cs = new char[1];
                for (int k = 0; k < 1; k++) {
                    int c = " ".charAt(k);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[k] = (char) c;
                }
                StringHelper.printToStream(cs, builder, out);
            }
            System.out.println();
        }

        // Stack operations
        Stack stack = new Stack<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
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
            // The index advances only through the helper's return value.
            i = StackHelper.pushAndAdvance(cs, builder, i, stack, i, 1);
        }
        // Drains the stack fully before the counter loop starts.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }

        // Empty counting loop
        int i2 = 0;
        do {
            // The test comes before the increment, so i2 takes values 0 through 42 and the loop
            // exits once it equals 43.
            if (i2 >= 43) {
                break;
            }
            i2++;
        } while (true);
    }

    /**
     * Prints the running sums of the odd numbers 1 through 9: 1, 4, 9, 16 and 25.
     */
    public void printOddSumsWithManifests(String name, int first, int second, String label, float scale, long timestamp, String tag, float offset) {
        // Manifest & List setup
        Manifest m1 = new Manifest();
        Manifest m2 = new Manifest();
        Manifest m3 = new Manifest();
        Manifest m4 = new Manifest();
        Manifest m5 = new Manifest();
        Manifest m6 = new Manifest();
        Manifest m7 = new Manifest();
        Manifest m8 = new Manifest();
        ArrayList<String> list = new ArrayList<>();

        // Running sum of odd numbers from 1 to 10
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Logs one debug line, then fills a raw list through ListHelper.addAndAdvance and prints each
     * element as a String.
     */
    public void logAndPrintList(boolean enabled) {
        Exception e = new java.util.jar.JarException();
        ArrayList<String> list1 = new ArrayList<>();
        ArrayList<String> list2 = new ArrayList<>();
        ArrayList<String> list3 = new ArrayList<>();
        ArrayList<String> list4 = new ArrayList<>();
        ArrayList<String> list5 = new ArrayList<>();
        Exception e2 = new JarException();

        // Log statement
        Log.d(ReviewConfig.decodeString("[KRyP"), ReviewConfig.decodeString("ycmgPrYvvg"));

        // Populate list
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    // Java's % keeps the dividend's sign, so codes 33 to 36 become negative after
                    // subtracting 37 and need the +94 below.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[j] = (char) c;
            }
            // The loop has no increment of its own; i moves only through the helper's returned
            // index.
            i = ListHelper.addAndAdvance(cs, builder, i, list, i, 1);
        }

        // Print all items
        for (Object item : list) {
            System.out.println((String) item);
        }
    }

    /**
     * Fills and prints a list the same way logAndPrintList does, then writes one debug log after
     * the printing.
     */
    public void printListAndLog(double ratio, long start, long end, int first, int second, int third, int fourth) {
        // HashMap and List
        HashMap<String, String> map = new HashMap<>();
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[j] = (char) c;
            }
            i = ListHelper.addAndAdvance(cs, builder, i, list, i, 1);
        }

        // Print list
        for (Object name : list) {
            System.out.println((String) name);
        }

        // Log statement
        Log.d(ReviewConfig.decodeString("[tTn][nnZ"), ReviewConfig.decodeString("TY"));
    }

    /**
     * Creates tables, a manifest and a list, then calls itself with constant arguments. The
     * self-call is unconditional, so each invocation starts another before returning.
     */
    public void restartDemo(boolean enabled, boolean verbose, float x, float y, float z, String label, float scale, String tag, String name) {
        // HashTables & Manifest & List
        Hashtable<String, String> ht1 = new Hashtable<>();
        Hashtable<String, String> ht2 = new Hashtable<>();
        Hashtable<String, String> ht3 = new Hashtable<>();
        Hashtable<String, String> ht4 = new Hashtable<>();
        Manifest m = new Manifest();
        List<String> list = new ArrayList<>();

        // Calls itself with fixed arguments
        restartDemo(
                true, false,
                (-7.3316584f), (-3.1213899f), 4.803308f,
                ReviewConfig.decodeString("svFx}j"),
                2.7546432f,
                ReviewConfig.decodeString("|\\JcIsmTV"),
                ReviewConfig.decodeString("ENLkNKP")
        );
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void noOp() {}

}
