/*
 * Runs standalone routines that print to standard output and write debug lines through Android's
 * Log, with text that StringDecoder.decode produces or that is rebuilt by remapping printable
 * characters of a literal within a 94-code window. printWords calls createProperties and then
 * prints a list filled through AnimationUtils2.appendAndNext, while logTimeCheck runs printWords
 * before choosing a log message from two clock readings. printStack fills a Stack through
 * TextHelper.appendPushAndSum and prints it in last-in-first-out order. The class has no fields,
 * so its methods can be called in any order.
 */
package com.syradex.lite.vibe.app.diagnostics2;

import strings.StringDecoder;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.AnimationUtils2;
import unnamed.TextHelper;

public class DiagnosticsRunner2 {

    /**
     * Writes one fixed pair of decoded strings to the debug log.
     */
    public void runSecondPlaceholderSuite(int policyId, boolean allFlags, int streamId) {
        Log.d(StringDecoder.decode("~ZZqT}tQy"), StringDecoder.decode("t}VIjur"));
    }

    private void printOddSum(float maxNumber) {
        ArrayList<String> messages = new ArrayList<String>();
        HashMap<String, Integer> scores = new HashMap<String, Integer>();
        HashMap<String, String> replacements = new HashMap<String, String>();
        HashMap<String, Object> components = new HashMap<String, Object>();
        HashMap<String, Object> ranges = new HashMap<String, Object>();
        HashMap<String, Object> checks = new HashMap<String, Object>();
        HashMap<String, String> rules = new HashMap<String, String>();
        HashMap<String, Object> encodedData = new HashMap<String, Object>();
        HashMap<String, Object> localState = new HashMap<String, Object>();
        Hashtable<String, Object> topGroups = new Hashtable<String, Object>();

        // Keeps a running total of the odd numbers from 1 to 10 and prints it after each addition,
        // which yields 1, 4, 9, 16 and 25.
        int total = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }

