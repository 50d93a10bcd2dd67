/*
 * Groups independent routines that print fixed sample output and write Android debug log lines.
 * Some build strings with a per-character code transform and collect them in a list (printed in
 * insertion order) or a stack (printed in reverse). Others log one of three lines by comparing two
 * successive clock reads, or put a built message into an exception object. The class has no
 * fields; runSampleCall calls logSampleValues and forwardDecodedTag calls logClockComparison, and
 * no other method calls another.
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
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ConsoleHelper;
import unnamed.LogHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * Has no fields; each method's result depends only on its locals, the clock and the helper calls
 * it makes.
 */
public class TraceReporter {

    public void touchSampleObjects(String k, double context, long val, boolean m, double s, long callback, long inputs, long
            app, long s1) {
        ArrayList<String> strList = new ArrayList<String>();

        Date d = new Date();

        HashMap<String, Integer> metrics = new HashMap<String, Integer>();

    }

    /**
     * Builds several local lists and a table, then writes one debug line; which line depends only
     * on the clock, never on the arguments.
     */
    public void logClockComparison(float flags, String seed, long flags0, int inputs, int value, int metric, float m, boolean
            user, boolean metrics) {
        Manifest m5 = new Manifest();

        ArrayList<String> strList = new ArrayList<String>();

        ArrayList<String> strList0 = new ArrayList<String>();

        ArrayList<String> strList2 = new ArrayList<String>();

        ArrayList<String> strList3 = new ArrayList<String>();

        ArrayList<String> strList1 = new ArrayList<String>();

        ArrayList<String> strList4 = new ArrayList<String>();

        Hashtable<String, Object> props = new Hashtable<String, Object>();

        long i = System.currentTimeMillis();

        // The first branch needs the wall clock to move backwards between the reads, the second
        // needs both reads in the same millisecond, and any later read takes the third.
        if (System.currentTimeMillis() < i) {
            Log.d(StringDecoder.decode("jhIeg"), StringDecoder.decode("\\tgS}jXQPzVXVX"));
        } else if (System.currentTimeMillis() == i) {
            Log.d(StringDecoder.decode("~cgwcLNWphIK"), StringDecoder.decode("VcnXpHX"));
        } else {
            Log.d(StringDecoder.decode("g^YU"), StringDecoder.decode("yOTT|"));
        }

    }

