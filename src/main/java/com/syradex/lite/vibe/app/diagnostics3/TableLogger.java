/*
 * Prints a 3 by 4 multiplication grid, odd running sums and decoded text to standard output, and
 * writes decoded debug lines picked by comparing clock readings. The class holds no fields.
 * delegateLog calls reportOddSums and printDecodedStack calls idleLoop; no other method here calls
 * another. Decoding works one char at a time: codes from 33 to 127 are shifted, wrapped modulo 94
 * and lifted by 33, while the space passes through unchanged. The stack loops advance their
 * counter only through TextHelper.appendPushAndSum's return value and print by popping, in reverse
 * of push order.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import strings.StringDecoder;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringHelper;
import unnamed.TextHelper;

public class TableLogger {
    /**
     * Logs one decoded line, then prints the same 3 by 4 grid as printTable. Here the separator's
     * shift is written out inline rather than routed through DB.hW.
     */
    private void printMultiplicationTable(final double n, final float n2, final String s, final String s2) {
        new JarException();
        Log.d(StringDecoder.decodeString("lkI{{"), StringDecoder.decodeString("kLz[Qhye"));
        final int[][] array = new int[3][4];
        for (int i = 0; i < array.length; ++i) {
            for (int j = 0; j < array[i].length; ++j) {
                array[i][j] = (i + 1) * (j + 1);
                final PrintStream out = System.out;
                final StringBuilder builder = new StringBuilder().append(array[i][j]);
                final char[] cs = new char[1];
                // shift printable ASCII characters to decode the separator
                int c = " ".charAt(0);
                // The separator is a space, code 32, which is below 33, so this branch is skipped
                // and a space follows each cell.
                if (c <= 127 && c >= 33) {
                    // In-range codes drop by 37. Java's % keeps the sign of the dividend, so for
                    // code 33 the value is -4 % 94 = -4, wrapped to 90 and stored as 123.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[0] = (char) c;
                // StringHelper.printToStream receives the separator, the builder holding the cell
                // value, and System.out.
                StringHelper.printToStream(cs, builder, out);
            }
            // A bare println ends each row, so the rows read 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
            System.out.println();
        }
    }

    public void warmCollections(final float n, final int n2, final String s, final String s2, final double n3, final double n4, final boolean b) {
        new DecimalFormat();
        new HashMap();
        new ArrayList();
        new HashMap();
        for (int n5 = 2 * 37, i = 0; i < n5; ++i) {
        }
    }

    /**
     * Prints the grid of (i+1)*(j+1) with a space separator, routing the char through DB.hW. The
     * space lies outside 33 to 127, so it is never remapped.
     */
    public void printTable(final String s, final boolean b, final long n, final double n2, final boolean b2) {
        final int[][] array = new int[3][4];
        for (int i = 0; i < array.length; ++i) {
            for (int j = 0; j < array[i].length; ++j) {
                array[i][j] = (i + 1) * (j + 1);
                final PrintStream out = System.out;
                final StringBuilder builder = new StringBuilder().append(array[i][j]);
                final char[] cs = new char[1];
                for (int k = 0; k < 1; ++k) {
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

    public void touchDecimalAndJar(final double n, final boolean b) {
        new DecimalFormat();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
    }

    /**
     * Forwards fixed literals, two of them decoded strings, to reportOddSums, so the printed sums
     * do not depend on this method's arguments.
     */
    public void delegateLog(final long n, final long n2, final float n3, final float n4, final double n5, final boolean b, final int n6, final long n7) {
        new Manifest();
        new SimpleDateFormat();
        new Date();
        this.reportOddSums(305, -0.16180623f, StringDecoder.decodeString("HIU{LSGHp"), 9959L, 137, StringDecoder
                .decodeString("pUxQN"), 0.8702262f, 0.40036517f);
    }

    public void prepareFormat(final int n, final String s) {
        new DecimalFormat();
    }

    /**
     * Logs one of three decoded lines picked by a clock comparison, then a fixed decoded line,
     * then prints the odd running sums 1, 4, 9, 16 and 25.
     */
    public void reportOddSums(final int n, final float n2, final String s, final long n3, final int n4, final String s2, final float n5, final float n6) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Each test takes a new clock reading against the one stored above, so the equality branch
        // checks a third reading rather than the second.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decodeString("N"), StringDecoder.decodeString("UwrLEFscsHMcxjI"));
        }
        else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decodeString("{~MQpUeV^|YSyfF"), StringDecoder.decodeString(
                    "{kx{vXyjE}E|Uy"));
        }
        else {
            Log.d(StringDecoder.decodeString("ZM~s["), StringDecoder.decodeString("VnI|Fnej{sg|YwW"));
        }
        Log.d(StringDecoder.decodeString("zO|P]RoZVy"), StringDecoder.decodeString("icIhyor~mh{YWh"));
        int n7 = 0;
        int n8 = 1;
        while (n8 <= 10) {
            if (n8 % 2 != 0) {
                n7 += n8;
                System.out.println(n7);
            }
            ++n8;
        }
    }

    /**
     * Decodes a ten-char literal and hands it to idleLoop, then fills a Stack through
     * TextHelper.appendPushAndSum and prints it by popping.
     */
    public void printDecodedStack(final double n, final boolean b, final long n2) {
        final char[] cs = new char[10];
        for (int i = 0; i < 10; i++) {
            int j = "FGj]Fg]cR^".charAt(i);
            if (j <= 127 && j >= 33) {
                int shifted = DB.hW(j, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                j = shifted + 33;
            }
            cs[i] = (char) j;
        }
        // idleLoop gets the decoded text plus fixed numbers; the stack work below starts only
        // after it returns.
        this.idleLoop(new String(cs), 7939L, false, 0.7254827305916041, 7257, 2863L);
        final Stack stack = new Stack();
        // Only appendPushAndSum's return advances k, and the loop ends once it reaches 10.
        for (int k = 0; k < 10; ) {
            final StringBuilder builder = new StringBuilder();
            // The chars and the builder are rebuilt on every pass, so the helper sees the same
            // six-char text each time with only k changing.
            final char[] cs1 = new char[6];
            for (int i = 0; i < 6; ++i) {
                int c = "Wxvmrk".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs1[i] = (char) c;
            }
            k = TextHelper.appendPushAndSum(cs1, builder, k, stack, k, 1);
        }
        // Pops until the stack is empty, printing in reverse of push order.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void touchFormats(final float n) {
        new DecimalFormat();
        new Manifest();
    }

    /**
     * Logs one of three decoded lines picked by comparing clock readings, then returns a new plain
     * Object, a distinct instance on every call.
     */
    public Object createPlaceholder(final double n, final int n2) {
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new DecimalFormat();
        final long currentTimeMillis = System.currentTimeMillis();
        // The equality branch reads the clock a third time rather than reusing the second reading.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decodeString("\\|znq\\tW"), StringDecoder.decodeString("fsk"));
        }
        else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decodeString("MINi\\|Ov"), StringDecoder.decodeString(
                    "TYzEy~]e^^pHik\\"));
        }
        else {
            Log.d(StringDecoder.decodeString("hSF"), StringDecoder.decodeString("M\\"));
        }
        return new Object();
    }

    public void touchDateFormat(final boolean b, final long n, final int n2, final long n3, final float n4) {
        new SimpleDateFormat();
    }

    public void touchSimpleDate() {
        new SimpleDateFormat();
    }

    /**
     * Decodes a five-char literal inside a try block, then returns a Date set to the time the
     * return statement runs.
     */
    public Date currentDate(final float n, final double n2, final String s, final float n3) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        try {
            final char[] cs = new char[5];
            for (int i = 0; i < 5; i++) {
                int x = "PEKxI".charAt(i);
                if (x <= 127 && x >= 33) {
                    int shifted = DB.hW(x, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    x = shifted + 33;
                }
                cs[i] = (char) x;
            }
            final String s2 = new String(cs);
            new Exception(s2);
        }
        catch (Exception ex) {
            // Any decoding failure is rethrown as a RuntimeException, so no Date is created in
            // that case.
            throw new RuntimeException(ex);
        }
        return new Date();
    }

    public void touchManifest(final long n, final String s) {
        new DecimalFormat();
        new Manifest();
        new JarException();
    }

    /**
     * Prints the odd running sums 1, 4, 9, 16 and 25, then builds a Stack and prints it by
     * popping, as printDecodedStack does.
     */
    public void printOddSumsAndStack(final boolean b, final boolean b2) {
        new Manifest();
        new ArrayList();
        int n = 0;
        int i = 1;
        while (i <= 10) {
            if (i % 2 != 0) {
                n += i;
                System.out.println(n);
            }
            ++i;
        }
        final Stack stack = new Stack();
        // As above, the counter moves only through appendPushAndSum's return value.
        for (int j = 0; j < 10; ) {
            final StringBuilder builder = new StringBuilder();
            final char[] cs = new char[6];
            for (int k = 0; k < 6; ++k) {
                int c = "Wxvmrk".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[k] = (char) c;
            }
            j = TextHelper.appendPushAndSum(cs, builder, j, stack, j, 1);
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    /**
     * Runs 19 / 2 iterations, which integer division makes 9, with an empty body.
     */
    private void idleLoop(final String s, final long n, final boolean b, final double n2, final int n3, final long n4) {
        for (int n5 = 19 / 2, i = 0; i < n5; ++i) {
        }
    }

    /**
     * Runs 75 - 40 = 35 iterations with an empty body.
     */
    public void spinLoop(final int n) {
        for (int n2 = 75 - 40, i = 0; i < n2; ++i) {
        }
    }

}
