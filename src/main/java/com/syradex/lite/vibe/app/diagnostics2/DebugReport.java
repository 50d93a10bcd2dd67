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
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.PrintHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * The class has no fields, so its methods keep no state between calls.
 */
public class DebugReport {

    /**
     * Does nothing
     */
    public void noopLong(String label, boolean enabled, long timestamp, boolean verbose, boolean strict, long duration, float scale) {
    }

    /**
     * Does nothing
     */
    public void noopFloat(float scale) {
    }


    /**
     * Log a message and return a new Properties object
     */
    private Properties createProperties(long timestamp, int count, long duration, int limit, String label, double value, int index, long offset, double ratio) {
        // The log line is written on every call, even when the caller ignores the returned object.
        Log.d(StringDecoder.decodeString("{YnvhQee~"), StringDecoder.decodeString("UmEwHFrS"));
        Properties properties = new Properties();

        // Each call returns a new, empty Properties object, so callers never share one.
        return properties;
    }


    /**
     * Create an ArrayList and a Manifest without using them
     */
    private void prepareManifest(int count, int limit, boolean enabled, String label, boolean verbose, int index, float scale, long timestamp, float weight) {
        ArrayList<String> list = new ArrayList<String>();

        Manifest manifest = new Manifest();

    }


    /**
     * Fill a matrix and print it row by row, then fill a Stack and print its items
     */
    public void printMatrixAndStack(int count, boolean enabled, boolean verbose, boolean strict) {
        Manifest manifest = new Manifest();
        Hashtable<String, String> table = new Hashtable<String, String>();

        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                // Each cell is (row + 1) * (column + 1), which gives 1 to 4 in the first row and
                // 3, 6, 9, 12 in the last.
                matrix[row][column] = (row + 1) * (column + 1);

                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][column]);
                char[] separator = new char[1];
                // Shift each printable ASCII character within the 94-character range
                for (int position = 0; position < 1; position++) {
                    int code = " ".charAt(position);
                    // A space (code 32) fails the lower bound of 33, so DB.hW is not called and
                    // the separator is always one space.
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

        Stack<String> stack = new Stack<String>();

        StringBuilder builder;
        char[] chars;
        // The index advances only through the value TextHelper.appendPushAndSum returns, so the loop
        // ends only when that value reaches 10.
        for (int index = 0; index < 10; index = TextHelper.appendPushAndSum(chars, builder, index, stack, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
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
        // Items print newest first, in reverse push order.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }


    /**
     * Fill a matrix and print it row by row
     */
    public void printMatrixB(boolean enabled, float scale, float weight, float factor, String label, int count, String name, int limit) {

        Hashtable<String, Integer> table = new Hashtable<String, Integer>();

        JarException jarException = new JarException();

        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                matrix[row][column] = (row + 1) * (column + 1);

                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][column]);
                char[] separator = new char[1];
                // Shift each printable ASCII character within the 94-character range
                for (int position = 0; position < 1; position++) {
                    int code = " ".charAt(position);
                    // The separator source is a space (code 32), below 33, so this branch never
                    // runs and a single space is printed after each value.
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
     * Create an exception without throwing it
     */
    public void buildException(String label) {
        try {
            char[] chars = new char[15];
            // Shift each printable ASCII character within the 94-character range
            for (int position = 0; position < 15; position++) {
                int code = "gWonz\\KLG^SI\\Zx".charAt(position);
                if (code <= 127 && code >= 33) {
                    // Any exception raised here, including one from DB.hW, is caught below and
                    // rethrown wrapped in a RuntimeException.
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
            // The method returns from inside the try, so the catch is reached only when building
            // the message raises.
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Fill a matrix and print it row by row, then fill a Stack and print its items
     */
    public void printTableAndStack(int count, String label, String name) {
        ArrayList<String> list = new ArrayList<String>();
        DecimalFormat decimalFormat = new DecimalFormat();

        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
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
            System.out.println();
        }

        Stack<String> stack = new Stack<String>();

        StringBuilder builder;
        char[] chars;
        // The loop advance comes from TextHelper.appendPushAndSum. If its result never reaches 10,
        // this loop does not end.
        for (int index = 0; index < 10; index = TextHelper.appendPushAndSum(chars, builder, index, stack, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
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
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }


    /**
     * Print running sums of the odd numbers up to 10 and log a message
     */
    public void printOddRunningSums(float scale, boolean enabled, long timestamp, float weight, double value) {
        Hashtable<String, String> table = new Hashtable<String, String>();
        ArrayList<String> list1 = new ArrayList<String>();
        ArrayList<String> list2 = new ArrayList<String>();
        ArrayList<String> list3 = new ArrayList<String>();
        ArrayList<String> list4 = new ArrayList<String>();
        ArrayList<String> list5 = new ArrayList<String>();
        ArrayList<String> list6 = new ArrayList<String>();
        ArrayList<String> list7 = new ArrayList<String>();
        ArrayList<String> list8 = new ArrayList<String>();
        ArrayList<String> list9 = new ArrayList<String>();

        // This prints the running sums of 1, 3, 5, 7 and 9, which are 1, 4, 9, 16, 25.
        int total = 0;
        for (int number = 1; number <= 10; number++) {
            if (number % 2 != 0) {
                total += number;

                System.out.println(total);
            }
        }
        // The log line is written only after all five sums have been printed.
        Log.d(StringDecoder.decodeString("ewWIG"), StringDecoder.decodeString("lQUQMjeOSrl"));
    }


    /**
     * Log clock state
     */
    public void logClockCheck(long timestamp, int count, long duration, boolean enabled, double value, int limit, boolean verbose, float scale) {
        HashMap<String, String> map = new HashMap<String, String>();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Date date1 = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();

        long startTime = System.currentTimeMillis();
        // The clock is read again, so this branch runs only if the clock went backwards since
        // startTime. The equal branch covers both reads landing in the same millisecond.
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("ITLQSEWgK"), StringDecoder.decodeString("p^^i[tgsuUH[q"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("mh\\cZrF"), StringDecoder.decodeString("lYlP]lOfwqJ"));
        } else {
            Log.d(StringDecoder.decodeString("Hk\\W[Qz"), StringDecoder.decodeString("VYxuQIUZkEQLw"));
        }
    }


    /**
     * Create a Date and a Hashtable without using them
     */
    public void createDateTable(int count, String label, double value, int limit, double ratio, float scale, double amount, String name) {
        Date now = new Date();
        Hashtable<String, String> table = new Hashtable<String, String>();
    }


    /**
     * Create formatters and an exception without throwing it, then run an empty counting loop
     */
    public void prepareFormatters(String label, int count, float scale, double value, boolean enabled, String name, long timestamp, int limit, float weight) {
        Manifest manifest = new Manifest();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        SimpleDateFormat secondDateFormat = new SimpleDateFormat();

        int counter;
        try {
            char[] chars = new char[5];
            // counter is assigned inside the try, and the loop below still compiles because the
            // catch always throws. Moving this assignment after code that can raise would leave
            // counter unassigned on that path.
            counter = 0;
            // Shift each printable ASCII character within the 94-character range
            for (int position = 0; position < 5; position++) {
                int code = "[KUKy".charAt(position);
                if (code <= 127 && code >= 33) {
                    // If anything in this loop raises, the catch rethrows it as a RuntimeException
                    // and the counting loop below does not run.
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
        // The loop runs 86 times with an empty body, and counter is not read afterwards.
        for (; counter < 86; counter++) {
        }
    }


    /**
     * Create unused collections and formatters, then call prepareLists
     */
    public void callPrepareLists(String label, float scale, float weight, String name, int count, int limit, float factor, String tag, boolean enabled) {
        Hashtable<String, String> table1 = new Hashtable<String, String>();

        Hashtable<String, String> table2 = new Hashtable<String, String>();

        Hashtable<String, String> table3 = new Hashtable<String, String>();

        Hashtable<String, String> table4 = new Hashtable<String, String>();

        Hashtable<String, String> table5 = new Hashtable<String, String>();

        Hashtable<String, String> table6 = new Hashtable<String, String>();

        Hashtable<String, String> table7 = new Hashtable<String, String>();

        Hashtable<String, String> table8 = new Hashtable<String, String>();

        Hashtable<String, String> table9 = new Hashtable<String, String>();

        JarException jarException = new JarException();

        HashMap<String, String> map = new HashMap<String, String>();

        DecimalFormat decimalFormat = new DecimalFormat();

        // prepareLists reads none of its parameters. For this call only the two
        // StringDecoder.decodeString calls have any effect.
        prepareLists(StringDecoder.decodeString("vNNvSiU"), -6.287657660721886, StringDecoder.decodeString("QQLrLOyt~U"));
    }


    /**
     * Fill a Stack and print its items, then fill a HashMap and print its entries
     */
    public void drainAndDumpMaps() {
        Date now = new Date();
        DecimalFormat decimalFormat = new DecimalFormat();

        Stack<String> stack = new Stack<String>();

        StringBuilder builder;
        char[] chars;
        for (int index = 0; index < 10; index = TextHelper.appendPushAndSum(chars, builder, index, stack, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // Shift each printable ASCII character within the 94-character range
            for (int position = 0; position < 6; position++) {
                int code = "Wxvmrk".charAt(position);
                if (code <= 127 && code >= 33) {
                    // A negative result is moved up by 94 before 33 is added back, keeping the
                    // code at 33 or above.
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[position] = (char) code;
            }
        }
        // Items print in reverse push order.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        HashMap<String, Integer> map = new HashMap<String, Integer>();

        StringBuilder keyBuilder;
        char[] keyChars;
        // CharLoopHelper.buildKey builds each key from keyChars, keyBuilder and index. Repeated
        // keys overwrite earlier entries, so the map may hold fewer than 10.
        for (int index = 0; index < 10; index = StringHelper.putAndAdvance(index, map, CharLoopHelper.buildKey(keyChars, keyBuilder, index), index, 1)) {
            keyBuilder = new StringBuilder();
            keyChars = new char[3];
            for (int position = 0; position < 3; position++) {
                int code = "Oi}".charAt(position);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                keyChars[position] = (char) code;
            }
        }
        // HashMap iteration order is not the fill order, so the output order is not fixed by the
        // index sequence.
        Iterator<Map.Entry<String, Integer>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }

    }


    /**
     * Return a new Date instance
     */
    public Date currentDate(String label, boolean enabled, long timestamp, double value, String name) {
        DecimalFormat decimalFormat = new DecimalFormat();
        // Each call returns a new Date holding the time of that call, and none of the parameters
        // are read.
        return new Date();
    }


    /**
     * Log a message
     */
    public void logWithJar(float scale, int count, boolean enabled, long timestamp, long duration, int limit) {
        ArrayList<String> list = new ArrayList<String>();

        JarException jarException = new JarException();

        // One log line is written per call, and none of the parameters change what is logged.
        Log.d(StringDecoder.decodeString("Jpm"), StringDecoder.decodeString("rSQvRtS]r"));
    }


    /**
     * Create a JarException and an ArrayList without using them
     */
    public void prepareLists(String label, double value, String name) {

        // The exception is only constructed, never thrown, so this method always returns normally
        // unless a constructor raises.
        JarException jarException = new JarException();

        ArrayList<String> list = new ArrayList<String>();

    }

}
