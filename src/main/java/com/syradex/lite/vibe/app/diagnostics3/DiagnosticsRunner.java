/*
 * Runs a set of console and logcat routines. Several methods read System.currentTimeMillis twice
 * and log one of three decoded tag/message pairs depending on how the readings compare. Others
 * print the running sums of the odd numbers 1 to 9, a 3 by 4 product grid, or strings gathered
 * through helper classes. logStartup calls printDecodedError and runStackReport calls drainStack;
 * the other methods stand alone. The class has no fields, so calls share no state and can happen
 * in any order. Every log tag and message passes through StringDecoder.decode before reaching
 * android.util.Log.d.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import app.strings.StringDecoder;

import androidx.appcompat.widget.DB;

import unnamed.StringHelper;
import unnamed.TextHelper;

public class DiagnosticsRunner {

    /**
     * Logs one decoded pair, counts t up to 31, then hands off to printDecodedError with fixed
     * arguments, which produces the printed output.
     */
    public void logStartup(int h) {
        java.util.Date date = new java.util.Date();
        android.util.Log.d(StringDecoder.decode("wY[Rq"), StringDecoder.decode("QM"));
        int t = 0;
        while (t < 31) {
            t++;
        }

        printDecodedError(0.7066215f, StringDecoder.decode("k["), 4.9691777f, StringDecoder.decode("ozj"), 8285, -0.04175198f);
    }

    public void initCaches() {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
        java.util.Hashtable ht = new java.util.Hashtable();
    }

    public void noOpIntDouble(int bottom, double stack, int a1) {
    }

    public void noOpIntFloat(int queue, float pool) {
    }

    public void logTimestamps(int start, int end) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat sdf2 = new java.text.SimpleDateFormat();
    }

    public void touchDates(long tail, double first, float second, double third, int count, boolean flag, float last) {
        java.util.Date date = new java.util.Date();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
    }

    public void initManifest(long start, long end) {
        java.util.jar.Manifest mf = new java.util.jar.Manifest();
        java.util.HashMap map = new java.util.HashMap();
    }

    /**
     * Takes a first clock reading and compares a second reading against it. It logs under one of
     * three decoded tags: earlier means the clock went backwards, equal means both reads fell in
     * the same millisecond, and later means time advanced.
     */
    public void checkClockDrift(double count) {
        java.util.Date date = new java.util.Date();
        java.util.ArrayList alpha = new java.util.ArrayList();
        java.util.ArrayList beta = new java.util.ArrayList();
        java.util.ArrayList gamma = new java.util.ArrayList();
        java.util.ArrayList mu = new java.util.ArrayList();
        java.util.ArrayList nu = new java.util.ArrayList();
        java.text.DecimalFormat df = new java.text.DecimalFormat();
        int i = 0;
        while (i < 76) {
            i++;
        }

        long driftA = System.currentTimeMillis();
        // A smaller second reading can only occur if the system clock is set back between the two
        // calls, because currentTimeMillis follows wall time and is not monotonic.
        if (System.currentTimeMillis() < driftA) {
            android.util.Log.d(StringDecoder.decode("iGn^U"), StringDecoder.decode("^IpTWZR"));
        } else {
            // Equality is the usual outcome, since two back-to-back reads normally land in the
            // same millisecond.
            if (System.currentTimeMillis() == driftA) {
                android.util.Log.d(StringDecoder.decode("sTlKF"), StringDecoder.decode("qj"));
            } else {
                android.util.Log.d(StringDecoder.decode("^QejnNERxKQ~ozj"), StringDecoder.decode("Mn|sNejQcTgMPL^"));
            }
        }
    }

    /**
     * Runs the three-way clock comparison twice, each time with its own baseline and its own
     * decoded pairs, so each call writes exactly two log lines.
     */
    public void logClockChecks(boolean enabled) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
        java.util.jar.JarException jar = new java.util.jar.JarException();
        java.util.ArrayList first = new java.util.ArrayList();
        java.util.ArrayList second = new java.util.ArrayList();
        java.util.ArrayList third = new java.util.ArrayList();
        java.util.ArrayList fourth = new java.util.ArrayList();
        java.util.ArrayList fifth = new java.util.ArrayList();
        java.util.ArrayList sixth = new java.util.ArrayList();
        java.util.ArrayList seventh = new java.util.ArrayList();
        java.util.ArrayList eighth = new java.util.ArrayList();
        java.util.HashMap map = new java.util.HashMap();
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            android.util.Log.d(StringDecoder.decode("muV]o]Qy"), StringDecoder.decode("YGc~JwvvmIG"));
        } else {
            if (System.currentTimeMillis() == now) {
                android.util.Log.d(StringDecoder.decode("FcrzJFW"), StringDecoder.decode("M[E]s"));
            } else {
                android.util.Log.d(StringDecoder.decode("|W"), StringDecoder.decode("[["));
            }
        }

        // A fresh baseline makes this second comparison independent of the first one.
        long later = System.currentTimeMillis();
        if (System.currentTimeMillis() < later) {
            android.util.Log.d(StringDecoder.decode("hRkOlKG|EXeO["), StringDecoder.decode("jWOrqUJonx"));
        } else {
            if (System.currentTimeMillis() == later) {
                android.util.Log.d(StringDecoder.decode("ZNnTwfcLXqNH"), StringDecoder.decode("kWQJ[f"));
            } else {
                android.util.Log.d(StringDecoder.decode("JWsRILY"), StringDecoder.decode("meVoN"));
            }
        }
    }

    /**
     * Performs a single three-way clock comparison and writes exactly one decoded log line.
     */
    public void logClockState(long state, float s, int limit, int input, float res, double history, long results, long hrTemp, double history3) {
        java.util.jar.Manifest mfx = new java.util.jar.Manifest();
        long ns = System.currentTimeMillis();
        if (System.currentTimeMillis() < ns) {
            android.util.Log.d(StringDecoder.decode("tL"), StringDecoder.decode("NQlfUTuKOP{RoFU"));
        } else {
            if (System.currentTimeMillis() == ns) {
                android.util.Log.d(StringDecoder.decode("SE|KVM"), StringDecoder.decode("[con~}pg"));
            } else {
                android.util.Log.d(StringDecoder.decode("XjXpJzws^~JJ~[\\"), StringDecoder.decode("rSS"));
            }
        }
    }

    /**
     * Fills a stack through TextHelper.appendPushAndSum, then empties it and prints every element.
     */
    public void drainStack(int tick, long clock, long stack, float delta) {
        java.util.jar.JarException jar = new java.util.jar.JarException();
        java.util.Stack st = new java.util.Stack();
        int p = 0;
        int j = 0;
        // Each pass hands the characters, a fresh builder, the stack and the current j to
        // TextHelper.appendPushAndSum with a step of 1. The returned value becomes the new j, so
        // the loop ends only once that helper returns 10 or more.
        while (j < 10) {
            StringBuilder builder = new StringBuilder();
            // cs is rebuilt from the same six-character literal on every pass, so every iteration
            // passes identical characters to the helper.
            char[] cs = new char[6];
            // rotate printable ASCII characters (33..126) within that range
            for (int k = 0; k < 6; k++) {
                int charAt = "Wxvmrk".charAt(k);
                // Characters outside 33..127 are copied unchanged. Inside that range, the DB.hW
                // result is lifted if negative and then offset by 33.
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    // Adding one period of 94 moves a result in -94..-1 into 0..93 before the 33
                    // offset is applied.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[k] = (char) charAt;
            }
            j = TextHelper.appendPushAndSum(cs, builder, j, st, j, 1);
        }

        // Pops run in reverse push order, so the last string pushed prints first. Every element
        // must be a String, or the cast throws ClassCastException.
        while (!st.isEmpty()) {
            System.out.println((String) st.pop());
        }

        int w = 0;
        while (w < 46) {
            w++;
        }

        // p starts at 0 and only counts up to 99 here.
        while (p < 99) {
            p++;
        }

        return;
    }

    /**
     * Calls drainStack with fixed arguments and always returns a new empty String, whatever the
     * inputs.
     */
    public String runStackReport(long start, double weight, long end, String label, boolean flag, long first, long second, double low, double high) {
        java.util.HashMap map = new java.util.HashMap();
        java.util.Hashtable cache = new java.util.Hashtable();
        java.util.jar.JarException jar = new java.util.jar.JarException();
        drainStack(6994, 9767L, 90L, -5.2323375f);
        return new String();
    }

    /**
     * Prints the odd running sums 1, 4, 9, 16, 25 twice, before and after a three-way clock
     * comparison, so each call prints ten numbers.
     */
    public void runOddSumReport(String report, long highest, float count, long low, String count2) {
        android.util.Log.d(StringDecoder.decode("Fucg}T|J"), StringDecoder.decode("OvEO"));
        int sum15 = 0;
        int j = 1;
        int sum = 0;
        int i = 1;
        while (i <= 10) {
            // Only odd i add to the sum: i = 1, 3, 5, 7, 9 give totals 1, 4, 9, 16, 25, each
            // printed as it changes.
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
            i++;
        }

        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            android.util.Log.d(StringDecoder.decode("HNHK"), StringDecoder.decode("OUh"));
        } else {
            if (System.currentTimeMillis() == now) {
                android.util.Log.d(StringDecoder.decode("VwlKQE~]fsv|X"), StringDecoder.decode("Grew{[Jk"));
            } else {
                android.util.Log.d(StringDecoder.decode("S[oKhRcuT"), StringDecoder.decode("lS"));
            }
        }

        // j and sum15 were set at the top, so this loop repeats the same sequence independently of
        // sum.
        while (j <= 10) {
            if (j % 2 != 0) {
                sum15 = sum15 + j;
                System.out.println(sum15);
            }
            j++;
        }
    }

    /**
     * Prints the odd running sums, then turns a six-character literal into a message and builds an
     * Exception from it before returning normally.
     */
    public void printOddSumAndFail(final double extra, final boolean limit) {
        java.text.DecimalFormat df = new java.text.DecimalFormat();
        java.text.SimpleDateFormat sdf2 = new java.text.SimpleDateFormat();
        java.util.jar.Manifest mf2 = new java.util.jar.Manifest();
        int i = 1;
        int sum = 0;
        while (i <= 10) {
            if (i % 2 != 0) {
                sum = sum + i;
                System.out.println(sum);
            }
            i++;
        }
        // Any exception raised while building the message is rethrown wrapped in RuntimeException,
        // so callers only see an unchecked failure.
        try {
            char[] cs = new char[6];
            for (int k = 0; k < 6; k++) {
                int charAt = "TtGk~S".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[k] = (char) charAt;
            }
            final String message = new String(cs);
            new java.lang.Exception(message);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs a decoded pair and prints the odd running sums. It then builds a three-character label
     * with inline rotation and creates an Exception from it.
     */
    public void printDecodedError(float spread, String label, float scale, String minus, int crossover, float branches) {
        java.util.HashMap cache = new java.util.HashMap();
        java.text.SimpleDateFormat sdf2 = new java.text.SimpleDateFormat();
        java.util.Date date2 = new java.util.Date();
        android.util.Log.d(StringDecoder.decode("RykOS[tXPTcLj"), StringDecoder.decode("f{hjw~XJhEZx"));
        int i = 1;
        int sum = 0;
        while (i <= 10) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
            i++;
        }

        try {
            char[] cs = new char[3];
            // rotate printable ASCII characters (33..126) back by 4
            for (int k = 0; k < 3; k++) {
                int charAt = "N^e".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    // Subtracting 37 removes the 33 base and the 4-step shift in one go. For
                    // example, 'A' (65) becomes 28, stays 28 after % 94, and ends as 61 ('=').
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    // Java's % keeps the sign of the dividend, so codes 33..36 give -4..-1 here
                    // and need +94. For example, '!' (33) gives -4, then 90, then 123 ('{').
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                cs[k] = (char) charAt;
            }
            final String myLabel = new String(cs);
            new java.lang.Exception(myLabel);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints a 3 by 4 product grid row by row. Each cell holds (row + 1) * (col + 1), so the last
     * cell is 3 * 4 = 12, and a println ends each row.
     */
    public void printMultiplicationTable(int value) {
        java.util.ArrayList tail = new java.util.ArrayList();
        int rows = 3;
        int cols = 4;
        int[][] table = new int[rows][cols];
        int row = 0;
        while (row < rows) {
            int col = 0;
            while (col < cols) {
                table[row][col] = (row + 1) * (col + 1);
                java.io.PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table[row][col]);
                char[] sep = new char[1];
                for (int k = 0; k < 1; k++) {
                    int charAt = " ".charAt(k);
                    // The separator literal is a space (32), which fails the >= 33 test, so it
                    // passes through unchanged and DB.hW is never reached.
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    sep[k] = (char) charAt;
                }
                // StringHelper.printToStream receives the separator, the cell text and System.out;
                // the actual output happens inside that helper.
                StringHelper.printToStream(sep, builder, out);
                col++;
            }
            System.out.println();
            row++;
        }
    }

    /**
     * Fills and prints the same full 3 by 4 product grid as printMultiplicationTable, not a
     * triangular subset.
     */
    public void printTriangleTable(int a, int b, String c, String d) {
        int triRows = 3;
        int triCols = 4;
        int[][] triangle = new int[triRows][triCols];
        int r = 0;
        while (r < triRows) {
            int cIdx = 0;
            while (cIdx < triCols) {
                triangle[r][cIdx] = (r + 1) * (cIdx + 1);
                java.io.PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(triangle[r][cIdx]);
                char[] space = new char[1];
                for (int k = 0; k < 1; k++) {
                    int charAt = " ".charAt(k);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    space[k] = (char) charAt;
                }
                StringHelper.printToStream(space, builder, out);
                cIdx++;
            }
            System.out.println();
            r++;
        }
    }

}