        Log.d(StringDecoder.decode("wqGPGQLQpcect"), StringDecoder.decode("vH|t"));
    }

    /**
     * Builds a seven-character message by remapping each printable character through DB.hW, and
     * rethrows any failure wrapped in RuntimeException.
     */
    private void throwDecodedError() {
        HashMap first = new HashMap();
        HashMap second = new HashMap();
        try {
            char[] chars = new char[7];
            for (int i = 0; i < 7; i++) {
                int charAt = "t{y\\GYS".charAt(i);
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

    public Date printWords(int capacity, long startTime, float scale, long endTime, float ratio, int maxDepth) {
        // createProperties runs first, before any list work or printing begins.
        createProperties(true, 4.6022277F, StringDecoder.decode("XI"), 3225L, -3.1568484F, 2522, 8480L, StringDecoder.decode("Seciw]nsUu"), 9850L);

        ArrayList<String> messages = new ArrayList<String>();

        StringBuilder builder;
        char[] chars;
        // The loop advances only by the value that AnimationUtils2.appendAndNext returns, and it
        // stops at 10. The body assigns builder and chars before each update uses them.
        for (int i = 0; i < 10; i = AnimationUtils2.appendAndNext(chars, builder, i, messages, i, 1)) {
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

        for (String item : messages) {
            System.out.println(item);
        }

        // The Date reflects the moment the method returns, after all printing is done.
        return new Date();

    }

    public void initHashtable(int maxNumber, int capacity, float finalState, boolean enabled, float scale) {
        Hashtable<String, Object> table = new Hashtable<String, Object>();
    }

    /**
     * Logs a decoded pair, then builds an exception from a decoded message and returns; a failure
     * during that step is rethrown as RuntimeException.
     */
    public void throwFailure(int flag) {
        DecimalFormat decimalFormat = new DecimalFormat();
        JarException jarException = new JarException();
        HashMap empty = new HashMap();
        ArrayList sum = new ArrayList();
        ArrayList sign = new ArrayList();
        ArrayList octets = new ArrayList();
        ArrayList quads = new ArrayList();
        ArrayList floats = new ArrayList();

        Log.d(StringDecoder.decode("glENVqocnr"), StringDecoder.decode("YIcoVZ"));

        try {
            new Exception(StringDecoder.decode("pXlwTwIppXGZi"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void prepareState(String previousMessage, int id, String text) {
        HashMap empty = new HashMap();
        ArrayList matrix = new ArrayList();
        Date date = new Date();
    }

    private void initUnusedLists(float rate, boolean ready, boolean awakeTime, boolean sleepTime, float matrixRows, double floordegree, float ceil, int matrixCols) {
        Date date = new Date();
        ArrayList matrix = new ArrayList();
        ArrayList sum = new ArrayList();
        ArrayList sign = new ArrayList();
        ArrayList octets = new ArrayList();
    }

    /**
     * Fills a stack through a helper-driven loop, then prints every entry, the most recently
     * pushed first.
     */
    public void printStack(float mistake, double wrongRange, long startTime) {
        Hashtable<String, Object> prime = new Hashtable<String, Object>();
        Date date = new Date();
        Stack<String> stack = new Stack<String>();

        StringBuilder builder;
        char[] chars;
        // The loop stops once TextHelper.appendPushAndSum returns 10 or more, and each pass
        // rebuilds chars before the helper receives it.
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

        // Popping empties the stack, so each entry is printed once.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Calls printWords first, so its list output always comes before this method's log line.
     */
    public void logTimeCheck(double floordegree, int count, String mode, double rate) {
        printWords(6187, 9351L, -6.120614F, 8308L, -3.5737083F, 2213);
        long current = System.currentTimeMillis();
        // Both readings come from the same clock, taken one after the other, so the branch that
        // runs tells whether the clock went backwards, stayed within one millisecond, or moved
        // forward.
        if (System.currentTimeMillis() < current) {
            Log.d(StringDecoder.decode("IOyLXngwW"), StringDecoder.decode("\\gwsNkMIJx\\Y"));
        } else if (System.currentTimeMillis() == current) {
            Log.d(StringDecoder.decode("vRlYjn"), StringDecoder.decode("zWeLrvS"));
        } else {
            Log.d(StringDecoder.decode("Ek~Yu"), StringDecoder.decode("U^o^XzSYpT"));
        }
    }

    /**
     * Returns a new, empty Properties object on every call; the 17-pass loop does no work.
     */
    public Properties createProperties(boolean enabled, float rate, String name, long start, float scale, int count, long offset, String label, long limit) {
        for (int i = 0; i < 17; i++) {
        }
        return new Properties();
    }

    /**
     * Logs its decoded pair before the loop runs.
     */
    public void logLoopDone(double ratio, String tag, boolean urgent) {
        Date date = new Date();
        HashMap shown = new HashMap();
        Log.d(StringDecoder.decode("L~mRJe"), StringDecoder.decode("evFiEN]RMN\\J}"));

        for (int f = 0; f < 52; f++) {
        }
    }

    /**
     * Logs one of three decoded pairs according to the clock comparison, then rebuilds a
     * 12-character message by remapping each character.
     */
    public void checkTimeAndFail(float midchar, long priority, String replace, long fracPart, long message, String mode) {
        Hashtable prime = new Hashtable();
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current) {
            Log.d(StringDecoder.decode("JwNQXi"), StringDecoder.decode("hukmnJR{Z[E"));
        } else if (System.currentTimeMillis() == current) {
            Log.d(StringDecoder.decode("xSIcM"), StringDecoder.decode("LonuJ"));
        } else {
            Log.d(StringDecoder.decode("Uomcj~^f~v[mgR"), StringDecoder.decode("GxEyh]RTjprNJxm"));
        }

        // Any exception raised while building the message is rethrown as RuntimeException, so the
        // method either returns normally or fails with an unchecked exception.
        try {
            char[] chars = new char[12];
            for (int i = 0; i < 12; i++) {
                int charAt = "JHYWzKuWvkxi".charAt(i);
                // Only printable ASCII characters are shifted
                if (charAt <= 127 && charAt >= 33) {
                    // Each code is rotated within the 33..126 window. For example, '!' (33)
                    // becomes -4, is corrected to 90, and ends as 123 ('{'); a space would be
                    // copied unchanged.
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                chars[i] = (char) charAt;
            }
            String text = new String(chars);
            new Exception(text);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createNumberFormat(boolean enabled, String mode) {
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    public void createDecimalFormatter(String mode, String state) {
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    public void createExceptionPlaceholder(long afterwardstat, String opMode, String mode, String target) {
        HashMap map = new HashMap();
        JarException exception = new JarException();
    }

    public void createJarPlaceholder(float minutes, boolean enabled, long afterwardstat) {
        Date date = new Date();
        JarException exception = new JarException();
    }
}
