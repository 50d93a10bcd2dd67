/*
 * Prints small arithmetic tables to standard output and writes Android debug log lines whose tag
 * and message come from StringDecoder.decodeString. The pieces that recur are a 3x4 product grid,
 * the running sums of the odd numbers from 1 to 10, a Stack filled through StackHelper.pushNext
 * and then drained, and a pair of clock comparisons that choose which log line to write. Character
 * arrays passed to the helpers are built by shifting each printable ASCII character of a literal,
 * either through DB.hW or through an inline subtract-and-wrap. The class has no fields, so its
 * methods share no state. runTimingCheck, runLogSequence and runCombinedDemo hand off to
 * createEmptyString, printGridWithLog and printOddSumsAndGrid.
 */
package com.syradex.lite.vibe.app.filler;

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

import unnamed.StackHelper;
import unnamed.TextHelper;

public class GridAndLogDemo {
    // Prints a 3x4 multiplication grid
    private void printProductGrid(int depth, boolean invert, int loops, boolean flag, long seed, String cipher) {
        Manifest mA = new Manifest();
        ArrayList<String> listA = new ArrayList<String>();
        Manifest mB = new Manifest();
        Manifest mC = new Manifest();
        Manifest mD = new Manifest();
        Manifest mE = new Manifest();
        Manifest mF = new Manifest();
        Manifest mG = new Manifest();
        Manifest mH = new Manifest();
        Manifest mI = new Manifest();
        Manifest mJ = new Manifest();
        // Cell (i, j) holds (i+1)*(j+1), so the rows are 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
        // Each value goes to TextHelper.printAppended together with a one-character suffix, and
        // the println after each row ends the line.
        int[][] m = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                m[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder b = new StringBuilder().append(m[i][j]);
                char[] cs = new char[1];
                // Rotate printable ASCII characters back to their original values
                for (int k = 0; k < 1; k++) {
                    // The source is a single space, code 32. That is below the 33..127 test, so
                    // the branch is skipped and cs[0] stays a space.
                    int c = " ".charAt(k);
                    if (c <= 127 && c >= 33) {
                        // DB.hW is only reached for codes 33..127. A negative result is raised by
                        // 94 before the offset of 33 is added back.
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[k] = (char) c;
                }
                TextHelper.printAppended(cs, b, out);
            }
            // Runs once per row, so the twelve values print as three lines of four.
            System.out.println();
        }

        for (int i = 0; i < 23; i++) {

        }
    }

    /**
     * Makes two independent clock checks and returns a new Object. Each check reads
     * System.currentTimeMillis twice and logs one of three decoded tag and message pairs. The
     * choice depends on whether the second reading is earlier than, equal to, or later than the
     * first.
     */
    private Object checkClockTicks(float weight, String label, double density, int count, float viscosity, float temperature, float gravity) {
        Hashtable<String, String> t1 = new Hashtable<String, String>();
        Hashtable<String, String> t2 = new Hashtable<String, String>();

        long a = System.currentTimeMillis();
        // The earlier-than branch can only run if the system clock is set back between the two
        // reads. The equal branch runs when both reads fall in the same millisecond. Any later
        // reading takes the else branch.
        if (System.currentTimeMillis() < a) {
            Log.d(StringDecoder.decodeString("tknZj\\{"), StringDecoder.decodeString("Hky}rEXkkhkz{["));
        } else if (System.currentTimeMillis() == a) {
            Log.d(StringDecoder.decodeString("[GnFOelPREc|E"), StringDecoder.decodeString("gUhK"));
        } else {
            Log.d(StringDecoder.decodeString("fv"), StringDecoder.decodeString("RG"));
        }

        // The second check takes a fresh baseline, so its outcome does not depend on which branch
        // the first check took.
        long b = System.currentTimeMillis();
        if (System.currentTimeMillis() < b) {
            Log.d(StringDecoder.decodeString("YHm~XX}Sm"), StringDecoder.decodeString("u~cQksImh"));
        } else if (System.currentTimeMillis() == b) {
            Log.d(StringDecoder.decodeString("|ovcMcvPTFRn"), StringDecoder.decodeString("Zz]y"));
        } else {
            Log.d(StringDecoder.decodeString("WoH~V]Sc~gN"), StringDecoder.decodeString("EOnn\\zUKZw"));
        }

        return new Object();
    }

