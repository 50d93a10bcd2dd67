/*
 * Prints the 3 by 4 product grid, lists built over ten passes and the running odd sums to
 * System.out, and writes debug log lines with decoded tags. It also returns new Object and
 * Properties instances. The class has no fields and no method reads its parameters, so calls share
 * no state and their order does not matter. Several methods only create formatters, maps,
 * manifests or exceptions and drop them.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import strings.StringDecoder;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.LogHelper;
import unnamed.StringHelper;

public class ReportBuilder
{
    /**
     * Prints the 3 by 4 grid of products of 1-based indices: rows 1 2 3 4, 2 4 6 8 and 3 6 9 12.
     * All seven arguments are ignored.
     */
    public void printTriangle(double amount, int count, double otherAmount, String text,
                              boolean enabled, int index, double thirdAmount)
    {
        DecimalFormat numberFormat = new DecimalFormat();
        Map map = new HashMap();
        int[][] mat = new int[3][4];
        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                mat[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(mat[i][j]);
                char[] separator = new char[1];
                // rotate printable ASCII characters
                for (int k = 0; k < 1; ++k)
                {
                    // A space, code 32, is below 33, so DB.hW is skipped and each cell is followed
                    // by a plain space.
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33)
                    {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0)
                        {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                LogHelper.appendAndPrint(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Only creates two JarExceptions, a number format and a Date.
     */
    public void initDateHelpers(boolean enabled, long firstMillis, long secondMillis,
                                long thirdMillis, String text)
    {
        JarException firstException = new JarException();
        JarException secondException = new JarException();
        DecimalFormat numberFormat = new DecimalFormat();
        Date date = new Date();
    }

    /**
     * Decodes a five-character label through DB.hW and passes it, with fixed values, to a call of
     * itself. An empty 36-pass loop follows that call.
     */
    public void restartWithLabel(float factor, float scale, String label, boolean
            enabled, long millis, int count, int index)
    {
        ArrayList list = new ArrayList();
        char[] labelChars = new char[5];
        // rotate printable ASCII characters
        for (int i = 0; i < 5; ++i)
        {
            int ch = "MRTpO".charAt(i);
            if (ch <= 127 && ch >= 33)
            {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0)
                {
                    // A negative shifted value is raised by 94 before 33 is added.
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            labelChars[i] = (char) ch;
        }
        String decodedLabel = new String(labelChars);
        this.restartWithLabel(-4.30729F, -0.36431336F, decodedLabel, true,
                4133L, 104, 9978);
        for (int i = 0; i < 36; ++i) {}
    }

    /**
     * Writes one debug line, then creates an Exception from a decoded message and runs i from 0 to
     * 12 in an empty loop.
     */
    public void logAndCheck(String text, boolean enabled, long millis, String label,
                            String name, float factor, long otherMillis, boolean otherFlag,
                            long thirdMillis)
    {
        JarException exception = new JarException();
        Hashtable table = new Hashtable();
        Map map = new HashMap();
        Log.d(StringDecoder.decodeString("vEu~"), StringDecoder.decodeString("egSiJ"));
        int i;
        try
        {
            new Exception(StringDecoder.decodeString("sEcS"));
            // i is assigned inside the try. Because the catch rethrows, the compiler treats i as
            // definitely assigned at the loop below.
            i = 0;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        for (; i < 12; ++i) {}
    }

    /**
     * Writes one debug line chosen by comparing two clock reads, then returns a new plain Object.
     * Results from two calls are never the same instance.
     */
    public Object createPlaceholder(int count, String text,
                                    long millis, float factor,
                                    int index, int size, String label, float scale,
                                    String name)
    {
        long startMillis = System.currentTimeMillis();
        // The later read is smaller only if the wall clock is set back, equal within the same
        // millisecond, and larger otherwise.
        if (System.currentTimeMillis() < startMillis)
        {
            Log.d(StringDecoder.decodeString("wrmfmW"), StringDecoder.decodeString("[V^No[FgcILE]W"));
        } else if (System.currentTimeMillis() == startMillis)
        {
            Log.d(StringDecoder.decodeString("tflE^XifLPcI"),
                  StringDecoder.decodeString("^QS|z||xO~~S"));
        } else
        {
            Log.d(StringDecoder.decodeString("zU"), StringDecoder.decodeString("pzkgl~"));
        }
        return new Object();
    }

    /**
     * Returns a new Properties with no entries, and each call yields a separate instance. The
     * Hashtable, exception and date created first are dropped.
     */
    public Properties loadProperties(String text, float factor,
                                     long millis, String label, String name,
                                     int count, boolean enabled, long otherMillis,
                                     double amount)
    {
        Hashtable table = new Hashtable();
        JarException exception = new JarException();
        Date date = new Date();
        return new Properties();
    }

    /**
     * Prints the 3 by 4 product grid, then returns a new plain Object.
     */
    public Object makeMarker(float factor, long millis, String text)
    {
        Manifest manifest = new Manifest();
        ArrayList list = new ArrayList();
        ArrayList otherList = new ArrayList();
        JarException exception = new JarException();
        int[][] mat = new int[3][4];
        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                mat[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(mat[i][j]);
                char[] separator = new char[1];
                // rotate printable ASCII characters
                for (int k = 0; k < 1; ++k)
                {
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33)
                    {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0)
                        {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                LogHelper.appendAndPrint(separator, builder, out);
            }
            System.out.println();
        }
        return new Object();
    }

    /**
     * Only creates one JarException.
     */
    public void noopFlags(String text, float factor, long millis,
                          int count, double amount,
                          boolean firstFlag, boolean secondFlag, int index, boolean
                                  thirdFlag)
    {
        JarException exception = new JarException();
    }

    /**
     * Only creates nine Manifests, a JarException and a map.
     */
    public void noopManifests(double amount, int count, String
                              text, String label,
                              long millis, int index)
    {
        Manifest firstManifest = new Manifest();
        Manifest secondManifest = new Manifest();
        Manifest thirdManifest = new Manifest();
        Manifest fourthManifest = new Manifest();
        Manifest fifthManifest = new Manifest();
        Manifest sixthManifest = new Manifest();
        Manifest seventhManifest = new Manifest();
        Manifest eighthManifest = new Manifest();
        Manifest ninthManifest = new Manifest();
        JarException exception = new JarException();
        Map map = new HashMap();
    }

    /**
     * Creates a five-character message and passes it to an Exception. It then collects ten passes
     * through ImageProxyHelper.appendAndAdd and prints them, and finishes with the running odd
     * sums.
     */
    public void printListAndSum(int count, long firstMillis, long secondMillis,
                                float factor, int index)
    {
        Date date = new Date();
        DecimalFormat firstFormat = new DecimalFormat();
        DecimalFormat secondFormat = new DecimalFormat();
        DecimalFormat thirdFormat = new DecimalFormat();
        DecimalFormat fourthFormat = new DecimalFormat();
        DecimalFormat fifthFormat = new DecimalFormat();
        DecimalFormat sixthFormat = new DecimalFormat();
        DecimalFormat seventhFormat = new DecimalFormat();
        DecimalFormat eighthFormat = new DecimalFormat();
        DecimalFormat ninthFormat = new DecimalFormat();
        try
        {
            char[] message = new char[5];
            // rotate printable ASCII characters
            for (int i = 0; i < 5; ++i)
            {
                int ch = "xsmSz".charAt(i);
                if (ch <= 127 && ch >= 33)
                {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0)
                    {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                message[i] = (char) ch;
            }
            // Any Exception raised in this block reaches the caller wrapped in a RuntimeException,
            // and the printing below is then skipped.
            new Exception(new String(message));
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        ArrayList lines = new ArrayList();
        StringBuilder builder;
        char[] label;
        // label and builder are assigned in the body before each update call reads them. The loop
        // ends once appendAndAdd returns 10 or more.
        for (int i = 0; i < 10; i = ImageProxyHelper.appendAndAdd(label, builder, i, lines, i, 1))
        {
            builder = new StringBuilder();
            label = new char[6];
            // rotate printable ASCII characters
            for (int k = 0; k < 6; ++k)
            {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33)
                {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0)
                    {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                label[k] = (char) ch;
            }
        }
        for (Object line : lines)
        {
            // Each entry is cast to String, so an entry of another type would raise
            // ClassCastException here.
            System.out.println((String) line);
        }
        int sum = 0;
        for (int i = 1; i <= 10; ++i)
        {
            // Prints 1, 4, 9, 16 and 25, the totals after adding 1, 3, 5, 7 and 9.
            if (i % 2 != 0)
            {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Only creates a Hashtable.
     */
    public void touchTable(double amount, boolean enabled,
                           String text, boolean otherFlag,
                           long millis, double otherAmount, long otherMillis, boolean thirdFlag)
    {
        Hashtable table = new Hashtable();
    }

    /**
     * Each try block creates an Exception from a decoded message. Any Exception raised while doing
     * so is rethrown as a RuntimeException, which would also skip the Log.d call between the two
     * blocks.
     */
    public void failFast(long millis, double amount, boolean enabled, int count,
                          float factor, float scale, double otherAmount,
                          String text, long otherMillis)
    {
        try
        {
            new Exception(StringDecoder.decodeString("oRPcte"));
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        Log.d(StringDecoder.decodeString("qFFR"), StringDecoder.decodeString("w\\kzTK}tGPSU]rL"));
        try
        {
            new Exception(StringDecoder.decodeString("oQ{n~k|Sl"));
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes one debug line, then fills and prints a list as printListAndSum does, but uses the
     * inline shift in place of DB.hW.
     */
    public void printCollectedItems(int count, float factor, long millis)
    {
        DecimalFormat numberFormat = new DecimalFormat();
        Log.d(StringHelper.combine("qLZmKlPcpnrlfe", StringDecoder.decodeString("nxStsYeQVzt"), "vKfihr{hmgj{"),
              StringDecoder.decodeString("eFmrqIRJ}xvpk"));
        ArrayList lines = new ArrayList();
        StringBuilder builder;
        char[] label;
        for (int i = 0; i < 10; i = ImageProxyHelper.appendAndAdd(label, builder, i, lines, i, 1))
        {
            builder = new StringBuilder();
            label = new char[6];
            // rotate printable ASCII characters
            for (int k = 0; k < 6; ++k)
            {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33)
                {
                    // Subtracts 37, wraps modulo 94 and adds 33, so codes 33 to 127 land in 33 to
                    // 126. Example: code 34 gives -3, Java's % keeps it negative, adding 94 gives
                    // 91, and the result is 124.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0)
                    {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                label[k] = (char) ch;
            }
        }
        for (Object entry : lines)
        {
            // The cast assumes every entry added by appendAndAdd is a String.
            System.out.println((String) entry);
        }
    }

    /**
     * Prints the same 3 by 4 product grid as printTriangle. It takes no arguments and creates a
     * number format and a list that are not read.
     */
    public void printMatrixDefault()
    {
        DecimalFormat numberFormat = new DecimalFormat();
        ArrayList list = new ArrayList();
        int[][] mat = new int[3][4];
        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                mat[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(mat[i][j]);
                char[] separator = new char[1];
                // rotate printable ASCII characters
                for (int k = 0; k < 1; ++k)
                {
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33)
                    {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0)
                        {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                LogHelper.appendAndPrint(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Returns at once. The five arguments are ignored.
     */
    private void unusedHook(long firstMillis, long secondMillis, int count,
                            String text, float factor)
    {
        return;
    }

    /**
     * Returns at once without reading any argument.
     */
    public void noopFloat(float factor, int count,
                          double amount, double otherAmount)
    {
        return;
    }

    /**
     * Returns at once. The eight arguments have no effect.
     */
    public void noopTimingHook(double amount, double otherAmount, String text,
                               long millis, boolean firstFlag, boolean secondFlag,
                               double thirdAmount, boolean thirdFlag)
    {
        return;
    }
}
