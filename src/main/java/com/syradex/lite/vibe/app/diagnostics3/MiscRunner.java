/*
 * Prints stacks of strings built from a rotated literal, fixed 3-by-4 product grids, and Android
 * debug log lines whose tags and messages come from ReviewConfig.decodeString. Literal characters
 * in 33..127 are rotated through DB.hW or an inline ((c - 37) mod 94) + 33 formula and passed with
 * a StringBuilder to TextHelper or StringHelper. The methods call each other in chains:
 * createWorkerThread prints a grid through printMatrixAndLog, which calls logAndPrintMatrix, which
 * in turn calls printMatrix. logPhaseStart calls emptyHandler, and forwardAllocate calls
 * createDateHolder. The class has no fields, so its methods share no state.
 */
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
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringHelper;
import unnamed.TextHelper;

public class MiscRunner {
    private void printStackContents(double amount, int count, String label, boolean flag, int size, String text) {
        new HashMap();
        new ArrayList();
        new Hashtable();
        // Strings pushed by TextHelper.appendPushAndSum come back out last-in, first-out in the
        // while loop below.
        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        // i advances only through the value TextHelper.appendPushAndSum returns. The loop ends once
        // that value reaches 10.
        for (int i = 0; i < 10; i = TextHelper.appendPushAndSum(chars, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // Every pass rebuilds chars from the same six literal characters.
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                // rotate printable ASCII characters
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    // A negative value from DB.hW is raised by 94 before 33 is added back, the
                    // same handling the inline formula gives a negative remainder.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
        }
        // Popping until the stack is empty prints from the most recently pushed string back to the
        // first, and leaves the stack empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    private void logPhaseStart(float ratioA, float ratioB, float ratioC) {
        new ArrayList();
        // Passes 1018 + 1020 = 2038 as the long timeout. emptyHandler has an empty body, so only
        // the following Log.d writes output.
        emptyHandler(ReviewConfig.decodeString("QEY"), 2920, ReviewConfig.decodeString("NO"), -3.9249706F, (1018 + 1020), false, 6570, ReviewConfig.decodeString("wPX\\sQO"), ReviewConfig.decodeString("sw~g"));
        Log.d(ReviewConfig.decodeString("Qe}sYq"), ReviewConfig.decodeString("tX"));
    }

    private void allocateList(double amount, float ratioA, String text, boolean flag, double amountB, float ratioB) {
        new ArrayList();
    }

    public void runStackAndDecode(double amount) {
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new DecimalFormat();
        new JarException();
        new Manifest();
        // Fills and drains the stack the same way printStackContents does, then runs the decoding
        // block.
        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        for (int i = 0; i < 10; i = TextHelper.appendPushAndSum(chars, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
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
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        // The 15-character decode wraps any exception in a RuntimeException, so a failure there
        // ends the method after the stack has already been printed.
        try {
            char[] decodedChars = new char[15];
            for (int i = 0; i < 15; i++) {
                int code = "wXhgTompxzec{eE".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decodedChars[i] = (char) code;
            }
            String decoded = new String(decodedChars);
            new Exception(decoded);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createDateHolder(int count, boolean flag, double amount, float ratio) {
        new Hashtable();
        new Date();
    }

    public void checkDecodedString(double amountA, float ratioA, boolean flagA, boolean flagB, int countA, int countB, boolean flagC, double amountB) {
        new SimpleDateFormat();
        new ArrayList();
        new JarException();
        new JarException();
        // Rotates eight literal characters through DB.hW. Any exception in the loop is rethrown as
        // a RuntimeException that carries the original as its cause.
        try {
            char[] chars = new char[8];
            for (int i = 0; i < 8; i++) {
                int code = "pSGGoGyx".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String decoded = new String(chars);
            new Exception(decoded);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Thread createWorkerThread() {
        new HashMap();
        new JarException();
        // The eight decoded characters become the text argument of printMatrixAndLog, so the grid
        // and log output happen before the thread is created.
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            int code = "sYtFQFsI".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        printMatrixAndLog(1.9924145F, 3640L, 0.15802068F, new String(chars), 6558L, 1.6781672574958604);
        // The returned Thread has no Runnable and has not been started. Starting it runs the
        // default empty run().
        return new Thread();
    }

    public void forwardAllocate(boolean flagA, int count, String text, boolean flagB, long timeoutA, long timeoutB, float ratio) {
        createDateHolder(4600, true, -4.4818477959270675, -2.9127407F);
    }

    public void logAndPrintMatrix(long timeout, String text, boolean flag) {
        Log.d(ReviewConfig.decodeString("zMy}z"), ReviewConfig.decodeString("rWswTJ[SYZmP"));
        // Math.round(4253.060960634198) is 4253, and that value is passed as printMatrix's limit.
        printMatrix((int) Math.round(4253.060960634198));
    }

    public void printMatrix(int limit) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new SimpleDateFormat();
        int rows = 3;
        int cols = 4;
        int[][] grid = new int[rows][cols];
        // Each row holds (i + 1) * (j + 1); row 2, for example, is 2, 4, 6, 8. A println ends each
        // row.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                grid[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[i][j]);
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The single separator character is a space (32), which lies below 33, so it
                    // skips DB.hW and stays a space.
                    int code = " ".charAt(k);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[k] = (char) code;
                }
                StringHelper.printToStream(chars, builder, out);
            }
            System.out.println();
        }
    }

    public void printMatrixAndLog(float ratioA, long timeoutA, float ratioB, String text, long timeoutB, double amount) {
        new Date();
        new SimpleDateFormat();
        new SimpleDateFormat();
        int rows = 3, cols = 4;
        int[][] grid = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                grid[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[i][j]);
                char[] chars = new char[1];
                int code = " ".charAt(0);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[0] = (char) code;
                StringHelper.printToStream(chars, builder, out);
            }
            System.out.println();
        }
        // After its own grid, this calls logAndPrintMatrix, which prints a second grid with the
        // same values through printMatrix. Two grids therefore appear before the final log line.
        logAndPrintMatrix(3130L, ReviewConfig.decodeString("fWXlcrTlZ"), false);
        Log.d(ReviewConfig.decodeString("sOiYG"), ReviewConfig.decodeString("jcUf|Pl"));
    }

    public StringBuilder checkTimeAndBuild(boolean flagA, long timeoutA, boolean flagB, float ratio, String text, long timeoutB, double amount, long timeoutC) {
        // rightNow is read just before the comparisons, so the first branch would need the clock
        // to move backwards. Normally the second branch runs if no millisecond has passed, and the
        // third runs if one has.
        long rightNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < rightNow) {
            Log.d(ReviewConfig.decodeString("YFjSxXZ|pGG^HKE"), ReviewConfig.decodeString("XiJn~ojFVLX}h|"));
        } else if (System.currentTimeMillis() == rightNow) {
            Log.d(ReviewConfig.decodeString("IGRzJ]"), ReviewConfig.decodeString("lGhljhJO|L"));
        } else {
            Log.d(ReviewConfig.decodeString("jTsc\\W\\Oy[GPrI"), ReviewConfig.decodeString("Q^Uy^eHMIgq"));
        }
        for (int i = 0; i < 72; i++) {
        }
        // Returns a new, empty StringBuilder.
        return new StringBuilder();
    }

    public void decodeAndVerify(boolean flag, long timeout) {
        try {
            // Rotates nine literal characters through DB.hW. Any exception in the loop is rethrown
            // as a RuntimeException that carries the original as its cause.
            char[] chars = new char[9];
            for (int i = 0; i < 9; i++) {
                int code = "ijHc~fprp".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String decoded = new String(chars);
            new Exception(decoded);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void initDateFormat() {
        new SimpleDateFormat();
    }

    /**
     * Has an empty body, so the call from logPhaseStart produces no output and no side effects.
     */
    private void emptyHandler(String text, int count, String label, float ratio, long timeout, boolean flag, int countB, String tagA, String tagB) {
    }

    public void emptyStub(float ratio, int count, boolean flag, int countA, int countB, int countC, String text) {
    }

    @SuppressWarnings("unused")
    public void emptyPlaceholder(double amount, long timeoutA, String text, long timeoutB, String label, float ratio, long timeoutC, long timeoutD) {
    }
}
