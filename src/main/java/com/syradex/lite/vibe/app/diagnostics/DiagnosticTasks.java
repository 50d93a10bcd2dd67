/*
 * Writes Android debug log entries, prints small tables, running sums and strings to standard
 * output, and returns a few freshly built objects. The class has no fields, so calls share no
 * state and can run in any order. Clock methods save System.currentTimeMillis and log one of three
 * entries after comparing fresh reads with it. Table printers fill a 3 by 4 grid with (i+1)*(j+1),
 * separate cells with a space, and end each row with a newline. runMatrixAndSum is the only method
 * that calls another in this class: it calls decodeAndRaiseError before printing. Any exception
 * from that call ends runMatrixAndSum before its table prints.
 */
package com.syradex.lite.vibe.app.diagnostics;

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
import java.util.List;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringHelper;
import unnamed.ImageProxyHelper;
import unnamed.TextHelper;

public class DiagnosticTasks {

    private void touchUnusedObjects(double amount, float scale, double offset, double ratio, double weight, String label) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Manifest manifest01 = new Manifest();
        Manifest manifest11 = new Manifest();
        Manifest manifest21 = new Manifest();
        Manifest manifest31 = new Manifest();
        Manifest manifest41 = new Manifest();
        Manifest manifest51 = new Manifest();
        Manifest manifest61 = new Manifest();
        Manifest manifest71 = new Manifest();
        Date date1 = new Date();
    }

    /**
     * Prints a running total after each odd number from 1 to 9, giving 1, 4, 9, 16 and 25 on
     * separate lines; even numbers add and print nothing.
     */
    private void printOddSums(double amount, float scale) {
        HashMap<Object, Object> unused0 = new HashMap<>();
        Manifest manifest = new Manifest();

        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Writes one clock-dependent debug entry, creates two exceptions, then prints the 3 by 4
     * product table.
     */
    public void logTimingAndPrintTable(float scale) {
        HashMap<Object, Object> unused0 = new HashMap<>();
        List<String> unused1 = new ArrayList<>();
        List<Integer> unused2 = new ArrayList<>();
        List<Long> unused3 = new ArrayList<>();
        List<Double> unused4 = new ArrayList<>();
        List<Object> unused5 = new ArrayList<>();
        List<String> unused6 = new ArrayList<>();
        List<Float> unused7 = new ArrayList<>();
        List<Boolean> unused8 = new ArrayList<>();
        List<Character> unused9 = new ArrayList<>();
        List<Object> unused10 = new ArrayList<>();

        long startTime = System.currentTimeMillis();

        // Each test reads the clock again. The first branch means the clock was set back, the
        // second means the same millisecond, and the third means time moved forward.
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("TmS\\wih"), StringDecoder.decodeString("xzPeoFFY"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("pLIgwOrrs"), StringDecoder.decodeString("lcv{Su"));
        } else {
            Log.d(StringDecoder.decodeString("]Ejfv}VcjX}Q"), StringDecoder.decodeString("^rrqyGu"));
        }

        // exceptions are created but never thrown
        try {
            new Exception(StringDecoder.decodeString("Ppiyo}^OiM~E"));
        } catch (Exception e) {
            // Reached only if something in the try throws. The cause is wrapped in an unchecked
            // RuntimeException, so the method declares no exceptions.
            throw new RuntimeException(e);
        }
        try {
            new Exception(StringDecoder.decodeString("UUQJ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        final int rows = 3;
        final int cols = 4;
        int[][] tempMatrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                tempMatrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(tempMatrix[i][j]);
                char[] separator = new char[1];
                // rotates printable characters within the 33..126 range
                int code = " ".charAt(0);
                // A space is code 32, below the lower bound of 33, so this block is skipped and
                // the separator stays a space.
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    // Java's % keeps the sign of the dividend. A code of 33 becomes -4, stays -4
                    // here, is raised to 90 by the next step, and ends as 123.
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                StringHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Prints the odd running sums 1, 4, 9, 16 and 25 first. It then builds six-character arrays
     * from a fixed string and prints the strings collected in list.
     */
    public void printDecodedList(String label, double amount, long timestamp, boolean enabled) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();

        int sum = 0;
        for (int j = 1; j <= 10; ++j) {
            if (j % 2 != 0) {
                sum += j;
                System.out.println(sum);
            }
        }

        ArrayList<String> list = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        // The next index is the value ImageProxyHelper.appendAndAdd returns. builder and chars are
        // set in the body before that update reads them.
        for (int i = 0; i < 10; i = ImageProxyHelper.appendAndAdd(chars, builder, i, list, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[k] = (char) code;
            }
        }
        for (String s : list) {
            System.out.println(s);
        }
    }

    /**
     * Logs one of three entries by comparing fresh clock reads with a start time taken just
     * before. The value argument plays no part.
     */
    public void logTimeCheck(long value) {
        HashMap<Object, Object> unused9 = new HashMap<>();
        Date unused2 = new Date();

        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("IP^VWUe{YEltVQ"), StringDecoder.decodeString("vG"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("Kxy]Ql^kvJwNF"), StringDecoder.decodeString("EimWVs\\Tfm~TO"));
        } else {
            Log.d(StringDecoder.decodeString("HrkR~L|zgpHqpo{"), StringDecoder.decodeString("mMSgiz]Uqv"));
        }
    }

    /**
     * Writes one fixed debug entry. It then fills arrays via TextHelper.pushAndAdvance, which also
     * supplies each next index, and prints the stack's contents.
     */
    public void printDecodedStack(boolean enabled, long timestamp, int count, float scale, float factor, String label) {
        Hashtable<Object, Object> unused4 = new Hashtable<>();
        HashMap<Object, Object> unused3 = new HashMap<>();
        Manifest unused2 = new Manifest();
        Date unused1 = new Date();
        Manifest unused0 = new Manifest();

        android.util.Log.d(StringDecoder.decodeString("zYRxMU{wKuz\\"), StringDecoder.decodeString("[oRWsOnFwv[{KNK"));

        Stack<String> stringStack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        for (int i = 0; i < 10; i = TextHelper.pushAndAdvance(chars, builder, i, stringStack, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                if (code <= 127 && code >= 33) {
                    // Uses the same inline subtract-37, remainder-94 steps as the separators in
                    // this class, so codes 33 to 127 are rotated and others pass unchanged.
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
        // Pops until the stack is empty, so entries print newest first and the stack is left
        // empty.
        while (!stringStack.isEmpty()) {
            System.out.println(stringStack.pop());
        }
    }

    public void logClockSkew(long timestamp, double amount, double offset, String label, long duration) {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("eRmPUf\\"), StringDecoder.decodeString("]vr\\kcJo\\oJeg"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("]]gZ|UWQryX"), StringDecoder.decodeString("^TVcJXXO"));
        } else {
            Log.d(StringDecoder.decodeString("SsYciIcZ\\MwZMV"), StringDecoder.decodeString("}VY"));
        }

    }

    /**
     * Writes one fixed debug entry, then prints the 3 by 4 product table, for example 3, 6, 9, 12
     * on the last row.
     */
    public void printMatrixProducts(float scale, double amount, int count, long timestamp) {
        Date unused2 = new Date();

        android.util.Log.d(StringDecoder.decodeString("iyZ^Wyu}i{jwoG"), StringDecoder.decodeString("h}mhrijFhUM]sf"));
        final int rows = 3;
        final int cols = 4;
        int[][] tempMatrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                tempMatrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(tempMatrix[i][j]);
                char[] separator = new char[1];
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
                StringHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }

    }

    /**
     * Same array-building loop as printDecodedStack, without the log entry. The drain loop prints
     * in pop order and leaves the stack empty.
     */
    public void printStackEntries(double amount, boolean enabled, float scale) {
        Stack<String> stringStack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        for (int i = 0; i < 10; i = TextHelper.pushAndAdvance(chars, builder, i, stringStack, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[k] = (char) code;
            }
        }
        while (!stringStack.isEmpty()) {
            String stack = stringStack.pop();
            System.out.println(stack);
        }
    }

    public void touchHashtable(String label, int index, int count, double amount, long timestamp, double offset) {
        Hashtable<Object, Object> unused4 = new Hashtable<>();
    }

    /**
     * Same list-building loop and printing as printDecodedList, without the odd sums.
     */
    public void printListEntries(String label, double amount, String name, int count, boolean enabled, String tag, double offset, double ratio, String text) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Hashtable<Object, Object> unused5 = new Hashtable<>();
        Manifest unused4 = new Manifest();

        ArrayList<String> list = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        for (int i = 0; i < 10; i = ImageProxyHelper.appendAndAdd(chars, builder, i, list, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[k] = (char) code;
            }
        }
        for (String s : list) {
            System.out.println(s);
        }
    }

    /**
     * Logs a fixed entry, calls decodeAndRaiseError, prints the product table and finally prints a
     * capped running sum.
     */
    public void runMatrixAndSum(float scale, String label, float factor, double amount) {
        DecimalFormat decimalFormat = new DecimalFormat();
        JarException jarException11 = new JarException();
        JarException jarException01 = new JarException();
        JarException jarException21 = new JarException();
        JarException jarException31 = new JarException();

        android.util.Log.d(StringDecoder.decodeString("ZXhLy^F"), StringDecoder.decodeString("yKct|TwSk{"));
        // Runs before any printing. If it throws its RuntimeException, neither the table nor the
        // sum appears.
        decodeAndRaiseError();
        final int rows = 3;
        final int cols = 4;
        int[][] tempMatrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                tempMatrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(tempMatrix[i][j]);
                char[] separator = new char[1];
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
                StringHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }
        int sum = 0;
        // Adds 1, 2, 3, giving 1, 3, 6. The loop breaks at 6, the first total of at least 5, so 6
        // is printed and the bound of 10 is never reached.
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) break;
        }
        System.out.println(sum);

    }

    /**
     * Builds a 13-character string with DB.hW, applied only to codes 33 to 127 and raised by 94
     * when negative. It then uses that string as an exception message.
     */
    public void decodeAndRaiseError() {
        Hashtable<Object, Object> unused0 = new Hashtable<>();
        try {
            char[] chars = new char[13];
            for (int k = 0; k < 13; k++) {
                int code = "jGL]KN[elTeIt".charAt(k);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[k] = (char) code;
            }
            String decoded1 = new String(chars);
            // the exception is created but never thrown
            new Exception(decoded1);
            // Normal exit. The catch below wraps any Exception from the try in an unchecked
            // RuntimeException, so callers such as runMatrixAndSum need no throws clause.
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate(boolean enabled, double amount, int count, String label, long timestamp, int index, double offset, boolean visible) {
        DecimalFormat decimalFormat = new DecimalFormat();
        JarException jarException41 = new JarException();
        JarException jarException01 = new JarException();
        JarException jarException11 = new JarException();

        for (int i = 0; i < 77; i++) {
        }

        // The returned Date holds the time of this line, after the empty loop has finished.
        return new Date();
    }

    /**
     * Writes one of three debug entries by comparing fresh clock reads with a start time, then
     * returns a new plain Object.
     */
    public Object createLoggedObject(float scale, double amount, int count, long timestamp, double offset, long duration) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        DecimalFormat decimalFormat = new DecimalFormat();

        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("[yGsgT\\k|"), StringDecoder.decodeString("m~PftZIR~UUk"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("{]"), StringDecoder.decodeString("zXn{Fezgy}vN"));
        } else {
            Log.d(StringDecoder.decodeString("tY~FtWJPvZok"), StringDecoder.decodeString("yFOHZyNkeL~cgK"));
        }

        return new Object();
    }

    public Properties createProperties(int count, String label, float scale, boolean enabled, boolean visible, double amount, double offset, boolean active) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Hashtable<Object, Object> unused1 = new Hashtable<>();

        // empty loops
        for (int i = 0; i < 62; i++) {
        }

        for (int k = 0; k < 29; k++) {
        }

        // A new, empty Properties with no defaults list, distinct on each call.
        return new Properties();
    }

    /**
     * Writes one of three clock-dependent debug entries, runs an empty loop, then writes one fixed
     * entry.
     */
    public void logClockAndMarker(boolean enabled, float scale, boolean visible, float factor, double amount, boolean active, float alpha, boolean verbose, String label) {
        long startTime;
        startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("yloJ"), StringDecoder.decodeString("hsu]{\\"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("\\O{]uznxNTFEE"), StringDecoder.decodeString("vHGUUNQzstX"));
        } else {
            Log.d(StringDecoder.decodeString("Sof[o}\\RLVk]xvZ"), StringDecoder.decodeString("|m"));
        }

        // empty loop
        for (int j = 0; j < 5; j++) {
        }

        // Runs on every call after the branch above, so each call writes exactly two debug
        // entries.
        Log.d(StringDecoder.decodeString("pzTognO"), StringDecoder.decodeString("viKzZ"));
    }
}
