/*
 * Groups independent routines that write to standard output and the Android debug log. They run
 * small fixed computations (odd numbers, a capped running sum, a 3x4 product table) and
 * per-character code transforms that build strings for lists or exception messages. Some pick one
 * of three log lines by comparing two successive clock reads. The class has no fields, so calls
 * share no state and may come in any order; runSampleSequence calling printOddValues is the only
 * call from one method to another.
 */
package com.syradex.lite.vibe.app.diagnostics2;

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

import unnamed.ConsoleHelper;
import unnamed.StringHelper;

/**
 * Has no fields; every method works only on its own arguments and locals.
 */
public class DiagnosticProbe {

    /**
     * Builds an 8-character message, wraps it in an Exception object and returns normally. The
     * catch turns any Exception raised while building into a RuntimeException, so callers never
     * face a checked exception.
     */
    public void raiseError() {
        ArrayList<String> strList = new ArrayList<String>();

        JarException je = new JarException();

        try {
            // Shift each printable character back into the printable range
            char[] chars = new char[8];
            for (int i = 0; i < 8; i++) {
                int ch = "y]\\\\JLi|".charAt(i);
                // Only codes 33 to 127 are transformed; a space, control character or non-ASCII
                // character is copied unchanged.
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    // A negative result gets 94 added once, and then 33 is added to it;
                    // printMatrix spells out the same arithmetic inline.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            String obfMsg = new String(chars);
            // The exception is only created, never thrown
            new Exception(obfMsg);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Output depends on none of the arguments: it always comes from printOddValues, which prints
     * 1, 3, 5 and then 6.
     */
    public void runSampleSequence(double m) {
        ArrayList<String> list = new ArrayList<String>();

        HashMap<String, Integer> map = new HashMap<String, Integer>();

        HashMap<String, Object> app = new HashMap<String, Object>();

        printOddValues(-0.96825206F);
    }

    public void logMessage(String message) {
        HashMap<String, Integer> props = new HashMap<String, Integer>();

        JarException ex = new JarException();

    }

    public void placeholderProbe(boolean appContext, int inputs, boolean m, float k, String c, int api, int app) {
    }

    /**
     * Works in two phases: it fills a list of transformed strings and prints them, then prints a
     * 3x4 product table row by row.
     */
    public void runAllProbes(String c, float err, boolean m, boolean inputs, boolean msg, double k, boolean i, double c1, double
            c2) {
        Hashtable<String, Object> props = new Hashtable<String, Object>();

        JarException je = new JarException();

        JarException ex = new JarException();

        JarException je1 = new JarException();

        JarException ex1 = new JarException();

        JarException je2 = new JarException();

        JarException ex2 = new JarException();

        JarException je3 = new JarException();

        JarException ex3 = new JarException();

        ArrayList<String> list = new ArrayList<String>();
        StringBuilder builder;
        char[] chars;
        // The helper stores the decoded text in the list and returns the next index
        for (int index = 0; index < 10; index = StringHelper.addAndAdvance(chars, builder, index, list, index, 1)) {
            builder = new StringBuilder();
            // A fresh array on each pass leaves the arrays from earlier passes untouched.
            chars = new char[6];
            for (int pos = 0; pos < 6; pos++) {
                int ch = "Wxvmrk".charAt(pos);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[pos] = (char) ch;
            }
        }
        // Prints the stored strings in the order they were added, one per line.
        for (String item : list) System.out.println(item);

        int[] dims = {3, 4};
        // Array.newInstance with dimensions {3, 4} makes a zero-filled rectangular int[3][4]; the
        // cast is needed because the method returns Object.
        int[][] test = (int[][]) Array.newInstance(int.class, dims);
        for (int row = 0; row < 3; row++) {
            int next;
            // next is set in the body and used as the update, so col steps by one from 0 to 3.
            for (int col = 0; col < 4; col = next) {
                int[] cells = test[row];
                next = col + 1;
                // Each cell holds (row + 1) * (col + 1); for row 1, col 2 that is 2 * 3 = 6, so
                // the rows print as 1 2 3 4, 2 4 6 8 and 3 6 9 12.
                cells[col] = (row + 1) * next;
                PrintStream out = System.out;
                StringBuilder cellText = new StringBuilder().append(test[row][col]);
                char[] separator = new char[1];
                for (int pos = 0; pos < 1; pos++) {
                    // The separator source is a space, code 32, which fails the 33 lower bound, so
                    // it stays a space.
                    int ch = " ".charAt(pos);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[pos] = (char) ch;
                }
                ConsoleHelper.printAppended(separator, cellText, out);
            }
            // Ends the row after its four cells.
            System.out.println();
        }
    }

    /**
     * Constructs a manifest and nine DecimalFormat instances with the default pattern for the
     * default locale; it produces no output and returns nothing.
     */
    public void touchDecimalFormats() {
        HashMap<String, Object> props = new HashMap<String, Object>();

        Manifest m = new Manifest();

        DecimalFormat df = new DecimalFormat();

        DecimalFormat df2 = new DecimalFormat();

        DecimalFormat df3 = new DecimalFormat();

        DecimalFormat df4 = new DecimalFormat();

        DecimalFormat df5 = new DecimalFormat();

        DecimalFormat df6 = new DecimalFormat();

        DecimalFormat df7 = new DecimalFormat();

        DecimalFormat df8 = new DecimalFormat();

        DecimalFormat df9 = new DecimalFormat();

    }

    /**
     * Repeats the list-building loop of runAllProbes and prints each stored string on its own
     * line.
     */
    public void printListItems(float value, long time, float err) {
        ArrayList<String> list = new ArrayList<String>();

        Manifest m = new Manifest();

        ArrayList<String> list1 = new ArrayList<String>();
        StringBuilder builder;
        char[] chars;
        // The helper stores the decoded text in the list and returns the next index
        for (int i = 0; i < 10; i = StringHelper.addAndAdvance(chars, builder, i, list1, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int pos = 0; pos < 6; pos++) {
                int ch = "Wxvmrk".charAt(pos);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[pos] = (char) ch;
            }
        }
        for (String item : list1) System.out.println(item);
    }

    /**
     * Writes one debug line with a decoded tag and message, then returns a new empty string (never
     * null) whatever the arguments are.
     */
    private String logStatus(int flags, String k, String tag, int st, String input, String state) {
        Manifest m5 = new Manifest();

        Manifest m4 = new Manifest();

        Log.d(StringDecoder.decode("qHh]wy\\qHGEXf"), StringDecoder.decode("vULucHlqVJv"));

        return new String();
    }

    /**
     * Returns a Date for the moment of the call; none of the arguments affect it.
     */
    private Date createTimestamp(double value, int count, String text, long time, int flags, double factor) {
        Manifest m = new Manifest();

        return new Date();
    }

    public void touchCollections(boolean flags, int k, String tag, double st, double input, boolean state, boolean response,
                                 String context, String level) {
        ArrayList<String> strList = new ArrayList<String>();

        Date d = new Date();

        Manifest m5 = new Manifest();

        Manifest m4 = new Manifest();

    }

    /**
     * The first loop prints 1, 3 and 5, the odd entries of the array; the second prints a capped
     * running sum.
     */
    public void printOddValues(float x) {
        DecimalFormat fmt = new DecimalFormat();

        int[] arr = new int[] {1, 2, 3, 4, 5};
        int sum = 0;
        for (int n : arr) {
            if (n % 2 != 0) {
                System.out.println(n);
            }
        }

        // The sum runs 1, 3, 6, and the loop breaks at 6 (the first value of at least 5), so 6 is
        // printed and the bound of 10 is never reached.
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);

    }

    /**
     * Logs one of three debug lines according to how a second clock read compares with the first,
     * then returns a new formatter.
     */
    public SimpleDateFormat createDateFormatter(float clientId, float s) {
        HashMap<String, Object> props = new HashMap<String, Object>();

        long now = System.currentTimeMillis();
        // currentTimeMillis reads the wall clock, which can be set back, so the less-than branch
        // runs only if the clock moves backwards between the two reads; equal means both reads
        // fell in the same millisecond.
        if (System.currentTimeMillis() < now) {
            Log.d(StringDecoder.decode("SzVTIhkIcpqKye}"), StringDecoder.decode("wF\\MKctienGs"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(StringDecoder.decode("LLLqPcK"), StringDecoder.decode("piRsoc}}Olzm"));
        } else {
            Log.d(StringDecoder.decode("iRrJlQySjVlH"), StringDecoder.decode("ynuyrtog"));
        }

        // Uses the default pattern and locale, so the formatter's output depends on the device
        // settings.
        SimpleDateFormat sdf = new SimpleDateFormat();

        return sdf;
    }

    /**
     * Follows the same steps as raiseError with a 14-character message: the message is built,
     * placed in an exception object and the method returns, and any Exception raised while
     * building comes back wrapped in a RuntimeException.
     */
    public void raiseDecodedFailure(boolean i, double state, double k) {
        JarException je = new JarException();

        HashMap<String, Integer> metrics = new HashMap<String, Integer>();

        DecimalFormat fmt = new DecimalFormat();

        try {
            char[] chars = new char[14];
            for (int pos = 0; pos < 14; pos++) {
                int ch = "q~RQ\\YtJOcLcRt".charAt(pos);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[pos] = (char) ch;
            }
            String obfMsg = new String(chars);
            // The exception is only created, never thrown
            new Exception(obfMsg);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds 1, 2 and 3, stops at 6 because it is at least 5, and prints 6 whatever the arguments
     * are.
     */
    public void printSumUntilLimit(boolean k, int c, float context, boolean stream, long error) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
    }

    /**
     * First logs according to the clock comparison, then prints the running sum of the odd numbers
     * 1 to 9: 1, 4, 9, 16, 25.
     */
    private void reportClockAndOddSum(float context, String metric, double metric0, boolean callback, boolean metrics, float
            sdf, long context0) {
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            Log.d(StringDecoder.decode("RXwSRr"), StringDecoder.decode("~WmIjoQ|grPvjLz"));
        } else if (System.currentTimeMillis() == d) {
            Log.d(StringDecoder.decode("{^^IZ"), StringDecoder.decode("]xconqfuWZ"));
        } else {
            Log.d(StringDecoder.decode("RluseG^kW"), StringDecoder.decode("FpRVE\\Qf{"));
        }

        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }

    }

    /**
     * Logs one debug line, then prints the same 3x4 product table as runAllProbes, with the
     * separator transform written out inline.
     */
    public void printMatrix() {
        HashMap<String, Integer> props = new HashMap<String, Integer>();

        SimpleDateFormat sdf = new SimpleDateFormat();

        JarException je = new JarException();

        Log.d(StringDecoder.decode("q[M}]~TVS"), StringDecoder.decode("JlFnW]kuUO}OG"));

        int[] dims = {3, 4};
        int[][] grid = (int[][]) Array.newInstance(int.class, dims);
        for (int row = 0; row < 3; row++) {
            int next;
            for (int col = 0; col < 4; col = next) {
                int[] cells = grid[row];
                next = col + 1;
                cells[col] = (row + 1) * next;
                PrintStream out = System.out;
                StringBuilder cellText = new StringBuilder().append(grid[row][col]);
                char[] separator = new char[1];
                int ch = " ".charAt(0);
                if (ch <= 127 && ch >= 33) {
                    // Worked example for '!' (33): 33 - 37 = -4; Java's % keeps the sign of the
                    // dividend, so -4 % 94 = -4; adding 94 gives 90, and adding 33 gives 123,
                    // which is '{'.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                separator[0] = (char) ch;
                ConsoleHelper.printAppended(separator, cellText, out);
            }
            System.out.println();
        }

    }

    public void placeholderSink(int inputs, int seed, String api, float s, long m, int error) {
    }

}
