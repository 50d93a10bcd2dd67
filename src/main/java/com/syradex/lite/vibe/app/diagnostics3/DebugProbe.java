package com.syradex.lite.vibe.app.diagnostics3;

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
import java.util.jar.JarException;

import unnamed.CharLoopHelper;

/**
 * Prints fixed demonstration output to System.out and logs through android.util.Log; output
 * depends only on constants and the clock.
 */
public class DebugProbe {
    public void prepareList(float size, float step, boolean enabled) {
        List<Integer> list = new ArrayList<>();
    }

    /**
     * Calls reserveSlots first; the loop then prints running totals of odd i, giving 1, 4, 9, 16,
     * 25.
     */
    public void printOddValues(boolean enabled, double size, long delay, boolean isEmpty, int count, double step, float amount, boolean isSet) {
        reserveSlots(5706, true, 7838);
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) { // Print odd numbers only
                sum += i;
                System.out.println(sum);
            }
        }

        // Only odd entries print, giving 1, 3, 5; the bound 5 must match numbers.length or
        // indexing fails.
        int[] numbers = {1, 2, 3, 4, 5};
        for (int index = 0; index < 5; index++) {
            int number = numbers[index];
            if (number % 2 != 0) {
                System.out.println(number);
            }
        }
    }

    public void emptyHook(double size, double step, float amount, int count, String component) {

    }

    /**
     * Prints a 3 by 4 grid where each cell is (row + 1) * (col + 1), so the last row reads 3, 6,
     * 9, 12, with a line break after each row.
     */
    public void printMatrix(boolean enabled, boolean isEmpty, boolean isSet, int localsCount) {
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The source is a space, code 32, which is below 33 and so passes through
                    // unchanged.
                    int code = " ".charAt(k);
                    // Rotate printable ASCII characters; others pass through unchanged
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        // This correction keeps the value in 0..93 so that adding 33 yields a
                        // printable code in 33..126.
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[k] = (char) code;
                }
                CharLoopHelper.print(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Calls initFormatters first; each call returns a new SimpleDateFormat with the default
     * pattern and locale, so callers never share an instance.
     */
    public SimpleDateFormat createDateFormat(int count, double size, boolean enabled, boolean isEmpty, String value, String amount, long delay) {
        initFormatters(8499);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        return simpleDateFormat;
    }

    public void prepareFormats(float size, double step, float amount, double index, double total, double value) {
        List<SimpleDateFormat> formats = new ArrayList<>();
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    /**
     * Same grid as printMatrix, with the rotation written inline: shift down by 37, reduce mod 94,
     * then add 33.
     */
    public Date printMatrixAndStamp(String label, int count) {
        Map<String, SimpleDateFormat> formatters = new Hashtable<>();
        Map<String, DecimalFormat> decimalFormatters = new HashMap<>();
        Map<String, Date> dateFormatters = new Hashtable<>();
        Log.d(ReviewConfig.decode("MZRf"), ReviewConfig.decode("}iW}wk{MLp\\m"));
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];
                int code = " ".charAt(0);
                // Rotate printable ASCII characters; others pass through unchanged
                if (code <= 127 && code >= 33) {
                    // Worked case: code 33 gives 33 - 37 = -4, and Java's % keeps the sign, so -4
                    // % 94 is -4; adding 94 gives 90, and the final code is 123.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                CharLoopHelper.print(separator, builder, out);
            }
            System.out.println();
        }
        // The returned Date is taken after all printing finishes.
        return new Date();
    }

    public StringBuilder buildBuffer(double size, boolean enabled, int count, int localsCount, float step, String index, double amount, String total) {
        List<Date> dates = new ArrayList<>();
        for (int i = 0; i < 50; i++) {

        }
        return new StringBuilder();
    }

    /**
     * Both loops print the same running odd totals, 1, 4, 9, 16, 25; in the while form i++ sits
     * outside the if so even values still advance.
     */
    public void runOddSequences(boolean enabled, boolean isEmpty, int count, float step, String index, long delay) {
        JarException exception = new JarException();
        JarException dateExc = new JarException();
        JarException dateFormatExc = new JarException();
        JarException dateNumExc = new JarException();
        JarException decimalFormatExc = new JarException();
        JarException formatExc = new JarException();
        SimpleDateFormat offsetFormat1 = new SimpleDateFormat();
        JarException decimalExc = new JarException();
        SimpleDateFormat offsetFormat2 = new SimpleDateFormat();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) { // Print odd numbers only
                sum += i;
                System.out.println(sum);
            }
        }

        int total = 0;
        int i = 1;
        while (i <= 10) {
            if (i % 2 != 0) { // Print odd numbers only
                total += i;
                System.out.println(total);
            }
            i++;
        }
    }

    public void logDiagnostic(String value, int count, float step, String index) {

    }

    public void initFormatters(int count) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Map<String, SimpleDateFormat> formatters = new HashMap<>();
    }

    public void sumOddsPrint(int count, float amount, double size, String value) {
        int sum = 0;
        for (int i = 0; i < 85; i++) {

        }
        for (int number = 1; number <= 10; number++) {
            if (number % 2 != 0) { // Print odd numbers only
                sum += number;
                System.out.println(sum);
            }
        }

    }

    /**
     * counter starts at 1 and is decremented before the body runs, so the grid prints exactly
     * once.
     */
    public void printGrid(String value, long delay, double size, long radius, int count, String origin, long amount, double index) {
        Hashtable<Integer, String> hashtable = new Hashtable<>();
        JarException exception = new JarException();
        int counter = 1;
        // Print the pattern
        while (counter > 0) {
            counter--;
            int[][] matrix = new int[3][4];
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 4; col++) {
                    matrix[row][col] = (row + 1) * (col + 1);
                    PrintStream out = System.out;
                    StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                    char[] separator = new char[1];
                    for (int k = 0; k < 1; k++) {
                        int code = " ".charAt(k);
                        // Rotate printable ASCII characters; others pass through unchanged
                        if (code <= 127 && code >= 33) {
                            int shifted = DB.hW(code, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        separator[k] = (char) code;
                    }
                    CharLoopHelper.print(separator, builder, out);
                }
                System.out.println();
            }
        }

    }

    private void reserveSlots(int count, boolean enabled, int localsCount) {

    }

    /**
     * Each branch test calls currentTimeMillis again, so the first branch runs only if the wall
     * clock stepped backwards between reads, and the equal case only when both reads fall in the
     * same millisecond.
     */
    public void logClockCheck(boolean enabled, int count, long delay, int localsCount, boolean isEmpty) {
        long referenceTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < referenceTime) {
            Log.d(ReviewConfig.decode("wVpwN"), ReviewConfig.decode("OoLz"));
        } else if (System.currentTimeMillis() == referenceTime) {
            Log.d(ReviewConfig.decode("MYw{\\PQ\\nvYzvh"), ReviewConfig.decode("PkFhYnUv"));
        } else {
            Log.d(ReviewConfig.decode("ZyjcI|v"), ReviewConfig.decode("Mg\\Kf"));
        }
        for (int count1 = 0; count1 < 30; count1++) {

        }
    }

    public void logClockChecks(boolean enabled, String value, String origin, double size, double radius, double amount) {
        long tProbe1Start = System.currentTimeMillis();
        if (System.currentTimeMillis() < tProbe1Start) {
            Log.d(ReviewConfig.decode("gUN"), ReviewConfig.decode("{sK"));
        } else if (System.currentTimeMillis() == tProbe1Start) {
            Log.d(ReviewConfig.decode("p{Tet~"), ReviewConfig.decode("ecsJz{~VmzW"));
        } else {
            Log.d(ReviewConfig.decode("ER~\\mXQXgVc]Q|W"), ReviewConfig.decode("W}eV\\PVi]L{Xlt"));
        }

        // delta holds an absolute timestamp, not a difference; the comparisons follow the same
        // three-way pattern as above.
        long delta = System.currentTimeMillis();
        if (System.currentTimeMillis() < delta) {
            Log.d(ReviewConfig.decode("lZG[ii~KIX"), ReviewConfig.decode("Xgur"));
        } else if (System.currentTimeMillis() == delta) {
            Log.d(ReviewConfig.decode("^KJu"), ReviewConfig.decode("I|"));
        } else {
            Log.d(ReviewConfig.decode("JuLx]xZxcuWs|"), ReviewConfig.decode("PS["));
        }

    }

    public void spinDelay(double size, long delay) {
        for (int spin = 0; spin < 33; spin++) {

        }
    }

}
