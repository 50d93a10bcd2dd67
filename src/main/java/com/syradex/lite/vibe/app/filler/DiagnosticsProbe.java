/*
 * Holds stateless methods that mostly build standard library objects and discard them, print a 3
 * by 4 table of row-times-column products to standard output, and write debug log entries whose
 * tag and text come from StringDecoder.decodeString. There are no fields, so the methods share no
 * state and can be called in any order. Some methods call others: throwEncodedException starts
 * with exerciseHashtables, and exerciseCollections and logTiming both end in logTimeComparison.
 * Each of those two therefore adds one of three clock-dependent log entries.
 */
package com.syradex.lite.vibe.app.filler;

import strings.StringDecoder;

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

import unnamed.StringHelper;
import unnamed.TextHelper;

public class DiagnosticsProbe {
    /**
     * Builds a Date and a JarException and keeps neither; the delay argument is not read.
     */
    private void createTestObjects(long delay) {
        new Date();
        new JarException();
    }

    /**
     * Builds a 14-character string from the literal below and passes it to a new Exception, which
     * is created but not thrown. Only an exception raised inside the try block leaves this method,
     * wrapped in a RuntimeException. The parameters are not read.
     */
    public void throwEncodedException(float factor, double limit,
                                      int unused, double delay, int token, boolean abort, long seed, double r1, double r2) {
        int i = 0;
        // Runs before the try, so anything it throws is not wrapped.
        exerciseHashtables(false, false, 5308, -0.45825583F);
        try {
            char[] ab = new char[14];
            // Rotates printable ASCII characters within the 94-character range
            for (; i < 14; i++) {
                int c = "jTE^GJKlc~V\\Xu".charAt(i);
                // Only characters from 33 to 127 are remapped; anything outside that range, such
                // as a space, is copied unchanged.
                if (c <= 127 && c >= 33) {
                    int j = DB.hW(c, 33, 4, 94);
                    // A negative result is lifted by 94 before 33 is added back.
                    if (j < 0) {
                        j += 94;
                    }
                    c = j + 33;
                }
                ab[i] = (char) c;
            }

            String s = new String(ab);
            new Exception(s);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void formatSimpleDate(int second, boolean boolA, boolean boolB) {
        new SimpleDateFormat();
        new JarException();
    }

    /**
     * Builds and discards eight maps and a date formatter, then writes the clock-dependent entry
     * and one more debug entry.
     */
    public void exerciseCollections(float scale, long mask) {
        new Hashtable();
        new Hashtable();
        new Hashtable();
        new Hashtable();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new SimpleDateFormat();
        logTimeComparison();
        Log.d(StringDecoder.decodeString("u{\\p"), StringDecoder.decodeString("oZpX[fic|}Gx|tO"));
    }

    public void formatNumbers(boolean neg, double offset, double power, double skew, int base, float radius, String prefix, String suffix) {
        new DecimalFormat();
        new SimpleDateFormat();
    }

    /**
     * Prints the rows 1 2 3 4, then 2 4 6 8, then 3 6 9 12, one row per line, and then logs one of
     * three entries chosen by the clock, like logTimeComparison but with its own messages.
     */
    public void printMatrix(int i,
                            boolean k, int count, int count2, boolean b, long l, float x, float x2) {
        new SimpleDateFormat();
        int[][] ints = new int[3][4];

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                ints[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(ints[row][col]);
                char[] chars = new char[1];
                // The separator is a space, code 32, which is below 33, so the shift is skipped
                // and each number is followed by a plain space.
                int c = " ".charAt(0);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[0] = (char) c;
                // Hands the cell's builder, the separator and System.out to
                // StringHelper.printToStream to write the cell.
                StringHelper.printToStream(chars, builder, out);
            }

            System.out.println();
        }

        // The clock is read again in each test, so the first branch needs the clock to go
        // backwards. The second needs no millisecond to pass between reads, and otherwise the
        // third entry is logged.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(StringDecoder.decodeString("XXTGvRoIJwrUEP"), StringDecoder.decodeString("OpFIvQ^N"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(StringDecoder.decodeString("gZ"), StringDecoder.decodeString("TxvqxoML"));
        } else {
            Log.d(StringDecoder.decodeString("IOUrMypS"), StringDecoder.decodeString("oM^MUx"));
        }

    }

