/*
 * Prints running odd sums, 3x4 product grids, a stack drained last-in, first-out and the entries
 * of a HashMap, and writes Android debug log lines whose tags and messages come from
 * StringDecoder.decodeString. Character arrays are made by shifting each printable ASCII character
 * of a literal, either through DB.hW or through an inline subtract-and-wrap into 33..126. They are
 * then handed to StackHelper.pushNext, CharLoopHelper.buildKey and MapHelper.putNext, whose return
 * value drives the loop counter. There are no fields. runDecodedLogStep calls
 * validateDecodedInput, runInitCollections calls initCollections and runOddSumsAndStack calls
 * printRunningOddSum.
 */
package com.syradex.lite.vibe.app.filler;

import strings.StringDecoder;

import FormatUtil.CharLoopHelper;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.MapHelper;
import unnamed.StackHelper;
import unnamed.TextHelper;

public class MapAndStackDemo {
    // Builds a rotated-text argument and passes it on
    private void runDecodedLogStep() {
        ArrayList<String> listA = new ArrayList<String>();
        ArrayList<String> listB = new ArrayList<String>();
        ArrayList<String> listC = new ArrayList<String>();
        ArrayList<String> listD = new ArrayList<String>();
        ArrayList<Integer> varE = new ArrayList<Integer>();
        ArrayList<Integer> varF = new ArrayList<Integer>();
        ArrayList<String> listG = new ArrayList<String>();
        DecimalFormat g1 = new DecimalFormat();
        Date d1 = new Date();

        // The six shifted characters become the slug argument of validateDecodedInput.
        char[] cs = new char[6];
        // Rotate printable ASCII characters back to their original values
        for (int k = 0; k < 6; k++) {
            int c = "T{QqgK".charAt(k);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[k] = (char) c;
        }
        // validateDecodedInput returns a new empty string regardless of its inputs, and that
        // result is not kept here.
        this.validateDecodedInput(false, -1.5587352603997187, 4.249385f, new String(cs));
    }

    /**
     * Prints the running sums of the odd numbers 1..10, which are 1, 4, 9, 16 and 25, one per
     * line.
     */
    private void printRunningOddSum(int index, long mass, double force, long count, double velocity, double mode) {
        int s = 0;
        for (int k = 1; k <= 10; k++) {
            if (k % 2 != 0) {
                s += k;
                System.out.println(s);
            }
        }
    }

