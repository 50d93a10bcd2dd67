package com.syradex.lite.vibe.app.diagnostics2;

import strings.StringDecoder;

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
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.PrintHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * The class has no fields, so every method uses only its own local objects, System.out and the
 * debug log. Calls therefore do not affect one another.
 */
public class DebugTrace {

    /**
     * Create an ArrayList without using it
     */
    private void createList(String label, double value, int count, double limit) {
        ArrayList<String> list = new ArrayList<String>();
    }


    /**
     * Log clock state and print running sums of the odd numbers up to 10
     */
    public void printOddSum(float scale, int count) {
        Manifest manifest = new Manifest();

        long startTime = System.currentTimeMillis();
        // The clock is read a second time here. This branch runs only if the wall clock moved
        // backwards between the two reads, and the equal branch runs when both reads fall in the
        // same millisecond.
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("\\Prnrvs"), StringDecoder.decodeString("hzQ~ih"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("HGI~pYcZVJy"), StringDecoder.decodeString("RxtclX"));
        } else {
            Log.d(StringDecoder.decodeString("{pfOWYS"), StringDecoder.decodeString("P\\jgJH^KmFLslWo"));
        }

        Log.d(StringDecoder.decodeString("HuzvKoe"), StringDecoder.decodeString("h^}P"));