    /**
     * Logs an entry and prints the odd values 1, 3 and 5 on separate lines. It then fills a Stack
     * through TextHelper in a counting loop, prints the Stack last-in first-out until it is empty,
     * and writes a closing log entry.
     */
    public void printStackContents(float scale, String name,
                                   int offset, String tag, String label, long salt,
                                   long seedA, long seedB) {
        new JarException();
        Log.d(StringDecoder.decodeString("mry|]"), StringDecoder.decodeString("kXZFMFTfxNJ\\V"));
        int[] ints = new int[]{1, 2, 3, 4, 5};

        for (int index = 0; index < 5; index++) {
            int i = ints[index];
            if (i % 2 != 0) {
                System.out.println(i);
            }
        }

        Stack stack = new Stack();
        StringBuilder builder;
        char[] chars;

        // The update step is TextHelper.appendPushAndSum, whose return value becomes the next
        // counter, so the number of passes depends on it. It runs after each body has rebuilt
        // builder and chars, and the loop stops once the returned value reaches 10.
        for (int n = 0; n < 10; n = TextHelper.appendPushAndSum(chars, builder, n, stack, n, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    // A character from 33 to 127 moves back 37 places modulo 94 and is re-based at
                    // 33; for example, code 40 gives 3 and then 36.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
        }

        while (!stack.isEmpty()) {
            // The cast requires every pushed element to be a String; any other type throws
            // ClassCastException.
            System.out.println((String) stack.pop());
        }

        Log.d(StringDecoder.decodeString("q{Nil"), StringDecoder.decodeString("EiWMK|QiIMyi"));
    }

    /**
     * Returns a Thread that has not been started and has no task, so starting it ends at once.
     */
    public Thread createThread(boolean flagA, boolean flagB, long newTimeMillis) {
        new Date();
        return new Thread();
    }

    public void logTiming(float x, int value,
                          String s, long ts1, long ts2, int value1, int value2,
                          double d1, double d2) {
        new JarException();
        new SimpleDateFormat();
        logTimeComparison();
        Log.d(StringDecoder.decodeString("IGlyxP}G|^TN"), StringDecoder.decodeString("ku"));
    }

    public void exerciseLists(String s, int i1, int i2, long l1, long l2, int i3, float fl, int i4, int i5) {
        new Date();
        new ArrayList();
        new ArrayList();
        new Hashtable();
        new Hashtable();
        new Hashtable();
    }

    /**
     * Prints the same 3 by 4 product table twice. The two passes differ only in holding the
     * separator as a char or an int, and both leave the space unchanged, so the output is two
     * identical tables.
     */
    public void printEncodedMatrices(float x, double x2,
                                     double x3, float x4, double x5, boolean x6, float x7, float x8) {
        int[][] ints = new int[3][4];

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                ints[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(ints[row][col]);
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    char ch = " ".charAt(k);
                    char c;
                    if (ch <= '\u007f' && ch >= '!') {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = (char) (shifted + 33);
                    } else {
                        c = ch;
                    }
                    chars[k] = c;
                }
                StringHelper.printToStream(chars, builder, out);
            }

            System.out.println();
        }

        int[][] ints2 = new int[3][4];

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                ints2[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(ints2[row][col]);
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    int c = " ".charAt(k);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[k] = (char) c;
                }
                StringHelper.printToStream(chars, builder, out);
            }

            System.out.println();
        }

    }

    public void exerciseHashtables(boolean x, boolean y, int z, float w) {
        new Hashtable();
        new Hashtable();
    }

    /**
     * Builds and discards a HashMap, then prints the same two identical tables as
     * printEncodedMatrices; neither parameter is read.
     */
    public void printEncodedMatrix(double x, String s) {
        new HashMap();
        int[][] ints = new int[3][4];

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                ints[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(ints[row][col]);
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    char ch = " ".charAt(k);
                    char c;
                    if (ch <= '\u007f' && ch >= '!') {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = (char) (shifted + 33);
                    } else {
                        c = ch;
                    }
                    chars[k] = c;
                }
                StringHelper.printToStream(chars, builder, out);
            }

            System.out.println();
        }

        int[][] ints2 = new int[3][4];

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                ints2[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(ints2[row][col]);
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    int c = " ".charAt(k);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[k] = (char) c;
                }
                StringHelper.printToStream(chars, builder, out);
            }

            System.out.println();
        }

    }

    /**
     * Logs one of three entries depending on whether a later clock reading is earlier than, equal
     * to or later than now. currentTimeMillis goes backwards only if the system clock is changed,
     * so normally the second or third entry is written.
     */
    public void logTimeComparison() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(StringDecoder.decodeString("OXrX[yEyP"), StringDecoder.decodeString("eQeIry^["));
        } else if (System.currentTimeMillis() == now) {
            Log.d(StringDecoder.decodeString("}nErI[SclViNZ{T"), StringDecoder.decodeString("EYxXq"));
        } else {
            Log.d(StringDecoder.decodeString("Xt"), StringDecoder.decodeString("YLroVx\\"));
        }
    }

    public void exerciseFormats(double x, int y, long z, long w, float v, long u, boolean t) {
        new Hashtable();
        new SimpleDateFormat();
    }

    public void doNothing(int i) {
    }

    public void doNothingMixed(float x, boolean y, float z, String s, int i, int j, boolean k) {
    }
}
