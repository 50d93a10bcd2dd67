/*
 * Prints small fixed sequences to System.out and writes debug lines through Log.d. The sequences
 * are a 3x4 table of row-times-column products, running sums of odd numbers, odd array entries,
 * and ten items collected through TextHelper or ImageProxyHelper. Tags and messages come from
 * StringDecoder.decodeString; other texts come from rotating each printable character of a
 * literal, and a failure there is rethrown as a RuntimeException. The class has no fields, so
 * order comes only from calls between methods: checkAndPrint runs printGrid, which runs
 * printStackAndGrid before its own table, and initAndPrint also runs printStackAndGrid.
 */
package com.syradex.lite.vibe.app.diagnostics;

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
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * Keeps no state, so instances are interchangeable, and each method's output depends only on
 * literals and the clock.
 */
public class DiagnosticsRunner2 {

    /**
     * Prints everything printStackAndGrid prints, then a second 3x4 product table. The call comes
     * first, so its output always precedes this method's grid.
     */
    private void printGrid() {
        new ArrayList<String>();
        new Manifest();
        new HashMap<Float, String>();
        printStackAndGrid(2.3479452F);
        int[] dimensions = {3, 4};
        // An int[3][4] is created through reflection and cast back. Each cell is then set to (row
        // + 1) * (col + 1); for example, row 1, column 2 gives 2 * 3 = 6.
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[row][col]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The separator starts as a space (32), outside 33..127, so the branch is
                    // skipped and the separator passed on is a space.
                    int code = " ".charAt(k);
                    // rotate printable ASCII within its 94-character range
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[k] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
        for (int i = 0; i < 31; i++) {
        }
    }

    /**
     * Returns a new Object on each call, so separate calls never return the same instance.
     */
    public Object createPlaceholder(double value, long time, String text, int count) {
        return new Object();
    }

    public void logWithDelay(String text, String text2, String text3, double value, double value2, float factor, double value3, String text4) {
        // Writes one debug line with a decoded tag and message, then runs a fixed 91-pass counting
        // loop.
        Log.d(StringDecoder.decodeString("fpU|Fpc}"), StringDecoder.decodeString("PXI^M"));
        for (int i = 0; i < 91; i++) {
        }
    }

