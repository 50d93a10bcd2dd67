/*
 * Prints small fixed demonstrations to standard output and the Android debug log: running sums of
 * odd numbers, a 3-by-4 product grid, and lists or stacks of words rebuilt from string literals.
 * Log tags and messages come from ReviewConfig.decodeString. The in-line loops rebuild text by
 * moving each character whose code is between 33 and 127 along a 94-character cycle that starts at
 * 33. The class has no fields, so its methods share no state and may be called in any order.
 * printOddSums is the only method that calls another, handing off to printGrid once its sums are
 * printed.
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
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ListHelper;
import unnamed.PrintHelper;
import unnamed.StackHelper;
import unnamed.TextHelper;

public class DiagnosticPrinter {

    /**
     * Returns a new Object after writing one debug log entry whose tag and message are both
     * produced by ReviewConfig.decodeString; the arguments have no effect on the result.
     */
    private Object createLoggedObject(long value, String text, float ratio) {
        new ArrayList<>();
        new Hashtable<>();
        Log.d(ReviewConfig.decodeString("[}Lvzvms"), ReviewConfig.decodeString("jY"));
        return new Object();
    }

    public void logMessage(boolean a, double b, int c, long d, int e, double f, double g) {
        // The log tag is built by TextHelper.combine from two plain literals and one decoded
        // literal, and the message is decoded separately.
        Log.d(TextHelper.combine("xLhGwoTEvnSp", ReviewConfig.decodeString("upteeRYZNefOWN"), "hSqLlX~Hv^"),
                ReviewConfig.decodeString("Z}Evxg]~k"));
    }

    public void runIdleLoop(boolean drIdle, boolean drDecoy, boolean drI, String drJ) {
        Manifest man = new Manifest();
        Manifest man1 = new Manifest();
        for (int i = 0; i < 76; i++) {
        }
    }

    /**
     * Prints the running total of the odd numbers from 1 to 10, then prints the grid and word list
     * through printGrid.
     */
    public void printOddSums(int a, float b, double c, long d, double e, boolean f, long g, long h, float i) {
        JarException gt = new JarException();
        Map<String, Integer> hashtable = new HashMap<>();
        Map<String, String> arco = new HashMap<>();
        Map<Boolean, List<Integer>> partitioningBy = new HashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        Map<String, String> names = new HashMap<>();
        DecimalFormat df = new DecimalFormat();
        int sum = 0;

        // a loop from 1 to 10; print only the odd numbers and add them together
        for (int i2 = 1; i2 <= 10; i2++) {
            if (i2 % 2 != 0) { // check if number is odd
                sum += i2;    // add odd number to sum
                System.out.println(sum); // output the sum
            }
        }

        // printGrid's output comes only from its own loop bounds and literals, so these fixed
        // arguments do not change what is printed.
        printGrid(0.0F, 7541, false, -6.156023329545341, 6027L);
    }

    /**
     * Prints a 3-row by 4-column product table, one row per line, and then prints the words
     * collected in a list.
     */
    private void printGrid(float vf, int vi, boolean vb, double vd, long vl) {
        Map<String, Integer> hashtable = new HashMap<>();
        Map<String, Integer> hashtable5 = new Hashtable<>();
        Manifest g = new Manifest();
        int[][] d = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is the product of its 1-based row and column numbers, so the rows read
                // 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
                d[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder cell = new StringBuilder().append(d[i][j]);
                // decode the separator printed after each cell
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int code = " ".charAt(k);
                    // Only codes from 33 to 127 are shifted. A space has code 32, so it skips the
                    // shift and the separator stays a space. A negative shifted value is raised by
                    // 94, which puts the final code back into the cycle that starts at 33.
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[k] = (char) code;
                }
                // PrintHelper gets the cell text, its separator and the stream. The line break
                // that ends each row comes from the println after the inner loop.
                PrintHelper.appendAndPrint(separator, cell, out);
            }
            System.out.println(); // new line after each row
        }

        for (int i = 0; i < 78; i++) {
        }

        ArrayList<String> words = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        // The counter's next value is whatever ListHelper.appendAndAdd returns for the decoded
        // characters, the new builder and the list. The loop stops once that value reaches 10, so
        // the helper decides how many words are added. The body assigns builder and chars before
        // the update expression reads them, which lets Java accept them without initial values.
        for (int i = 0; i < 10; i = ListHelper.appendAndAdd(chars, builder, i, words, i, 1)) {
            builder = new StringBuilder();
            // decode the word added on each pass
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                // Every pass decodes the same six-character literal, so every entry added to the
                // list has the same text.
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

        // Words print in the order they were added to the list.
        for (String word : words) {
            System.out.println(word);
        }
    }

    /**
     * Uses the same word-building loop as printGrid and then prints the list; neither argument is
     * read.
     */
    public void printDecodedWords(int ig, String g2) {
        ArrayList<String> words2 = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        for (int a = 0; a < 10; a = ListHelper.appendAndAdd(chars, builder, a, words2, a, 1)) {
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

        for (String word : words2) {
            System.out.println(word);
        }
    }

    private void allocateTables(long bl, int femtos, String bl2, boolean bl3, boolean b1, int hulk, String i3) {
        Hashtable<String, String> empty = new Hashtable<>();
        Hashtable<String, String> hashtable = new Hashtable<>();
        Hashtable<String, String> table = new Hashtable<>();
        Hashtable<String, String> legacy = new Hashtable<>();
        Hashtable<String, String> mapTable = new Hashtable<>();
        Hashtable<String, String> map = new Hashtable<>();
        Hashtable<String, String> queueMap = new Hashtable<>();
        Hashtable<String, String> queue = new Hashtable<>();
        Hashtable<String, String> table2 = new Hashtable<>();
    }

    /**
     * The decoded ten-character message is used to construct an Exception that is never thrown.
     * The catch turns any exception raised while decoding into an unchecked RuntimeException, with
     * that exception as its cause.
     */
    private void throwDecoyException(double z, double z2, long b2) {
        ArrayList<String> wowW = new ArrayList<>();
        try {
            // decode the exception message
            char[] chars = new char[10];
            for (int i = 0; i < 10; i++) {
                int code = "IsupPZJcs]".charAt(i);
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
            Exception e = new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes one debug log entry whose tag and message both come from ReviewConfig.decodeString.
     */
    public void logDate(boolean flag) {
        new Date();
        Log.d(ReviewConfig.decodeString("NwXJsmSmq{"), ReviewConfig.decodeString("]cW"));
    }

    /**
     * Follows the same pattern as throwDecoyException with a three-character literal: a failure
     * during decoding is rethrown as a RuntimeException.
     */
    public void buildException(double value, int count, boolean first, boolean second, long time, double scale) {
        try {
            // decode the exception message
            char[] chars = new char[3];
            for (int i = 0; i < 3; i++) {
                int code = "zQi".charAt(i);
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
    }

    /**
     * Here the shift is written inline rather than delegated. The code subtracts 37 (that is, 33
     * plus 4), takes the remainder mod 94, raises negatives by 94 and adds 33. For example, code
     * 100 gives 63 and then 96, and code 35 gives -2, then 92, then 125, which wraps to the top of
     * the cycle.
     */
    public void logWords(String is, int twen, double fiftyTwo, double twentyOne, double thirty) {
        new ArrayList<>();
        Log.d(ReviewConfig.decodeString("s}f^JV"),
                ReviewConfig.decodeString("hf"));

        ArrayList<String> words = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        for (int i = 0; i < 10; i = ListHelper.appendAndAdd(chars, builder, i, words, i, 1)) {
            builder = new StringBuilder();
            // decode the word added on each pass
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

        for (String word : words) {
            System.out.println(word);
        }
    }

    public void touchManifest(double a, long b) {
        new Manifest();
    }

    /**
     * Takes a clock reading and compares a second reading against it. A second reading that is
     * earlier (the clock moved back), equal (same millisecond) or later selects a different pair
     * of decoded log strings. The block runs twice, each time with its own independent reading.
     */
    public void logTimeOrder(boolean utc1, boolean utc2) {
        SimpleDateFormat b = new SimpleDateFormat();
        JarException fo = new JarException();
        Manifest manifest = new Manifest();
        SimpleDateFormat df;
        df = new SimpleDateFormat();
        JarException jarException = new JarException();
        long asLong2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < asLong2) {
            Log.d(ReviewConfig.decodeString("kIkylGNOIxP"),
                    ReviewConfig.decodeString("ooyj\\vI"));
        } else if (System.currentTimeMillis() == asLong2) {
            Log.d(ReviewConfig.decodeString("TmjLgfz\\[r"),
                    ReviewConfig.decodeString("ikJo"));
        } else {
            Log.d(ReviewConfig.decodeString("}pirHrojZUu{["),
                    ReviewConfig.decodeString("iM|re"));
        }

        long asLong1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < asLong1) {
            Log.d(ReviewConfig.decodeString("YgP{P{gokx"),
                    ReviewConfig.decodeString("NSw"));
        } else if (System.currentTimeMillis() == asLong1) {
            Log.d(ReviewConfig.decodeString("rmOv\\suo|f"),
                    ReviewConfig.decodeString("VEophrpfST"));
        } else {
            Log.d(ReviewConfig.decodeString("rmIO|prey"),
                    ReviewConfig.decodeString("OmywRNpYQfE{gU"));
        }
    }

    /**
     * Pushes decoded words onto a Stack and pops until it is empty, so words print in reverse push
     * order; every pass decodes the same literal.
     */
    public void printStack(boolean bs2, float aaa) {
        DecimalFormat decformat;
        decformat = new DecimalFormat();
        Manifest man = new Manifest();
        Map<String, String> oppmappedFiles;
        oppmappedFiles = new HashMap<>();
        ArrayList<String> wod1;
        wod1 = new ArrayList<>();
        ArrayList<String> wod;
        wod = new ArrayList<>();
        ArrayList<String> answer;
        answer = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();

        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        // As with the list loops, StackHelper.appendAndPush returns the counter's next value, so
        // it decides how many words are pushed before the loop reaches 10.
        for (int pe = 0; pe < 10; pe = StackHelper.appendAndPush(chars, builder, pe, stack, pe, 1)) {
            builder = new StringBuilder();
            // decode the word pushed on each pass
            chars = new char[6];
            for (int i = 0; i < 6; i++) {
                int code = "Wxvmrk".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
        }

        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void allocateManifests(int count) {
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new SimpleDateFormat();
        new Hashtable<>();
        new Manifest();
    }

    public void allocateTemps(float a, boolean b, int c, boolean d, boolean e, float f, int g, boolean h) {
        List<String> tempList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat();
        Manifest ff = new Manifest();
    }

    /**
     * Ends by writing one debug log entry whose tag and message both come from
     * ReviewConfig.decodeString.
     */
    public void logIdle(int width, int height, int depth) {
        Manifest ff = new Manifest();
        Manifest ff0 = new Manifest();
        Manifest ff1 = new Manifest();
        Manifest ff2 = new Manifest();
        Manifest ff3 = new Manifest();
        Manifest ff4 = new Manifest();
        Manifest ff5 = new Manifest();
        Manifest ff6 = new Manifest();
        Manifest g = new Manifest();
        List<String> a;
        a = new ArrayList<>();
        DecimalFormat d = new DecimalFormat();
        for (int i = 0; i < 43; i++) {
        }
        Log.d(ReviewConfig.decodeString("z{|IVzsRx"),
                ReviewConfig.decodeString("qpgVJh"));
    }
}
