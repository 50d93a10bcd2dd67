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
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.LogHelper;
import unnamed.StringHelper;

/**
 * Holds no fields, so each method works only on its own locals and the standard output and log
 * streams; calls do not affect one another.
 */
@SuppressWarnings("unused")
public class DiagnosticPrinter
{
    private void prepareTables(int count, float factor, double amount, long millis)
    {
        Hashtable table = new Hashtable();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Hashtable otherTable = new Hashtable();
        // The arguments are fixed literals; none of this method's parameters reach the call.
        this.logClockCheck(9550, -4.5389338F, true);
    }

    /**
     * Logs the header first, then one of three Log.d pairs, chosen by how a fresh clock reading
     * compares with startMillis. The parameters are not read.
     */
    public void logClockCheck(int count, float
                                      factor,
                              boolean enabled)
    {
        Hashtable table = new Hashtable();
        this.logHeader(true, -0.3948486395472346);
        long startMillis = System.currentTimeMillis();
        // Each condition reads the clock again, so the last branch also takes a second reading
        // that went backwards. currentTimeMillis follows the wall clock and can move back when
        // that is adjusted.
        if (System.currentTimeMillis() < startMillis)
        {
            Log.d(StringDecoder.decodeString("TkT{HLXjL"), StringDecoder.decodeString("}rielGtvFvS"));
        }
        else if (System.currentTimeMillis() == startMillis)
        {
            Log.d(StringDecoder.decodeString("y\\ru]{qKTXQ"), StringDecoder.decodeString("|me]Z"));
        }
        else
        {
            Log.d(StringDecoder.decodeString("ZrNhj]wNN"), StringDecoder.decodeString("}pqvOIHTSFTgKi"));
        }
    }

    /**
     * Only the Log.d call has an effect. Its tag is joined from three parts by
     * StringHelper.combine, and none of the parameters are read.
     */
    public void logStatus(long millis, String text, float factor, int count,
                          float scale, String label, int index)
    {
        ArrayList list = new ArrayList();
        JarException exception = new JarException();
        Date date = new Date();
        Log.d(StringHelper.combine("PjG{kVi", StringDecoder.decodeString("]{rcLuq"), "OF}OQ|"),
              StringDecoder.decodeString("wfVhVSz"));
    }

    /**
     * Prints a 3 by 4 grid of products, one row per line: 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
     * The parameters do not change the output.
     */
    public void printMatrix(String first, String second, String third,
                            int count, double amount, float factor,
                            long millis, boolean enabled)
    {
        JarException exception = new JarException();
        DecimalFormat numberFormat = new DecimalFormat();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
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
                    // The source character is a space, code 32, which is below 33. This branch is
                    // skipped, so every cell is followed by one plain space.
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
            // Ends the row after its four cells.
            System.out.println();
        }
    }

    /**
     * Prints the same grid through printTriangle, which does not read the constant it is given.
     */
    public void printPattern(double amount, String text, int count, boolean enabled)
    {
        this.printTriangle(4.300506888736585);
    }

    /**
     * The loop body is empty, so apart from building one Manifest the call leaves nothing behind.
     */
    public void spinLoop(float factor, long millis, float scale, long startMillis, long endMillis)
    {
        Manifest manifest = new Manifest();
        for (int i = 0; i < 92; ++i) {}
    }

    /**
     * Prints the running sum of the odd numbers 1 to 9 on separate lines: 1, 4, 9, 16, 25. It then
     * prints the result of sumUntilLimit, which is 6.
     */
    public void printOddSum(double amount, String text, long millis, long otherMillis)
    {
        JarException exception = new JarException();
        DecimalFormat numberFormat = new DecimalFormat();
        int sum = 0;
        for (int i = 1; i <= 10; ++i)
        {
            if (i % 2 != 0)
            {
                sum += i;
                System.out.println(sum);
            }
        }
        // sumUntilLimit reads neither argument.
        this.sumUntilLimit(4330, 1499L);
    }

    /**
     * The tag is joined by StringHelper.combine from a literal, a decoded part and another
     * literal. Both parameters are ignored.
     */
    public void logHeader(boolean enabled, double amount)
    {
        Log.d(StringHelper.combine("UFohneE", StringDecoder.decodeString("vzclSuvNfYG]{\\"), "Mth[PH{ILHj{MIH"),
              StringDecoder.decodeString("{P]Pc[iMu"));
    }

    /**
     * Despite the name, this prints the full 3 by 4 product grid, not a triangle.
     */
    public void printTriangle(double amount)
    {
        Date date = new Date();
        ArrayList list = new ArrayList();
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
                    // A space, code 32, is outside 33 to 127, so each separator stays a single
                    // space.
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
     * Prints the same 3 by 4 grid. None of the flags or maps affect what is printed.
     */
    public void printGridWithFlags(boolean firstFlag, boolean secondFlag, String text,
                                   boolean thirdFlag, boolean fourthFlag, float factor,
                                   String label, double amount, boolean fifthFlag)
    {
        ArrayList list = new ArrayList();
        Map firstMap = new HashMap();
        Map secondMap = new HashMap();
        Map thirdMap = new HashMap();
        Map fourthMap = new HashMap();
        Map fifthMap = new HashMap();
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
     * Stops once the total reaches 5. The totals go 1, 3, 6, so the loop breaks at i = 3 and 6 is
     * printed. Both parameters are ignored.
     */
    public void sumUntilLimit(int count, long millis)
    {
        int total = 0;
        for (int i = 1; i <= 10; ++i)
        {
            total += i;
            if (total >= 5) break;
        }
        System.out.println(total);
    }

    public void logRecursive(long firstValue, float firstFactor, long secondValue, boolean enabled, int
            count, float secondFactor, int index, long thirdValue, long fourthValue)
    {
        DecimalFormat numberFormat = new DecimalFormat();
        this.logRecursive(5825L, -0.53201544F, 3967L, false, 9121,
                2.6811092F, 1977, 3787L, 9826L);
        Log.d(StringHelper.combine("PI]U|mgUg]Kqt", StringDecoder.decodeString("tyTZJh"), "V~]XUJFX{kPY]WF"),
              StringDecoder.decodeString("KJrGHGZrrV^TI"));
    }

    /**
     * The empty loop and the two unread objects leave no observable effect.
     */
    public void burnCycles(long millis, boolean firstFlag, boolean secondFlag,
                           boolean thirdFlag, boolean fourthFlag)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        JarException exception = new JarException();
        for (int i = 0; i < 47; ++i) {}
    }

    public void touchCollections(double amount, boolean enabled, double otherAmount,
                                 String text, int count, String label, String name)
    {
        JarException exception = new JarException();
        Hashtable table = new Hashtable();
        JarException otherException = new JarException();
    }

    /**
     * Prints the 3 by 4 grid, then returns a Thread built with no Runnable, so running it does
     * nothing.
     */
    public Thread buildWorkerThread(String text, double amount, String label,
                                    float factor, String name)
    {
        Thread thread = new Thread();
        Manifest firstManifest = new Manifest();
        Manifest secondManifest = new Manifest();
        Manifest thirdManifest = new Manifest();
        Manifest fourthManifest = new Manifest();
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
        // A new thread is returned on each call and is never started here; starting it is left to
        // the caller.
        return thread;
    }

    public void initManifest()
    {
        Manifest manifest = new Manifest();
    }

    public void initFormatters(float factor, int count, int index,
                               float scale, int size, boolean enabled,
                               String text, String label)
    {
        Manifest manifest = new Manifest();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        DecimalFormat numberFormat = new DecimalFormat();
    }
}