    /**
     * Makes the same pair of three-way clock comparisons as checkClockTicks, each with its own
     * baseline, and then calls createEmptyString.
     */
    public void runTimingCheck(String csv, int key, float rows) {
        JarException e = new JarException();
        SimpleDateFormat date = new SimpleDateFormat();
        long c = System.currentTimeMillis();
        if (System.currentTimeMillis() < c) {
            Log.d(StringDecoder.decodeString("~wfwgetGrhix"), StringDecoder.decodeString("eT^wmMYsVjq"));
        } else if (System.currentTimeMillis() == c) {
            Log.d(StringDecoder.decodeString("Yi\\SyyekxG"), StringDecoder.decodeString("Uj"));
        } else {
            Log.d(StringDecoder.decodeString("mqXLJcq"), StringDecoder.decodeString("qtqPxK"));
        }

        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            Log.d(StringDecoder.decodeString("pXivPHKn^H"), StringDecoder.decodeString("ShUnMmJ~qS^^~ps"));
        } else if (System.currentTimeMillis() == d) {
            Log.d(StringDecoder.decodeString("Pop"), StringDecoder.decodeString("tZWYrgu}SV"));
        } else {
            Log.d(StringDecoder.decodeString("tl"), StringDecoder.decodeString("XMT"));
        }

