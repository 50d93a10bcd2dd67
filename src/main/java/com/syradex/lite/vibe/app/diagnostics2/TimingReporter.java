/*
 * Produces the same kinds of fixed console and Android log output: running odd sums, a 3-by-4
 * product grid, words rebuilt from literals, and log entries whose text comes from
 * ReviewConfig.decodeString. Two shift styles appear. Some loops pass each code to DB.hW and wrap
 * a negative result by 94; others compute (code - 37) mod 94 inline and then add 33. The class
 * keeps no state, and logCalls is the only method that calls another, passing a decoded string to
 * throwWithMessage. Several methods decode an exception message inside a try and rethrow any
 * failure as a RuntimeException.
 */
package com.syradex.lite.vibe.app.diagnostics2;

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
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ListHelper;
import unnamed.PrintHelper;
import unnamed.StackHelper;

public class TimingReporter {

    /**
     * Runs three steps in a fixed order: it decodes a five-character message inside a try, builds
     * and prints a word list, then prints the odd running sums.
     */
    private void printWordsAndSums(int flopS, int os, String alk, boolean deff, String a) {
        try {
            // decode the exception message
            char[] chars = new char[5];
            for (int i = 0; i < 5; i++) {
                int code = "WOcnH".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            // A decoding failure stops the method here, so neither the word list nor the sums are
            // printed.
            throw new RuntimeException(e);
        }

        ArrayList<String> words1 = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        // ListHelper.appendAndAdd returns the next counter value, so the helper decides how many
        // words reach words1 before the bound of 10.
        for (int a2 = 0; a2 < 10; a2 = ListHelper.appendAndAdd(chars, builder, a2, words1, a2, 1)) {
            builder = new StringBuilder();
            // decode the word added on each pass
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

        for (String word : words1) {
            System.out.println(word);
        }

        int sum = 0;
        // Prints 1, 4, 9, 16 and 25: only the odd values 1, 3, 5, 7 and 9 are added.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Logs one of three decoded pairs according to how a second clock reading compares with the
     * first. It then prints the odd running sums and finally builds and prints words using the
     * inline shift.
     */
    public void logTimeAndSums(float a, float d, double c, double j, int g5, boolean o) {
        JarException gt = new JarException();
        Hashtable<String, Integer> hashtable = new Hashtable<>();
        DecimalFormat df = new DecimalFormat();

        long asLong2 = System.currentTimeMillis();
        // The branch is chosen by whether the clock went backwards, stayed in the same millisecond
        // or advanced between the two readings.
        if (System.currentTimeMillis() < asLong2) {
            Log.d(ReviewConfig.decodeString("U{Nvcoj"), ReviewConfig.decodeString("zfuI"));
        } else if (System.currentTimeMillis() == asLong2) {
            Log.d(ReviewConfig.decodeString("^Tjg"), ReviewConfig.decodeString("ew|k|y"));
        } else {
            Log.d(ReviewConfig.decodeString("RRcu"), ReviewConfig.decodeString("~trSqSM~W"));
        }

        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        ArrayList<String> words = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        for (int a2 = 0; a2 < 10; a2 = ListHelper.appendAndAdd(chars, builder, a2, words, a2, 1)) {
            builder = new StringBuilder();
            // decode the word added on each pass
            chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                if (code <= 127 && code >= 33) {
                    // Subtracting 37 removes the base of 33 plus a shift of 4. For example, code
                    // 40 becomes 3, stays 3 after mod 94, and ends as 36.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[k] = (char) code;
            }
        }

        for (String word : words) {
            System.out.println(word);
        }
    }

    /**
     * Pushes decoded words onto a stack and prints them in reverse push order. It then logs one
     * decoded pair and prints the 3-by-4 product grid.
     */
    public void printAll(boolean a2, float b, double c, float d, boolean e) {
        ArrayList<String> words = new ArrayList<>();
        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        for (int i = 0; i < 10; i = StackHelper.appendAndPush(chars, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            // decode the word pushed on each pass
            chars = new char[6];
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
                chars[j] = (char) code;
            }
        }

        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        Log.d(ReviewConfig.decodeString("KoLRV\\~YslIV\\"), ReviewConfig.decodeString("kLuhEMSUt|xyMj"));
        int[][] d0 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                d0[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder cell = new StringBuilder().append(d0[i][j]);
                // decode the separator printed after each cell
                char[] separator = new char[1];
                // The single separator character is decoded without an inner loop. A space has
                // code 32, which is below 33, so it passes through unchanged.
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
                PrintHelper.appendAndPrint(separator, cell, out);
            }
            // Ends each row; PrintHelper.appendAndPrint handles one cell and its separator at a
            // time.
            System.out.println();
        }
    }

    public void sumWithKeys(String c, String t, int fSv, boolean i, double b, String f, int g) {
        ArrayList<String> words = new ArrayList<>();
        ArrayList<String> words2 = new ArrayList<>();
        // Writes one decoded log entry, then prints the odd running sums 1, 4, 9, 16 and 25.
        Log.d(ReviewConfig.decodeString("OmzgTZ]"), ReviewConfig.decodeString("mLH^lk"));

        int sum = 0;
        for (int i2 = 1; i2 <= 10; i2++) {
            if (i2 % 2 != 0) {
                sum += i2;
                System.out.println(sum);
            }
        }
    }

    public void printStackWords(int a, long b, double e, boolean i, long d, boolean d2, boolean o) {
        // Logs first, then builds a stack of words whose size is set by
        // StackHelper.appendAndPush's returned counter, and pops it to print.
        Log.d(ReviewConfig.decodeString("]hUgyoi"), ReviewConfig.decodeString("z{^"));
        for (int i2 = 0; i2 < 66; i2++) {
        }

        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        for (int i3 = 0; i3 < 10; i3 = StackHelper.appendAndPush(chars, builder, i3, stack, i3, 1)) {
            builder = new StringBuilder();
            // decode the word pushed on each pass
            chars = new char[6];
            for (int i4 = 0; i4 < 6; i4++) {
                int code = "Wxvmrk".charAt(i4);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    // Java's % keeps the sign of its left operand, so codes 33 to 36 give negative
                    // remainders here. The following check adds 94 to bring them back into range.
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i4] = (char) code;
            }
        }

        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    private void skipFloats(float a, boolean c, double d, long e, long r, boolean b, long dw, double ilEC3) {}

    private void skipLong(long a, float j) {}

    public void idleLoop(boolean a, long b, boolean c, long d, boolean e, float f, float g, boolean h,
            boolean k) {
        for (int i = 0; i < 93; i++) {
        }
    }

    /**
     * Prints the same 3-by-4 product grid as the other grid methods and returns a new empty
     * String; the table itself is not returned.
     */
    public String buildGrid(float imf, float imz, int imps, String ak, int vim, boolean imp00, float gg22, long ggg333, double gg5) {
        JarException gt = new JarException();
        Map<String, Integer> hashtable = new HashMap<>();
        Map<String, Integer> hashtable5 = new HashMap<>();
        Map<String, String> tree = new HashMap<>();
        Date k = new Date();
        Hashtable<String, Stack<String>> saveStateV2 = new Hashtable<>();

        int[][] d = new int[3][4];
        int i = 0;
        int j = 0;
        for (i = 0; i < 3; i++) {
            for (j = 0; j < 4; j++) {
                // Cells are the products of the 1-based row and column numbers, so the last cell
                // printed is 3 times 4, which is 12.
                d[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder cell = new StringBuilder().append(d[i][j]);
                // decode the separator printed after each cell
                char[] separator = new char[1];
                for (int m = 0; m < 1; m++) {
                    int code = " ".charAt(m);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[m] = (char) code;
                }
                PrintHelper.appendAndPrint(separator, cell, out);
            }
            System.out.println();
        }

        for (int i2 = 0; i2 < 6; i2++) {
        }

        return new String();
    }

    public void allocateDecoys(boolean domo, String ntv, float ggz, int imp, String vim, boolean tg, float gg2) {
        DecimalFormat df = new DecimalFormat();
        JarException gt = new JarException();
    }

    public void idleDates() {
        Date k = new Date();
        DecimalFormat df1 = new DecimalFormat();
        DecimalFormat df = new DecimalFormat();
    }

    public void noopHash(double f, double c, long fSv, String a, boolean b, int e, boolean d, boolean d4) {
        HashMap<String, String> arco = new HashMap<>();
    }

    /**
     * Returns a new, empty Properties object; none of the three arguments are used to fill it.
     */
    public Properties createProperties(int a, long b, long c) {
        return new Properties();
    }

    /**
     * Decodes a ten-character literal and passes it as mflat to throwWithMessage along with fixed
     * numeric arguments. throwWithMessage builds its own exception message from its own literal,
     * not from mflat.
     */
    public void logCalls(int kk, float kk2, long kk3, double kk4, float kk5, float kk6, long kk7, float kk8, boolean iii) {
        Manifest man = new Manifest();
        DecimalFormat qqq = new DecimalFormat();
        DecimalFormat www = new DecimalFormat();
        DecimalFormat eee = new DecimalFormat();
        DecimalFormat rrr = new DecimalFormat();
        DecimalFormat rra = new DecimalFormat();
        DecimalFormat rrb = new DecimalFormat();
        DecimalFormat rrc = new DecimalFormat();
        // decode the message passed on
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int code = "}jXUFMs^ss".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }

        throwWithMessage(3988L, new String(chars), -0.17830372f, -34L, -2.205645054158502d);
    }

    /**
     * A failure while decoding the fifteen-character message is rethrown as a RuntimeException
     * with the original as its cause. Otherwise the method returns normally.
     */
    public void throwWithMessage(long start, String mflat, float ct, long di, double diW) {
        try {
            // decode the exception message
            char[] chars = new char[15];
            for (int i = 0; i < 15; i++) {
                int code = "kRWKwJLInqGw]ZN".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        for (int i = 0; i < 23; i++) {
        }
    }

    /**
     * Writes one debug log entry whose tag and message both come from ReviewConfig.decodeString.
     */
    public void logMap(String e, String tt, String tta, int a3, boolean o, long r1) {
        JarException gt = new JarException();
        Map<String, Integer> hashtable = new HashMap<>();
        Log.d(ReviewConfig.decodeString("^[fl{eYGj^J"), ReviewConfig.decodeString("skn[hZUwRKm"));
    }

    /**
     * Writes one decoded log entry, then decodes another string to use as an exception message
     * inside a try. Any exception raised by that decoding or by the construction is rethrown
     * wrapped in a RuntimeException.
     */
    public void logAndThrow() {
        Map<String, Integer> hashtable = new HashMap<>();
        DecimalFormat df2 = new DecimalFormat();
        DecimalFormat df = new DecimalFormat();
        SimpleDateFormat dads = new SimpleDateFormat();
        Log.d(ReviewConfig.decodeString("QFV^jMPx~"), ReviewConfig.decodeString("ZOQ~IOKc\\Wqpqhq"));
        try {
            new Exception(ReviewConfig.decodeString("gJEE}ZrTgFu}"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
