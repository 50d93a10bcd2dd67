/*
 * Prints small multiplication tables, running sums of odd numbers and the contents of a map and a
 * stack to standard output, and writes Android debug log lines whose tag and message both come
 * from StringDecoder.decodeString. The class has no fields, so each method works only on its own
 * locals and the methods can be called in any order; checkAndFail is the only method that calls
 * another. Single characters such as the table separator, and the text of exception messages, are
 * built at run time by shifting printable ASCII codes, either inline or through DB.hW. The map and
 * stack loops do not advance their counters themselves: helper calls in the loop update step
 * return the next counter value.
 */
package com.syradex.lite.vibe.app.diagnostics2;

import strings.StringDecoder;

import FormatUtil.CharLoopHelper;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.MapHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class CollectionDemo {
    /**
     * Writes one debug log line, then runs a counter loop whose update step hands the map to
     * MapHelper.putAndSum, and finally prints whatever entries the map then holds.
     */
    private void printMapEntries() {
        List<String> dummyList = new ArrayList<>();
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();

        Log.d(StringDecoder.decodeString("UWwOno\\n^PKtcJQ"), StringDecoder.decodeString("V]E"));
        HashMap map = new HashMap<>();
        StringBuilder builder;
        char[] chars;
        // The counter is never incremented in place: each pass sets i to the value returned by
        // MapHelper.putAndSum, which receives i, the map, a key from CharLoopHelper.buildKey over
        // chars and builder, i again and 1. The loop ends only once that returned value reaches
        // 10. The body creates a new builder and chars before each update step reads them.
        for (int i = 0; i < 10; i = MapHelper.putAndSum(i, map, CharLoopHelper.buildKey(chars, builder, i), i, 1)) {
            builder = new StringBuilder();
            chars = new char[3];
            // shift printable ASCII characters by a fixed offset
            for (int n = 0; n < 3; n++) {
                int code = "Oi}".charAt(n);
                // Only codes 33 to 127 are shifted; any other character, such as a space (32), is
                // copied unchanged.
                if (code <= 127 && code >= 33) {
                    // Subtracting 37 and taking the remainder mod 94 gives 0 to 93, and adding 33
                    // lifts the result into 33 to 126. For example, code 33 becomes -4, wraps to
                    // 90 and ends as 123, while code 40 becomes 3 and ends as 36.
                    code -= 37;
                    int wrapped = code % 94;
                    // Java's % keeps the sign of the dividend, so the -4 to -1 results from codes
                    // 33 to 36 need 94 added to reach 90 to 93.
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    code = wrapped + 33;
                }
                chars[n] = (char) code;
            }
        }
        // HashMap iteration order is unspecified, so entries may print in an order other than
        // insertion order; each entry prints as key=value.
        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }
    }

    /**
     * Prints a 3-row by 4-column product table, one row per line. The cell at row r, column c
     * holds (c+1)*(r+1), so the rows carry 1 to 4, 2 to 8 and 3 to 12.
     */
    public void printMatrix(double weight, float ratio, boolean flag, String label, float scale, String tag, boolean active) {
        int[][] nums = new int[3][4];
        for (int row = 0; row < nums.length; row++) {
            for (int col = 0; col < nums[row].length; col++) {
                nums[row][col] = (col + 1) * (row + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(nums[row][col]);
                char[] separator = new char[1];
                // shift printable ASCII characters by a fixed offset
                for (int n = 0; n < 1; n++) {
                    int code = " ".charAt(n);
                    // The separator source is a single space, code 32, which fails the lower bound
                    // of 33. DB.hW is therefore not reached here, and the separator stays a space.
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[n] = (char) code;
                }
                // StringHelper.printToStream receives the separator, the builder holding the cell
                // value and System.out, so the exact cell format is decided by that helper.
                StringHelper.printToStream(separator, builder, out);
            }
            // Ends the row after all four cells have been handed to printToStream.
            System.out.println();
        }
    }

    /**
     * Takes one clock reading, then compares fresh readings against it. The first branch runs only
     * if the wall clock is set back between reads, the second if both reads fall in the same
     * millisecond, and the third otherwise.
     */
    public void logTimeCheck(long stamp, double weight, float ratio, String label, boolean flag, double bias) {
        long now = System.currentTimeMillis();
        // Each comparison makes its own currentTimeMillis call, so the < test and the == test can
        // see different readings.
        if (System.currentTimeMillis() < now) {
            android.util.Log.d(StringDecoder.decodeString("SV|Pmg^]YYRXyyi"), StringDecoder.decodeString("Qcy|o{PN"));
        } else if (System.currentTimeMillis() == now) {
            android.util.Log.d(StringDecoder.decodeString("mpvY"), StringDecoder.decodeString("|cscGe"));
        } else {
            android.util.Log.d(StringDecoder.decodeString("MyTiSczuw"), StringDecoder.decodeString("l{xGTZ\\rIWZ"));
        }
    }

    public void createManifest(float ratio, double weight, long stamp, float scale) {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
    }

    /**
     * Builds a four-character message through DB.hW and the usual wrap step, then constructs an
     * Exception with it. The catch turns any Exception raised in the try block into an unchecked
     * RuntimeException, so callers need no throws clause.
     */
    public void failWithError(double x, double y, double z) {
        Date date = new Date();
        JarException jarException = new JarException();
        DecimalFormat decimalFormat = new DecimalFormat();
        try {
            char[] chars = new char[4];
            // shift printable ASCII characters by a fixed offset
            for (int n = 0; n < 4; n++) {
                int code = "O[rk".charAt(n);
                // Codes outside 33 to 127 pass through unchanged. When DB.hW returns a negative
                // value, adding 94 raises it before the final +33.
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[n] = (char) code;
            }
            // new String(chars) copies the array, so the message is fixed once it is built.
            String message = new String(chars);
            new Exception(message);
        } catch (Exception ex) {
            // RuntimeException(ex) keeps ex as its cause, so the original message and stack trace
            // stay reachable through getCause.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Uses the same three-way clock comparison as logTimeCheck, with other fixed strings passed
     * through StringDecoder.decodeString.
     */
    public void logTimeOrder(int count, double weight) {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            android.util.Log.d(StringDecoder.decodeString("rRcO}WQIFSSlsm{"), StringDecoder.decodeString("xUhMhUQQV[t"));
        } else if (System.currentTimeMillis() == now) {
            android.util.Log.d(StringDecoder.decodeString("QU"), StringDecoder.decodeString("PTffzcm^PUV"));
        } else {
            android.util.Log.d(StringDecoder.decodeString("}lgqfHgMs~ohO~"), StringDecoder.decodeString("QMXRxof|zRIc\\p["));
        }
    }

    /**
     * Prints the same 3-by-4 product table as printMatrix, handing each cell and a space separator
     * to printToStream.
     */
    public void printMatrixWithDates(int count) {
        JarException jarException = new JarException();
        Date date = new Date();
        List<String> items = new ArrayList<>();
        int[][] arr = new int[3][4];
        for (int i = 0; i < arr.length; i++) {
            for (int j = 0; j < arr[i].length; j++) {
                arr[i][j] = (j + 1) * (i + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(arr[i][j]);
                char[] separator = new char[1];
                // shift printable ASCII characters by a fixed offset
                for (int n = 0; n < 1; n++) {
                    int code = " ".charAt(n);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[n] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Writes one debug log line, then adds the odd numbers from 1 to 9 and prints the running
     * total after each one: 1, 4, 9, 16, 25 on separate lines.
     */
    public void printOddSum() {
        Hashtable<String, String> hashtable = new Hashtable<>();
        Map<String, String> map = new HashMap<>();
        JarException uniqueException = new JarException();
        android.util.Log.d(StringDecoder.decodeString("~tWeqysiSYXSTx"), StringDecoder.decodeString("nii"));
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            // For positive i the remainder is 0 or 1, so this test selects the odd values 1, 3, 5,
            // 7 and 9.
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Adds 1, 2, 3 and so on until the total first reaches 5. The totals run 1, 3, 6, so the loop
     * breaks at i = 3.
     */
    public void sumUntilLimit(double weight, boolean flag, boolean active, double bias, String label) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }
        // Prints once, after the loop, whether the loop ended by break or by passing 10; with
        // these bounds it prints 6.
        System.out.println(sum);
    }

    public void createObjects(float ratio, int count, int level) {
        JarException jarException = new JarException();
        Map<String, String> map = new HashMap<>();
        Date date = new Date();
        JarException jarExceptionCopy = new JarException();
    }

    /**
     * Builds and prints the same product table as printMatrix; each cell is computed and printed
     * in the same pass.
     */
    public void printMatrixGrid() {
        int[][] matrix = new int[3][4];
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[i].length; j++) {
                matrix[i][j] = (j + 1) * (i + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] separator = new char[1];
                // shift printable ASCII characters by a fixed offset
                for (int n = 0; n < 1; n++) {
                    int code = " ".charAt(n);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[n] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Prints the running odd sum 1, 4, 9, 16, 25 as printOddSum does, but writes no log line.
     */
    public void printOddSumAfterObjects(int count, float ratio, long stamp, float scale, float offset, float bias, boolean flag) {
        JarException e1 = new JarException();
        JarException e2 = new JarException();
        JarException e3 = new JarException();
        JarException e4 = new JarException();
        JarException e5 = new JarException();
        JarException e6 = new JarException();
        JarException e7 = new JarException();
        Date date = new Date();
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Builds a six-character message in its own try block, then calls failWithError with three
     * fixed doubles. A RuntimeException from either step ends the method early.
     */
    public void checkAndFail(String label) {
        DecimalFormat decimalFormat = new DecimalFormat();
        try {
            char[] chars = new char[6];
            // shift printable ASCII characters by a fixed offset
            for (int n = 0; n < 6; n++) {
                int code = "^fWIi~".charAt(n);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[n] = (char) code;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        // Reached only if the first try block finishes without an exception.
        failWithError(1.0130207404535927, 1.737718030985791, 1.675154889653014);
    }

    /**
     * Drives stack t through the counter loop's update step, then drains it to standard output.
     */
    public void printDecodedStack(float ratio, long stamp, float scale, String label, float offset, int count, int level, double weight) {
        ArrayList<String> u1 = new ArrayList<>();
        ArrayList<String> u2 = new ArrayList<>();
        ArrayList<String> u3 = new ArrayList<>();
        ArrayList<String> u4 = new ArrayList<>();
        ArrayList<String> u5 = new ArrayList<>();
        ArrayList<String> u6 = new ArrayList<>();
        ArrayList<String> u7 = new ArrayList<>();
        Stack<String> t = new Stack<>();
        StringBuilder builder;
        char[] chars;
        // As in printMapEntries, i changes only through the value returned by
        // TextHelper.appendPushAndSum, which receives chars, builder, i, the stack t, i again and
        // 1. The loop ends once that value reaches 10.
        for (int i = 0; i < 10; i = TextHelper.appendPushAndSum(chars, builder, i, t, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // shift printable ASCII characters by a fixed offset
            for (int n = 0; n < 6; n++) {
                int code = "Wxvmrk".charAt(n);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[n] = (char) code;
            }
        }
        // Stack.pop returns the most recently pushed item first, so items print in reverse of push
        // order and t is empty when the loop ends.
        while (!t.isEmpty()) {
            System.out.println(t.pop());
        }
    }

    /**
     * Writes one debug log line, then produces the same running odd sum as printOddSum with a
     * while loop, printing 1, 4, 9, 16, 25.
     */
    public void logAndSumOdd(long stamp, double weight, float ratio, int count, float scale, double bias, long limit, String label, int level) {
        DecimalFormat formatter = new DecimalFormat();
        DecimalFormat f1 = new DecimalFormat();
        DecimalFormat f2 = new DecimalFormat();
        DecimalFormat f3 = new DecimalFormat();
        DecimalFormat f4 = new DecimalFormat();
        DecimalFormat f5 = new DecimalFormat();
        DecimalFormat f6 = new DecimalFormat();
        DecimalFormat f7 = new DecimalFormat();
        DecimalFormat f8 = new DecimalFormat();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
        android.util.Log.d(StringDecoder.decodeString("k|IYsGhhPp"), StringDecoder.decodeString("jZlVKiwj"));
        int total = 0;
        int i = 1;
        while (i <= 10) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
            // The increment sits outside the if, so even values of i also move the loop forward;
            // placing it inside the if would leave i stuck at 2.
            i++;
        }
    }

    public void ignoreOptions(int count, double weight, String label, float ratio, float scale, boolean flag, String tag) {}

    public void ignoreFlags(boolean flag, long stamp, double weight, int count, boolean active, int level) {}
}