        // This prints the running sum after each odd number: 1, 4, 9, 16, 25.
        int total = 0;
        for (int number = 1; number <= 10; number++) {
            if (number % 2 != 0) {
                total += number;

                System.out.println(total);
            }
        }
    }


    /**
     * Create a Manifest and a DecimalFormat without using them
     */
    public void probeMetrics(double value, double ratio, boolean enabled, double amount) {
        Manifest manifest = new Manifest();
        DecimalFormat decimalFormat = new DecimalFormat();

    }


    /**
     * Log clock state
     */
    public void logClockState() {

        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Hashtable<String, String> table = new Hashtable<String, String>();

        HashMap<String, String> map = new HashMap<String, String>();
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("ezP^iPK"), StringDecoder.decodeString("LeUpSy^gzsz|"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("trNVMXTVzKle"), StringDecoder.decodeString("jMu"));
        } else {
            Log.d(StringDecoder.decodeString("[Hstvy"), StringDecoder.decodeString("f\\\\SZuhfx^vGI"));
        }

    }


    /**
     * Build a Stack of strings, print them, then log clock state
     */
    public void runStackPrint(float scale, int count, long timestamp, String label, long duration, double value, String name, int limit) {
        Stack<String> stack = new Stack<String>();

        StringBuilder builder;
        char[] chars;
        // Only the value returned by TextHelper.appendPushAndSum advances the index, so the loop
        // ends only once that value reaches 10. The body refills chars and builder before each
        // call, which also satisfies definite assignment for the update expression.
        for (int index = 0; index < 10; index = TextHelper.appendPushAndSum(chars, builder, index, stack, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // Shift each printable ASCII character within the 94-character range
            for (int position = 0; position < 6; position++) {
                int code = "Wxvmrk".charAt(position);
                if (code <= 127 && code >= 33) {
                    // Java's % keeps the sign of the dividend, so codes below 37 give a negative
                    // remainder. For example, 33 becomes -4, then 90 after adding 94, then 123.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[position] = (char) code;
            }
        }
        // Items come out in reverse push order, because a Stack pops the newest element first.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("t\\[qvXLgpZ"), StringDecoder.decodeString("RURg~"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("NhTLOomv^xio"), StringDecoder.decodeString("oUI[WpQ]"));
        } else {
            Log.d(StringDecoder.decodeString("Kj"), StringDecoder.decodeString("gjz"));
        }

    }


    /**
     * Create collections and jar objects without using them
     */
    public void initCollections(String label, float scale, double value, boolean enabled, boolean verbose) {

        ArrayList<String> list = new ArrayList<String>();
        Manifest manifest = new Manifest();
        Manifest secondManifest = new Manifest();
        JarException jarException = new JarException();

    }


    /**
     * Fill a HashMap, print its entries and log
     */
    public void dumpMapEntries(float scale, double value, double ratio, long timestamp, boolean enabled) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        int counter = 0;

        StringBuilder builder;
        char[] chars;
        // CharLoopHelper.buildKey builds each key from the current chars, builder and index. A
        // repeated key replaces the earlier entry, so the map can hold fewer than 10 entries.
        for (int index = 0; index < 10; index = StringHelper.putAndAdvance(index, map, CharLoopHelper.buildKey(chars, builder, index), index, 1)) {
            builder = new StringBuilder();
            chars = new char[3];
            // Shift each printable ASCII character within the 94-character range
            for (int position = 0; position < 3; position++) {
                int code = "Oi}".charAt(position);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[position] = (char) code;
            }
        }
        // HashMap does not keep insertion order, so the printed order can differ from the order of
        // filling.
        Iterator<Map.Entry<String, Integer>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }

        // The loop runs 90 times with an empty body, and counter is not read afterwards.
        for (; counter < 90; counter++) {
        }

        Log.d(StringDecoder.decodeString("r[hNzi\\"), StringDecoder.decodeString("~EUPmN}nHYcn"));

    }


    /**
     * Log clock state, create an exception without throwing it and log again
     */
    public void logExceptionPath(double value, double ratio, String label, int count) {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("ooI}Ywemvn"), StringDecoder.decodeString("IH"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("uMNRiZ|esEOut"), StringDecoder.decodeString("kZhjxJW]R"));
        } else {
            Log.d(StringDecoder.decodeString("qi[fSltZT"), StringDecoder.decodeString("tzZyjWg|mf~\\\\u]"));
        }

        // Catching Exception also catches unchecked exceptions, so anything raised in this block
        // leaves the method wrapped in a RuntimeException.
        try {
            new Exception(StringDecoder.decodeString("eWMEPfJg[uoxeI"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // This runs only if the try block finished without an exception.
        Log.d(StringDecoder.decodeString("gmSJY"), StringDecoder.decodeString("PwI"));

    }


    /**
     * Log a message and create an exception without throwing it
     */
    public void logAndBuildException(String label, int count) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Date now = new Date();
        Log.d(StringDecoder.decodeString("oktgI}OXQokK"), StringDecoder.decodeString("MneV[kOVrLq"));
        try {
            new Exception(StringDecoder.decodeString("Y~[HJJNT"));
            // The method returns from inside the try, so the catch is reached only if something
            // above raises.
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Fill a matrix and print it row by row
     */
    public void printMatrix(long timestamp, double value, float scale, double ratio) {
        ArrayList<String> firstList = new ArrayList<String>();
        ArrayList<String> secondList = new ArrayList<String>();
        HashMap<String, String> map = new HashMap<String, String>();
        DecimalFormat decimalFormat = new DecimalFormat();

        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                // Each cell is the product of its 1-based row and column. The first row prints 1 2
                // 3 4 and the last row prints 3 6 9 12.
                matrix[row][column] = (row + 1) * (column + 1);

                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][column]);
                char[] separator = new char[1];
                // Shift each printable ASCII character within the 94-character range
                for (int position = 0; position < 1; position++) {
                    int code = " ".charAt(position);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[position] = (char) code;
                }
                PrintHelper.printWithSuffix(separator, builder, out);
            }
            // This ends the row after its four values.
            System.out.println();
        }

    }


    /**
     * Initialize two hashtables without using them
     */
    public void initHashtables(float scale) {

        Hashtable<String, String> table = new Hashtable<String, String>();

        Hashtable<String, Integer> secondTable = new Hashtable<String, Integer>();

    }


    /**
     * Log a trace message
     */
    public void logTrace() {
        Log.d(StringDecoder.decodeString("uiWegEX"), StringDecoder.decodeString("]g\\cUcL{k"));
    }


    /**
     * Create an exception without throwing it, log clock state and return an empty StringBuilder
     */
    public StringBuilder buildStringBuilder(int count, double value, int limit, double ratio, double amount) {
        Hashtable<String, String> table = new Hashtable<String, String>();
        // Any exception from building the message, including one from DB.hW, is rethrown wrapped
        // in a RuntimeException.
        try {
            char[] chars = new char[4];
            // Shift each printable ASCII character within the 94-character range
            for (int position = 0; position < 4; position++) {
                int code = "W^{M".charAt(position);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[position] = (char) code;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // This runs after the try block, so it is skipped whenever building the message fails.
        logClockState();
        StringBuilder builder = new StringBuilder();

        // Every call returns a new, empty builder.
        return builder;
    }


    /**
     * Log a trace message, then fill a matrix and print it row by row
     */
    public void printMatrixRows(boolean enabled, long timestamp, float scale, double value) {
        logTrace();
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                matrix[row][column] = (row + 1) * (column + 1);

                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][column]);
                char[] separator = new char[1];
                // Shift each printable ASCII character within the 94-character range
                for (int position = 0; position < 1; position++) {
                    // The character is a space (code 32), below 33, so the condition fails and the
                    // separator stays a single space.
                    int code = " ".charAt(position);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[position] = (char) code;
                }
                PrintHelper.printWithSuffix(separator, builder, out);
            }
            System.out.println();
        }

    }


    /**
     * Fill a Stack, then pop and print its items
     */
    public void drainStack(String label, int count) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();

        Stack<String> stack = new Stack<String>();

        StringBuilder builder;
        char[] chars;
        // The index moves only by the value TextHelper.appendPushAndSum returns, so termination
        // depends on that value reaching 10.
        for (int index = 0; index < 10; index = TextHelper.appendPushAndSum(chars, builder, index, stack, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // Shift each printable ASCII character within the 94-character range
            for (int position = 0; position < 6; position++) {
                int code = "Wxvmrk".charAt(position);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[position] = (char) code;
            }
        }
        // Popping empties the stack in reverse push order.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

    }


    /**
     * Instantiate Hashtable and formatters without using them
     */
    public void createFormatters(String label) {

        Hashtable<String, Integer> table = new Hashtable<String, Integer>();

        SimpleDateFormat dateFormat = new SimpleDateFormat();

        SimpleDateFormat secondDateFormat = new SimpleDateFormat();

    }


    /**
     * Does nothing
     */
    public void noopProbe(float scale, boolean enabled, int count, double value, boolean verbose, String label, int limit, long timestamp, String name) {
    }

}