    public StringBuilder newBuilder(double value, boolean flag, double value2, int count, long time, String text) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        // Returns a fresh, empty StringBuilder, so a caller can append without sharing a buffer
        // with any other call.
        return new StringBuilder();
    }

    public void initDateFormats(float factor, boolean flag, boolean flag2, boolean flag3, boolean flag4, int count, int count2, float factor2, boolean flag5) {
        new DecimalFormat();
    }

    public void logDecimal(int count, double value, double value2, boolean flag) {
        new HashMap<Float, String>();
        new DecimalFormat();
        Log.d(StringDecoder.decodeString("|evcxrk"), StringDecoder.decodeString("S[S|QcjzifP"));
    }

    /**
     * Builds a 13-character message first. If that throws, the RuntimeException stops the call
     * before printGrid, and nothing is printed.
     */
    public void checkAndPrint(boolean flag, boolean flag2, boolean flag3) {
        try {
            char[] chars = new char[13];
            for (int k = 0; k < 13; k++) {
                int code = "ncUPQg}pIyKge".charAt(k);
                // rotate printable ASCII within its 94-character range
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[k] = (char) code;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Output order from here: the odd running sums, the popped stack items,
        // printStackAndGrid's table and log line, then printGrid's own table.
        printGrid();
    }

    public void printOddSums(float factor, String text) {
        new SimpleDateFormat();
        new ArrayList<Double>();
        new DecimalFormat();
        new DecimalFormat();
        try {
            // The decoded text becomes an Exception's detail message; only a failure while
            // decoding leaves through the catch.
            new Exception(StringDecoder.decodeString("iY{OqtRxcoI~j"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(StringDecoder.decodeString("GEp|[}lHPw"), StringDecoder.decodeString("|xMMWZ\\t]NlT"));
        int sum = 0;
        // Odd n from 1 to 9 give running sums 1, 4, 9, 16 and 25, printed once per odd n, so five
        // lines appear.
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
    }

    public void initAndPrint(boolean flag, double value, String text, int count, boolean flag2, float factor, String text2, int count2) {
        new HashMap<Character, Long>();
        new Hashtable<String, String>();
        new SimpleDateFormat();
        new Date();
        // Prints the odd sums, stack items and product table of printStackAndGrid, then runs a
        // 99-pass counting loop.
        printStackAndGrid(0.28379953F);
        for (int i = 0; i < 99; i++) {
        }
    }

    /**
     * Runs three printing stages in a fixed order: running odd sums, then ten stack items in
     * reverse push order, then the 3x4 product table. It ends with one debug line.
     */
    public void printStackAndGrid(float factor) {
        new ArrayList<String>();
        new HashMap<Float, String>();
        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
        // A raw Stack, so items go in as Object, and the loop below casts each one back to String.
        Stack stack = new Stack();
        StringBuilder builder;
        char[] label;
        // builder and label are declared outside the loop; Java accepts their use in the update
        // clause because the body, which always runs first, assigns both. index moves only by what
        // TextHelper.appendPushAndSum returns, and the loop stops once that value reaches 10.
        for (int index = 0; index < 10; index = TextHelper.appendPushAndSum(label, builder, index, stack, index, 1)) {
            builder = new StringBuilder();
            label = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                // rotate printable ASCII within its 94-character range
                if (code <= 127 && code >= 33) {
                    // The value 37 folds the base 33 and a shift of 4 together. Java's % keeps the
                    // dividend's sign, hence the + 94 fix-up; for example, '#' (35) gives -2, then
                    // 92, then 125.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                label[k] = (char) code;
            }
        }
        // Stack.pop returns the most recently pushed item first, so items print in reverse push
        // order. The cast throws ClassCastException for any item that is not a String.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        int[] dimensions = {3, 4};
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder cellBuilder = new StringBuilder().append(grid[row][col]);
                char[] separator = new char[1];
                // Same space separator, handled inline rather than through DB.hW; 32 is below 33,
                // so it stays a space.
                int code = " ".charAt(0);
                // rotate printable ASCII within its 94-character range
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
        // Logged after all printing, so this line follows the table in time.
        Log.d(StringDecoder.decodeString("MYOoxxPEjclX"), StringDecoder.decodeString("HomnT"));
    }

    public Object createObject(float factor) {
        new DecimalFormat();
        return new Object();
    }

    /**
     * Builds a 3-character message, prints the ten stack items produced through TextHelper in pop
     * order, then builds a 9-character message. Each build is wrapped so that a failure becomes a
     * RuntimeException.
     */
    public void runDecodeChecks(long time, double value, double value2, double value3, int count, double value4) {
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new DecimalFormat();
        new ArrayList<String>();
        int index;
        try {
            char[] chars = new char[3];
            // index is set here and reused by the second message loop. The first catch always
            // rethrows, so Java counts index as assigned afterwards, and it is still 0 when that
            // loop starts.
            index = 0;
            for (int k = 0; k < 3; k++) {
                char original = "wyL".charAt(k);
                char code;
                // rotate printable ASCII within its 94-character range
                if (original <= '\u007f' && original >= '!') {
                    int shifted = DB.hW(original, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = (char) (shifted + 33);
                } else {
                    // Characters outside the range, such as a space, are copied unchanged.
                    code = original;
                }
                chars[k] = code;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Stack stack = new Stack();
        StringBuilder builder;
        char[] label;
        // Same ten-pass push loop as printStackAndGrid, but the label characters go through DB.hW
        // instead of the inline subtraction.
        for (int i = 0; i < 10; i = TextHelper.appendPushAndSum(label, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            label = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                // rotate printable ASCII within its 94-character range
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                label[k] = (char) code;
            }
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        try {
            char[] chars = new char[9];
            // Counts from the 0 left in index, filling all nine slots of chars from the
            // nine-character literal.
            for (; index < 9; index++) {
                int code = "pReUSNtg{".charAt(index);
                // rotate printable ASCII within its 94-character range
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes a single debug line whose tag and message StringDecoder decodes at call time.
     */
    public void logDates(String text, String text2, double value, long time) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        Log.d(StringDecoder.decodeString("kglK~NYUXLzg\\~Y"), StringDecoder.decodeString("fc\\EfRS"));
    }

    /**
     * Logs one of three clock-comparison lines, then prints ten items collected into a list
     * through ImageProxyHelper.
     */
    public void printListItems(String text, long time, long time2, long time3, double value, String text2) {
        long startTime = System.currentTimeMillis();
        // currentTimeMillis is wall-clock time and steps back only when the system clock is set
        // back, which is the one way this first branch runs. The else-if then reads the clock
        // again.
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("NHoI{^kkZxY"), StringDecoder.decodeString("poZXg"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("H}~"), StringDecoder.decodeString("eY"));
        } else {
            Log.d(StringDecoder.decodeString("QLjyK"), StringDecoder.decodeString("I{uFPv^kGzWFj["));
        }
        ArrayList list = new ArrayList();
        StringBuilder builder;
        char[] label;
        // index advances only by the value ImageProxyHelper.appendAndAdd returns. builder and
        // label are assigned in the body, which always runs before this update.
        for (int index = 0; index < 10; index = ImageProxyHelper.appendAndAdd(label, builder, index, list, index, 1)) {
            builder = new StringBuilder();
            label = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                // rotate printable ASCII within its 94-character range
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                label[k] = (char) code;
            }
        }
        // An ArrayList iterator yields items in the order they were added, unlike the reversed
        // order of the stack-based methods; the cast requires String items.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
    }

    public void printOddValues(float factor, long time, boolean flag, boolean flag2, double value, boolean flag3, double value2, String text) {
        new HashMap<Float, Character>();
        new Hashtable<Double, String>();
        new SimpleDateFormat();
        new HashMap<Integer, String>();
        // Prints 1, 3 and 5, the odd values of the inline array, before the table.
        for (int i : new int[]{1, 2, 3, 4, 5}) {
            if (i % 2 != 0) {
                System.out.println(i);
            }
        }
        for (int j = 0; j < 53; j++) {
        }
        int[] dimensions = {3, 4};
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Row index 2 and column index 3 give the largest cell, 3 * 4 = 12.
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[row][col]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int code = " ".charAt(k);
                    // rotate printable ASCII within its 94-character range
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[k] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Builds a 13-character message and stops with a RuntimeException if that fails; otherwise it
     * prints the 3x4 product table twice in a row.
     */
    public void printGrids() {
        new HashMap<Integer, String>();
        try {
            char[] chars = new char[13];
            for (int k = 0; k < 13; k++) {
                char original = "~sv^Xhh~vplnQ".charAt(k);
                char code;
                // rotate printable ASCII within its 94-character range
                if (original <= '\u007f' && original >= '!') {
                    int shifted = DB.hW(original, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = (char) (shifted + 33);
                } else {
                    code = original;
                }
                chars[k] = code;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int[] dimensions = {3, 4};
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[row][col]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    char original = " ".charAt(k);
                    char code;
                    // rotate printable ASCII within its 94-character range
                    if (original <= '\u007f' && original >= '!') {
                        int shifted = DB.hW(original, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = (char) (shifted + 33);
                    } else {
                        // A space (32) takes this branch, so each separator is a plain space.
                        code = original;
                    }
                    separator[k] = code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
        // A second, separately allocated grid with the same products, so the same rows print again
        // right after the first table.
        int[] otherDimensions = {3, 4};
        int[][] otherGrid = (int[][]) Array.newInstance(int.class, otherDimensions);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                otherGrid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(otherGrid[row][col]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int code = " ".charAt(k);
                    // rotate printable ASCII within its 94-character range
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[k] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    public void loopNoop(double value, boolean flag, int count, boolean flag2, double value2) {
        // 2300 / 100 is integer division giving 23, so the loop makes 23 passes.
        for (int i = 0; i < 2300 / 100; i++) {
        }
    }
}