        // createEmptyString returns a new empty string whatever the arguments, and the result is
        // not kept here.
        this.createEmptyString(-2.0622942f, 5150L, 3639L, 5245L);
    }

    /**
     * Runs two rounds that are built the same way. Each round fills its own Stack and then prints
     * it by popping, so the items come out last-in, first-out.
     */
    public void printBuiltStrings(boolean mode, double scale, double bias, int limit, float limit2, String label, int index) {
        Manifest m = new Manifest();
        DecimalFormat df = new DecimalFormat();
        Stack<String> s = new Stack<String>();
        StringBuilder b;
        char[] cs;
        // b and cs have no initial values, yet this compiles. The update expression runs only
        // after the body has assigned both. The counter becomes whatever StackHelper.pushNext
        // returns, so the loop ends only once that value reaches 10.
        for (int j = 0; j < 10; j = StackHelper.pushNext(cs, b, j, s, j, 1)) {
            b = new StringBuilder();
            cs = new char[6];
            for (int k = 0; k < 6; k++) {
                // All six characters of the literal are letters, inside 33..127, so every one of
                // them goes through the DB.hW branch.
                int c = "Wxvmrk".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[k] = (char) c;
            }
        }
        // Popping prints in reverse push order and leaves the stack empty before the second round
        // starts.
        while (!s.isEmpty()) {
            System.out.println(s.pop());
        }
        // Uses a second, separate stack and repeats the first round's steps, so the same sequence
        // of pushes and prints runs again.
        Stack<String> s2 = new Stack<String>();
        StringBuilder b2;
        char[] cs2;
        for (int i = 0; i < 10; i = StackHelper.pushNext(cs2, b2, i, s2, i, 1)) {
            b2 = new StringBuilder();
            cs2 = new char[6];
            for (int k = 0; k < 6; k++) {
                int c = "Wxvmrk".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs2[k] = (char) c;
            }
        }
        while (!s2.isEmpty()) {
            System.out.println(s2.pop());
        }
    }

    /**
     * Constructs a JarException and returns. Nothing is thrown, printed or logged.
     */
    public void noOpNumericHook(boolean mode, long count, long total, float weight, double density, double gravity, float viscosity) {
        JarException e = new JarException();
    }

    /**
     * Allocates six lists and a JarException, then returns without any output.
     */
    public void allocateEmptyLists(String slug, boolean mode, float density, boolean flag, long seed, int start) {
        ArrayList<String> a = new ArrayList<String>();
        ArrayList<String> b = new ArrayList<String>();
        ArrayList<String> c = new ArrayList<String>();
        ArrayList<String> d = new ArrayList<String>();
        ArrayList<String> e = new ArrayList<String>();
        ArrayList<String> f = new ArrayList<String>();
        JarException e2 = new JarException();
    }

    /**
     * Prints three things in order: the 3x4 product grid, then the running sums of the odd numbers
     * 1..10, then it builds a 15-character message inside a try block.
     */
    public void printGridAndOddSums(boolean flag, long extra) {
        int[][] m = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                m[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder b = new StringBuilder().append(m[i][j]);
                char[] cs = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The space (code 32) is outside 33..127, so it is appended unchanged after
                    // each grid value.
                    int c = " ".charAt(k);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[k] = (char) c;
                }
                TextHelper.printAppended(cs, b, out);
            }
            System.out.println();
        }
        int s = 0;
        // For k = 1, 3, 5, 7 and 9 the sum grows to 1, 4, 9, 16 and 25. Each new total is printed,
        // so five lines follow the grid.
        for (int k = 1; k <= 10; k++) {
            if (k % 2 != 0) {
                s += k;
                System.out.println(s);
            }
        }
        // Any exception raised while building the message is rethrown wrapped in a
        // RuntimeException. Otherwise the method returns normally once msg is built.
        try {
            char[] cs = new char[15];
            for (int k = 0; k < 15; k++) {
                // The literal has 15 characters, matching the array, so charAt stays in bounds for
                // every k.
                int c = "UkETJmi}][I{F^I".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[k] = (char) c;
            }
            String msg = new String(cs);
            new Exception(msg);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new empty string whatever the arguments. The map and the format are local and go
     * out of scope on return.
     */
    public String createEmptyString(float duration, long scale, long bias, long extra) {
        HashMap<String, String> m = new HashMap<String, String>();
        DecimalFormat g = new DecimalFormat();
        String r = new String();
        return r;
    }

    /**
     * Does one round of the stack fill-and-drain from printBuiltStrings. Items are printed
     * last-in, first-out and the stack ends empty.
     */
    public void printStackContents(float weight, long extra, int count, long total, boolean flag, float time) {
        Stack<String> s = new Stack<String>();
        StringBuilder b;
        char[] cs;
        // As in printBuiltStrings, cs and b are assigned in the body before this update reads
        // them. The counter advances by pushNext's return value until it reaches 10.
        for (int j = 0; j < 10; j = StackHelper.pushNext(cs, b, j, s, j, 1)) {
            b = new StringBuilder();
            cs = new char[6];
            for (int k = 0; k < 6; k++) {
                int c = "Wxvmrk".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[k] = (char) c;
            }
        }
        while (!s.isEmpty()) {
            System.out.println(s.pop());
        }
    }

    /**
     * Prints the running odd sums 1, 4, 9, 16 and 25. The preceding counter loop does not affect
     * the output.
     */
    public void printOddSumsLoop(long extra, int count, double bias, int limit, double duration, boolean flag, long total, boolean flag2) {
        int s = 0;
        int i = 0;
        // Counts i from 0 up to 30 and never touches s.
        while (i < 30) {
            i += 1;
        }
        for (int k = 1; k <= 10; k++) {
            if (k % 2 != 0) {
                s += k;
                System.out.println(s);
            }
        }
    }

    /**
     * Decodes three strings and passes them, with fixed numbers, to printGridWithLog. All of this
     * method's printing and logging therefore comes from that call.
     */
    public void runLogSequence(long strength, double density, boolean flag, boolean flag2, float energy, double gravity) {
        HashMap<String, String> timeMap = new HashMap<String, String>();
        HashMap<String, String> timeMap2 = new HashMap<String, String>();

        String inF = StringDecoder.decodeString("vnh^hUev|");
        String outF = StringDecoder.decodeString("VJnc^vK");
        String key = StringDecoder.decodeString("KuG");
        this.printGridWithLog(inF, outF, false, -1.1894679907107806, key, 4022L, -3.9663658f);
        // Any exception raised while the message is decoded is rethrown wrapped in a
        // RuntimeException. Otherwise the method returns.
        try {
            new Exception(StringDecoder.decodeString("Yfy"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Allocates a Manifest and a Hashtable and returns without output.
     */
    public void allocateCollections(String offset, double energy, boolean flag, double lift) {
        Manifest m1 = new Manifest();
        Hashtable<String, String> h1 = new Hashtable<String, String>();
    }

    /**
     * Builds a three-character message from a shifted literal inside a try block and then returns
     * normally. An exception raised while building it surfaces as a RuntimeException wrapping the
     * original.
     */
    public void throwDecodedError(double threshold, float lift, float force, int index, double scale, long extra, boolean flag) {
        JarException e = new JarException();
        Manifest m2 = new Manifest();
        JarException e2 = new JarException();

        try {
            char[] cs = new char[3];
            for (int k = 0; k < 3; k++) {
                int c = "UW]".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[k] = (char) c;
            }
            String msg = new String(cs);
            new Exception(msg);
            return;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Decodes three strings and forwards them, with fixed numbers, to printOddSumsAndGrid. Its
     * output is that method's output.
     */
    public void runCombinedDemo() {
        Manifest m1 = new Manifest();
        Hashtable<String, String> h1 = new Hashtable<String, String>();

        String input = StringDecoder.decodeString("WZNfWce~mL");
        String output = StringDecoder.decodeString("xoK[PY");
        String key = StringDecoder.decodeString("MJgxfyuX");

        printOddSumsAndGrid(input, output, 8215L, false, 5214L, -6.530702608656579, key, 2549L, true);
    }

    /**
     * Follows the same pattern as throwDecodedError, but with a 14-character literal. The method
     * returns normally, or rethrows a wrapped RuntimeException if building the message fails.
     */
    public void throwDecodedMessage(int width, String slug) {
        DecimalFormat df = new DecimalFormat();
        Manifest m3 = new Manifest();
        JarException e3 = new JarException();
        Manifest m4 = new Manifest();

        try {
            char[] cs = new char[14];
            for (int k = 0; k < 14; k++) {
                int c = "o[LicuxNy}yXM^".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[k] = (char) c;
            }
            String msg = new String(cs);
            new Exception(msg);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes one decoded log pair, then prints the 3x4 product grid. Here the character shift is
     * written inline instead of calling DB.hW.
     */
    public void printGridWithLog(String inF, String outF, boolean flag, double scale, String note, long bias, float viscosity) {
        DecimalFormat df2 = new DecimalFormat();
        ArrayList<String> l3 = new ArrayList<String>();
        Date d2 = new Date();
        Manifest m = new Manifest();

        Log.d(StringDecoder.decodeString("eF"), StringDecoder.decodeString("PQZipxyP"));

        for (int k = 0; k < 35; k++) {

        }

        int[][] m1 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                m1[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder b = new StringBuilder().append(m1[i][j]);
                char[] cs = new char[1];
                // For codes 33..127, c-37 lies in -4..90. The Java remainder is negative only for
                // 33..36; for example 33 gives -4, then 90, then 123. So shifted codes always end
                // in 33..126. The space (32) skips the branch and is kept.
                int c = " ".charAt(0);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int r = c % 94;
                    if (r < 0) {
                        r += 94;
                    }
                    c = r + 33;
                }
                cs[0] = (char) c;
                TextHelper.printAppended(cs, b, out);
            }
            System.out.println();
        }
    }

    /**
     * Prints the five running odd sums, then one early-stopped total, then the product grid, and
     * finally writes one decoded log pair.
     */
    public void printOddSumsAndGrid(String slug, String watermark, long index, boolean flag, long seed, double bias, String cipher, long size, boolean flag2) {
        HashMap<String, String> m1 = new HashMap<String, String>();
        HashMap<String, String> m2 = new HashMap<String, String>();
        HashMap<String, String> m3 = new HashMap<String, String>();
        HashMap<String, String> m4 = new HashMap<String, String>();
        HashMap<String, String> m5 = new HashMap<String, String>();
        HashMap<String, String> m6 = new HashMap<String, String>();
        DecimalFormat g = new DecimalFormat();
        HashMap<String, String> m7 = new HashMap<String, String>();
        int s = 0;
        for (int t = 1; t <= 10; t++) {
            if (t % 2 != 0) {
                s += t;
                System.out.println(s);
            }
        }
        // Adds u = 1, 2, 3 for totals of 1, 3 and 6. The break fires at 6 >= 5, so 6 is printed.
        // Without the break the loop would stop at u = 11 with s2 = 55.
        int s2 = 0;
        int u = 1;
        while (u <= 10) {
            s2 += u;
            if (s2 >= 5) break;
            u += 1;
        }
        System.out.println(s2);
        int[][] x = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                x[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder b = new StringBuilder().append(x[i][j]);
                char[] cs = new char[1];
                // Uses the same inline shift as printGridWithLog. The space is outside 33..127, so
                // it passes through unchanged.
                int c = " ".charAt(0);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int r = c % 94;
                    if (r < 0) {
                        r += 94;
                    }
                    c = r + 33;
                }
                cs[0] = (char) c;
                TextHelper.printAppended(cs, b, out);
            }
            System.out.println();
        }
        // Logged only after the sums and the grid have been printed.
        Log.d(StringDecoder.decodeString("}rOHW"), StringDecoder.decodeString("O}r"));
    }
}
