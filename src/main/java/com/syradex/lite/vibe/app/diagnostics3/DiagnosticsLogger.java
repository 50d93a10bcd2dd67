/*
 * Prints short strings built by rotating the printable ASCII characters of fixed literals, a
 * 3-by-4 multiplication table, odd numbers and running sums of odd numbers to standard output, and
 * writes Android debug log entries whose tag and message both come from
 * StringDecoder.decodeString. The methods share no fields and never call one another, so they can
 * run in any order. The string-building loops have no increment of their own and advance only
 * through the value returned by ImageProxyHelper.appendAndAdd or TextHelper.appendPushAndSum. The
 * clock-based methods choose one of three log calls by comparing separate reads of
 * System.currentTimeMillis.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import app.strings.StringDecoder;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class DiagnosticsLogger {

    /**
     * Reads none of its six parameters; it prints the collected strings, then the odd entries of
     * nums, then writes one debug entry, and finally prints the product table row by row.
     */
    private void formatElapsed(long first, long second, String label, long third, float ratio, long fourth) {
        ArrayList<String> timings = new ArrayList<>();
        // The header has no increment: i changes only through the value appendAndAdd returns, so
        // the loop ends once that returned value is 10 or more.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                // rotate printable ASCII characters within the 94-character range
                if (code <= 127 && code >= 33) {
                    // Subtracting 37 is subtracting 33 to base the code at 0 plus a further 4, so
                    // after the modulo and adding 33 back each character moves four places down
                    // inside codes 33 to 126, wrapping at the bottom; for example '!' (33) gives
                    // -4, wraps to 90, then becomes 123, which is '{'.
                    code -= 37;
                    int shifted = code % 94;
                    // Java's % keeps the sign of the dividend, so any code below 37 leaves a
                    // negative remainder that must be lifted into 0..93 here.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
            // The rotated characters, the builder, the list and the current counter all go to
            // appendAndAdd, and its return value becomes the next i.
            i = ImageProxyHelper.appendAndAdd(chars, builder, i, timings, i, 1);
        }
        for (String t : timings) System.out.println(t);

        int[] nums = {1, 2, 3, 4, 5};
        // Only odd values pass the test, so 1, 3 and 5 are printed, one per line.
        for (int i = 0; i < 5; i++) {
            int num = nums[i];
            if (num % 2 != 0) System.out.println(num);
        }
        Log.d(StringDecoder.decodeString("[W[]"), StringDecoder.decodeString("ofser"));
        int[][] table = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is the product of its 1-based row and column, so the second row reads
                // 2, 4, 6, 8.
                table[i][j] = (i + 1) * (j + 1);
                StringBuilder builder = new StringBuilder().append(table[i][j]);
                char[] separator = new char[1];
                // A space is code 32, below the lower bound of 33, so the rotation is skipped and
                // the separator stays a space.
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
                StringHelper.printToStream(separator, builder, System.out);
            }
            // Ends each row of four cells with a newline.
            System.out.println();
        }
    }

    private void runNoOp(double value, String text, double limit) {
        new ArrayList<>();
        new DecimalFormat();
    }

    private void createTimestamp(boolean flag, String text, int first, int second, boolean flag2) {
        new Date();
    }

    /**
     * Its four parameters are not read; it prints each string the loop collects, then writes one
     * debug entry.
     */
    private void printWordList(double value, boolean flag, float ratio, int count) {
        new ArrayList<>();
        new SimpleDateFormat();
        ArrayList<String> words = new ArrayList<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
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
            // As in the other list loops, the return value of appendAndAdd decides when the loop
            // stops.
            i = ImageProxyHelper.appendAndAdd(chars, builder, i, words, i, 1);
        }
        for (String word : words) System.out.println(word);
        Log.d(StringDecoder.decodeString("HVH"), StringDecoder.decodeString("wjGcvlT"));
    }

    public void allocateDateObjects(int first, float ratio, boolean flag, int second, String text, long time, int third, boolean flag2) {
        new Date();
        new SimpleDateFormat();
        for (int i = 0; i < 62; i++) {}
    }

    public void markTimeAndName(String first, String second, String third, float x, float y, double value, String fourth, float z, int count) {
        new Date();
        new ArrayList<>();
        new ArrayList<>();

        // The baseline is read once and each condition makes its own fresh read: the first branch
        // runs only if the clock moved backwards, the second if the read lands in the same
        // millisecond, and the third once time has advanced.
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            Log.d(StringDecoder.decodeString("HESOj}uHxcLmYrP"), StringDecoder.decodeString("IsUSiek"));
        } else if (System.currentTimeMillis() == ts) {
            Log.d(StringDecoder.decodeString("mH[H|"), StringDecoder.decodeString("MtTNL|Vc|Yr"));
        } else {
            Log.d(StringDecoder.decodeString("MqkqT^Ft"), StringDecoder.decodeString("JoWwhVQW}[g"));
        }

        // Written after whichever of the three branches ran.
        Log.d(StringDecoder.decodeString("nNoef"), StringDecoder.decodeString("\\wx"));
    }

    public void checkNowLater(long first, double value, String text, int count, long second, long third, boolean flag) {
        new Manifest();
        try {
            // Builds an Exception from a decoded message; the catch below wraps any exception
            // raised here in a RuntimeException.
            new Exception(StringDecoder.decodeString("zPVVN{]"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Same three-way clock comparison as in markTimeAndName, with its own log entries.
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            Log.d(StringDecoder.decodeString("foEulYKLsyeU"), StringDecoder.decodeString("}n[LcFzUmmGn"));
        } else if (System.currentTimeMillis() == ts) {
            Log.d(StringDecoder.decodeString("hykv"), StringDecoder.decodeString("R]"));
        } else {
            Log.d(StringDecoder.decodeString("ll{"), StringDecoder.decodeString("l|P"));
        }
    }

    public void allocateDateAndMap(float ratio, double value, boolean flag, boolean flag2) {
        new SimpleDateFormat();
        new Date();
        new HashMap<>();
    }

    public void sumOddNumbers(long first, float x, long second, double value, long third, float y, long fourth) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new Hashtable<>();
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                if (code <= 127 && code >= 33) {
                    // The code, 33, 4 and 94 are passed to DB.hW; a negative result is lifted by
                    // 94 and the result is then offset by 33, as in the inline version.
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
            // appendPushAndSum receives the stack instead of a list; its return value drives i the
            // same way.
            i = TextHelper.appendPushAndSum(chars, builder, i, stack, i, 1);
        }
        // Prints from the top of the stack down until it is empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        int limit = 10;
        int sum = 0;
        // Adds 1, 3, 5, 7 and 9, printing each running total: 1, 4, 9, 16, 25.
        for (int i = 1; i <= limit; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void createMap(double value, float ratio, String first, String second, String third, boolean flag, boolean flag2) {
        new HashMap<>();
    }

    /**
     * Runs the list loop and then the stack loop on the same literal, printing each collection
     * after it is filled.
     */
    public void printListAndStack(long time, boolean flag, double value, boolean flag2, int count, float ratio, boolean flag3) {
        new HashMap<>();
        new Manifest();
        ArrayList<String> words = new ArrayList<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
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
            i = ImageProxyHelper.appendAndAdd(chars, builder, i, words, i, 1);
        }
        for (String word : words) System.out.println(word);
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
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
            i = TextHelper.appendPushAndSum(chars, builder, i, stack, i, 1);
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Returns a new, empty Properties object on each call.
     */
    public Properties createProperties() {
        new HashMap<>();
        new Date();
        new Manifest();
        for (int i = 0; i < 67; i++) {}
        return new Properties();
    }

    /**
     * Returns a new Thread with no task that has not been started; the caller must start it.
     */
    public Thread buildAndReturnThread() {
        new ArrayList<>();
        return new Thread();
    }

    public void allocateTable() {
        new JarException();
        new Hashtable<>();
    }

    public void allocateTablesAndLog(int count, float x, float y, double value, float z, float w) {
        new HashMap<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        // Same three-way clock comparison, choosing among three decoded tag and message pairs.
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            Log.d(StringDecoder.decodeString("pvV{XmISc]X|F]W"), StringDecoder.decodeString("sWR}in~"));
        } else if (System.currentTimeMillis() == ts) {
            Log.d(StringDecoder.decodeString("JW|JryW"), StringDecoder.decodeString("UVqQ\\\\RI}^zu["));
        } else {
            Log.d(StringDecoder.decodeString("Z"), StringDecoder.decodeString("fLgeT}Nl"));
        }
    }

    /**
     * Takes eight arguments and returns without reading any of them.
     */
    public void ignoreEvent(int first, String text, long start, long end, String label, boolean flag, boolean flag2, int second) {}

    public void spinEmptyLoop() {
        for (int i = 0; i < 20; i++) {}
    }
}
