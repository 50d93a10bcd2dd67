/*
 * Prints multiplication tables, running sums of odd numbers and stack contents to standard output,
 * writes Android debug log lines and builds short exception messages. The class has no fields, so
 * each method works only on its own locals. Table cells go through StringHelper.printToStream with
 * a one-character separator made by an ASCII shift loop, which either calls DB.hW or shifts inline
 * by 37 with a wrap of 94. The same kind of loop builds the exception messages. Stack items come
 * from TextHelper.appendPushAndSum in a loop update step and are read back by popping, while log
 * tags and messages come from StringDecoder.decodeString.
 */
package com.syradex.lite.vibe.app.diagnostics2;

import strings.StringDecoder;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.StringHelper;
import unnamed.TextHelper;

public class MatrixDemo {
    private void makeList(double weight, long stamp) {
        List<String> list = new ArrayList<>();
    }

    /**
     * Runs the counter loop whose update step is TextHelper.appendPushAndSum, then pops and prints
     * the stack until it is empty.
     */
    public void printStack(float scale, double x, double y, double z) {
        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        // k is reassigned from the value appendPushAndSum returns, not incremented in place; the
        // call receives chars, builder, k, the stack, k again and 1, and the loop ends once the
        // result reaches 10. The body creates a new builder and chars before each update step
        // reads them.
        for (int k = 0; k < 10; k = TextHelper.appendPushAndSum(chars, builder, k, stack, k, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // shift printable ASCII characters by a fixed offset
            for (int n = 0; n < 6; n++) {
                int code = "Wxvmrk".charAt(n);
                // Codes below 33 or above 127 skip the shift. Otherwise, a negative DB.hW result
                // is raised by 94 before 33 is added back.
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
        // Stack.pop yields items newest first, so they print in reverse of push order and the
        // local stack is empty on return.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void createDecimalFormat() {
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    public void createDateFormat(int count, String label, boolean flag, String tag, String name, float ratio, float scale, int level) {
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
    }

    /**
     * Prints the 3-by-4 product table twice, one after the other. Each block has three rows
     * carrying 1 to 4, 2 to 8 and 3 to 12, with println ending each row.
     */
    public void printMatrix(double weight) {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        int[][] matrix = new int[3][4];
        for (int k = 0; k < matrix.length; k++) {
            for (int t = 0; t < matrix[k].length; t++) {
                matrix[k][t] = (t + 1) * (k + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[k][t]);
                char[] separator = new char[1];
                // shift printable ASCII characters by a fixed offset
                for (int n = 0; n < 1; n++) {
                    int code = " ".charAt(n);
                    // The source character is a space, code 32, which is below the bound of 33. It
                    // is therefore kept unchanged and DB.hW is not called.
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
        // secondMatrix is filled with the same (t+1)*(k+1) formula, so the second block prints the
        // same values as the first.
        int[][] secondMatrix = new int[3][4];
        for (int k = 0; k < secondMatrix.length; k++) {
            for (int t = 0; t < secondMatrix[k].length; t++) {
                secondMatrix[k][t] = (t + 1) * (k + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(secondMatrix[k][t]);
                char[] separator = new char[1];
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
    public void createFormats(float ratio, float scale, long stamp, double weight, long limit) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat decimalFormat2 = new DecimalFormat();
    }

    /**
     * Prints the product table and then the running sum of odd numbers from 1 to 9, whose totals
     * are 1, 4, 9, 16, 25.
     */
    public void printMatrixAndOddSum(String label, int count, float ratio, double weight, double bias, float scale) {
        DecimalFormat decimalFormat = new DecimalFormat();
        int[][] matrixA = new int[3][4];
        for (int row = 0; row < matrixA.length; row++) {
            for (int col = 0; col < matrixA[row].length; col++) {
                matrixA[row][col] = (col + 1) * (row + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrixA[row][col]);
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
        // The sum starts at zero here, and the matrix values play no part in it.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Logs one of three messages depending on how a second clock reading compares to the first. It
     * then builds a 14-character message with the inline shift; the catch rethrows any Exception
     * from that block as a RuntimeException with the original as its cause.
     */
    public void logTimeAndFail(boolean enabled, float ratio, boolean active, int count, String label, long stamp, String tag, long limit, double weight) {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            android.util.Log.d(StringDecoder.decodeString("}S"), StringDecoder.decodeString("HL~co"));
        } else if (System.currentTimeMillis() == now) {
            android.util.Log.d(StringDecoder.decodeString("Fl"), StringDecoder.decodeString("[xkIIZFStHx"));
        } else {
            android.util.Log.d(StringDecoder.decodeString("yX\\SWTYeMzpu"), StringDecoder.decodeString("q]RygqH"));
        }
        try {
            char[] chars = new char[14];
            // shift printable ASCII characters by a fixed offset
            for (int n = 0; n < 14; n++) {
                int code = "TNPXGIKRTmUjcO".charAt(n);
                if (code <= 127 && code >= 33) {
                    // Subtract 37, take the remainder mod 94, add 94 to any negative result, then
                    // add 33. For example, code 35 gives -2, then 92, then 125, while code 100
                    // gives 63, then 96; every result lies in 33 to 126.
                    code -= 37;
                    int wrapped = code % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    code = wrapped + 33;
                }
                chars[n] = (char) code;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Builds a three-character message through DB.hW and the usual wrap step inside a try block,
     * whose catch rethrows any Exception as a RuntimeException.
     */
    public void failWithMessage(float ratio, float scale, int count, double weight) {
        try {
            char[] chars = new char[3];
            // shift printable ASCII characters by a fixed offset
            for (int n = 0; n < 3; n++) {
                int code = "[|w".charAt(n);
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
    }

    /**
     * Prints the 3-by-4 product table, with row k holding (k+1) times 1 through 4.
     */
    public void printGrid(String label, boolean flag, boolean active) {
        int[][] matrix = new int[3][4];
        for (int k = 0; k < matrix.length; k++) {
            for (int t = 0; t < matrix[k].length; t++) {
                matrix[k][t] = (t + 1) * (k + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[k][t]);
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
        for (int i = 0; i < 18; i++) {
        }
    }

    /**
     * Writes one debug log line, then prints the product table with the separator built by the
     * inline shift instead of DB.hW.
     */
    public void logAndPrintGrid(long stamp, int count, double weight, String label, long limit, float scale) {
        JarException jarException = new JarException();
        DecimalFormat decimalFormat = new DecimalFormat();
        JarException jarException2 = new JarException();
        android.util.Log.d(StringDecoder.decodeString("Q\\Q[isL^|}]"), StringDecoder.decodeString("FMXfmV"));
        int[][] matrix = new int[3][4];
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[i].length; j++) {
                matrix[i][j] = (j + 1) * (i + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] separator = new char[1];
                // shift a printable ASCII character by a fixed offset
                int code = " ".charAt(0);
                // Only index 0 of the one-character separator is built, with no inner loop. The
                // space (32) falls below 33, so it is stored unchanged.
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int wrapped = code % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    code = wrapped + 33;
                }
                separator[0] = (char) code;
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Picks one of three log lines from two clock readings: the earlier branch only if the wall
     * clock is set back, the equal branch when both reads fall in one millisecond, and the later
     * branch otherwise.
     */
    public void logTimeState(String label, float ratio, boolean flag, float scale, String tag) {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            android.util.Log.d(StringDecoder.decodeString("gVEnon\\q"), StringDecoder.decodeString("tXnNetLPyuG"));
        } else if (System.currentTimeMillis() == now) {
            android.util.Log.d(StringDecoder.decodeString("xkGEQyQjUx"), StringDecoder.decodeString("T|lwJ\\ln\\rpgJqr"));
        } else {
            android.util.Log.d(StringDecoder.decodeString("FWq~^Qj"), StringDecoder.decodeString("}Fs]elZ}J"));
        }
    }

    /**
     * Prints the running total of odd i from 1 to 9: 1, 4, 9, 16, 25.
     */
    public void printOddSum(String label, boolean flag, String tag, int count, float ratio, boolean active) {
        Date date = new Date();
        JarException jarException = new JarException();
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Prints the product table first and then builds a 12-character message with the DB.hW shift,
     * so the table output is already written if the try block fails.
     */
    public void printGridAndFail(String label) {
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat2 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat3 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat4 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat5 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat6 = new java.text.SimpleDateFormat();
        int[][] matrix = new int[3][4];
        for (int r = 0; r < matrix.length; r++) {
            for (int c = 0; c < matrix[r].length; c++) {
                matrix[r][c] = (c + 1) * (r + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[r][c]);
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
        try {
            char[] chars = new char[12];
            for (int n = 0; n < 12; n++) {
                // Applies the same range check and wrap step as the separator loop to each of the
                // 12 source characters.
                int code = "{^[pZxUe{|{X".charAt(n);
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
            // The wrapped exception carries the original as its cause, so callers see an unchecked
            // exception whose getCause gives the original message and stack trace.
            throw new RuntimeException(ex);
        }
    }

    private void idleLoop(boolean flag, float ratio, double weight, long stamp, float scale, double bias) {
        for (int i = 0; i < 37; i++) {
        }
    }

    public void ignoreStampAndLabel(long stamp, String label) {}

    public void ignoreOptions(double weight, boolean flag, double bias, String label, String tag, boolean active, float scale, boolean enabled, int count) {}
}
