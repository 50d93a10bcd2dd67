/*
 * Contains debug-log and console routines: clock-comparison logging, a 3x4 product grid, a bounded
 * running sum, and lists of character-shifted strings that are printed line by line. Log text is
 * always produced by StringDecoder.decodeString. newTextBuilder calls printTriangle, and
 * printTriangle is the only internal call between methods. No fields are shared, so each method
 * depends only on its locals.
 */
package com.syradex.lite.vibe.app.diagnostics3;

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
import java.util.List;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ConsolePrinter;
import unnamed.ListFiller;

/**
 * Has no fields; no method depends on another having run first.
 */
public class TimingReporter {

    private void warmUpCollections(int count) {
        new SimpleDateFormat();
        new HashMap<String, Object>();
        new SimpleDateFormat();
    }

    /**
     * Writes one debug log line with decoded tag and message. None of the arguments are read.
     */
    private void logCheckpoint(long stamp, double ratio, int count, double limit, float scale, String label, float offset, String tag) {
        JarException jarException = new JarException();
        Log.d(StringDecoder.decodeString("[r"), StringDecoder.decodeString("WwRPK\\Yg"));
    }

    public void warmUpExceptionTypes(long stamp, double ratio, boolean flag, String label, long count, float scale, double limit) {
        JarException throwawayException = new JarException();
    }

    public void warmUpDates() {
        Date startTime = new Date();
        Date endTime = new Date();
        Date baseTime = new Date();
        Date diffTime1 = new Date();
        Date diffTime2 = new Date();
        Date diffTime3 = new Date();
        Date diffTime4 = new Date();
        Date diffTime5 = new Date();
        Date diffTime6 = new Date();
        Map<String, Object> mapObjects1 = new Hashtable<String, Object>();
    }

    /**
     * Returns a new SimpleDateFormat built with the no-argument constructor, so it uses the
     * default pattern and locale; the arguments are ignored.
     */
    public SimpleDateFormat createDateFormat(double ratio, String label, long count, String name, double limit, String tag, boolean flag) {
        Manifest mf = new Manifest();
        DecimalFormat decimalFormat = new DecimalFormat();
        return new SimpleDateFormat();
    }

