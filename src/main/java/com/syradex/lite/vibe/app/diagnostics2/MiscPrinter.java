/*
 * Prints fixed numeric and text results to standard output and writes Android log entries. Running
 * sums of the odd numbers from 1 to 10, the odd items of a five-element array and 3-by-4 product
 * tables are printed directly. Text is rebuilt by remapping printable characters, either through
 * DB.hW or with an inline shift of 4 back within 94 codes, and fed through KeyOutline and
 * MapOutline into a map before printing. The class keeps no fields, so nothing carries over
 * between calls.
 */
package com.syradex.lite.vibe.app.diagnostics2;

import strings.StringDecoder;

import outline.KeyOutline;

import android.util.Log;

import androidx.appcompat.widget.DB;

import unnamed.MapOutline;
import unnamed.PrintOutline;

public class MiscPrinter {

    public void initHashMaps() {
        new java.util.HashMap<String, Integer>();
        new java.util.HashMap<String, Integer>();
        new java.util.HashMap<String, Integer>();
        new java.util.HashMap<String, Integer>();
        new java.util.HashMap<String, Integer>();
        new java.util.HashMap<String, Integer>();
        new java.util.HashMap<String, Integer>();
        new java.util.ArrayList<Integer>();
        new java.util.jar.JarException();

        int idx = 0;
        while (idx < 55) {
            idx = idx + 1;
        }
    }

    public Thread startTimedThread(double ratio, long stamp, float scale, int count, double weight) {
        // Prints the odd running totals through printOddSumsArgs, whose arguments have no effect
        // on what it prints.
        printOddSumsArgs(false, true,
                6644L,
                StringDecoder.decodeString("rtkpVQGt|~"),
                StringDecoder.decodeString("tuM|jUFN"),
                4344,
                2710L);

        // Returned unstarted and without a Runnable, so it does nothing until the caller starts
        // it, and even then its run is empty.
        Thread runner = new Thread();
        return runner;
    }

