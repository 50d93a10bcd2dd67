/*
 * Groups standalone routines that print to standard output and the Android debug log: a 3-by-4
 * product grid, a stack of strings filled through TextHelper and popped in reverse, running sums
 * of odd numbers, and log lines picked by comparing clock readings. The class has no fields, so
 * its methods share no state and can be called in any order. Only invokeAllocateThenFail calls
 * another method here, allocateHelpers, before its own try block. Log tags and messages are
 * produced by ReviewConfig.decode at each call.
 */
package com.syradex.lite.vibe.app.diagnostics;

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
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringHelper;
import unnamed.TextHelper;

public class DiagnosticsProbe {
    public void allocateManifest(String name, long size, String label, double width, double height) {
        new Manifest();
    }

    private void allocateProbeObjects(float ratio, long first, long second, long third, long fourth, long fifth, int count, int limit) {
        new JarException();
        new ArrayList<>();
        new Manifest();
    }

    public void printMatrixAndStack(int count, double ratio, boolean enabled, int offset, float width, float height, int limit) {
        // Fixed grid of 3 rows and 4 columns; each cell gets (row + 1) * (col + 1), so row 1 holds
        // 2, 4, 6, 8 and the bottom-right cell is 3 * 4 = 12.
        int[][] matrix = new int[3][4];

        for(int row = 0; row < matrix.length; ++row) {
            for(int col = 0; col < matrix[row].length; ++col) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];

                // The separator literal is a single space, code 32, which lies below the 33 to 127
                // window, so the shift branch is skipped and the separator stays a space.
                for(int index = 0; index < 1; ++index) {
                    int code = " ".charAt(index);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }

                    separator[index] = (char) code;
                }

                // The cell's text and the separator are handed to StringHelper.printToStream with
                // System.out as the target; the line break for the row comes after the inner loop.
                StringHelper.printToStream(separator, builder, out);
            }

            System.out.println();
        }

        Stack stack = new Stack();

        // The loop has no increment clause: step changes only through the value
        // TextHelper.appendPushAndSum returns, so the loop ends only once that value reaches 10.
        for(int step = 0; step < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];

            for(int index = 0; index < 6; ++index) {
                int code = "Wxvmrk".charAt(index);
                // Codes from 33 to 127 are remapped through DB.hW; a negative result is raised by
                // 94 before 33 is added back, while codes outside that window are copied
                // unchanged.
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }

                chars[index] = (char) code;
            }

            step = TextHelper.appendPushAndSum(chars, builder, step, stack, step, 1);
        }

        // Popping drains the stack in reverse push order, and each entry is cast to String before
        // printing.
        while(!stack.isEmpty()) {
            System.out.println((String)stack.pop());
        }

    }

    public void printOddSumAndFail(float ratio, boolean enabled, boolean visible, boolean active, String label, float scale, long timestamp, int count, double amount) {
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        int sum = 0;

        // Adds the odd numbers 1, 3, 5, 7 and 9 and prints the running total after each one,
        // giving 1, 4, 9, 16, 25.
        for(int number = 1; number <= 10; ++number) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }

        // Tag and message are both decoded at call time, once per call.
        Log.d(ReviewConfig.decode("wxTtWhHSNYu"), ReviewConfig.decode("MG\\u}lhyxnfqr"));

        // Any exception raised inside the try is rethrown wrapped in a RuntimeException, so the
        // method declares no checked exception.
        try {
            new Exception(ReviewConfig.decode("rxG\\G\\]EFxSFnNo"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String createEmptyString(long timestamp, String label, float ratio, boolean enabled, boolean visible, double amount, String prefix, String suffix) {
        new JarException();
        new Date();
        new Date();
        new Date();
        new Date();
        new Manifest();
        new Hashtable<>();
        new HashMap<>();
        // The result is a new String of length zero.
        return new String();
    }

    public void logClockComparison(String label, long timestamp, double amount, boolean enabled, boolean visible) {
        // Each comparison reads the clock again: the first branch needs the second reading to be
        // earlier than start, the second needs the third reading to equal start, and anything
        // else, such as a millisecond having passed, reaches the third branch.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(ReviewConfig.decode("]vMM|xPNwiXR~K"), ReviewConfig.decode("lHYRkZhsvxtxgco"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(ReviewConfig.decode("wxUmoM"), ReviewConfig.decode("~Xwo\\W|kp|v"));
        } else {
            Log.d(ReviewConfig.decode("vyewTgznFf}izF"), ReviewConfig.decode("tWpKiMt~"));
        }

    }

    public void allocateHelpers(long timestamp, int count, String label, float ratio, int limit) {
        new Hashtable<>();
        new Hashtable<>();
        new SimpleDateFormat();
    }

    public void allocateFormatterAndJar(String label, boolean enabled, float ratio, double amount, int count, int limit) {
        new SimpleDateFormat();
        new JarException();
    }

    public SimpleDateFormat computeOddSumAndFormatter(double amount, boolean enabled, float ratio) {
        new Hashtable<>();

        for(int index = 0; index < 36; ++index) {
        }

        int sum = 0;

        // Prints the same running odd totals, 1, 4, 9, 16, 25, before the formatter is built.
        for(int number = 1; number <= 10; ++number) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }

        // Each call returns a new SimpleDateFormat with the default pattern and locale, so callers
        // never share an instance.
        return new SimpleDateFormat();
    }

    public void allocateManifestFormatter(int count, String label, boolean enabled, boolean visible, String prefix, long timestamp, String suffix) {
        new SimpleDateFormat();
        new Manifest();
    }

    public void allocateLists(float ratio, int count, double amount, long first, double scale, long second, long third) {
        new ArrayList<>();
        new ArrayList<>();
    }

    public void logMapList(String label, long first, boolean enabled, String prefix, long second, int count, boolean visible, int offset, int limit) {
        new HashMap<>();
        new ArrayList<>();
        Log.d(ReviewConfig.decode("ZwcNSvtmtmoxR]\\"), ReviewConfig.decode("I[R|ctOWgf]Emk"));
    }

    public void invokeAllocateThenFail(boolean enabled, float ratio, boolean visible, int count, boolean active, float scale, double amount) {
        new JarException();
        new JarException();
        new JarException();
        // This call sits outside the try block, so anything it throws propagates unwrapped.
        this.allocateHelpers(9225L, 5853, ReviewConfig.decode("SIfS"), 0.0F, 1731);

        try {
            new Exception(ReviewConfig.decode("WQVqeiohPO"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void allocateSimpleDateFormatters(long first, int count, long second, long third, long fourth, double amount, int offset, int limit) {
        new Manifest();
        new HashMap<>();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new Manifest();
    }

    public void logTable(boolean enabled, long first, long second, long third, boolean visible, String label) {
        new Hashtable<>();
        new SimpleDateFormat();
        new Manifest();
        Log.d(ReviewConfig.decode("]Hiu"), ReviewConfig.decode("G}NeORi{"));
    }

    /**
     * The log line is written before the try block runs, so it appears even if the try then
     * throws.
     */
    public void logAndThrow(String label, int count) {
        Log.d(ReviewConfig.decode("iEFnxx{WZzj"), ReviewConfig.decode("wun{JifsHhV{L"));

        try {
            new Exception(ReviewConfig.decode("low\\y{]NpsNhk"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void allocateJarAndMap() {
        new JarException();
        new HashMap<>();
    }
}
