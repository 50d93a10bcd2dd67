/*
 * Holds instance methods and no fields, so calls share no state beyond what they print to standard
 * output or write to the Android debug log. Several methods build local collections or formatters,
 * then print generated strings, log a tag and message from ReviewConfig.decodeString, or pick one
 * of three log lines by comparing clock readings. Some chain into others: logPropertiesTiming
 * calls logAndCreateProperties, logTimeAndReset calls touchDates, failWithCause calls
 * logTimingAndSumOdds, printAndFail calls touchMap, and decodeAndLog passes its built string to
 * logFormatted. No call order is required, because no method reads anything another leaves behind.
 */
package com.syradex.lite.vibe.app.filler;

import app.strings.ReviewConfig;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ListAppender;
import unnamed.LogHelper;
import unnamed.StackAppender;

/**
 * Declares no constructor, so the default one is used and every instance behaves alike.
 */
public class DebugTrace {
    /**
     * Builds six-character arrays in a loop whose step comes from ListAppender.appendNext, which
     * receives the chars, builder, index and the sample list. It then prints whatever sample holds
     * and logs one tag and message pair.
     */
    private void printDecodedList(long seguro, float header, String build, boolean create, double rack) {
        ArrayList<Object> spare = new ArrayList<>();
        ArrayList<String> sample = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        // The counter moves only by appendNext's return value, so the number of passes depends on
        // that method. The body sets chars and builder before each update runs.
        for (int i = 0; i < 10; i = ListAppender.appendNext(chars, builder, i, sample, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                // Every pass reads the same six-character literal, so every pass produces the same
                // characters.
                int code = "Wxvmrk".charAt(j);
                // rotate printable ASCII characters within the 94-character range
                if (code <= 127 && code >= 33) {
                    // Subtracting 37 and reducing modulo 94 moves the code four places down within
                    // the band that starts at 33. For example, code 40 gives 3 and then 36, while
                    // code 33 gives -4, which the next check lifts to 90 and then to 123.
                    code -= 37;
                    int shifted = code % 94;
                    // Java's % keeps the sign of the left operand, so a negative remainder needs
                    // 94 added to land in 0..93.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                // Codes outside 33..127 skip the shift and are stored unchanged.
                chars[j] = (char) code;
            }
        }
        // Prints the rows in list order, one per line.
        for (String row : sample) {
            System.out.println(row);
        }
        // The tag comes from LogHelper.logDebugAndReturn with three strings, and the message comes
        // from decodeString.
        Log.d(LogHelper.logDebugAndReturn("rpjfNPR", ReviewConfig.decodeString("^wnZ\\J}Xs"), "Zm"), ReviewConfig.decodeString("|fToky"));
    }
    /**
     * Creates a default DecimalFormat and SimpleDateFormat, then writes one debug line.
     */
    public void logFormatted(String plug, boolean insight, boolean metrics) {
        DecimalFormat aid = new DecimalFormat();
        SimpleDateFormat audit = new SimpleDateFormat();
        Log.d(LogHelper.logDebugAndReturn("YL", ReviewConfig.decodeString("isSxgiGpMQ"), "wT[zOUJtrm"), ReviewConfig.decodeString("muWqzHeE"));
    }
    /**
     * Calls logAndCreateProperties with fixed arguments, which writes that method's own log line
     * first, then logs one of three pairs chosen by a clock comparison.
     */
    public void logPropertiesTiming(int depth, boolean gate, String status, float charge, String fuel) {
        HashMap<String, Object> sample = new HashMap<>();
        Properties bundle = logAndCreateProperties(true, ReviewConfig.decodeString("tf^smOx"), ReviewConfig.decodeString("{nXNk^YeG{"), -5.15425702614558, 3967L, 3054, 0.7926184361477627, false);
        // Each condition reads the clock again. The first branch runs if the clock moved
        // backwards, the second if the millisecond has not changed, and the last once at least one
        // millisecond has passed.
        long checkpoint2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint2) {
            Log.d(ReviewConfig.decodeString("FETUlE"), ReviewConfig.decodeString("[Yl^OrUTy"));
        } else if (System.currentTimeMillis() == checkpoint2) {
            Log.d(ReviewConfig.decodeString("{U{yugleX"), ReviewConfig.decodeString("]Mtk^[|os"));
        } else {
            Log.d(ReviewConfig.decodeString("RImc^Nj"), ReviewConfig.decodeString("FO"));
        }
    }
    /**
     * Uses the same three-way clock branch, then always writes one more log line and finally calls
     * touchDates.
     */
    public void logTimeAndReset(long origen) {
        SimpleDateFormat journal = new SimpleDateFormat();
        Hashtable<Object, Object> sample = new Hashtable<>();
        long checkpoint2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint2) {
            Log.d(ReviewConfig.decodeString("rlxykXO"), ReviewConfig.decodeString("EMcjIF"));
        } else if (System.currentTimeMillis() == checkpoint2) {
            Log.d(ReviewConfig.decodeString("L}KJX"), ReviewConfig.decodeString("zlnpYfXyRMuEl"));
        } else {
            Log.d(ReviewConfig.decodeString("[GX}cTPunsjTXx"), ReviewConfig.decodeString("}U"));
        }
        Log.d(ReviewConfig.decodeString("KYKPt"), ReviewConfig.decodeString("^oWzeSpn~mkQEw"));
        touchDates();
    }

    /**
     * Creates two Date objects and a Hashtable, returns nothing and has no output.
     */
    public void touchDates() {
        Date alpha = new Date();
        Hashtable<Object, Object> sample = new Hashtable<>();
        Date alpha2 = new Date();
    }

    /**
     * Returns a new, empty StringBuilder on each call, so no two callers share one.
     */
    public StringBuilder newBuilder(float amount) {
        StringBuilder sum = new StringBuilder();
        return sum;
    }

    /**
     * Constructs an Exception with a decoded message but does not throw it. The catch turns any
     * exception raised while building it, for example by decodeString, into an unchecked
     * RuntimeException.
     */
    public void failWithCause(int head, String urgent, double code, int count, float token, int limit, int size) {
        Object problem = null;
        try {
            problem = new Exception(ReviewConfig.decodeString("SsM]|\\KF{RQ"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        // Reached only if the construction above succeeded, and passes fixed arguments.
        logTimingAndSumOdds(363L, 4.153127F, true, 1.0780820873456611, 6292L, false, ReviewConfig.decodeString("YRMQ}jE]"));
    }

    /**
     * Logs one pair, then makes 11 passes over an empty loop body.
     */
    public void logLoop(String alpha, int beta, int count, int size) {
        Date delta = new Date();
        Hashtable<Object, Object> sample = new Hashtable<>();
        Log.d(ReviewConfig.decodeString("XhqJwqZuFfq"), ReviewConfig.decodeString("QNK|f"));
        for (int i = 0; i < 11; i++) {
        }
    }

    /**
     * Repeats the six-character build from printDecodedList, but hands each code with 33, 4 and 94
     * to DB.hW. It then builds an eight-character message, wraps it in an Exception that is not
     * thrown, and calls touchMap.
     */
    public void printAndFail(float gamma, long channel, double trace, double header, String temp, double head, float bounce, long delta) {
        Object problem = null;
        JarException cluster = new JarException();
        Manifest archive = new Manifest();
        ArrayList<String> sample = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        for (int i1 = 0; i1 < 10; i1 = ListAppender.appendNext(chars, builder, i1, sample, i1, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                // rotate printable ASCII characters within the 94-character range
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    // A negative result from the call is raised by one full cycle of 94 before 33
                    // is added back.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
        }
        for (String row : sample) {
            System.out.println(row);
        }
        // If building the message throws, the exception is rethrown as a RuntimeException and
        // touchMap is not reached.
        try {
            char[] message = new char[8];
            for (int i = 0; i < 8; i++) {
                int code = "iy^y]rPH".charAt(i);
                // rotate printable ASCII characters within the 94-character range
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                message[i] = (char) code;
            }
            problem = new Exception(new String(message));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        touchMap();
    }

    /**
     * Pushes the generated strings onto a Stack through StackAppender.pushNext, prints them by
     * popping, and returns a new empty String.
     */
    public String drainStack(double seed, long limit, long count, float offset, String tail, float index) {
        JarException cluster = new JarException();
        ArrayList<String> sample = new ArrayList<>();
        Stack<String> foam = new Stack<>();
        StringBuilder builder;
        char[] chars;
        for (int i2 = 0; i2 < 10; i2 = StackAppender.pushNext(chars, builder, i2, foam, i2, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                // rotate printable ASCII characters within the 94-character range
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
        // Popping prints in reverse push order: the last string pushed is printed first. The loop
        // stops once the stack is empty.
        while (!foam.isEmpty()) {
            System.out.println(foam.pop());
        }
        // new String() equals "" but is a distinct object on every call.
        return new String();
    }

    /**
     * Creates two Date objects, a Manifest and a JarException, then makes 14 empty passes. It
     * produces no output.
     */
    public void spinDates(float size, long limit, double code, double channel, String door, boolean window, int size2, long total) {
        Date sample = new Date();
        Date sample2 = new Date();
        Manifest archive = new Manifest();
        JarException cluster = new JarException();
        for (int i = 0; i < 14; i++) {
        }
    }

    /**
     * Logs one of three pairs chosen by clock comparison, then prints running totals of the odd
     * numbers.
     */
    public void logTimingAndSumOdds(long beta, float peak, boolean end, double code, long origin, boolean flag, String urgent) {
        Hashtable<Object, Object> sample = new Hashtable<>();
        Hashtable<Object, Object> sample2 = new Hashtable<>();
        Manifest archive = new Manifest();
        HashMap<String, Object> sample3 = new HashMap<>();
        Hashtable<Object, Object> sample4 = new Hashtable<>();
        long checkpoint2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint2) {
            Log.d(ReviewConfig.decodeString("HS"), ReviewConfig.decodeString("InOTpvOZFSu"));
        } else if (System.currentTimeMillis() == checkpoint2) {
            Log.d(ReviewConfig.decodeString("GU"), ReviewConfig.decodeString("lmlprPQQKk^]|Gf"));
        } else {
            Log.d(ReviewConfig.decodeString("uWzfU|ozcqjnl\\"), ReviewConfig.decodeString("nLwwGhV"));
        }
        // Only odd j add to the sum, so the printed totals are 1, 4, 9, 16, 25.
        int sum = 0;
        for (int j = 1; j <= 10; j++) {
            if (j % 2 != 0) {
                sum += j;
                System.out.println(sum);
            }
        }
    }

    public void touchMap() {
        HashMap<String, Object> sample = new HashMap<>();
    }

    /**
     * Logs one pair and returns a new, empty Properties on each call, so callers never share an
     * instance.
     */
    public Properties logAndCreateProperties(boolean gate, String output, String form, double amount, long origin, int capacity, double old, boolean flag) {
        Date sample = new Date();
        Hashtable<Object, Object> sample2 = new Hashtable<>();
        Date sample3 = new Date();
        Log.d(ReviewConfig.decodeString("|P|rmkEwmSL"), ReviewConfig.decodeString("ZZInji|GXNJoQZ["));
        return new Properties();
    }

    /**
     * Builds nine characters using the same shift path as printAndFail, joins them into a String,
     * and passes it to logFormatted with both flags true.
     */
    public void decodeAndLog(float threshold, long count, float intensity, float size) {
        DecimalFormat sample = new DecimalFormat();
        JarException cluster = new JarException();
        ArrayList<String> sample2 = new ArrayList<>();
        char[] chars = new char[9];
        for (int i = 0; i < 9; i++) {
            int code = "FF~xrnkph".charAt(i);
            // rotate printable ASCII characters within the 94-character range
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
        logFormatted(decoded, true, true);
    }

    /**
     * Prints the same odd-number running totals as logTimingAndSumOdds (1, 4, 9, 16, 25), without
     * logging.
     */
    public void sumOdds(long key, double nonce, double head) {
        Manifest pack = new Manifest();
        JarException pack2 = new JarException();
        HashMap<String, Object> sample = new HashMap<>();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Adds 1, 2, 3 and stops once the sum reaches at least 5, so it prints 6 once. It then logs
     * through the three-way clock branch and makes 38 empty passes.
     */
    public void logBreakSum(float tag, float signal, boolean lock, int flag) {
        SimpleDateFormat sample = new SimpleDateFormat();
        Manifest pack = new Manifest();
        Manifest pack2 = new Manifest();
        Manifest pack3 = new Manifest();
        Manifest pack4 = new Manifest();
        Manifest pack5 = new Manifest();
        Manifest pack6 = new Manifest();
        Manifest pack7 = new Manifest();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            // The break first fires at i = 3, when the sum goes from 3 to 6.
            if (sum >= 5) break;
        }
        System.out.println(sum);
        long checkpoint2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint2) {
            Log.d(ReviewConfig.decodeString("Vz|HlUpMpv"), ReviewConfig.decodeString("]cw]fRJRp|\\"));
        } else if (System.currentTimeMillis() == checkpoint2) {
            Log.d(ReviewConfig.decodeString("YZvT{MoiqGKTTr"), ReviewConfig.decodeString("N|}ggP[E{uyJ}w"));
        } else {
            Log.d(ReviewConfig.decodeString("Q^flVjcjo"), ReviewConfig.decodeString("ghnEl|{c|plX^Fn"));
        }
        for (int j = 0; j < 38; j++) {
        }
    }
}