    /**
     * Builds a nine-character message inside a try block and then returns a new empty string
     * whatever the arguments. An exception raised while building the message is rethrown wrapped
     * in a RuntimeException.
     */
    private String validateDecodedInput(boolean flag, double scale, float sigOrF, String slug) {
        Manifest m2 = new Manifest();
        Date d1 = new Date();
        HashMap<String, String> m3 = new HashMap<String, String>();
        HashMap<String, Integer> m4 = new HashMap<String, Integer>();
        SimpleDateFormat sdf2 = new SimpleDateFormat();

        try {
            char[] cs = new char[9];
            for (int k = 0; k < 9; k++) {
                int c = "FjPXEWyfy".charAt(k);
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
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new String();
    }

    /**
     * Builds a 15-character message first, with any failure wrapped in a RuntimeException. It then
     * fills a raw HashMap through the loop's update expression and prints every entry.
     */
    public void printMapEntries(int level) {
        HashMap<String, String> m1 = new HashMap<String, String>();
        try {
            char[] cs = new char[15];
            for (int k = 0; k < 15; k++) {
                char ch = "t[iKYcOt\\|~U[GO".charAt(k);
                char c;
                if (ch <= '\u007f' && ch >= '!') {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = (char) (shifted + 33);
                } else {
                    c = ch;
                }
                cs[k] = c;
            }
            String msg = new String(cs);
            new Exception(msg);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        HashMap map = new HashMap();
        StringBuilder sb;
        char[] keyChars;
        // keyChars and sb are assigned in the body before the update passes them to
        // CharLoopHelper.buildKey. The counter becomes MapHelper.putNext's return value, so the
        // loop stops once that reaches 10.
        for (int i = 0; i < 10; i = MapHelper.putNext(i, map, CharLoopHelper.buildKey(keyChars, sb, i), i, 1)) {
            sb = new StringBuilder();
            keyChars = new char[3];
            for (int k = 0; k < 3; k++) {
                int c = "Oi}".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                keyChars[k] = (char) c;
            }
        }
        // HashMap gives no defined iteration order, so entries may print in any order. Each line
        // is the entry's toString, in key=value form.
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }

    /**
     * Allocates a map and a list and returns without output.
     */
    public void initCollections(boolean flag) {
        HashMap<String, String> m2 = new HashMap<String, String>();
        ArrayList<String> l2 = new ArrayList<String>();
    }

    public void createMapsAndFormats(float adjustment, long base, String label, long start, double weight, boolean enabled, long size, double height, long count) {
        HashMap<String, String> m3 = new HashMap<String, String>();
        DecimalFormat g2 = new DecimalFormat();
        Manifest m4 = new Manifest();
    }

    /**
     * Prints 1, 4, 9, 16 and 25, the running total of the odd n from 1 to 9.
     */
    public void printOddSumTotals(double force, String slug, double limit, boolean flag, boolean enabled, int size) {
        DecimalFormat g1 = new DecimalFormat();
        DecimalFormat g2 = new DecimalFormat();
        HashMap<String, String> m1 = new HashMap<String, String>();
        int accum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                accum += n;
                System.out.println(accum);
            }
        }
    }

    /**
     * Writes one decoded log pair first, then prints the 3x4 product grid using the inline
     * character shift.
     */
    public void printProductTableLogged(long seed) {
        Manifest m1 = new Manifest();
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        Log.d(StringDecoder.decodeString("QvlLUgHGJkey"), StringDecoder.decodeString("KzNxFl~MZ"));
        int[][] m = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                m[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder b = new StringBuilder().append(m[i][j]);
                char[] cs = new char[1];
                // The space (32) fails the 33..127 test and is appended unchanged after each
                // value.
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

    public void allocatePlaceholders() {
        ArrayList<String> listA = new ArrayList<String>();
        Manifest m5 = new Manifest();
    }

    /**
     * Its only effect is the call to initCollections, which allocates two collections and returns.
     */
    public void runInitCollections(double volume, long scale, float viscosity, int limit, boolean flag, double threshold, long mass, boolean enabled, float lift) {
        Hashtable<String, String> h2 = new Hashtable<String, String>();
        this.initCollections(false);
    }

    /**
     * Prints the five running odd sums, then the product grid. The grid's suffix character goes
     * through the DB.hW path, though the space skips it.
     */
    public void printSumsAndGridLoop(String key) {
        DecimalFormat g1 = new DecimalFormat();
        JarException e2 = new JarException();
        HashMap<String, String> m1 = new HashMap<String, String>();
        int s = 0;
        for (int u = 1; u <= 10; u++) {
            if (u % 2 != 0) {
                s += u;
                System.out.println(s);
            }
        }
        int[][] x = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                x[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder b = new StringBuilder().append(x[i][j]);
                char[] cs = new char[1];
                for (int k = 0; k < 1; k++) {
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
    }

    public void createHashtableStub(double bias, String key, double size, long output, boolean enabled, boolean flag, long strength) {
        Manifest m3 = new Manifest();
        Hashtable<String, String> h3 = new Hashtable<String, String>();
    }

    /**
     * Prints the odd sums through printRunningOddSum, then runs a stack fill-and-drain whose
     * characters use the inline shift instead of DB.hW, and ends with one log pair.
     */
    public void runOddSumsAndStack() {
        HashMap<String, String> m = new HashMap<String, String>();
        this.printRunningOddSum(399, 6236L, 6.452152603736125, 358L, -0.9329197372408551, 7.815896387248384);
        Stack<String> s = new Stack<String>();
        StringBuilder sb;
        char[] cs;
        for (int i = 0; i < 10; i = StackHelper.pushNext(cs, sb, i, s, i, 1)) {
            sb = new StringBuilder();
            cs = new char[6];
            for (int k = 0; k < 6; k++) {
                // Every letter of the literal is in 33..127, so each is shifted. c-37 is at least
                // 50 for letters, so the remainder is never negative here.
                int c = "Wxvmrk".charAt(k);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int r = c % 94;
                    if (r < 0) {
                        r += 94;
                    }
                    c = r + 33;
                }
                cs[k] = (char) c;
            }
        }
        // Prints in reverse push order until the stack is empty.
        while (!s.isEmpty()) {
            System.out.println(s.pop());
        }
        Log.d(StringDecoder.decodeString("tT"), StringDecoder.decodeString("kM"));
    }

    /**
     * Writes a single decoded log pair and does nothing else.
     */
    public void logStartupMessage(double bias, int limit, float temperature, boolean flag, boolean enabled, boolean flag2, boolean mode, long base, float transition) {
        Log.d(StringDecoder.decodeString("vIkjekk"), StringDecoder.decodeString("qKUUf"));
    }

    /**
     * Returns immediately.
     */
    public void noOpStringHook(String slug, double sigOrF, long threshold, int mask, boolean mode, int limit) {

    }

    /**
     * Returns immediately.
     */
    public void noOpIntHook(int index, long salt, float adjustment, long start) {

    }

    /**
     * Returns immediately.
     */
    public void noOpBooleanHook(boolean flag) {

    }
}
