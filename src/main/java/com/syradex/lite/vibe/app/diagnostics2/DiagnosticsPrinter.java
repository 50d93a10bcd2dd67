/*
 * Prints small fixed data sets to standard output and writes debug lines through Android's Log,
 * with message text made at runtime by StringDecoder.decode or by remapping each printable
 * character of a literal within a 94-code window that starts at '!'. Some methods fill a list or
 * stack through a helper-driven loop and then print each entry. Others print a 3x4 table of
 * row-times-column products, print the odd values of a fixed array, or pick one of three log
 * messages by comparing two successive clock readings. The class has no fields, so methods share
 * no state; printMatrixAndWords calls createDateFormatters, and printOddNumbers hands its rebuilt
 * string to doNothingBoolean.
 */
package com.syradex.lite.vibe.app.diagnostics2;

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
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.AnimationUtils2;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class DiagnosticsPrinter {
    private void createSimpleDateFormat(String opMode, boolean enabled, String state, int capacity, double ratio, long afterwardstat, String mode, int current, double minutes) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }

    /**
     * Rebuilds a 14-character message from the literal, one character at a time, and turns any
     * exception raised while doing so into an unchecked RuntimeException, so callers never have to
     * handle a checked failure.
     */
    private void createManifestError(float scale, long startTime, int count, float width, boolean enabled, float height, float depth, double ratio) {
        Manifest manifest = new Manifest();
        ArrayList entries = new ArrayList();
        try {
            char[] chars = new char[14];
            for (int i = 0; i < 14; i++) {
                int charAt = "RW[FLgNGEEVYO|".charAt(i);
                // Only printable ASCII characters are shifted
                if (charAt <= 127 && charAt >= 33) {
                    // The result from DB.hW is treated as an offset from 33; a negative offset is
                    // raised by one window width of 94, so the final code never falls below '!'.
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            String message = new String(chars);
            new Exception(message);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs in three stages: it calls createDateFormatters, then builds and prints the word list,
     * then prints the 3x4 product table, one row per line.
     */
    private void printMatrixAndWords(String deviceMode, String hardwareVersion) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Manifest goHome = new Manifest();
        Manifest runTo = new Manifest();
        // A failure while decoding or building the exception is rethrown as RuntimeException,
        // which ends the method before any printing.
        try {
            new Exception(StringDecoder.decode("oh"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
        createDateFormatters(-1.6727670479760803, StringDecoder.decode("|Jy"), 0.0, -8.122349F, 0.730488F, -0.6484391F, 9992L, -78);
        
        ArrayList<String> gpsContents = new ArrayList<String>();
        
        StringBuilder builder;
        char[] chars;
        // How far the loop gets depends only on the integer that AnimationUtils2.appendAndNext
        // returns, and the loop stops once that value reaches 10. builder and chars are set in the
        // body, which runs before each update, so the helper always receives the current pass's
        // values.
        for (int i = 0; i < 10; i = AnimationUtils2.appendAndNext(chars, builder, i, gpsContents, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int charAt = "Wxvmrk".charAt(j);
                // Only printable ASCII characters are shifted
                if (charAt <= 127 && charAt >= 33) {
                    // Subtracting 37 and reducing modulo 94 moves each code within the 33..126
                    // window. For example, '!' (33) gives -4, -4 % 94 stays -4 because Java's %
                    // keeps the sign of the dividend, the correction makes it 90, and adding 33
                    // gives 123 ('{').
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                chars[j] = (char) charAt;
            }
        }
        
        for (String item : gpsContents) {
            System.out.println(item);
        }
        
        int[][] quads = new int[3][4];
        
        for (int r = 0; r < 3; r++) {
            int c = 0;
            while (c < 4) {
                // Java evaluates the array index before the right-hand side, so the cell at the
                // old c receives (r + 1) times the incremented c. For example, r = 1 and c = 2
                // store 2 * 3 = 6 in quads[1][2]; that is why the next line reads c - 1.
                quads[r][c] = (r + 1) * (++c);
                PrintStream out = System.out;
                StringBuilder line = new StringBuilder().append(quads[r][c - 1]);
                char[] separator = new char[1];
                // A space (32) is below 33, so it fails the range check and the separator stays a
                // plain space.
                int charAt = " ".charAt(0);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                separator[0] = (char) charAt;
                StringHelper.printToStream(separator, line, out);
            }
            // Ends the row after its four values, giving three lines in total.
            System.out.println();
        }
    }

    /**
     * Rebuilds a six-character string with the same remapping and passes it to doNothingBoolean,
     * then prints 1, 3 and 5 on separate lines.
     */
    public void printOddNumbers() {
        Date date = new Date();
        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            char charAt = "JnIjRz".charAt(i);
            char decoded;
            // Only printable ASCII characters are shifted
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                decoded = (char) (shifted + 33);
            } else {
                decoded = charAt;
            }
            chars[i] = decoded;
        }
        doNothingBoolean(true, new String(chars), -2.462939988190994);
        int[] numbers = {1, 2, 3, 4, 5};
        for (int index = 0; index < 5; index++) {
            int number = numbers[index];
            // A nonzero remainder marks an odd value, and this test would also hold for negative
            // odd values, whose remainder is -1.
            if (number % 2 != 0) {
                System.out.println(number);
            }
        }
    }

    /**
     * Only allocates local objects; no argument is read and nothing is returned.
     */
    public void createDateFormatters(double ratio, String mode, double finalState, float prepOff, float startOff, float resetOff, long floorpluss, int matrixCols) {
        Date date = new Date();
        ArrayList cars = new ArrayList();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat();
    }

    /**
     * Logs one of three messages based on the clock, then prints the same word list and 3x4
     * product table as printMatrixAndWords.
     */
    public void printAllDiagnostics(boolean progress, long lastMaxNumber, int seconds, String language, String engine, long handler, int label, String mode) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
        long current = System.currentTimeMillis();
        // The second clock reading is taken after the first, so the first branch runs only if the
        // clock moves backwards, the second if both readings fall within the same millisecond, and
        // the third otherwise.
        if (System.currentTimeMillis() < current) {
            Log.d(StringDecoder.decode("k\\[WYyg"), StringDecoder.decode("tvcjs}G"));
        } else if (System.currentTimeMillis() == current) {
            Log.d(StringDecoder.decode("qSHrEK~}tj}Y"), StringDecoder.decode("OUo\\o"));
        } else {
            Log.d(StringDecoder.decode("f{~iuIq"), StringDecoder.decode("}W"));
        }
        
        ArrayList<String> words = new ArrayList<String>();
        
        StringBuilder builder;
        char[] chars;
        for (int i = 0; i < 10; i = AnimationUtils2.appendAndNext(chars, builder, i, words, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int charAt = "Wxvmrk".charAt(j);
                // Only printable ASCII characters are shifted
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                chars[j] = (char) charAt;
            }
        }
        
        for (String item : words) {
            System.out.println(item);
        }
        
        int[][] initialRules = new int[3][4];
        
        int r2 = 0;
        while (r2 < 3) {
            int c2 = 0;
            while (c2 < 4) {
                // Here the column index advances only at the end of the inner loop, so the product
                // uses c2 + 1 directly; for example, row 2, column 3 stores 3 * 4 = 12.
                initialRules[r2][c2] = (r2 + 1) * (c2 + 1);
                PrintStream out = System.out;
                StringBuilder line = new StringBuilder().append(initialRules[r2][c2]);
                char[] separator = new char[1];
                int charAt = " ".charAt(0);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                separator[0] = (char) charAt;
                StringHelper.printToStream(separator, line, out);
                c2++;
            }
            System.out.println();
            r2++;
        }
    }

    /**
     * Follows the same pattern as createManifestError, with a seven-character literal; a failure
     * is rethrown wrapped in RuntimeException.
     */
    public void throwDecodedError(long floorpluss, float maxDepth, long id, boolean drawDebugInfo) {
        HashMap map = new HashMap();
        try {
            char[] chars = new char[7];
            for (int i = 0; i < 7; i++) {
                int charAt = "mxQG\\Vt".charAt(i);
                // Only printable ASCII characters are shifted
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            String message = new String(chars);
            new Exception(message);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes a single log line whose tag and text depend only on how two back-to-back clock
     * readings compare.
     */
    public void logTimeCheck(boolean replace, float midchar, double rec, long id) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current) {
            Log.d(StringDecoder.decode("iZOkzWlX"), StringDecoder.decode("lHRwTZ"));
        } else if (System.currentTimeMillis() == current) {
            Log.d(StringDecoder.decode("EQR"), StringDecoder.decode("i["));
        } else {
            Log.d(StringDecoder.decode("nR"), StringDecoder.decode("H\\TEpEhMETu"));
        }
    }

    public void doNothingString(String mode, int capacity, double ratio, boolean active) {
    }

    private void doNothingLong(long afterwardstat, long current, boolean disposition, String Mode, String mode, boolean active, boolean complete, boolean drawDebugInfo, long sec) {
    }

    public void doNothingLongInt(long afterwardstat, int capacity, double ratio) {
    }

    public void doNothingBoolean(boolean disposition, String mode, double finalState) {
    }

    /**
     * Fills a stack through a helper-driven loop and then drains it, so entries print in the
     * reverse of the order they were pushed.
     */
    public void printStack(float mistake, double wrongRange, double matrixChar, float stackChar, int separatorStr) {
        Hashtable<String, Object> prime = new Hashtable<String, Object>();
        Stack<String> stack = new Stack<String>();
        
        StringBuilder builder;
        char[] chars;
        // The loop ends once the value returned by TextHelper.appendPushAndSum reaches 10, and
        // builder and chars are always assigned by the body before that call.
        for (int i = 0; i < 10; i = TextHelper.appendPushAndSum(chars, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int charAt = "Wxvmrk".charAt(j);
                // Only printable ASCII characters are shifted
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[j] = (char) charAt;
            }
        }
        // Each pop removes the top entry, so the loop ends when the stack is empty, and it prints
        // nothing if no entry was pushed.
        while (!stack.isEmpty()) {
        System.out.println(stack.pop());
        }
    }

    public void createCollections(float margin, boolean enabled) {
        ArrayList<String> vowels = new ArrayList<String>();
        HashMap<String, Object> finalobnc = new HashMap<String, Object>();
        Date date = new Date();
    }

    public void createHashtableAndFormatter() {
        Hashtable<String, Object> prime = new Hashtable<String, Object>();
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    /**
     * The returned Thread is not started, has no task, and carries the platform's default name
     * instead of the name argument.
     */
    public Thread createThread(String name) {
        return new Thread();
    }

    /**
     * Prints the 3x4 product table, logs one fixed pair of decoded strings, and returns a new
     * plain Object.
     */
    public Object printMatrixAndLog() {
        JarException exception = new JarException();
        int[][] start = new int[3][4];
        
        int j = 0;
                while (j < 3) {
                int k = 0;
                while (k < 4) {
                start[j][k] = (j + 1) * (k + 1);
                PrintStream out = System.out;
                StringBuilder line = new StringBuilder().append(start[j][k]);
                char[] separator = new char[1];
                int charAt = " ".charAt(0);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                separator[0] = (char) charAt;
                StringHelper.printToStream(separator, line, out);
        k++;
        }
        System.out.println();
        j += 1;
        }
        Log.d(StringDecoder.decode("pgI}QziR|\\YilY"), StringDecoder.decode("tj]fFmzS{fcp]co"));
        return new Object();
    }
}
