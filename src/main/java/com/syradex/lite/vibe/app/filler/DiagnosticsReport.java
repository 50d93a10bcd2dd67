/*
 * Prints small generated grids, lists, stack contents and map entries to standard output and
 * writes tagged messages to the Android log. Most public methods return a fresh empty value or
 * nothing, never anything they computed. No field is declared, so the methods share no state and
 * can be called in any order. Several methods rebuild short character arrays by rotating each
 * printable ASCII code within 33..126, then pass them with a builder and a counter to helper
 * classes whose return value drives the loop index. Some methods read the clock twice in a row and
 * choose which decoded tag and message to log from the comparison.
 */
package com.syradex.lite.vibe.app.filler;

import app.strings.ReviewConfig;

import text.CharLoopHelper;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.GlideOptionsFactory;
import unnamed.ImageProxyHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class DiagnosticsReport {

    /**
     * Reads the clock twice in a row and logs one of three decoded tag/message pairs, depending on
     * whether the second read is earlier, equal or later; none of the parameters are read.
     */
    private void logTimeComparison(String message, float value, String unit, double limit) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        // The second read can only be earlier if the system clock is set back between the calls,
        // since currentTimeMillis follows wall time rather than a monotonic source.
        if (now < start) {
            Log.d(ReviewConfig.decodeString("kGvYEjIZ~"),
                    ReviewConfig.decodeString("VWTf[~evQN~"));
        } else if (now == start) {
            Log.d(ReviewConfig.decodeString("KeKhgc~H"),
                    ReviewConfig.decodeString("PJJim"));
        } else {
            Log.d(ReviewConfig.decodeString("^cwepK]if|jLMo^"),
                    ReviewConfig.decodeString("KVy^JIRcxj"));
        }
    }

    /**
     * Logs one clock-dependent pair, fills a raw list through a helper and prints every element
     * cast to String; the returned Properties is always new and empty, and no argument is read.
     */
    public Properties printDecodedListAndReturnProperties(long enabled, long limit, int count) {
        HashMap<String, String> context = new HashMap<>();
        Hashtable<String, String> table = new Hashtable<>();

        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            Log.d(ReviewConfig.decodeString("[hZPE{}\\XqpRSq"),
                    ReviewConfig.decodeString("OyHYROrww[L"));
        } else if (now == start) {
            Log.d(ReviewConfig.decodeString("lQu~"),
                    ReviewConfig.decodeString("XlS[\\n"));
        } else {
            Log.d(ReviewConfig.decodeString("u}Ii"),
                    ReviewConfig.decodeString("^VQjc{INFK^XHr"));
        }

        // The list is raw, so the helper can add anything, but the print loop below casts each
        // element to String and throws ClassCastException for any other type.
        ArrayList items = new ArrayList<>();

        int counter = 0;
        // The loop ends only through the value appendAndAdd returns; counter is passed twice along
        // with the step 1, and the loop keeps running while that result stays below 10.
        while (counter < 10) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            // Rotates printable ASCII characters within the 33..126 range.
            for (int position = 0; position < 6; position++) {
                // The same six source characters are rotated again on every pass, so each
                // iteration hands the helper identical text.
                int code = "Wxvmrk".charAt(position);
                // Codes outside 33..127, such as a space (32), are copied unchanged.
                if (code <= 127 && code >= 33) {
                    // Subtracting 37 here and adding 33 below moves a code back by four. Java's %
                    // keeps the sign, so a negative remainder is lifted by 94: 33 gives -4, then
                    // 90, then 123.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[position] = (char) code;
            }
            counter = ImageProxyHelper.appendAndAdd(chars, builder, counter, items, counter, 1);
        }

        // Elements print in insertion order, one per line.
        for (Object item : items) {
            System.out.println((String) item);
        }

        return new Properties();
    }

    /**
     * Builds an empty Manifest and Hashtable as locals only; no argument is read.
     */
    private void initEmptyCollections(int version, boolean enabled, float value, long timestamp,
            String label) {
        Manifest manifest = new Manifest();
        Hashtable<String, String> table = new Hashtable<>();
    }

    public void sumUntilLimit(float ratio, double factor, boolean enabled, String name,
            String label) {
        sumUntilLimit(0.0F, 2.937607073116631, false, ReviewConfig.decodeString("eH"),
                ReviewConfig.decodeString("Szo"));
        int sum = 0;
        // The loop breaks on its third step: the totals are 1, 3 and then 6, the first one at or
        // above 5, so 6 is printed.
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
    }

    /**
     * Creates a Manifest and a date formatter, constructs an Exception with a decoded message, and
     * logs one decoded tag/message pair; no argument is read.
     */
    public void logWrappedFailure(float ratio, float factor, int major, int minor, float x,
            double y) {
        Manifest manifest = new Manifest();
        SimpleDateFormat formatter = new SimpleDateFormat();
        try {
            new Exception(ReviewConfig.decodeString("FGzwY"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(ReviewConfig.decodeString("pnp{OWo"), ReviewConfig.decodeString("|^fZqMH{mox"));
    }

    /**
     * Prints 1, 3 and 5 on separate lines, since n % 2 != 0 keeps only the odd values, and returns
     * a new empty Properties.
     */
    public Properties printOddNumbers() {
        int[] numbers = {1, 2, 3, 4, 5};
        for (int n : numbers) {
            if (n % 2 != 0) {
                System.out.println(n);
            }
        }
        for (int i = 0; i < 2; i++) {
        }
        return new Properties();
    }

    /**
     * Builds a set of throwaway Manifests and a Hashtable and logs one decoded pair, then prints a
     * 3 by 4 product grid and returns a new empty Properties; no argument is read.
     */
    public Properties printMatrixAndReturnProperties(boolean enabled, double ratio, double factor,
            boolean verbose, int limit) {
        Manifest manifest = new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Hashtable<>();
        try {
            new Exception(ReviewConfig.decodeString("V}^"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(ReviewConfig.decodeString("Frl"), ReviewConfig.decodeString("zKU"));

        int[][] table = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Each cell holds (row + 1) * (col + 1), so the rows run 1..4, 2..8 and 3..12; for
                // example, row 2, col 3 gives 12.
                table[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table[row][col]);
                char[] separator = new char[1];
                // A space is code 32, below the 33 bound, so the rotation is skipped and the
                // separator stays a space.
                int code = " ".charAt(0);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                // The cell value and the separator are handed to printToStream together with
                // System.out.
                StringHelper.printToStream(separator, builder, out);
            }
            // Ends the row after its four cells.
            System.out.println();
        }
        return new Properties();
    }

    /**
     * Fills a raw HashMap through helpers, prints each entry and returns a new empty
     * StringBuilder; the loop index advances only by the value putAndSum returns, and no argument
     * is read.
     */
    public StringBuilder buildAndPrintMapEntries(double ratio, int limit) {
        JarException jarException = new JarException();
        HashMap map = new HashMap<>();
        int i = 0;
        while (i < 10) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[3];
            for (int position = 0; position < 3; position++) {
                int code = "Oi}".charAt(position);
                if (code <= 127 && code >= 33) {
                    // Here the shifted value comes from DB.hW with 33, 4 and 94; a negative result
                    // is lifted by 94 and then offset by 33, as in the inline version.
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[position] = (char) code;
            }
            // buildKey gets the same chars, builder and index on each pass; if it yields a key
            // already present, HashMap replaces that entry, so fewer entries can print than passes
            // ran.
            i = GlideOptionsFactory.putAndSum(i, map, CharLoopHelper.buildKey(chars, builder, i), i, 1);
        }
        // HashMap iteration order is unspecified, so entries may print in any order.
        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }
        return new StringBuilder();
    }

    /**
     * Prints the same 3 by 4 product grid as the other table methods and then logs one decoded
     * pair; neither argument is read.
     */
    public void printTableAndLogTag(int version, float ratio) {
        HashMap<String, String> map = new HashMap<>();
        DecimalFormat formatter = new DecimalFormat();

        int[][] table = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                table[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table[row][col]);
                char[] separator = new char[1];
                int code = " ".charAt(0);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }

        // Logging happens only after the whole grid has been printed.
        Log.d(ReviewConfig.decodeString("\\PwUI"),
                ReviewConfig.decodeString("kYlsew]Ig{vcYi"));
    }

    /**
     * Logs the clock-dependent pair and then one fixed pair. It returns a Date created at the end,
     * so the Date reflects the time after both logs, not the time of the comparison.
     */
    public Date logTimestampAndReturnDate(long enabled, String name, boolean flag) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();

        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < start) {
            Log.d(ReviewConfig.decodeString("vw]]KMOOw\\o~"),
                    ReviewConfig.decodeString("fZjuHpVMSJr"));
        } else if (now == start) {
            Log.d(ReviewConfig.decodeString("wOpvGW[lFX"),
                    ReviewConfig.decodeString("VSWPy]yF"));
        } else {
            Log.d(ReviewConfig.decodeString("ikIHopwK\\]MIL"),
                    ReviewConfig.decodeString("JWo|JZo{nfR"));
        }

        // This log runs on every path, after whichever branch above was taken.
        Log.d(ReviewConfig.decodeString("VWHuWRPUv"),
                ReviewConfig.decodeString("REwfvWTuIehv"));
        return new Date();
    }

    /**
     * Prints the product grid, then fills a raw Stack through a helper and prints it by popping,
     * so the entries appear in reverse push order.
     */
    public void printStackAndTable(int version, float ratio, double factor, String name, float x,
            boolean flag, long enabled) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        Date now = new Date();

        int[][] table = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                table[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table[row][col]);
                char[] separator = new char[1];
                // Only one position is rotated; the space (32) is below 33, so it skips the shift.
                for (int position = 0; position < 1; position++) {
                    int code = " ".charAt(position);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[position] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }

        Stack stack = new Stack<>();
        int i = 0;
        while (i < 10) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int position = 0; position < 6; position++) {
                int code = "Wxvmrk".charAt(position);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[position] = (char) code;
            }
            // appendPushAndSum gets i twice plus the step 1, and its result alone decides when i
            // reaches 10.
            i = TextHelper.appendPushAndSum(chars, builder, i, stack, i, 1);
        }

        // Popping empties the stack last-pushed first; the String cast throws for any entry that
        // is not a String.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    /**
     * Prints the 3 by 4 product grid twice in a row, so the same twelve values over three lines
     * appear two times; no argument is read.
     */
    public void printDoubleMatrixTables(long enabled, double ratio, long limit, double factor) {
        HashMap<String, String> map = new HashMap<>();
        Manifest manifest = new Manifest();
        Manifest secondManifest = new Manifest();

        int[][] table = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                table[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table[row][col]);
                char[] separator = new char[1];
                for (int position = 0; position < 1; position++) {
                    int code = " ".charAt(position);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[position] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }

        // A separate array, so the second grid does not depend on the first one's contents.
        int[][] secondTable = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                secondTable[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(secondTable[row][col]);
                char[] separator = new char[1];
                for (int position = 0; position < 1; position++) {
                    int code = " ".charAt(position);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[position] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Runs the stack pass, which prints in reverse push order, then the map pass, which prints in
     * HashMap order; each loop reaches 10 only through its helper's return value.
     */
    public void printStackAndMapEntries(long enabled, long ratio, long factor, long value,
            float limit, long version) {
        Date date = new Date();
        DecimalFormat formatter = new DecimalFormat();
        Manifest manifest = new Manifest();

        Stack stack = new Stack<>();
        int i = 0;
        while (i < 10) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int position = 0; position < 6; position++) {
                int code = "Wxvmrk".charAt(position);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[position] = (char) code;
            }
            i = TextHelper.appendPushAndSum(chars, builder, i, stack, i, 1);
        }

        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }

        // The map pass is independent of the stack, which the pops above have already emptied.
        HashMap map = new HashMap<>();
        int index = 0;
        while (index < 10) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[3];
            for (int position = 0; position < 3; position++) {
                int code = "Oi}".charAt(position);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[position] = (char) code;
            }
            index = GlideOptionsFactory.putAndSum(index, map,
                    CharLoopHelper.buildKey(chars, builder, index), index, 1);
        }

        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }
    }

    /**
     * Builds an eight-character message with the same rotation, passes it to a new Exception and
     * returns; no argument is read.
     */
    public void createDecodedException(double ratio, boolean enabled, double factor, double limit,
            int x, int y, boolean visible, boolean verbose, double value) {
        new DecimalFormat();
        new Hashtable<>();
        new Date();
        try {
            char[] chars = new char[8];
            for (int position = 0; position < 8; position++) {
                int code = "GjizynVv".charAt(position);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[position] = (char) code;
            }
            // The String constructor copies the array, so later changes to chars would not alter
            // message.
            String message = new String(chars);
            new Exception(message);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a distinct new Object on each call and ignores all three arguments.
     */
    public Object createPlaceholder(boolean enabled, int ratio, double factor) {
        return new Object();
    }

    /**
     * Creates a date formatter and eight Manifests as locals only; nothing is returned or stored.
     */
    public void createManifests(String name, int x, double y) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        Manifest secondManifest = new Manifest();
        Manifest thirdManifest = new Manifest();
        Manifest fourthManifest = new Manifest();
        Manifest fifthManifest = new Manifest();
        Manifest sixthManifest = new Manifest();
        Manifest seventhManifest = new Manifest();
        Manifest eighthManifest = new Manifest();
    }

    /**
     * Prints the 3 by 4 grid where each cell is (row + 1) * (col + 1), ending each row with
     * println; the Date, Hashtable and Manifest stay local, and no argument is read.
     */
    public void printMultiplicationTable(double ratio, double factor, int x, double y, String label,
            int visible) {
        Date date = new Date();
        Hashtable<String, String> table = new Hashtable<>();
        Manifest manifest = new Manifest();

        // The name table is already taken in this scope by the Hashtable above.
        int[][] table2 = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                table2[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table2[row][col]);
                char[] separator = new char[1];
                for (int position = 0; position < 1; position++) {
                    int code = " ".charAt(position);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[position] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }
}