    public void printMapEntries(String name, int count, String label, float scale, boolean flag, long stamp, double ratio, float delta) {
        java.util.HashMap<String, Integer> sourceMap = new java.util.HashMap<>();
        int counter = 0;

        // counter takes MapOutline.putAndAdvance's return value, so the loop ends only once that
        // helper returns 10 or more. The key passed in comes from KeyOutline.joinWithIndex over
        // the remapped characters and the current counter.
        while (counter < 10) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[3];
            String value = "Oi}";
            for (int i = 0; i < 3; i++) {
                int ch = value.charAt(i);
                // decode printable ASCII characters
                if (ch >= 33 && ch <= 127) {
                    // Codes 33..127 go through DB.hW and are wrapped by 94 if negative before 33
                    // is added back; other codes pass through unchanged.
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            counter = MapOutline.putAndAdvance(counter, sourceMap, KeyOutline.joinWithIndex(chars, builder, counter), counter, 1);
        }

        // HashMap iteration order is unspecified, so entries can print in a different order from
        // insertion. Each line uses Map.Entry's key=value form.
        for (java.util.Map.Entry<String, Integer> entry : sourceMap.entrySet()) {
            System.out.println(entry);
        }
    }

    public void printOddArrayItems(long stamp, long delta, long extra, boolean flag, long span, String left, String right) {
        new java.util.HashMap<String, Integer>();
        new java.util.Hashtable<String, Integer>();

        // Only 1, 3 and 5 pass the odd test and get printed.
        int[] data = {1, 2, 3, 4, 5};
        for (int value : data) {
            boolean odd = (value % 2 != 0);
            if (odd) {
                System.out.println(value);
            }
        }
    }

    public void printOddSums(long stamp, int count, double ratio, float scale, long delta) {
        new java.util.jar.Manifest();
        new java.util.jar.JarException();
        new java.util.jar.JarException();

        int total = 0;
        // Running totals of the odd values print as 1, 4, 9, 16 and 25.
        for (int i = 1; i <= 10; i = i + 1) {
            int value = i;
            boolean odd = (value % 2 != 0);
            if (odd) {
                total = total + value;
                System.out.println(total);
            }
        }
    }

    public void initFormatsAndManifests(long stamp, double ratio, float scale, String name, String label, double weight, long delta, int count, int extra) {
        new java.text.DecimalFormat();
        new java.util.jar.Manifest();
        new java.util.jar.Manifest();
    }

    public void throwDecodedException(int count, String name, long stamp, double ratio, String label, boolean flag, String other, float scale) {
        new java.util.Hashtable<String, String>();
        new java.util.Hashtable<String, String>();
        new java.util.Date();

        try {
            char[] chars = new char[14];
            String value = "V|exV{FWLtyuzh";
            // The loop bound must match the text's length of 14, or charAt throws
            // StringIndexOutOfBoundsException, which the catch then wraps.
            for (int i = 0; i < 14; i++) {
                int ch = value.charAt(i);
                if (ch >= 33 && ch <= 127) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            String message = new String(chars);
            // The Exception is constructed but not thrown. The catch below therefore sees only
            // exceptions raised during remapping, such as from DB.hW, and rethrows them wrapped in
            // an unchecked RuntimeException.
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void initManifestList(long stamp, boolean flag, int count, long delta, boolean flag2, String name, boolean flag3, double ratio) {
        new java.text.DecimalFormat();
        new java.util.jar.Manifest();
        new java.util.ArrayList<>();
    }

    public void printOddSumsArgs(boolean flag, boolean flag2, long stamp, String name, String label, int count, long delta) {
        int total = 0;
        // None of the seven arguments is read; output is always the totals 1, 4, 9, 16 and 25.
        for (int ctr = 1; ctr <= 10; ctr++) {
            int item = ctr;
            boolean keep = (item % 2 != 0);

            if (keep) {
                total = total + item;
                System.out.println(total);
            }
        }
    }

    public void logDecodedTag(int count, String name, String label, boolean flag, float scale, long stamp) {
        // Both the tag and the message are produced at call time by StringDecoder.decodeString.
        Log.d(StringDecoder.decodeString("V{eGYvujKe"), StringDecoder.decodeString("~LIT}mmtNPFJ"));
    }

    public void logDecodedMessage() {
        Log.d(StringDecoder.decodeString("sp|rWtWxtK"), StringDecoder.decodeString("gk^}Li"));
    }

    public void printOddAndMap(double ratio, float scale, double weight, boolean flag, boolean flag2) {
        new java.text.DecimalFormat();
        new java.text.SimpleDateFormat();
        new java.util.HashMap<String, Integer>();
        new java.util.HashMap<String, Integer>();
        new java.util.HashMap<String, Integer>();
        new java.util.HashMap<String, Integer>();
        new java.util.HashMap<String, Integer>();
        new java.util.HashMap<String, Integer>();
        new java.util.jar.Manifest();

        int total = 0;
        int i = 1;
        while (i <= 10) {
            int value = i;
            boolean odd = (value % 2 != 0);

            if (odd) {
                total = total + value;
                System.out.println(total);
            }
            i = i + 1;
        }

        // Logged after the odd totals and before the map is filled.
        Log.d(StringDecoder.decodeString("iISNTsV}\\goPfW"), StringDecoder.decodeString("KTP\\PsWm}LQycz"));

        java.util.HashMap<String, Integer> sourceMap = new java.util.HashMap<>();
        int counter = 0;
        while (counter < 10) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[3];
            String text = "Oi}";

            for (int j = 0; j < 3; j++) {
                char ch = text.charAt(j);

                if (ch >= 33 && ch <= 127) {
                    // 126 - 33 + 1 gives 94 codes, and adding 90 modulo 94 is the same as stepping
                    // back 4 with wrap-around. For example, ch = 40 gives 33 + (7 + 90) % 94 = 36,
                    // and ch = 34 gives 33 + 91 = 124. Code 127 also passes the test and maps to
                    // 123.
                    ch = (char) (33 + (ch - 33 + (126 - 33 + 1 - 4)) % (126 - 33 + 1));
                }
                chars[j] = ch;
            }

            // Same key building and insertion as printMapEntries. The loop likewise stops only
            // when the helper's returned counter reaches 10.
            counter = MapOutline.putAndAdvance(counter, sourceMap, KeyOutline.joinWithIndex(chars, builder, counter), counter, 1);
        }

        for (java.util.Map.Entry<String, Integer> entry : sourceMap.entrySet()) {
            System.out.println(entry);
        }
    }

    public void printMatrixAfterDecode(long stamp) {
        int idx = 0;
        while (idx < 91) {
            idx = idx + 1;
        }

        // Any exception from the remap, including a length mismatch with the 12-iteration loop, is
        // rethrown as a RuntimeException, so the table below is printed only if remapping
        // succeeds.
        try {
            char[] arr = new char[12];
            String text = "PI{]FhxsNwyJ";

            for (int p = 0; p < 12; p++) {
                int ch = text.charAt(p);

                if (ch >= 33 && ch <= 127) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                arr[p] = (char) ch;
            }

            String message = new String(arr);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Same 3-by-4 product table as the other printers: 1..4, 2..8, 3..12.
        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                grid[i][j] = (i + 1) * (j + 1);
                StringBuilder builder = new StringBuilder().append(grid[i][j]);
                PrintOutline.appendAndPrint(new char[] {' '}, builder, System.out);
            }
            System.out.println();
        }
    }

    public void initCollectionsAndDate(float scale, float scale2, double ratio, double weight, long stamp, int count) {
        new java.util.ArrayList<>();
        new java.util.Hashtable<String, Integer>();
        new java.util.Date();
    }

    public StringBuilder buildMatrices(int count, boolean flag, float scale, double ratio) {
        // Prints two identical product tables, then returns a fresh, empty StringBuilder; none of
        // the printed text is appended to it.
        int[][] grid1 = new int[3][4];
        int i = 0;
        while (i < 3) {
            int j = 0;
            while (j < 4) {
                grid1[i][j] = (i + 1) * (j + 1);
                StringBuilder line = new StringBuilder().append(grid1[i][j]);
                PrintOutline.appendAndPrint(new char[] {' '}, line, System.out);
                // The manual increments are the only thing that ends these while loops; dropping
                // one would loop forever on the same cell.
                j = j + 1;
            }
            System.out.println();
            i = i + 1;
        }

        int[][] grid2 = new int[3][4];
        int m = 0;
        while (m < 3) {
            int n = 0;
            while (n < 4) {
                grid2[m][n] = (m + 1) * (n + 1);
                StringBuilder line = new StringBuilder().append(grid2[m][n]);
                PrintOutline.appendAndPrint(new char[] {' '}, line, System.out);
                n = n + 1;
            }
            System.out.println();
            m = m + 1;
        }

        StringBuilder builder = new StringBuilder();
        return builder;
    }

    public void noOp() {
    }

    public void createDecimalFormats() {
        // Both formatters use the default locale pattern and are not stored.
        new java.text.DecimalFormat();
        new java.text.DecimalFormat();
    }
}
