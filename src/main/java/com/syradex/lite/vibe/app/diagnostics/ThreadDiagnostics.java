/*
 * Prints and logs a 3-by-4 product grid, stacks of strings that TextHelper fills and that are then
 * popped to standard output, running odd sums, and Android debug lines picked by clock
 * comparisons. Control passes between methods: createFormatter builds a name and passes it to
 * decodeStackAndInvoke, which prints its stack and then calls decodeAndThrow. createThread also
 * calls decodeAndThrow, invokePrintMatrixAndLog calls printMatrix, and runLoopAndLog calls
 * logClockAndAllocate. Character arrays are rebuilt from literals one code at a time, and codes in
 * 33..127 are shifted through DB.hW or an inline modular step. The class has no fields, so calls
 * share no state.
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

import unnamed.LogHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class ThreadDiagnostics {
    private void decodeStackAndInvoke(double amount, String label, boolean enabled, boolean visible) {
        new SimpleDateFormat();
        new HashMap<>();
        Stack stack = new Stack();

        // The loop has no increment clause; step advances only through the value
        // TextHelper.appendPushAndSum returns, so the loop stops only once that return reaches 10.
        for(int step = 0; step < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];

            // Codes from 33 to 127 go through DB.hW, and a negative result is raised by 94 before
            // 33 is added back; any other code is copied as is.
            for(int index = 0; index < 6; ++index) {
                int code = "Wxvmrk".charAt(index);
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

        // Entries print in reverse push order, each cast to String.
        while(!stack.isEmpty()) {
            System.out.println((String)stack.pop());
        }

        char[] nameChars = new char[5];

        // Builds a five-character name with the same shift, used only as the label argument below.
        for(int index = 0; index < 5; ++index) {
            int code = "HosZ[".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }

            nameChars[index] = (char) code;
        }

        // Any RuntimeException from decodeAndThrow propagates out of this method and on to
        // createFormatter, its caller.
        this.decodeAndThrow(false, 2.2293513F, true, new String(nameChars), 6371, 1592L, 9433, 2712);
    }

    private void logClockAndAllocate(String label, String value) {
        new Manifest();
        new Manifest();
        new HashMap<>();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();

        for(int index = 0; index < 23; ++index) {
        }

        // Three separate clock reads: the first branch needs the second read to fall before start,
        // the second needs the third read to equal start, and otherwise, for example once a
        // millisecond has ticked, the third branch logs.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(ReviewConfig.decode("l^HzMV]EnFRh"), ReviewConfig.decode("U^y[wpiUf"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(ReviewConfig.decode("GQct~pXjyp"), ReviewConfig.decode("l]Pp|H{QkRJWzXK"));
        } else {
            Log.d(ReviewConfig.decode("q\\rnpjKo[~^lH["), ReviewConfig.decode("Qvipqnu~r"));
        }

    }

    public void printStackContents(long timestamp, double amount, double scale) {
        new HashMap<>();
        new Date();
        new SimpleDateFormat();
        Stack stack = new Stack();

        for(int step = 0; step < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];

            for(int index = 0; index < 6; ++index) {
                int code = "Wxvmrk".charAt(index);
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

        // The stack empties last-in first-out, so the final entry pushed is printed first.
        while(!stack.isEmpty()) {
            System.out.println((String)stack.pop());
        }

    }

    public void logStackAndTag(float ratio, long timestamp) {
        new JarException();
        new JarException();
        Stack stack = new Stack();

        for(int step = 0; step < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];

            // Unlike the other loops, this one shifts inline: subtract 37, take the remainder mod
            // 94, raise a negative remainder by 94, then add 33. Codes 37 to 127 drop by 4 (100
            // gives 63, then 96), while 33 to 36 wrap to 123 to 126 (35 gives -2, then 92, then
            // 125).
            for(int index = 0; index < 6; ++index) {
                int code = "Wxvmrk".charAt(index);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }

                chars[index] = (char) code;
            }

            step = TextHelper.appendPushAndSum(chars, builder, step, stack, step, 1);
        }

        while(!stack.isEmpty()) {
            System.out.println((String)stack.pop());
        }

        // Logs once, after the whole stack has been printed.
        Log.d(ReviewConfig.decode("l^fLXY]Pjvm"), ReviewConfig.decode("Pk"));
    }

    public SimpleDateFormat createFormatter(boolean enabled, String label, boolean visible, float ratio, boolean active, float scale, long timestamp) {
        new ArrayList<>();
        new HashMap<>();

        for(int index = 0; index < 22; ++index) {
        }

        char[] chars = new char[5];

        // Five characters are shifted the same way and become the label passed on below.
        for(int index = 0; index < 5; ++index) {
            int code = "F\\cEy".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }

            chars[index] = (char) code;
        }

        // decodeStackAndInvoke prints its stack and then calls decodeAndThrow, so a
        // RuntimeException from there stops this method before it returns a formatter.
        this.decodeStackAndInvoke(0.3867031335729818, new String(chars), true, false);
        // Returns a new default-pattern SimpleDateFormat on each call.
        return new SimpleDateFormat();
    }

    public void invokePrintMatrixAndLog() {
        new JarException();
        // The label and value passed here are decoded before printMatrix runs; printMatrix writes
        // the grid before the debug line below is logged.
        this.printMatrix(ReviewConfig.decode("yJrXt"), 98L, true, ReviewConfig.decode("MpTrvq"), -1.969214728378116, -0.31313705F, 5816, -0.7301985585881997);
        Log.d(ReviewConfig.decode("y[^nYghXRYjnO"), ReviewConfig.decode("GUEXthl|[slPcrv"));
    }

    public void allocateMaps(int count, String label, boolean enabled, double amount, long timestamp, int offset, float ratio, int limit) {
        new DecimalFormat();
        new HashMap<>();
        new HashMap<>();
    }

    public void sumOddNumbers(float ratio, String label, double amount, boolean enabled) {
        new DecimalFormat();
        new ArrayList<>();
        int sum = 0;

        // Running totals of 1, 3, 5, 7 and 9 are printed as 1, 4, 9, 16, 25.
        for(int number = 1; number <= 10; ++number) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }

    }

    public void allocateDateFormat(float ratio, double amount, boolean enabled, long timestamp, String label, double width, double height, int count) {
        new SimpleDateFormat();
    }

    public void printMatrix(String label, long timestamp, boolean enabled, String value, double amount, float ratio, int count, double scale) {
        new JarException();
        new Manifest();
        // Each cell holds (row + 1) * (col + 1); row 2 reads 3, 6, 9, 12.
        int[][] matrix = new int[3][4];

        for(int row = 0; row < matrix.length; ++row) {
            for(int col = 0; col < matrix[row].length; ++col) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];

                for(int index = 0; index < 1; ++index) {
                    // The literal is one space, code 32, below the 33 lower bound, so the shift
                    // branch never runs and the separator is always a space.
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

                // Cell text and separator are given to StringHelper.printToStream with System.out;
                // the line break comes after each row.
                StringHelper.printToStream(separator, builder, out);
            }

            System.out.println();
        }

    }

    public void logFloats(long timestamp, float x, float y, float width, float height) {
        // The value LogHelper.logDebugAndReturn returns becomes the tag for the next log line.
        String tag = LogHelper.logDebugAndReturn("gzoeSs", ReviewConfig.decode("ooUNLcwH[f"), "W{qLYos|~MqIW");
        Log.d(tag, ReviewConfig.decode("su"));
    }

    public void printMatrixDouble(double amount) {
        int[][] matrix = new int[3][4];

        for(int row = 0; row < matrix.length; ++row) {
            for(int col = 0; col < matrix[row].length; ++col) {
                // Builds and prints the same 3-by-4 grid as printMatrix, with the same one-space
                // separator.
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];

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

                StringHelper.printToStream(separator, builder, out);
            }

            System.out.println();
        }

    }

    public Thread createThread(int count, float ratio, boolean enabled, float scale) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        new JarException();
        // decodeAndThrow runs first, so if it throws, nothing is logged and no Thread is returned.
        this.decodeAndThrow(false, 0.8931904F, true, ReviewConfig.decode("lSLyeOK|Fq"), 9934, 497L, 5728, 3942);
        // The clock is read three times, so the branch taken depends on whether the clock moved
        // backwards, stayed in the same millisecond, or advanced.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(ReviewConfig.decode("lYeoZ^K]"), ReviewConfig.decode("OG"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(ReviewConfig.decode("v\\wnrey"), ReviewConfig.decode("jzM"));
        } else {
            Log.d(ReviewConfig.decode("Ey]K}nT|GY"), ReviewConfig.decode("WgecL]lze"));
        }

        // The Thread is created but not started; the caller must call start() for it to run.
        return new Thread();
    }

    public void runLoopAndLog(String label, float ratio, long timestamp, double amount, double scale, int count, double width, float height, double depth) {
        new DecimalFormat();
        new SimpleDateFormat();
        new Date();

        for(int index = 0; index < 67; ++index) {
        }

        // Both strings are decoded before logClockAndAllocate logs, so its clock line comes before
        // this method's own log line.
        this.logClockAndAllocate(ReviewConfig.decode("XjEw^eje"), ReviewConfig.decode("LR}WpfJJ"));
        Log.d(ReviewConfig.decode("Hf"), ReviewConfig.decode("ZSuMJ]equ{cxM"));
    }

    public void logDoubles(double amount, float ratio, double scale, long timestamp, double width, int count, double height) {
        // The tag comes from LogHelper.logDebugAndReturn, which receives two raw literals and one
        // decoded value.
        String tag = LogHelper.logDebugAndReturn("QWVvVJmsU}X]kiH", ReviewConfig.decode("Ot~ej|~xK\\|xH"), "VGcyt");
        Log.d(tag, ReviewConfig.decode("zMsHfn"));
    }

    public void decodeAndThrow(boolean enabled, float ratio, boolean visible, String label, int count, long timestamp, int offset, int limit) {
        new JarException();
        new DecimalFormat();
        new DecimalFormat();
        new Hashtable<>();

        // The message is built inside the try, so any exception from DB.hW or from building the
        // String is rethrown wrapped in a RuntimeException.
        try {
            char[] chars = new char[10];

            // Ten characters are shifted, with the same negative correction by 94, and together
            // they form the message text.
            for(int index = 0; index < 10; ++index) {
                int code = "YjqtGjhvNN".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }

                chars[index] = (char) code;
            }

            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void emptyHook(String label, long timestamp) {
    }
}
