/*
 * Runs small counting, summing and printing routines that write to standard output and the Android
 * debug log, with no fields shared between them. Some print running sums of the odd numbers from 1
 * to 10, or a sum that stops once it reaches 5. Some trace a 3-by-4 multiplication table. Others
 * fill a Stack or HashMap through helper calls in a loop's update step, then print the contents.
 * The private runStackDump builds a four-character name and passes it to drainStack, and
 * invokeNoOp calls the empty noOp.
 */
package com.syradex.lite.vibe.app.filler;

import strings.StringDecoder;

import FormatUtil.CharLoopHelper;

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
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.GlideOptionsFactory;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class LoopProbe {
    /**
     * Builds a four-character string with the shift loop and hands it, along with fixed numeric
     * arguments, to drainStack.
     */
    private void runStackDump() {

        new Date();

        new Manifest();

        new ArrayList<>();

        new HashMap<>();

        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int c = "pcYs".charAt(i);
            // Shift printable ASCII characters within the 94-character range
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }

        drainStack(new String(chars), -24, 3425L, true, 4.312258123426995);

    }

    public void printMatrixAndLog(long timestamp) {

        new JarException();

        new DecimalFormat();

        int[] dimensions = {3, 4};
        int[][] matrix = (int[][]) Array.newInstance(int.class, dimensions);
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                // col++ in the index runs before the right side is evaluated, so cell [row][c]
                // gets (row + 1) * (c + 1). The rows print as 1 2 3 4, 2 4 6 8 and 3 6 9 12.
                matrix[row][col++] = (row + 1) * col;
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col - 1]);
                char[] separator = new char[1];
                // A space is code 32, outside 33..127, so the shift below is skipped and the
                // separator stays a space.
                int c = " ".charAt(0);
                // Shift printable ASCII characters within the 94-character range
                if (c <= 127 && c >= 33) {
                    // This is the inline form of the shift. Subtracting 37, taking the remainder
                    // mod 94 and lifting negatives by 94 gives a value in 0..93, so any input in
                    // 33..127 lands in 33..126. For example, 33 becomes -4, then 90, then 123 once
                    // 33 is added back.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                separator[0] = (char) c;
                StringHelper.printToStream(separator, builder, out);
            }

            System.out.println();
            row++;
        }

        int z = 0;
        while (z < 7) {
            z++;
        }

        Log.d(StringDecoder.decodeString("khWtEPq~V"), StringDecoder.decodeString("WoujcmLwz|I"));

    }

    public void sumOddNumbers(String name, float ratio, double scale, float weight, long timestamp, boolean enabled, String label) {

        new Date();

        new Date();

        new Manifest();

        // Adds each odd p and prints the running total after every addition, giving 1, 4, 9, 16
        // and 25 on five lines.
        int sum = 0;
        int p = 1;
        while (p <= 10) {
            if (p % 2 != 0) {
                sum = sum + p;
                System.out.println(sum);
            }

            p++;
        }

    }

    public void sumOddAndCapped(double scale, int count, boolean enabled) {

        new HashMap<>();

        new HashMap<>();

        new HashMap<>();

        new HashMap<>();

        new JarException();

        new JarException();

        // Stops as soon as the running total reaches 5. The total goes 1, then 3, then 6 at b = 3,
        // so 6 is printed. Without the cap the loop would end at 55 after b = 10.
        int total = 0;
        int b = 1;
        while (b <= 10) {
            total = total + b;
            if (total >= 5) {
                break;
            }

            b++;
        }

        System.out.println(total);

        // Then prints the odd running sums 1, 4, 9, 16 and 25.
        int oddSum = 0;
        int m = 1;
        while (m <= 10) {
            if (m % 2 != 0) {
                oddSum = oddSum + m;
                System.out.println(oddSum);
            }

            m++;
        }

    }

    public void initTables(float ratio) {

        new Hashtable<>();

        new Manifest();

    }

    public void drainStackAndSum(String name) {

        new Hashtable<>();

        Stack stack = new Stack<>();

        int total = 0;
        StringBuilder builder;
        char[] chars;
        // TextHelper.appendPushAndSum receives the chars, builder and stack and returns the next
        // counter. The body assigns builder and chars before the update first runs.
        for (int j = 0; j < 10; j = TextHelper.appendPushAndSum(chars, builder, j, stack, j, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int c = "Wxvmrk".charAt(k);
                // Shift printable ASCII characters within the 94-character range
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[k] = (char) c;
            }
        }

        // pop returns the most recently pushed item first, so entries print in reverse push order.
        // The cast requires each pushed item to be a String.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }

        // total is still 0 here because the loop above never changes it. This capped sum therefore
        // reaches 1, 3, then 6 and prints 6.
        int o = 1;
        while (o <= 10) {
            total = total + o;
            if (total >= 5) {
                break;
            }

            o++;
        }

        System.out.println(total);

    }

    /**
     * The no-argument SimpleDateFormat constructor gives the default pattern and date format
     * symbols for the default locale.
     */
    public SimpleDateFormat createDateFormat(String pattern, boolean enabled, double scale, int count, boolean verbose) {

        new HashMap<>();

        new Date();

        new JarException();

        new Hashtable<>();

        new SimpleDateFormat();

        return new SimpleDateFormat();
    }

    /**
     * Prints the 3-by-4 table, then the odd running sums 1, 4, 9, 16 and 25, one per line.
     */
    public Date printMatrixAndSum(boolean enabled, String name, float ratio, double scale, double offset, String label, String tag, float weight) {

        new ArrayList<>();

        new HashMap<>();

        int[] dimensions = {3, 4};
        int[][] matrix = (int[][]) Array.newInstance(int.class, dimensions);
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                matrix[row][col++] = (row + 1) * col;
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col - 1]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int c = " ".charAt(k);
                    // Shift printable ASCII characters within the 94-character range
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    separator[k] = (char) c;
                }
                StringHelper.printToStream(separator, builder, out);
            }

            System.out.println();
            row++;
        }

        int sum = 0;
        int number = 1;
        while (number <= 10) {
            if (number % 2 != 0) {
                sum = sum + number;
                System.out.println(sum);
            }

            number++;
        }

        // The returned Date holds the current time at the moment the method finishes.
        return new Date();
    }

    public void logTagged(int count, String name, double scale) {

        new ArrayList<>();

        new Hashtable<>();

        Log.d(StringDecoder.decodeString("ZQGTR"), StringDecoder.decodeString("ulXVexqpZu"));

    }

    /**
     * Calls noOp with fixed arguments. noOp's body is empty, so the call changes nothing.
     */
    public void invokeNoOp(boolean enabled) {

        new Hashtable<>();

        int k = 0;
        while (k < 62) {
            k++;
        }

        noOp(7413, -4.042818F, 2.7759682696182293);

    }

    /**
     * Fills a Stack through TextHelper.appendPushAndSum in the loop's update step, then pops and
     * prints every entry, leaving the stack empty.
     */
    public void drainStack(String name, int offset, long timestamp, boolean enabled, double scale) {

        Stack stack = new Stack<>();

        StringBuilder builder;
        char[] chars;
        // As in drainStackAndSum, the helper's return value becomes the next counter checked
        // against 10.
        for (int l = 0; l < 10; l = TextHelper.appendPushAndSum(chars, builder, l, stack, l, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int c = "Wxvmrk".charAt(k);
                // Shift printable ASCII characters within the 94-character range
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[k] = (char) c;
            }
        }

        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }

    }

    public void allocateDates() {

        new JarException();

        new Date();

        new Date();

        new Date();

        new Date();

        new DecimalFormat();

    }

    public void accumulateOdds(long timestamp, float ratio, float weight, String name, String label, double scale, long startTime, long endTime, float alpha) {

        new DecimalFormat();

        new HashMap<>();

        new Date();

        new JarException();

        int sum = 0;
        int number = 1;
        while (number <= 10) {
            if (number % 2 != 0) {
                sum = sum + number;
                System.out.println(sum);
            }

            number++;
        }

    }

    public void warmCollections(float ratio, boolean enabled, boolean verbose, float weight, double scale, long timestamp, int count, long size) {

        new ArrayList<>();

        new SimpleDateFormat();

        new HashMap<>();

    }

    public void printMapEntries(boolean enabled, long startTime, double scale, long endTime, String name, long size) {

        new Manifest();

        HashMap map = new HashMap<>();

        StringBuilder builder;
        char[] chars;
        // Java evaluates arguments left to right, so CharLoopHelper.appendDecoded runs on the new
        // chars and builder before GlideOptionsFactory.putAndSum. putAndSum's result becomes the
        // next counter, and its map argument is the map printed below.
        for (int s = 0; s < 10; s = GlideOptionsFactory.putAndSum(s, map, CharLoopHelper.appendDecoded(chars, builder, s), s, 1)) {
            builder = new StringBuilder();
            chars = new char[3];
            for (int k = 0; k < 3; k++) {
                int c = "Oi}".charAt(k);
                // Shift printable ASCII characters within the 94-character range
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[k] = (char) c;
            }
        }

        // HashMap iteration order is not specified, so entries may print in any order. Each entry
        // prints through its toString.
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }

        // Builds a 13-character message, creates an Exception with it and returns. Anything thrown
        // in the block is rethrown wrapped in RuntimeException.
        try {
            char[] messageChars = new char[13];
            for (int i = 0; i < 13; i++) {
                int c = "PojcycoVmhiVm".charAt(i);
                // Shift printable ASCII characters within the 94-character range
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                messageChars[i] = (char) c;
            }
            String message = new String(messageChars);
            new Exception(message);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Has an empty body; invokeNoOp is its only caller shown here.
     */
    public void noOp(int count, float ratio, double scale) {

    }

    /**
     * Has an empty body, so a call returns at once without side effects.
     */
    public void emptyHook(double scale, String name, long startTime, String label, long endTime, float ratio, boolean enabled) {

    }

}
