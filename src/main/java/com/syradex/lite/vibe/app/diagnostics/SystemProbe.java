/*
 * Offers public instance methods and one private helper that hold no fields and share work only by
 * calling each other: showFormattedMap calls logTimeAndPrintMap, allocateManifests calls
 * allocateManifest, and printMatrixAndWords builds a short string and passes it to
 * printStackAndList. The same output patterns repeat across the methods. These are a 3 by 4
 * multiplication grid printed through CharPrinter.printAppended, ten generated strings collected
 * by ListFiller, StackFiller or MapFiller and then printed, running sums of odd numbers, and a
 * clock comparison that selects one of three decoded log messages. Characters for the generated
 * strings come from short literals that are shifted within the printable ASCII range before use.
 * Only createProperties returns a value.
 */
package com.syradex.lite.vibe.app.diagnostics;

import app.strings.ReviewConfig;

import chars.CharLoopHelper;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.CharPrinter;
import unnamed.ListFiller;
import unnamed.MapFiller;
import unnamed.MediaExtractorFactory;
import unnamed.StackFiller;

/**
 * Routines that allocate short-lived objects, print small tables and log decoded messages.
 */
public class SystemProbe {
    /**
     * Creates a Manifest and a date formatter and returns without reading its two arguments;
     * allocateManifests is its only caller.
     */
    private void allocateManifest(float a, long b) {
        Manifest manifest = new Manifest();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
    }
     /**
      * Fills words with ten strings through ListFiller.addAndNext, then prints them in insertion
      * order.
      */
     public void printWords(double a, String b, String c) {
        ArrayList<String> unusedList = new ArrayList<String>();
        Hashtable<Object, Object> table = new Hashtable<Object, Object>();
        ArrayList<String> words = new ArrayList<String>();
        StringBuilder builder;
        char[] cs;
        // The body assigns builder and cs before the update expression reads them; addAndNext
        // receives the six shifted chars, the builder, the index, the list and a step of 1, and
        // its result becomes the next index.
        for (int i = 0; i < 10; i = ListFiller.addAndNext(cs, builder, i, words, i, 1)) {
            builder = new StringBuilder();
            cs = new char[6];
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    // Each char in 33..127 goes through DB.hW with 33, 4 and 94; a negative result
                    // has 94 added, and then 33 is added.
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[k] = (char) ch;
            }
        }
        for (String s : words) {
            System.out.println(s);
        }
    }
     /**
      * Its own nine arguments are ignored, and the call to logTimeAndPrintMap with fixed values
      * produces all the output.
      */
     public void showFormattedMap(String a, double b, int c, boolean d, double e, long f, long g, float h, boolean i) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
        logTimeAndPrintMap(3920, 0.5016167F);
    }
     public void logTimestampCheck(float a, int b, boolean c, long d) {
        // The reference time comes from MediaExtractorFactory.logTimestamp, which is called with
        // one raw string and one decoded string.
        long timestamp = MediaExtractorFactory.logTimestamp("fX{G^", ReviewConfig.decodeString("EVucNp}IQoHgN"));
        // A timestamp later than now logs the first message, an equal one logs the second and an
        // earlier one logs the third; each test reads the clock again.
        if (System.currentTimeMillis() < timestamp) {
            Log.d(ReviewConfig.decodeString("RUJEvMHsV"), ReviewConfig.decodeString("olvOF["));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(ReviewConfig.decodeString("sgrO"), ReviewConfig.decodeString("gMPe}FtrcMuNj~"));
        } else {
            Log.d(ReviewConfig.decodeString("v]V]ic]y~S"), ReviewConfig.decodeString("zgclE\\mKpLcT"));
        }
    }
     /**
      * Logs one of three messages chosen by a clock comparison, then builds map entries and prints
      * each one through Map.Entry's toString as key=value.
      */
     public void logTimeAndPrintMap(int d, float e) {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(ReviewConfig.decodeString("s~pvRk"), ReviewConfig.decodeString("HoSVe]xRuw"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(ReviewConfig.decodeString("TgYwckxt"), ReviewConfig.decodeString("hQGigwpXwvvx"));
        } else {
            Log.d(ReviewConfig.decodeString("E\\]~QEj"), ReviewConfig.decodeString("^kinvl"));
        }
        HashMap<Object, Object> entries = new HashMap<Object, Object>();
        StringBuilder builder;
        char[] cs;
        // Arguments are evaluated left to right, so CharLoopHelper.buildKey builds the key from
        // the three chars just shifted before putAndNext runs, and the int it returns becomes the
        // next i.
        for (int i = 0; i < 10; i = MapFiller.putAndNext(i, entries, CharLoopHelper.buildKey(cs, builder, i), i, 1)) {
            builder = new StringBuilder();
            cs = new char[3];
            for (int k = 0; k < 3; k++) {
                int ch = "Oi}".charAt(k);
                // Rotate printable ASCII characters back by four places.
                if (ch <= 127 && ch >= 33) {
                    // For example, code 100 becomes 63, stays 63 after mod 94, and ends as 96.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[k] = (char) ch;
            }
        }
        // HashMap order depends on key hashes, so the printed order can differ from the order of
        // insertion.
        for (Map.Entry<Object, Object> entry : entries.entrySet()) {
            System.out.println(entry);
        }
    }
     /**
      * Returns a new, empty Properties; the map, date and manifest built first are discarded.
      */
     public Properties createProperties(double d, int e, boolean f, int g, boolean h) {
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        Date date = new Date();
        Manifest manifest = new Manifest();
        Properties properties = new Properties();
        return properties;
    }
     /**
      * Creates two Manifests, then calls the private allocateManifest with fixed arguments.
      */
     public void allocateManifests(long a, long b, boolean c, boolean d, int e, String f, boolean g, long h) {
        Manifest firstManifest = new Manifest();
        Manifest secondManifest = new Manifest();
        allocateManifest(0.68927115F, 2378L);
    }
     /**
      * Logs one decoded message, then prints the 3 by 4 grid with rows 1 2 3 4, 2 4 6 8 and 3 6 9
      * 12.
      */
     public void printMatrixWithHeader(long a, long b, float c, long d, float e) {
        JarException jarException = new JarException();
        DecimalFormat decimalFormat = new DecimalFormat();
        Manifest manifest = new Manifest();
        Log.d(ReviewConfig.decodeString("uqlLl"), ReviewConfig.decodeString("HsfclRwQ"));
        int[][] matrix = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c2 = 0; c2 < 4; c2++) {
                matrix[r][c2] = (r + 1) * (c2 + 1);
                StringBuilder builder = new StringBuilder().append(matrix[r][c2]);
                char[] cs = new char[1];
                // The separator is a space, code 32, which lies outside 33..127, so it passes
                // through unchanged.
                int ch = " ".charAt(0);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[0] = (char) ch;
                CharPrinter.printAppended(cs, builder, System.out);
            }
            System.out.println();
        }
    }
     /**
      * Creates one date formatter and returns.
      */
     public void allocateFormatter(double a, float b, float c, String d, double e, double f, String g) { SimpleDateFormat dateFormat = new SimpleDateFormat(); }
     /**
      * Builds a JarException and a date, then constructs an Exception without throwing it. After
      * that it logs one of three messages chosen by a clock comparison. The catch wraps only an
      * exception raised while decoding the message or building that Exception.
      */
     public void logAndThrow(boolean a, int b, int c, float d, float e, String f) {
        JarException jarException = new JarException();
        Date date = new Date();
        try {
            new Exception(ReviewConfig.decodeString("Sgs}|SpO"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(ReviewConfig.decodeString("TJlE"), ReviewConfig.decodeString("HXkGsN\\"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(ReviewConfig.decodeString("Y[icyl~lHx"), ReviewConfig.decodeString("FPWtxEjxhglJrk"));
        } else {
            Log.d(ReviewConfig.decodeString("Km^]iw[cKJh"), ReviewConfig.decodeString("wwKIW[nE~h["));
        }
    }
     /**
      * Creates six DecimalFormats and a date and returns.
      */
     public void allocateDecimalFormats(boolean a, boolean b, int c, int d, float e, int f, int g, long h) {
        DecimalFormat format1 = new DecimalFormat();
        DecimalFormat format2 = new DecimalFormat();
        DecimalFormat format3 = new DecimalFormat();
        DecimalFormat format4 = new DecimalFormat();
        DecimalFormat format5 = new DecimalFormat();
        DecimalFormat format6 = new DecimalFormat();
        Date date = new Date();
    }
     /**
      * Pushes ten generated strings onto a stack and pops them, fills and prints a list of ten
      * more, logs a decoded message, and ends with an empty 98-step loop.
      */
     public void printStackAndList(int b, float c, String d, int e, double f) {
        Date date = new Date();
        ArrayList<String> unusedList = new ArrayList<String>();
        Stack<String> stack = new Stack<String>();
        StringBuilder builder;
        char[] cs;
        // StackFiller.pushAndNext receives the shifted chars and the builder after each pass and
        // returns the next index.
        for (int i = 0; i < 10; i = StackFiller.pushAndNext(cs, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            cs = new char[6];
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[k] = (char) ch;
            }
        }
        // Popping until the stack is empty prints the entries in reverse push order and leaves the
        // stack empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        ArrayList<Object> list = new ArrayList<Object>();
        StringBuilder listBuilder;
        char[] listChars;
        for (int i = 0; i < 10; i = ListFiller.addAndNext(listChars, listBuilder, i, list, i, 1)) {
            listBuilder = new StringBuilder();
            listChars = new char[6];
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                listChars[k] = (char) ch;
            }
        }
        for (Object c2 : list) {
            // Each element is cast to String, so a non-String element from ListFiller would raise
            // ClassCastException here.
            System.out.println((String) c2);
        }
        Log.d(ReviewConfig.decodeString("sSL]l"), ReviewConfig.decodeString("{U]sPqRQ\\ph[cNM"));
        for (int count = 0; count < 98; count++) {}
    }
     /**
      * Prints the odd running sums 1, 4, 9, 16 and 25 twice, with a separate accumulator for each
      * loop.
      */
     public void sumOddNumbers(int a, long b, long c, float d, String e, double f, boolean g, long h) {
        Hashtable<Object, Object> table = new Hashtable<Object, Object>();
        ArrayList<String> list = new ArrayList<String>();
        int firstSum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                firstSum += n;
                System.out.println(firstSum);
            }
        }
        // secondSum starts again at 0, so the second loop repeats the same five values instead of
        // continuing from 25.
        int secondSum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                secondSum += n;
                System.out.println(secondSum);
            }
        }
    }
     /**
      * Logs a message, prints the grid, builds a four-char string by shifting a literal, and hands
      * that string to printStackAndList as its String argument.
      */
     public void printMatrixAndWords(double a, float b) {
        ArrayList<String> list = new ArrayList<String>();
        Log.d(ReviewConfig.decodeString("[uk]q^SQFSI"), ReviewConfig.decodeString("YsPg"));
        int[][] matrix = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                matrix[r][c] = (r + 1) * (c + 1);
                StringBuilder builder = new StringBuilder().append(matrix[r][c]);
                char[] cs = new char[1];
                int ch = " ".charAt(0);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[0] = (char) ch;
                CharPrinter.printAppended(cs, builder, System.out);
            }
            System.out.println();
        }
        // Each char of the literal goes through the same subtract-37, mod-94, add-33 shift before
        // it becomes part of the string.
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int ch = "iYKf".charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        // The other values are fixed, and the output of printStackAndList does not depend on any
        // of its arguments.
        printStackAndList(8066, 7.762085F, new String(chars), 4290, -3.6108815841555346);
    }
     /**
      * Creates one list and returns.
      */
     public void allocateList(boolean a, double b, long c, double d, int e, float f, boolean g, String h) { ArrayList<String> list = new ArrayList<String>(); }
     /**
      * Prints the grid with the DB.hW shift, then the odd running sums; sum starts at 0 and only
      * the second loop changes it, so it prints 1, 4, 9, 16 and 25.
      */
     public void printMatrixAndSum(float d, float e) {
        Manifest manifest = new Manifest();
        Hashtable<Object, Object> table = new Hashtable<Object, Object>();
        int[][] matrix = new int[3][4];
        int sum = 0;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                matrix[r][c] = (r + 1) * (c + 1);
                StringBuilder builder = new StringBuilder().append(matrix[r][c]);
                char[] cs = new char[1];
                for (int k = 0; k < 1; k++) {
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[k] = (char) ch;
                }
                CharPrinter.printAppended(cs, builder, System.out);
            }
            System.out.println();
        }
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
    }
     /**
      * Empty body; all four arguments are ignored.
      */
     public void doNothing(long a, String b, long c, float d) {}
}
