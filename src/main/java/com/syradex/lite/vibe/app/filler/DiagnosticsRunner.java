/*
 * Runs self-contained diagnostic routines that write to the Android debug log and to standard
 * output. The class has no fields, so its methods share no state and can be called in any order.
 * The clock checks compare two wall-clock reads and log one of three messages. runProbe chains
 * into reportSummary and then logSummary. The printing routines either trace a 3-by-4
 * multiplication table or print strings gathered by a helper-driven loop. Several methods end by
 * returning a newly built object such as a Thread, a StringBuilder or a Properties.
 */
package com.syradex.lite.vibe.app.filler;

import strings.StringDecoder;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.LogHelper;
import unnamed.StringHelper;

public class DiagnosticsRunner {
    /**
     * Takes one clock reading, then takes a fresh reading in each branch test. A later read below
     * the first means the clock moved backwards, an equal read means both fell in the same
     * millisecond, and otherwise time advanced. Because the equality test reads the clock again,
     * it can see a later time than the first test did. Exactly one debug message is logged per
     * call.
     */
    private void checkClockDrift() {

        new ArrayList<>();

        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            Log.d(StringDecoder.decodeString("|vIO{EhqY"), StringDecoder.decodeString("zyFMq\\hQ{LLmji"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(StringDecoder.decodeString("WIt"), StringDecoder.decodeString("^hi[cQUOn~Tv"));
        } else {
            Log.d(StringDecoder.decodeString("~tuv"), StringDecoder.decodeString("ZPQujtu]FO[\\"));
        }

    }

    public void warmFormatters(String pattern) {

        new DecimalFormat();

        new DecimalFormat();

        new DecimalFormat();

        new DecimalFormat();

        new DecimalFormat();

        new DecimalFormat();

        new DecimalFormat();

        new DecimalFormat();

        new DecimalFormat();

        int b = 0;
        while (b < 21) {
            b++;
        }

    }

    public void allocateTables(int count, boolean enabled, float ratio, int width, int height, String name) {

        new Manifest();

        new Date();

        new Hashtable<>();

        new Hashtable<>();

        new Hashtable<>();

        new Hashtable<>();

        new Hashtable<>();

        new Hashtable<>();

        new Hashtable<>();

        new Hashtable<>();

        new Hashtable<>();

        new Hashtable<>();

    }

    /**
     * One call yields three debug entries in order. reportSummary logs one, then its call to
     * logSummary logs another, and runProbe logs its own line last.
     */
    public void runProbe(String name, float ratio, long startTime, long endTime, float scale) {

        new SimpleDateFormat();

        new Manifest();

        int h = 0;
        while (h < 40) {
            h++;
        }

        reportSummary(LogHelper.combine("KWf", StringDecoder.decodeString("fETn"), "YrF|wcTs"), 5120L, -0.19562863438332911, 7933, 4113, 7.74239F, 1.4445262F);

        Log.d(StringDecoder.decodeString("rztMj[HcOf^LuX"), StringDecoder.decodeString("fON"));

    }

    public void prepareBuffers(boolean enabled, String name, double width, int count, double height, String label, double scale, boolean verbose) {

        new Date();

        new Hashtable<>();

        new Date();

        new HashMap<>();

    }

    /**
     * Uses the same three-way comparison of successive clock reads as checkClockDrift, logging one
     * of three messages with different tags.
     */
    public void compareClock(boolean enabled, boolean verbose, int count, float ratio, String name, double scale, boolean strict, String label, boolean force) {

        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            Log.d(StringDecoder.decodeString("\\zX^umnq}jv"), StringDecoder.decodeString("UnxZ^nYZZuwK"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(StringDecoder.decodeString("{k]YVs]MYUiITOi"), StringDecoder.decodeString("\\NSI~KHGYIEuVFo"));
        } else {
            Log.d(StringDecoder.decodeString("Uw]LUJiv]m"), StringDecoder.decodeString("XQOnPcjejXzSl"));
        }

    }

    /**
     * Fills a list in a counted loop, then prints each element on its own line.
     */
    public void printDecodedList(boolean enabled) {

        ArrayList list = new ArrayList<>();

        StringBuilder builder;
        char[] chars;
        // builder and chars are declared outside the loop so the update clause can use them, and
        // the body assigns both before the update first runs. The update passes the freshly built
        // chars, the builder and the list to ImageProxyHelper.appendAndAdd. Its return value
        // becomes the next counter, so that helper's result, checked against the bound of 10, sets
        // the number of passes.
        for (int w = 0; w < 10; w = ImageProxyHelper.appendAndAdd(chars, builder, w, list, w, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                // Shift printable ASCII characters within the 94-character range
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
        }

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // The cast requires every element the helper added to be a String; any other type
            // fails with ClassCastException.
            System.out.println((String) iterator.next());
        }

    }

    public void initCollections(boolean enabled, boolean verbose) {

        new ArrayList<>();

        new JarException();

        new Hashtable<>();

    }

    /**
     * Returns an unstarted Thread with no Runnable target. The caller must call start(), and the
     * default run() of such a thread returns without doing any work.
     */
    public Thread newWorkerThread(boolean enabled, double scale, float ratio, int count, boolean verbose, boolean daemon, String name) {

        new JarException();

        new JarException();

        new JarException();

        new JarException();

        new Hashtable<>();

        new DecimalFormat();

        Log.d(StringDecoder.decodeString("vgtsIjIch{}~MTE"), StringDecoder.decodeString("rc\\j\\]LfcL"));

        return new Thread();
    }

    public void rethrowProbeError(boolean enabled, long startTime, double scale, long endTime) {

        new Manifest();

        new Date();

        new JarException();

        // Any exception raised inside this block is wrapped in an unchecked RuntimeException,
        // which propagates and skips the debug log that follows.
        try {
            new Exception(StringDecoder.decodeString("vPm"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Log.d(LogHelper.combine("RgLr", StringDecoder.decodeString("jP"), "hxP\\L{E"), StringDecoder.decodeString("tUpsfvlv^wi~"));

    }

    /**
     * Logs one debug entry, then calls logSummary with its own fixed message and ratio.
     */
    public void reportSummary(String name, long size, double scale, int width, int height, float ratio, float weight) {

        Log.d(StringDecoder.decodeString("Y\\FJsrHn"), StringDecoder.decodeString("sG}OMOFtXVf"));

        logSummary(StringDecoder.decodeString("soyPQyQE"), 2.7506986F);

    }

    public void reserveObjects(float ratio, float weight, long startTime, double scale, long endTime, float alpha, double offset, boolean enabled) {

        new Date();

        new JarException();

        new JarException();

        new JarException();

        new JarException();

        new JarException();

        new JarException();

        new JarException();

        new JarException();

    }

    public void createHelpers(double scale, String name, boolean enabled, float ratio, double offset, long timestamp, float weight, boolean verbose) {

        new Hashtable<>();

        new SimpleDateFormat();

        new Manifest();

    }

    public void logSummary(String message, float ratio) {

        new ArrayList<>();

        new SimpleDateFormat();

        new SimpleDateFormat();

        new SimpleDateFormat();

        new SimpleDateFormat();

        new SimpleDateFormat();

        new SimpleDateFormat();

        new SimpleDateFormat();

        Log.d(StringDecoder.decodeString("~\\Tl"), StringDecoder.decodeString("o[xuv~|P"));

    }

    public StringBuilder buildLabel(float ratio, boolean enabled, boolean verbose, float weight) {

        new Manifest();

        new Manifest();

        new JarException();

        Log.d(LogHelper.combine("mec|rY}eHp", StringDecoder.decodeString("ZNZVRFmoK"), "^sxLM"), StringDecoder.decodeString("pxM]ihruWyg[V"));

        // Returns a new, empty StringBuilder after one debug log entry.
        return new StringBuilder();
    }

    public void printMatrix(long timestamp, boolean enabled, boolean verbose, boolean strict, int count, float ratio, float weight, boolean force, float alpha) {

        int g = 0;
        while (g < 89) {
            g++;
        }

        int[] dimensions = {3, 4};
        // Array.newInstance with dimensions {3, 4} creates a rectangular int[3][4]. The cast to
        // int[][] holds because the component type is int and two dimensions are given.
        int[][] matrix = (int[][]) Array.newInstance(int.class, dimensions);
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                // The col++ in the index runs before the right side is evaluated, so cell [row][c]
                // receives (row + 1) * (c + 1). Row 0 becomes 1 2 3 4, row 1 becomes 2 4 6 8, and
                // row 2 becomes 3 6 9 12.
                matrix[row][col++] = (row + 1) * col;
                PrintStream out = System.out;
                // col - 1 reads back the cell that was just written.
                StringBuilder builder = new StringBuilder().append(matrix[row][col - 1]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The separator source is a space, code 32. That is below 33, so it passes
                    // through the shift unchanged.
                    int c = " ".charAt(k);
                    // Shift printable ASCII characters within the 94-character range
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    separator[k] = (char) c;
                }
                // Hands the separator, the cell's text and System.out to
                // StringHelper.printToStream. The println after the inner loop then ends the row.
                StringHelper.printToStream(separator, builder, out);
            }

            System.out.println();
            row++;
        }

    }

    public Properties loadProperties(float ratio, long startTime, long endTime, String name, boolean enabled, int count, float weight) {

        new ArrayList<>();

        new Manifest();

        new SimpleDateFormat();

        new DecimalFormat();

        // Builds a 12-character message with the shift loop and creates an Exception from it.
        // Anything thrown in the block is rethrown wrapped in RuntimeException, so the method
        // declares no checked exceptions.
        try {
            char[] chars = new char[12];
            for (int j = 0; j < 12; j++) {
                int c = "iskQejJrWtcQ".charAt(j);
                // Shift printable ASCII characters within the 94-character range
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Returns an empty Properties object.
        return new Properties();
    }

}