    /**
     * Pushes transformed strings onto a stack, prints them as it empties the stack, then logs
     * according to a clock comparison.
     */
    private void drainStackAndLog(String k, float c, String context, int response, double stream, float err, long m,
                                  int response0, String st) {
        Date d = new Date();

        Stack<String> stack = new Stack<String>();
        StringBuilder builder;
        char[] chars;
        // The helper pushes the decoded text onto the stack and returns the next index
        for (int i = 0; i < 10; i = TextHelper.appendPushAndSum(chars, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int pos = 0; pos < 6; pos++) {
                int ch = "Wxvmrk".charAt(pos);
                if (ch <= 127 && ch >= 33) {
                    // Worked example for '~' (126): 126 - 37 = 89, 89 % 94 = 89, no wrap is
                    // needed, and 89 + 33 = 122, which is 'z'.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[pos] = (char) ch;
            }
        }
        // pop returns the most recently pushed string first, so the strings print in reverse push
        // order; the loop stops when the stack is empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        // Same three-way clock comparison as logClockComparison, with its own decoded tags and
        // messages.
        long i = System.currentTimeMillis();

        if (System.currentTimeMillis() < i) {
            Log.d(StringDecoder.decode("TxqGjQk~sUX"), StringDecoder.decode("hoK|sjQzjrUg"));
        } else if (System.currentTimeMillis() == i) {
            Log.d(StringDecoder.decode("PLxK"), StringDecoder.decode("t^u}yLVfZ"));
        } else {
            Log.d(StringDecoder.decode("hYVok\\ui}\\Y"), StringDecoder.decode("ZnwzOUsUk"));
        }

    }

    public void logCollections() {
        HashMap<String, Integer> metrics = new HashMap<String, Integer>();

        ArrayList<String> strList = new ArrayList<String>();

        Log.d(StringDecoder.decode("KKMS]clVj"), StringDecoder.decode("Xeo}KPtksPV~"));

    }

    /**
     * Writes one debug line, then prints 1, 3 and 5 from the fixed array.
     */
    private void printOddArrayItems(String response, String k, int response0, long m, double response1, String value, long
            token) {
        DecimalFormat df = new DecimalFormat();

        JarException je = new JarException();

        Log.d(StringDecoder.decode("huEQg]I"), StringDecoder.decode("Y}k}mqQzrNXetty"));

        for (int i = 0; i < 56; i++) {}
        int[] arr = new int[] {1, 2, 3, 4, 5};
        for (int n : arr) {
            // Even entries are skipped before printing, so only the odd values reach the output.
            if (n % 2 == 0) continue;
            System.out.println(n);
        }

    }

    /**
     * Calls logSampleValues with fixed literals, then logs a line whose tag comes from
     * LogHelper.combine applied to a literal, a decoded string and another literal.
     */
    public void runSampleCall(int c, int metrics) {
        ArrayList<String> list = new ArrayList<String>();

        logSampleValues(2137, false, StringDecoder.decode("PYcJ}^"), 3.021963574764222, true, 2.5585943522920767, false,
                -0.6448544575649764, true);
        Log.d(LogHelper.combine("NZ}cpQVJrgwnY", StringDecoder.decode("rGMpcSXONNssjMI"), "orfSy]qoFwcz"),
                StringDecoder.decode("sHUQn}kw"));

    }

    public void printOddSequence(int context, boolean response, int val, double flags) {
        int[] arr = new int[] {1, 2, 3, 4, 5};
        for (int n : arr) {
            if (n % 2 == 0) continue;
            System.out.println(n);
        }

    }

    /**
     * Prints the same 3x4 table of (row + 1) * (col + 1) as DiagnosticProbe.runAllProbes; the
     * space separator is outside the 33 to 127 range, so it passes through unchanged.
     */
    public void printMatrixCells(boolean p, double m) {
        ArrayList<String> list = new ArrayList<String>();

        SimpleDateFormat sdf = new SimpleDateFormat();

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
                for (int pos = 0; pos < 1; pos++) {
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
            System.out.println();
        }

    }

    /**
     * Whatever arguments arrive, the only output is one debug line with a fixed decoded tag and
     * message.
     */
    public void logSampleValues(int flags, boolean c, String error, double context, boolean state, double stream, boolean user,
                                double c1, boolean response) {
        JarException je = new JarException();

        ArrayList<String> strList = new ArrayList<String>();

        ArrayList<String> strList0 = new ArrayList<String>();

        ArrayList<String> strList2 = new ArrayList<String>();

        ArrayList<String> strList3 = new ArrayList<String>();

        ArrayList<String> strList1 = new ArrayList<String>();

        ArrayList<String> strList4 = new ArrayList<String>();

        ArrayList<String> strList5 = new ArrayList<String>();

        ArrayList<String> strList6 = new ArrayList<String>();

        ArrayList<String> strList9 = new ArrayList<String>();

        JarException je0 = new JarException();

        Log.d(StringDecoder.decode("zQkkjFY\\cFQQ\\|q"), StringDecoder.decode("{f|Rqq"));

    }

    public void touchDateAndFormat(float flags, boolean c, int metric, int user, float error) {
        DecimalFormat fmt = new DecimalFormat();

        Date today = new Date();

        JarException je = new JarException();

    }

    /**
     * Builds a 7-character message, places it in an exception object and returns; any Exception
     * raised while building comes back wrapped in a RuntimeException.
     */
    public void raiseDecodedError(int input, double inputs, int c, boolean level, float text, double flags, float msg) {
        HashMap<String, Integer> metrics = new HashMap<String, Integer>();

        SimpleDateFormat sdf = new SimpleDateFormat();

        HashMap<String, Object> app = new HashMap<String, Object>();

        Date t = new Date();

        try {
            char[] chars = new char[7];
            for (int i = 0; i < 7; i++) {
                int ch = "X|QEcIl".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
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
     * Builds a 5-character string with the shared transform and passes it to logClockComparison.
     */
    public void forwardDecodedTag(float c, long challenge, String err, float error0) {
        Hashtable<String, Object> props = new Hashtable<String, Object>();

        ArrayList<String> strList = new ArrayList<String>();

        SimpleDateFormat sdf = new SimpleDateFormat();

        ArrayList<String> strList0 = new ArrayList<String>();

        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int ch = "OZpyx".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        // The string goes in as the seed argument, but logClockComparison picks its log line from
        // the clock alone, so the other literals do not change the outcome either.
        logClockComparison(2.022828F, new String(chars), 983L, 3068, 3286, 7331, 2.5024688F, true, true);
    }

    /**
     * Logs first, then fills a list and prints it in insertion order, unlike the stack-based
     * methods, which print in reverse.
     */
    public void printCollectedStrings(long m, double user, String session, String api, float stream, float app, boolean s, int
            app0, float response) {
        Log.d(LogHelper.combine("\\NkPyqXhQ", StringDecoder.decode("LInx"), "zs\\"), StringDecoder.decode("uoo\\\\{mh|[Ngu"));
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
                    ch -= 37;
                    int shifted = ch % 94;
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

    public void touchFormatters(String stream) {
        Hashtable<String, Object> props = new Hashtable<String, Object>();

        DecimalFormat df = new DecimalFormat();

        SimpleDateFormat sdf = new SimpleDateFormat();

    }

    /**
     * Works in two phases: it prints transformed strings in reverse push order from a stack, then
     * builds a 12-character message inside a try block.
     */
    public void drainStackAndRaise(int m, boolean state) {
        HashMap<String, Object> app = new HashMap<String, Object>();

        Manifest m5 = new Manifest();

        HashMap<String, Integer> props = new HashMap<String, Integer>();

        Stack<String> stack = new Stack<String>();
        StringBuilder builder;
        char[] chars;
        // The helper pushes the decoded text onto the stack and returns the next index
        for (int i = 0; i < 10; i = TextHelper.appendPushAndSum(chars, builder, i, stack, i, 1)) {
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
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        // Only the message building is inside the try; an Exception there is rethrown as a
        // RuntimeException, while the stack phase above it is not covered.
        try {
            char[] messageChars = new char[12];
            for (int pos = 0; pos < 12; pos++) {
                int ch = "k|HeefsSWnjN".charAt(pos);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                messageChars[pos] = (char) ch;
            }
            String obfMsg = new String(messageChars);
            // The exception is only created, never thrown
            new Exception(obfMsg);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void touchManifest() {
        Manifest m = new Manifest();

    }

    public void placeholderNoop(int response) {
    }

}
