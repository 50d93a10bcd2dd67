/*
 * Writes small fixed results to standard output and to the Android log. Several methods rebuild a
 * six-character text by remapping each printable character through DB.hW, then hand each result to
 * a list or stack helper whose returned counter decides when the loop stops, and print what was
 * gathered. Other methods print running sums of odd numbers or a 3-by-4 product table. Two methods
 * log a message chosen by comparing successive clock readings. The class has no fields, so calls
 * share no state and may come in any order.
 */
package com.syradex.lite.vibe.app.diagnostics2;

import strings.StringDecoder;

import android.util.Log;

import androidx.appcompat.widget.DB;

import unnamed.ListOutline;
import unnamed.PrintOutline;
import unnamed.StackOutline;

public class MatrixPrinter {

    /**
     * The output comes only from the fixed text and the helper calls; none of the three arguments
     * is read.
     */
    private void printDecodedList(float scale, long stamp, int count) {
        new java.text.SimpleDateFormat();
        new java.util.jar.Manifest();
        new java.util.ArrayList<String>();

        int counter = 0;
        java.util.ArrayList<String> resultList = new java.util.ArrayList<>();
        // The helper's return value replaces counter, so this loop ends only once
        // ListOutline.addAndAdvance returns 10 or more.
        while (counter < 10) {
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[6];
            String hidden = "Wxvmrk";
            for (int i = 0; i < 6; i++) {
                int ch = hidden.charAt(i);
                // decode printable ASCII characters
                if (ch >= 33 && ch <= 127) {
                    // Codes 33 through 127 go to DB.hW with base 33, step 4 and range 94; a
                    // negative result is raised by 94 before 33 is added back, which keeps the
                    // character within 33..126 as long as DB.hW returns a value from -94 to 93.
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                // Characters outside 33..127 skip the remap and are stored unchanged.
                buffer[i] = (char) ch;
            }
            counter = ListOutline.addAndAdvance(buffer, builder, counter, resultList, counter, 1);
        }

        // Prints in list order, one entry per line.
        for (String value : resultList) {
            System.out.println(value);
        }
    }

    public void printStackEntries(double ratio, long stamp, String left, String right, double weight, int from, int to) {
        new java.util.Date();

        java.util.Stack<String> stack = new java.util.Stack<>();
        int index = 0;
        // Termination depends on StackOutline.pushAndAdvance: index takes its returned value, and
        // the loop runs until that reaches 10.
        while (index < 10) {
            StringBuilder builder = new StringBuilder();
            char[] text = new char[6];
            String element = "Wxvmrk";
            for (int i = 0; i < 6; i++) {
                int item = element.charAt(i);
                if (item >= 33 && item <= 127) {
                    int shifted = DB.hW(item, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    item = shifted + 33;
                }
                text[i] = (char) item;
            }
            index = StackOutline.pushAndAdvance(text, builder, index, stack, index, 1);
        }

        // Stack pops are last-in-first-out, so the entry pushed last is printed first; the loop
        // drains the stack until it is empty.
        while (!stack.isEmpty()) {
            String item = stack.pop();
            System.out.println(item);
        }
    }

    public void initCollections() {
        new java.util.HashMap<>();
        new java.util.ArrayList<>();
    }

    public void printListWithLoop(int count, String name, boolean flag, long stamp, double ratio, long delta) {
        new java.util.ArrayList<>();
        new java.util.HashMap<>();
        new java.text.SimpleDateFormat();

        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        // The for header has no update clause; i moves only through the value
        // ListOutline.addAndAdvance returns, so a helper that never reaches 10 would keep this
        // loop running.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] data = new char[6];
            String blob = "Wxvmrk";

            for (int j = 0; j < 6; j++) {
                int ch = blob.charAt(j);
                if (ch >= 33 && ch <= 127) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                data[j] = (char) ch;
            }

            i = ListOutline.addAndAdvance(data, builder, i, list, i, 1);
        }

        for (String item : list) {
            System.out.println(item);
        }

        int i = 0;
        while (i < 81) {
            i += 1;
        }
    }

    public void initFormats() {
        new java.text.DecimalFormat();
        new java.util.jar.Manifest();
    }

    public void logTimeComparison(long stamp, float scale) {
        // Each comparison below takes a fresh clock reading. The first branch runs only if the
        // wall clock stepped backward since now was read. The second runs only while still in the
        // same millisecond. Otherwise the else branch runs.
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            Log.d(StringDecoder.decodeString("tTKkVl"), StringDecoder.decodeString("WOGpxzL"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(StringDecoder.decodeString("YiWN"), StringDecoder.decodeString("JO}[]rxH~xL{nW"));
        } else {
            Log.d(StringDecoder.decodeString("^XkHX"), StringDecoder.decodeString("Nkkcncr"));
        }
    }

    public void printMatrix(long stamp, int count) {
        int total = 0;
        // Only odd i are added, so the printed running totals are 1, 4, 9, 16 and 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0)
            {
                total = total + i;
                System.out.println(total);
            }

        }

        int[][] grid = new int[3][4];
        for (int a = 0; a < 3; a++) {
            for (int b = 0; b < 4; b = b + 1) {
                // Each cell is the product of its 1-based row and column, for example grid[2][3] =
                // 3 * 4 = 12, so the rows hold 1..4, 2..8 and 3..12.
                grid[a][b] = (a + 1) * (b + 1);
                StringBuilder builder = new StringBuilder().append(grid[a][b]);
                // The cell value is already in builder; a one-space char array and System.out go
                // to PrintOutline.appendAndPrint with it, and the println after the inner loop
                // closes the row.
                PrintOutline.appendAndPrint(new char[] {' '}, builder, System.out);
            }
            System.out.println();
        }

        long endTime = System.currentTimeMillis();
        // Same three-way clock check as logTimeComparison, applied after the table is written.
        if (System.currentTimeMillis() < endTime) {
            Log.d(StringDecoder.decodeString("}zoQ"), StringDecoder.decodeString("SUPOrpsOh"));
        } else if (System.currentTimeMillis() == endTime) {
            Log.d(StringDecoder.decodeString("HZkctn~st]N"), StringDecoder.decodeString("WS"));
        } else {
            Log.d(StringDecoder.decodeString("JyM"), StringDecoder.decodeString("QJ[xH~"));
        }
    }

    public void createFormatters(String name) {
        new java.util.jar.Manifest();
        new java.text.SimpleDateFormat();
        new java.text.SimpleDateFormat();
        new java.text.SimpleDateFormat();
        new java.text.SimpleDateFormat();
    }

    public Thread newWorkerThread(String name, int count, long stamp) {
        new java.util.Hashtable<>();
        new java.text.SimpleDateFormat();

        // Built with no Runnable and returned unstarted; its run method therefore does nothing,
        // and it runs only if the caller starts it.
        Thread worker = new Thread();
        return worker;
    }

    public void createDateAndTable(String name, long stamp) {
        new java.util.Date();
        new java.util.jar.Manifest();
        new java.util.Hashtable<>();
    }

    public void initWithYear(int year, double ratio, float scale, long stamp, String name) {
        new java.util.Hashtable<>();
        new java.util.jar.JarException();

        // skipCycles always counts to 83, so the 1900 passed here does not change its work.
        skipCycles(1900);
    }

    public void printMatrices(String name, long stamp, double ratio, long delta, int count, float scale, String label, boolean flag) {
        new java.text.SimpleDateFormat();

        // Prints the 3-by-4 product table twice; each grid is filled from scratch, so both
        // printouts are identical.
        int[][] grid1 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                grid1[i][j] = (i + 1) * (j + 1);
                StringBuilder builder = new StringBuilder().append(grid1[i][j]);
                PrintOutline.appendAndPrint(new char[] {' '}, builder, System.out);
            }
            System.out.println();
        }

