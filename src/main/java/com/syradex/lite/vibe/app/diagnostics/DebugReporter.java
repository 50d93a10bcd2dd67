/*
 * Groups public instance methods that keep no fields, so each call stands alone and the calls can
 * run in any order. Most of them build local collections, formatters or dates that never leave the
 * method. Each method then does one or more of three things: it prints a 3 by 4 multiplication
 * grid through CharPrinter.printAppended, it fills a list through ListFiller.addAndNext and prints
 * it, or it reads the clock and logs one of three messages chosen by whether time went backward,
 * stayed the same or moved on. Output goes to System.out and android.util.Log, and only
 * createThread and buildSummary return something.
 */
package com.syradex.lite.vibe.app.diagnostics;

import app.strings.ReviewConfig;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.CharPrinter;
import unnamed.ListFiller;
import unnamed.LogHelper;
import unnamed.MediaExtractorFactory;

/**
 * Routines that allocate short-lived objects, print small tables and log decoded messages.
 */
public class DebugReporter {

     /**
      * Takes nine arguments and ignores them; the body is empty, so a call has no effect.
      */
     public void noOpStub(float a, int b, long c, double d, long e, long f, float g, String h, boolean i) {}
     /**
      * Creates a date formatter and five maps that are never stored or returned, so they become
      * unreachable at return and the call produces no output.
      */
     public void allocateMaps() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        HashMap<Object, Object> map1 = new HashMap<Object, Object>();
        HashMap<Object, Object> map2 = new HashMap<Object, Object>();
        HashMap<Object, Object> map3 = new HashMap<Object, Object>();
        HashMap<Object, Object> map4 = new HashMap<Object, Object>();
        HashMap<Object, Object> map5 = new HashMap<Object, Object>();
    }
     /**
      * Prints a 3 by 4 grid in which cell (r, c) holds (r+1)*(c+1), giving rows 1 2 3 4, 2 4 6 8
      * and 3 6 9 12; none of the seven arguments affects it.
      */
     public void printGrid(int a, long b, int c, long d, float e, int f, float g) {
        // The loop body is empty, so it counts to 28 and changes nothing.
        for (int i = 0; i < 28; i++) {}
        int[][] matrix = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c2 = 0; c2 < 4; c2++) {
                matrix[r][c2] = (r + 1) * (c2 + 1);
                // A fresh builder per cell starts with that cell's number, and
                // CharPrinter.printAppended receives it together with the separator chars.
                StringBuilder builder = new StringBuilder().append(matrix[r][c2]);
                char[] cs = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The source is a single space, code 32, which is below 33, so the shift
                    // branch is skipped and the separator stays a space.
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        // DB.hW receives the char, 33, 4 and 94; a negative result has 94 added
                        // before the offset of 33 is applied.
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
            // Ends the row after its four cells.
            System.out.println();
        }
    }
     /**
      * Reads the clock once into start, compares fresh readings against it to pick one of three
      * log messages, and then prints running sums of the odd numbers up to 9.
      */
     public void logTimeAndSumOdds(long a, boolean b) {
        Date firstDate = new Date();
        Date secondDate = new Date();
        long start = System.currentTimeMillis();
        // Each test calls currentTimeMillis again, so the second test sees a later reading than
        // the first; the first branch fires only if the clock was set back after start.
        if (System.currentTimeMillis() < start) {
            Log.d(ReviewConfig.decodeString("ShkkuQ"), ReviewConfig.decodeString("QLVuztSl^cg"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(ReviewConfig.decodeString("}JTonyn|^GSmQ"), ReviewConfig.decodeString("JJiY]lnj"));
        } else {
            Log.d(ReviewConfig.decodeString("LQscRWcwPhih"), ReviewConfig.decodeString("}ix~[KiROEQR"));
        }
        // The sum takes 1, 3, 5, 7 and 9 in turn and is printed after each addition, giving 1, 4,
        // 9, 16 and 25.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }
     /**
      * Creates a formatter, a table and a date that go out of scope at return; nothing is printed
      * or logged.
      */
     public void allocateFormatters(int d, String e) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Hashtable<Object, Object> table = new Hashtable<Object, Object>();
        Date date = new Date();
    }
     /**
      * Produces the same grid output as printGrid, after creating a Manifest, a list and a date
      * that are then dropped.
      */
     public void printGridAfterAllocations(float a, double b, int c, int d, float e, double f, float g, float h, int i) {
        Manifest manifest = new Manifest();
        ArrayList<String> list = new ArrayList<String>();
        Date date = new Date();
        int[][] matrix = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c2 = 0; c2 < 4; c2++) {
                matrix[r][c2] = (r + 1) * (c2 + 1);
                StringBuilder builder = new StringBuilder().append(matrix[r][c2]);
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
    }

    /**
     * Builds ten strings into entries through ListFiller.addAndNext, then prints them; the
     * arguments do not affect the output.
     */
    public void printEntries(int a, boolean b, String c, String d, double e, float f, boolean g) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Hashtable<Object, Object> firstTable = new Hashtable<Object, Object>();
        Hashtable<Object, Object> secondTable = new Hashtable<Object, Object>();
        ArrayList<String> entries = new ArrayList<String>();
        StringBuilder builder;
        char[] cs;
        // The update expression runs only after the body has assigned builder and cs, which is why
        // they can be declared without initial values; the index advances to whatever addAndNext
        // returns from i with step 1, and the loop stops once that is 10 or more.
        for (int i = 0; i < 10; i = ListFiller.addAndNext(cs, builder, i, entries, i, 1)) {
            builder = new StringBuilder();
            cs = new char[6];
            for (int k = 0; k < 6; k++) {
                // Each of the six chars that falls in 33..127 goes through the same DB.hW shift as
                // in printGrid before it is stored at position k.
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[k] = (char) ch;
            }
        }
        // Iteration follows ArrayList insertion order.
        for (String s : entries) {
            System.out.println(s);
        }
    }

    /**
     * Picks one of three decoded log messages by comparing two later clock readings with start,
     * then runs an empty 90-step loop.
     */
    public void logClockCheck(double a, long b, float c) {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(ReviewConfig.decodeString("XWWwyNryvHVenns"), ReviewConfig.decodeString("N|kZvZQeZ"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(ReviewConfig.decodeString("xctT{[KFF[[[np^"), ReviewConfig.decodeString("YtippJ\\ZW[mcG"));
        } else {
            Log.d(ReviewConfig.decodeString("\\yPKsJT"), ReviewConfig.decodeString("xkjEqlEnrt"));
        }
        for (int j = 0; j < 90; j++) {}
    }

    /**
     * Prints the multiplication grid using an inline shift, then compares the clock with a
     * timestamp from MediaExtractorFactory.logTimestamp to choose a log message.
     */
    public void printTableAndCheckTime(int a, long b, float c, boolean d, int e, float f, double g, String h, boolean i) {
        JarException jarException = new JarException();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        int[][] matrix = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c2 = 0; c2 < 4; c2++) {
                matrix[r][c2] = (r + 1) * (c2 + 1);
                StringBuilder builder = new StringBuilder().append(matrix[r][c2]);
                char[] cs = new char[1];
                int ch = " ".charAt(0);
                // Rotate printable ASCII characters back by four places.
                if (ch <= 127 && ch >= 33) {
                    // The inline shift subtracts 37, takes the remainder mod 94, lifts negatives
                    // by 94 and adds 33; for example, 40 becomes 3 and then 36, while 33 becomes
                    // -4, then 90, then 123.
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
        // The first argument is passed as written and the second is decoded first; the returned
        // long is the reference point for the three-way clock comparison below.
        long timestamp = MediaExtractorFactory.logTimestamp("RQOX}", ReviewConfig.decodeString("e\\Tkvi[x^lcW"));
        // A timestamp ahead of the current time logs the first message, an equal one logs the
        // second, and any other value logs the third.
        if (System.currentTimeMillis() < timestamp) {
            Log.d(ReviewConfig.decodeString("gOXicuzGcOz"), ReviewConfig.decodeString("irw[]|qr"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(ReviewConfig.decodeString("klPzioFVf"), ReviewConfig.decodeString("Z[WvX]|NOWqql"));
        } else {
            Log.d(ReviewConfig.decodeString("O^vcGPl{}l["), ReviewConfig.decodeString("~JQWI\\}O"));
        }
    }

    /**
     * Creates a date and two lists and returns without output.
     */
    public void allocateTemporaries(String a, double b, long c, double d, long e) {
        Date date = new Date();
        ArrayList<String> firstList = new ArrayList<String>();
        ArrayList<String> secondList = new ArrayList<String>();
    }

    /**
     * Allocates two lists and a formatter, then runs an empty 46-step loop.
     */
    public void idleLoop(int a, long b, boolean c, long d, float e) {
        ArrayList<String> firstList = new ArrayList<String>();
        ArrayList<String> secondList = new ArrayList<String>();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        for (int i = 0; i < 46; i++) {}
    }

    /**
     * Returns a newly constructed Thread that has not been started, so the caller must call
     * start() for it to run; the six tables built first are not passed on.
     */
    public Thread createThread(float a, double b, boolean c) {
        Hashtable<String, Object> table1 = new Hashtable<String, Object>();
        Hashtable<Object, Object> table2 = new Hashtable<Object, Object>();
        Hashtable<Object, Object> table3 = new Hashtable<Object, Object>();
        Hashtable<Object, Object> table4 = new Hashtable<Object, Object>();
        Hashtable<Object, Object> table5 = new Hashtable<Object, Object>();
        Hashtable<Object, Object> table6 = new Hashtable<Object, Object>();
        // The tag comes from LogHelper.logDebugAndReturn, which receives a decoded string between
        // two raw ones, and the message is decoded separately.
        Log.d(LogHelper.logDebugAndReturn("gMIp}s|l|zlm", ReviewConfig.decodeString("MqtVqcMZuVX"), "jGuGNMrcR[WLcH"), ReviewConfig.decodeString("WJFYTgN"));
        return new Thread();
    }

    /**
     * Prints the odd running sums, then ten list entries, then the odd running sums again, and
     * returns a new empty StringBuilder.
     */
    public StringBuilder buildSummary(boolean a, float b, int c, double d, boolean e, int f, boolean g, int h, boolean i) {
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        int firstSum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                firstSum += n;
                System.out.println(firstSum);
            }
        }
        ArrayList<String> entries = new ArrayList<String>();
        StringBuilder builder;
        char[] cs;
        // Follows the same fill pattern as printEntries: addAndNext receives the freshly built
        // chars and builder after each pass of the body and returns the next index.
        for (int index = 0; index < 10; index = ListFiller.addAndNext(cs, builder, index, entries, index, 1)) {
            builder = new StringBuilder();
            cs = new char[6];
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[k] = (char) ch;
            }
        }
        for (String s : entries) {
            System.out.println(s);
        }
        int secondSum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                secondSum += n;
                System.out.println(secondSum);
            }
        }
        // The caller always gets an empty builder; none of the printed text is placed in it.
        return new StringBuilder();
    }

    /**
     * Creates two dates and returns.
     */
    public void allocateDates(int a, double b, long c, float d, double e, double f, double g, int h) {
        Date firstDate = new Date();
        Date secondDate = new Date();
    }

    /**
     * Creates a DecimalFormat and a date and returns.
     */
    public void allocateDecimalFormat(boolean a, double b, int c, long d, double e, float f) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Date date = new Date();
    }

    /**
     * Creates one map and returns.
     */
    public void allocateHashMap(int a, boolean b, boolean c, int d, String e) {
        HashMap<Object, Object> map = new HashMap<Object, Object>();
    }

    /**
     * Prints the grid with the inline shift, logs one decoded message and then returns normally.
     */
    public void printGridAndFail(double a, boolean b, double c, long d) {
        int[][] matrix = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c2 = 0; c2 < 4; c2++) {
                matrix[r][c2] = (r + 1) * (c2 + 1);
                StringBuilder builder = new StringBuilder().append(matrix[r][c2]);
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
        Log.d(ReviewConfig.decodeString("]IfefPiXlY"), ReviewConfig.decodeString("Zj|ppVv"));
        try {
            // The exception is only constructed, not thrown, so the method returns right after it;
            // the RuntimeException wrapper is raised only if decoding the message or constructing
            // the exception throws.
            new Exception(ReviewConfig.decodeString("v\\|qOpFOH"));
            return;
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

}
