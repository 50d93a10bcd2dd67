/*
 * Prints small fixed number patterns to standard output and writes Android debug log lines whose
 * tags and messages come from ReviewConfig.decodeString. Several methods build a character array
 * by rotating each printable ASCII character of a literal, either inline as ((c - 37) mod 94) + 33
 * or through DB.hW, and then hand that array with a StringBuilder to a helper. The time-checking
 * methods compare System.currentTimeMillis() against a value from TimeHelper.readTime and pick one
 * of three log calls. The class has no fields, so its methods share no state. logClockState calls
 * checkDeadline first, and forwardTimeCheck calls logClockState.
 */
package com.syradex.lite.vibe.app.diagnostics3;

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
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ListHelper;
import unnamed.LogHelper;
import unnamed.MapHelper;
import unnamed.StringHelper;
import unnamed.TimeHelper;

public class DebugPrinter {
    private void dumpConfig(int count, long timeout, boolean enabled, float ratio, String name, String tag, String label) {
        new Manifest();
        new Manifest();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        dumpConfig(3759, 4050L, false, 1.9838572F, ReviewConfig.decodeString("GpZkg"), ReviewConfig.decodeString("ZMiKcZ"), ReviewConfig.decodeString("Nokx}"));
    }

    /**
     * Prints a 3-by-4 grid row by row, where each cell is (row + 1) * (column + 1), so the last
     * row holds 3, 6, 9 and 12. Each value is passed with a one-character separator to
     * StringHelper.printToStream, and a println ends each row.
     */
    private void printMultiplicationTable(String label, int limit) {
        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                grid[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[i][j]);
                char[] chars = new char[1];
                // The separator source is a space, code 32, which lies below 33, so the rotation
                // below is skipped and the separator stays a space.
                int code = " ".charAt(0);
                // rotate printable ASCII characters
                if (code <= 127 && code >= 33) {
                    // Worked example for a printable character: '!' (33) becomes -4, the remainder
                    // -4 is lifted to 90, and 90 + 33 gives '{' (123). Every rotated result lands
                    // in 33..126.
                    code -= 37;
                    int shifted = code % 94;
                    // Java's % keeps the sign of the dividend, so codes 33..36 give a negative
                    // remainder, and adding 94 moves it back into 0..93.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[0] = (char) code;
                StringHelper.printToStream(chars, builder, out);
            }
            System.out.println();
        }
        Log.d(ReviewConfig.decodeString("Yge^]Yx{"), ReviewConfig.decodeString("Oh[ec}uIFX"));
    }

    @SuppressWarnings("ForLoopReplaceableByForEach")
    public void printOddValues(boolean flagA, double valueA, boolean flagB, double valueB) {
        new JarException();
        new HashMap();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        // Only the odd entries 1, 3 and 5 pass the num % 2 check, and each is printed on its own
        // line.
        final int[] numbers = new int[]{1, 2, 3, 4, 5};
        for (int i = 0; i < numbers.length; ++i) {
            final int num = numbers[i];
            if (num % 2 != 0)
                System.out.println(num);
        }
    }

    public Object createPlaceholderObject(double amount, String text, float ratioA, float ratioB, float ratioC, float ratioD, String label, float ratioE, boolean flag) {
        new SimpleDateFormat();
        new DecimalFormat();
        new Manifest();
        try {
            // Builds a 14-character string by running each literal character in 33..127 through
            // DB.hW with 33, 4 and 94. A negative result is raised by 94 before the 33 offset is
            // added back.
            char[] chars = new char[14];
            for (int i = 0; i < 14; i++) {
                int code = "YwMouUrrTTnqfy".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String decoded = new String(chars);
            new Exception(decoded);
        } catch (Exception e) {
            // Any exception from the decoding loop is rethrown wrapped in an unchecked
            // RuntimeException with the original as its cause, so callers need no throws clause.
            throw new RuntimeException(e);
        }
        return new Object();
    }

    public void spinWait(double amount, boolean flag, int count, String text) {
        new SimpleDateFormat();
        new JarException();
        for (int i = 0; i < 78; i++) {
        }
    }

    public void createCollections(long timeout, String text, double amount, int count, int limit) {
        new DecimalFormat();
        new SimpleDateFormat();
        new ArrayList<>();
        new HashMap<>();
    }

    public void logClockState(double amount, String text, long timeout, int count, String label) {
        new DecimalFormat();
        new SimpleDateFormat();
        new Manifest();
        new Hashtable();
        // checkDeadline runs first with Math.round(9782.31) = 9782, so its log line is written
        // before this method's own comparison.
        checkDeadline((int) Math.round(9782.31));
        // The clock is read again in each branch test. A tick between the two reads can therefore
        // send control to the last branch even when the first read equalled the deadline.
        long deadline = TimeHelper.readTime("WwFyUN", ReviewConfig.decodeString("PrORcgQPmZEMxR"));
        if (System.currentTimeMillis() < deadline) {
            Log.d(ReviewConfig.decodeString("GTZvcI\\nJ"), ReviewConfig.decodeString("Vlu"));
        } else if (System.currentTimeMillis() == deadline) {
            Log.d(ReviewConfig.decodeString("}^mvv]uRINRxMe"), ReviewConfig.decodeString("\\^tNhRsR"));
        } else {
            Log.d(ReviewConfig.decodeString("lR"), ReviewConfig.decodeString("Gzs|O"));
        }
    }

    /**
     * Writes exactly one of three debug lines, depending on whether the current time is before,
     * equal to or after the millisecond value from TimeHelper.readTime.
     */
    public void checkDeadline(int code) {
        long deadline = TimeHelper.readTime("siuyXxO~JLlIjYg", ReviewConfig.decodeString("ZLfy"));
        if (System.currentTimeMillis() < deadline) {
            Log.d(ReviewConfig.decodeString("uXzSYrU["), ReviewConfig.decodeString("q]Sl"));
        } else if (System.currentTimeMillis() == deadline) {
            Log.d(ReviewConfig.decodeString("MTmxfORF"), ReviewConfig.decodeString("xc]PZTFH[MqU"));
        } else {
            Log.d(ReviewConfig.decodeString("vKcUL}s"), ReviewConfig.decodeString("mx[X"));
        }
    }

    public void forwardTimeCheck(int code, long timeout, String text, boolean flag, double amount, int countA, int countB) {
        // Passes fixed values: 142 + 1713 = 1855 as the timeout and 213 + 502 = 715 as the count.
        logClockState(0.9713244208917504, ReviewConfig.decodeString("O^^][p"), (142 + 1713), (213 + 502), ReviewConfig.decodeString("xKi"));
    }

    public void printCollectedList(boolean flagA, float ratioA, int count, float ratioB, double amount, boolean flagB, long timeout) {
        ArrayList<String> list = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        // The counter moves only through ListHelper.addAndAdvance, which receives the chars and
        // builder built in the same pass, with step 1. The body repeats as long as that helper's
        // return stays below 10.
        for (int i = 0; i < 10; i = ListHelper.addAndAdvance(chars, builder, i, list, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
        }
        // Prints whatever ListHelper placed in the list, in list order, one entry per line.
        for (String value : list) {
            System.out.println(value);
        }
    }

    public void sumOddAndCheckTime(long timeout, double amount, boolean flag, long otherTimeout) {
        new Manifest();
        new Hashtable();
        new SimpleDateFormat();
        new ArrayList();
        int sum = 0;
        try {
            char[] chars = new char[13];
            for (int i = 0; i < 13; i++) {
                int code = "GTIr\\zUiXh]r]".charAt(i);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String decoded = new String(chars);
            new Exception(decoded);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // A running sum over the odd values of i from 1 to 9 prints 1, 4, 9, 16 and 25, each right
        // after it is updated.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum = sum + i;
                System.out.println(sum);
            }
        }
        // Uses the same three-way clock comparison as checkDeadline, with its own key and decoded
        // string.
        long t = TimeHelper.readTime("RH~]JK^", ReviewConfig.decodeString("]cOJqz"));
        if (System.currentTimeMillis() < t) {
            Log.d(ReviewConfig.decodeString("vMHFfh[eySR"), ReviewConfig.decodeString("l|{m\\Wn]eUWuY"));
        } else if (System.currentTimeMillis() == t) {
            Log.d(ReviewConfig.decodeString("zPMQLFkFS]T{U"), ReviewConfig.decodeString("v{iG"));
        } else {
            Log.d(ReviewConfig.decodeString("fKlz~y"), ReviewConfig.decodeString("{qLmKRqGz[q"));
        }
    }

    public void printMapEntries(boolean flagA, long timeout, String text, double amount, boolean flagB, int count, String label, float ratio, String tag) {
        new Hashtable();
        new Hashtable();
        Log.d(ReviewConfig.decodeString("GyrkE~HZH"), ReviewConfig.decodeString("}|oqcz]Wc]"));
        HashMap<Object, Object> map = new HashMap<>();
        StringBuilder builder;
        char[] chars;
        // MapHelper.putAndAdvance gets the counter, the map and the value that
        // CharLoopHelper.buildValue makes from this pass's chars and builder. Its return becomes
        // the next counter, and the loop stops once that return reaches 10.
        for (int i = 0; i < 10; i = MapHelper.putAndAdvance(i, map, CharLoopHelper.buildValue(chars, builder, i), i, 1)) {
            builder = new StringBuilder();
            chars = new char[3];
            // Each pass rotates the same 3-character literal with the inline formula, so every
            // pass builds the same chars.
            for (int j = 0; j < 3; j++) {
                int code = "Oi}".charAt(j);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
        }
        // HashMap keeps no fixed entry order, so the key=value lines may print in any order.
        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }
    }

    public void initFormatters(boolean flag, long timeout, long otherTimeout) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        new DecimalFormat();
        new SimpleDateFormat();
    }

    public String createEmptyString(double amount, String text, float ratio) {
        new ArrayList();
        new Date();
        // new String("") yields a distinct empty string object rather than the interned literal.
        // Comparing it to "" with == gives false, while equals gives true.
        return new String("");
    }

    public void printOddSums() {
        new Manifest();
        new HashMap();
        new SimpleDateFormat();
        int sum = 0;
        // Prints the running sum after each odd i: 1, 4, 9, 16, 25. The final 25 is the square of
        // five, the number of odd values added.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void allocateTemps(double amount, int count, String text, float ratioA, double amountA, boolean flag, double amountB, String label, long timeout) {
        new Date();
        new DecimalFormat();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new JarException();
    }

    public void logSequence(float ratioA, String text, float ratioB, boolean flagA, long timeout, boolean flagB) {
        new Hashtable();
        new ArrayList();
        // The string returned by LogHelper.logDebugAndReturn becomes the tag of the next Log.d
        // call, so this helper call must come first.
        String debugMsg = LogHelper.logDebugAndReturn("FQ", ReviewConfig.decodeString("ypvViKERzhv"), "JP");
        Log.d(debugMsg, ReviewConfig.decodeString("Ty"));
        for (int i = 0; i < 99; i++) {
        }
        Log.d(ReviewConfig.decodeString("XT"), ReviewConfig.decodeString("I^v}i[lqxknLLwM"));
    }
}