        int[][] grid2 = new int[3][4];
        for (int k = 0; k < 3; k++) {
            for (int l = 0; l < 4; l++) {
                grid2[k][l] = (k + 1) * (l + 1);
                StringBuilder builder = new StringBuilder().append(grid2[k][l]);
                PrintOutline.appendAndPrint(new char[] {' '}, builder, System.out);
            }
            System.out.println();
        }
    }

    public void printMatrixPair(String left, String right) {
        new java.util.ArrayList<>();

        int[][] m1 = new int[3][4];
        for (int a = 0; a < 3; a++) {
            for (int b = 0; b < 4; b++) {
                m1[a][b] = (a + 1) * (b + 1);
                StringBuilder builder = new StringBuilder().append(m1[a][b]);
                PrintOutline.appendAndPrint(new char[] {' '}, builder, System.out);
            }
            System.out.println();
        }

        // Second table, built and printed exactly as the first.
        int[][] m2 = new int[3][4];
        for (int c = 0; c < 3; c++) {
            for (int d = 0; d < 4; d++) {
                m2[c][d] = (c + 1) * (d + 1);
                StringBuilder builder = new StringBuilder().append(m2[c][d]);
                PrintOutline.appendAndPrint(new char[] {' '}, builder, System.out);
            }
            System.out.println();
        }
    }

    public void skipCycles(int count) {
        new java.text.SimpleDateFormat();
        new java.util.HashMap<>();

        int k = 0;
        // k ends at 83 whatever count is passed.
        while (k < 83) {
            k = k + 1;
        }
    }

    private void unusedHook(int start, int end, float scale, double ratio, float weight, double offset, int width, int height, String name) {
    }

    public void placeholderHook(double ratio, long stamp, String name, double weight, int count) {
    }

    public void reserveSlot(float scale, long stamp, String name) {
    }
}
