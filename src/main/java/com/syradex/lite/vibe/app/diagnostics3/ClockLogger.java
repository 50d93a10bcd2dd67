/*
 * Groups stand-alone diagnostic routines that write to the Android debug log or to standard
 * output. The class has no fields, so calls can come in any order. Several methods take a clock
 * reading, compare it with later readings, and log one of three tag and message pairs for earlier,
 * equal or later. Others print a 3-by-4 multiplication table cell by cell through StringHelper, or
 * fill a Stack through TextHelper and print it newest first. Tags and messages come from
 * ReviewConfig.decodeString, and character arrays pass through a per-character transform before
 * reaching the helpers.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import app.strings.ReviewConfig;

import android.util.Log;

import androidx.appcompat.widget.DB;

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
import unnamed.MediaExtractorFactory;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class ClockLogger {
    private void logTimeComparison(long timestamp, float ratio, int count) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new ArrayList<SimpleDateFormat>();
        new SimpleDateFormat();
        // currentTime is the baseline for the three-way check below, which picks exactly one of
        // the three Log.d calls.
        long currentTime = System.currentTimeMillis();
        // Each test reads the clock again, so the else-if compares a third reading. With a
        // baseline of 1000 and later calls returning 1000 and then 1001, the first test fails
        // (1000 < 1000) and so does the second (1001 == 1000), so the last branch logs. The first
        // branch needs a reading below the baseline, which happens only if system time is set back
        // between calls, because currentTimeMillis follows the wall clock.
        if (System.currentTimeMillis() < currentTime) {
            Log.d(ReviewConfig.decodeString("^FWEx{tQ~{k]r"), ReviewConfig.decodeString("ESH~|gwitn\\N"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(ReviewConfig.decodeString("zZs]PeJncq"), ReviewConfig.decodeString("nywz"));
        } else {
            Log.d(ReviewConfig.decodeString("kVK"), ReviewConfig.decodeString("LW]s]"));
        }
        int i = 0;
        while (i < 22) {
            i++;
        }
    }

    /**
     * Runs the three-way clock comparison twice in a row, so each call logs exactly two debug
     * lines, one from each if/else chain.
     */
    public void logTimestampChecks(long startTime, int count, long endTime,
                                   int offset, int limit, boolean enabled) {
        new ArrayList<Integer>();
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            Log.d(ReviewConfig.decodeString("JmgNkWozYxmRq"), ReviewConfig.decodeString("EllYVir"));
        } else if (System.currentTimeMillis() == firstTime) {
            Log.d(ReviewConfig.decodeString("H|"), ReviewConfig.decodeString("~fif"));
        } else {
            Log.d(ReviewConfig.decodeString("tFxLiWTWZU"), ReviewConfig.decodeString("LrNX"));
        }
        // The second baseline is taken after the first block has logged, so the second comparison
        // depends only on its own readings and not on the first.
        long secondTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < secondTime) {
            Log.d(ReviewConfig.decodeString("w}RigF"), ReviewConfig.decodeString("[v[TS["));
        } else if (System.currentTimeMillis() == secondTime) {
            Log.d(ReviewConfig.decodeString("xclXP|"), ReviewConfig.decodeString("yU"));
        } else {
            Log.d(ReviewConfig.decodeString("xUS{jeX"), ReviewConfig.decodeString("ugZqIItFoil"));
        }

    }

    /**
     * Prints a running sum of the odd numbers from 1 to 9 after each addition, so the output is 1,
     * 4, 9, 16 and 25 on five lines.
     */
    public void printOddSums(boolean enabled, boolean verbose, double amount,
                             double rate, int count) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            // The test i % 2 != 0 passes for 1, 3, 5, 7 and 9. Even values of i add nothing and
            // print nothing.
            if (i % 2 != 0) {
                sum = sum + (i);
                System.out.println(sum);
            }
        }
    }

    /**
     * Logs one fixed debug line, whose tag and message both come from decodeString.
     */
    public void logDefaults(boolean enabled, boolean verbose, String label,
                            boolean strict, String tag, int count) {
        new JarException();
        new ArrayList<String>();
        new ArrayList<Integer>();
        new ArrayList<Integer>();
        new ArrayList<Integer>();
        new HashMap<Integer, Character>();
        Log.d(ReviewConfig.decodeString("^eHQoTcHfcI{"), ReviewConfig.decodeString("Gk]jtIw{"));
    }

    public void logDecimalCheck(boolean enabled, double amount) {
        new DecimalFormat();
        new JarException();
    }

    /**
     * Makes the same three-way clock check as logTimeComparison, using its own tag and message
     * pairs.
     */
    public void logElapsedCheck(long timestamp, boolean enabled, double amount,
                                String label) {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            Log.d(ReviewConfig.decodeString("uUOcKcHZe"), ReviewConfig.decodeString("Lqw~zzo^"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(ReviewConfig.decodeString("HKK]\\rOXRZx"), ReviewConfig.decodeString("vvtWqNwrGP~HJTW"));
        } else {
            Log.d(ReviewConfig.decodeString("H{ucfLt[xpKek"), ReviewConfig.decodeString("Yw"));
        }

    }

    public void touchFormatters(double amount, int count, float ratio,
                                String label, String tag, String text, double rate,
                                String name) {
        new ArrayList<Integer>();
        new Manifest();
        new DecimalFormat();
        new Manifest();

    }

    /**
     * Logs the result of one clock comparison and returns a new StringBuilder. The logged text is
     * not added to that builder, so it is returned empty.
     */
    public StringBuilder buildTimeLog(long timestamp, int count, boolean enabled, double amount) {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            Log.d(ReviewConfig.decodeString("N[~tLV"), ReviewConfig.decodeString("HkwUoicW"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(ReviewConfig.decodeString("teL\\ijHHgiH"), ReviewConfig.decodeString("~h"));
        } else {
            Log.d(ReviewConfig.decodeString("zQWlV~WPWOpq"), ReviewConfig.decodeString("zxp|"));
        }
        return new StringBuilder();
    }

    /**
     * Prints a 3-by-4 table, one row per line, and then prints whatever TextHelper placed on a
     * Stack, newest entry first.
     */
    public void printMatrix() {
        new Date();
        new ArrayList<Integer>();
        new Manifest();
        // Cell (i, j) receives (i+1)*(j+1), so the rows hold 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
        int[][] matrix = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] cs = new char[1];
                // decode printable ASCII characters
                for (int k = 0; k < 1; k++) {
                    // The source is a single space, code 32. That is below the lower bound of 33,
                    // so the transform is skipped and cs[0] stays a space.
                    int charAt = " ".charAt(k);
                    if (charAt <= 127 && charAt >= 33) {
                        // Only codes from 33 to 127 reach this step. A negative result has 94
                        // added, and 33 is then added back to form the new character code.
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[k] = (char) charAt;
                }
                // Each call receives the cell value in builder and the space in cs. Line breaks
                // come only from the println that follows each row.
                StringHelper.printToStream(cs, builder, System.out);
            }
            System.out.println();
        }
        int index = 0;
        // The stack is raw, so the pop loop's String cast is checked only at run time. Any element
        // that is not a String would raise ClassCastException there.
        Stack stack = new Stack<>();
        while (index < 10) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            // decode printable ASCII characters
            for (int k = 0; k < 6; k++) {
                // All six characters in this source lie between 33 and 127, so each one passes
                // through the transform before the array is handed to the helper.
                int charAt = "Wxvmrk".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[k] = (char) charAt;
            }
            // The value appendPushAndSum returns replaces index, so the loop ends only once it
            // reaches 10 or more.
            index = TextHelper.appendPushAndSum(cs, builder, index, stack, index, 1);
        }
        // Duyệt ngăn xếp theo thứ tự LIFO (Last In, First Out) để in ra
        while (!stack.isEmpty()) {
            // Popping returns entries in reverse push order, so the last item the loop pushed
            // prints first. The stack is empty when the method returns.
            System.out.println((String) stack.pop());
        }
    }


    /**
     * Compares the current time with a value from MediaExtractorFactory.logTimestamp and logs
     * whether now is before it, exactly at it, or past it.
     */
    public void logDeadlineCheck(long timestamp) {
        new JarException();
        new Manifest();
        // The value is compared directly with currentTimeMillis, so it has to be in epoch
        // milliseconds for the before and after branches to mean anything.
        long deadline = MediaExtractorFactory.logTimestamp("QfgrQGciN}J", ReviewConfig.decodeString("wP|wgwi|hE"));
        if (System.currentTimeMillis() < deadline) {
            Log.d(ReviewConfig.decodeString("vepwxjG"), ReviewConfig.decodeString("r\\"));
        } else if (System.currentTimeMillis() == deadline) {
            Log.d(ReviewConfig.decodeString("\\goM}"), ReviewConfig.decodeString("]QuJ[E^fslqtMsY"));
        } else {
            Log.d(ReviewConfig.decodeString("ipLGNcyh}Fk"), ReviewConfig.decodeString("kMLKj|wI"));
        }

    }

    /**
     * Logs one fixed line and returns a new, empty StringBuilder.
     */
    public StringBuilder buildEmptyLog(long timestamp, double amount, int count,
                                       double rate, int offset, float ratio, int limit) {
        Log.d(ReviewConfig.decodeString("QP"), ReviewConfig.decodeString("}N"));
        return new StringBuilder();
    }

    public void logBootSequence(int count, double amount, String label, double rate,
                                String tag, float ratio, int offset, long timestamp,
                                boolean enabled) {
        new JarException();
        new Hashtable<String, Object>();
        new ArrayList<Integer>();
        // Whatever literals are passed, logTimestampChecks logs its two clock-comparison lines.
        logTimestampChecks(7319, 9277, 3239, 3860, 6119, true);
        // Java evaluates arguments from left to right, so LogHelper.logDebugAndReturn runs and
        // supplies the tag before the message is decoded and Log.d is called.
        Log.d(LogHelper.logDebugAndReturn("gZyMckrwziGim", ReviewConfig.decodeString("vKNpheN"), "lkxsmG}Yk"), ReviewConfig.decodeString("wYRRcykiTRU"));
    }

    /**
     * Prints the same 3-by-4 table as printMatrix. It returns a new String that depends on neither
     * text nor the table.
     */
    public String printGrid(String text) {
        int warmup = 0;
        while (warmup < 9) {
            warmup++;
        }
        int[][] matrix = new int[3][4];

        // Khởi tạo giá trị cho mảng
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] cs = new char[1];
                // decode printable ASCII characters
                for (int k = 0; k < 1; k++) {
                    // As in printMatrix, the space is code 32, which fails the check for at least
                    // 33, so it is stored unchanged.
                    int charAt = " ".charAt(k);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[k] = (char) charAt;
                }
                // The cell value sits in builder and the single char in cs. The order in which
                // they reach System.out is set by printToStream.
                StringHelper.printToStream(cs, builder, System.out);
            }
            System.out.println();
        }
        int spin = 0;
        while (spin < 87) {
            spin++;
        }
        return new String();
    }

    /**
     * Prints the same table as printGrid and returns nothing.
     */
    public void printGridOnly(float ratio, String label) {
        int spin = 0;
        while (spin < 99) {
            spin++;
        }
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] cs = new char[1];
                // decode printable ASCII characters
                for (int k = 0; k < 1; k++) {
                    // The space is again below 33, so every cell goes to printToStream with the
                    // same single-space array.
                    int charAt = " ".charAt(k);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[k] = (char) charAt;
                }
                StringHelper.printToStream(cs, builder, System.out);
            }
            System.out.println();

        }
    }

    public void raiseDecodedError(long timestamp, int count, boolean enabled,
                                  long duration, String label) {
        new Hashtable<String, Object>();
        new Manifest();
        new Date();
        // spin is only declared here and first assigned inside the try. The compiler still accepts
        // the loop after the block because the catch always throws, so that loop is reached only
        // when the try has completed.
        int spin;
        try {
            char[] cs = new char[10];
            spin = 0;
            // decode printable ASCII characters
            for (int k = 0; k < 10; k++) {
                // Each of the ten characters is transformed in place. Codes outside 33 to 127
                // would be copied as they are.
                int charAt = "f]yVIX{pJP".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[k] = (char) charAt;
            }
            String message = new String(cs);
            // Constructing an Exception does not throw it. The catch runs only if a step inside
            // the try throws, and it rethrows that exception wrapped in an unchecked
            // RuntimeException.
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Counts spin up from its value after the try, which is 0, until it reaches 8.
        for (; spin < 8; spin++) {}
    }

    /**
     * Constructs five JarException objects without throwing any of them, so the method always
     * returns normally.
     */
    public void createJarExceptions(long startTime, long endTime, String label, double amount,
                                    long duration, float ratio) {
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
    }

    public void logHashtableFormat(double amount, int count,
                                   float ratio, long timestamp, float scale) {
        new Hashtable<String, Object>();
        new DecimalFormat();

    }
}