    // Sums 1, 2, 3, ... until the total reaches 5 and prints it.
    public void sumUntilLimit(long startTime, String label, double ratio, int count, int limit, int extra) {
        Manifest mf = new Manifest();
        Map<String, Integer> tempMap = new HashMap<String, Integer>();
        Map<String, Integer> tempMap1 = new HashMap<String, Integer>();
        Map<String, Integer> tempMap2 = new HashMap<String, Integer>();
        // The running total goes 1, 3, 6. It first reaches 5 or more at i = 3, so 6 is printed and
        // the bound of 10 is never reached.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) break;
        }
        System.out.println(sum);
    }

    public void warmUpDateStamp(int count, double ratio, long stamp, double limit, long offset, long span, int level, int extra, int depth) {
        Date base = new Date();
    }

    public void warmUpHashtables(int count, String label, long stamp, boolean flagA, boolean flagB, float scale, boolean flagC) {
        Hashtable<String, String> table = new Hashtable<String, String>();
        Date startTime = new Date();
        Date endTime = new Date();
    }

    /**
     * Prints the product grid through printTriangle, then returns a new empty StringBuilder; the
     * arguments are not read.
     */
    public StringBuilder newTextBuilder(float scale, int count, int limit, String label, long stamp, double ratio) {
        List<String> tempList = new ArrayList<String>();
        Hashtable<String, String> tempMap = new Hashtable<String, String>();
        SimpleDateFormat sdf = new SimpleDateFormat();

        // printTriangle ignores its scale argument, so this value does not change the output.
        printTriangle(-0.737128F);

        return new StringBuilder();
    }



    // Prints a 3x4 multiplication grid.
    public void printTriangle(float scale) {
        // Cell values are (row + 1) * (col + 1), giving rows 1 2 3 4, 2 4 6 8 and 3 6 9 12.
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];
                // Rotate the printable ASCII characters of the text.
                for (int k = 0; k < 1; k++) {
                    // A space is code 32, below the 33 bound, so it is kept unchanged.
                    int c = " ".charAt(k);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    separator[k] = (char) c;
                }
                // The cell layout comes from ConsolePrinter.printJoined.
                ConsolePrinter.printJoined(separator, builder, out);
            }
            System.out.println();
        }

    }

    /**
     * Runs 14 empty iterations, then writes one debug log line; the parameters are not read.
     */
    public void logLoopDone(int code, boolean flag, long stamp, String first, String second, String third) {
        for (int i = 0; i < 14; i++) {

        }
        Log.d(StringDecoder.decodeString("wwcV~UI"), StringDecoder.decodeString("vSu~cfrl"));
    }

    public void warmUpTimers(double ratio, boolean flag, int count, int limit, float scale, int level, float offset, int depth, float extra) {
        // creating extra formatter and date
        SimpleDateFormat f = new SimpleDateFormat();
        Date d = new Date();
    }

    // Logs a message depending on the clock and prints a small grid.
    public void reportClockAndGrid(float scale, boolean flagA, float offset, int count, boolean flagB, double ratio) {
        // Each test below reads the clock again, so the branch depends on how much time passed
        // between readings.
        long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            Log.d(StringDecoder.decodeString("qNihhTNkWWjr"), StringDecoder.decodeString("pxseiMx\\OiHO\\"));
        } else if (System.currentTimeMillis() == baseline) {
            Log.d(StringDecoder.decodeString("^ZFUqrS]pV"), StringDecoder.decodeString("Xg}"));
        } else {
            Log.d(StringDecoder.decodeString("Hh|{r|h[~Z|nzq"), StringDecoder.decodeString("NF"));
        }


        // Prints the same grid as printTriangle, but applies the inline modulo-94 shift instead of
        // DB.hW.
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];
                int c = " ".charAt(0);
                if (c <= 127 && c >= 33) {
                    // The remainder is negative for codes below 37 and is lifted by 94. For
                    // example, code 36 gives -1, then 93, and 93 + 33 = 126.
                    int shifted = (c - 37) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                separator[0] = (char) c;
                ConsolePrinter.printJoined(separator, builder, out);
            }
            System.out.println();
        }
    }

    public StringBuilder newManifestBuilder(long stamp) {
        // gen new Manifest (result unused)
        Manifest mf = new Manifest();
        // Returns a new empty builder; stamp is not read.
        return new StringBuilder();
    }

    public void logStatusFlag(long stamp, boolean flag, int code, int level) {
        // Writes one debug log line with decoded tag and message; no parameter is read.
        Log.d(StringDecoder.decodeString("^Z{"), StringDecoder.decodeString("JcV"));
    }

    /**
     * Builds a shifted five-character Exception message, then fills a list with built strings and
     * prints each one. label is not read.
     */
    public void printDecodedEntries(String label) {
        SimpleDateFormat df2 = new SimpleDateFormat();
        Date d3 = new Date();
        Date d4 = new Date();
        Date d5 = new Date();

        try {
            char[] chars = new char[5];
            // Rotate the printable ASCII characters of the text.
            for (int i = 0; i < 5; i++) {
                int c = "vIl{W".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            // Only constructed. The catch rewraps anything raised while building the text.
            new Exception(new String(chars));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        ArrayList<String> tempEntries = new ArrayList<String>();
        // Ends only when appendAndAdd's returned index reaches 10.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            i = ListFiller.appendAndAdd(chars, builder, i, tempEntries, i, 1);
        }
        // Entries print in insertion order because the list is an ArrayList.
        for (String temp : tempEntries) {
            System.out.println(temp);
        }

    }

    /**
     * Logs one of three messages depending on fresh clock readings, runs 72 empty iterations, then
     * builds a fourteen-character shifted-text Exception.
     */
    public void runTimedChecks(boolean flag, int count, int limit, double ratio, boolean flagB, float scale, int level, String label) {
        // more dummy objects that are never used and only allocated in memory
        List<String> tempDummy1 = new ArrayList<String>();
        Date tempDummy2 = new Date();

        long t1 = System.currentTimeMillis();
        // The three-way choice compares fresh readings with t1. If a later reading equals t1, the
        // second message is logged.
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decodeString("q^n"), StringDecoder.decodeString("uuqXKIkm~Lz"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decodeString("oN\\S"), StringDecoder.decodeString("OSYUoLiwEsHvVZ"));
        } else {
            Log.d(StringDecoder.decodeString("rKGPOiko["), StringDecoder.decodeString("Xo{xMSWVY"));
        }

        for (int i = 0; i < 72; i++) {
        }

        try {
            char[] chars = new char[14];
            // Rotate the printable ASCII characters of the text.
            for (int i = 0; i < 14; i++) {
                int c = "QwZOR^K]wqM|pu".charAt(i);
                if (c <= 127 && c >= 33) {
                    // Matches the formula in reportClockAndGrid: codes inside 33 to 127 are moved
                    // down by 4, and values below 33 wrap around to the top of that range.
                    int shifted = (c - 37) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            // The Exception is not thrown, so the method returns normally unless building the text
            // raises an error.
            new Exception(new String(chars));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
