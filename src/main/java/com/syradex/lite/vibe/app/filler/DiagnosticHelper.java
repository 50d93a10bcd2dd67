/*
 * Groups standalone instance methods that build short-lived formatters and collections, write to
 * android.util.Log and System.out, and return fresh objects; no fields are declared, so no call
 * depends on another having run first. Some methods turn fixed character codes in the range 33 to
 * 127 into new text, wrapping within 94 positions before use. System.out receives running sums, a
 * 3 by 4 product table and collected list entries. Log.d receives debug lines whose tag and
 * message both come from ReviewConfig.decodeString.
 */
package com.syradex.lite.vibe.app.filler;

import app.strings.ReviewConfig;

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
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;

public class DiagnosticHelper {
    /**
     * Ignores every parameter and returns a new SimpleDateFormat with the default pattern and
     * symbols of the default locale; the objects created before it are discarded.
     */
    private SimpleDateFormat createFormatter(long stamp, String label, int count, String tag, long delay, boolean flag, long limit1, long limit2) {
        Manifest manifest = new Manifest();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Hashtable<String, String> stringStringHashTable = new Hashtable<>();
        // reserveSlot has an empty body, so this call has no effect on the returned formatter.
        reserveSlot(false, 6190L);
        return new SimpleDateFormat();
    }

    /**
     * Writes one debug line through Log.d and returns a new empty String, never null, whatever the
     * arguments.
     */
    public String buildLabel(int count, boolean flag, long stamp, float scale, int first, int second, int third, boolean flag2, float factor) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat decimalFormat2 = new DecimalFormat();
        DecimalFormat decimalFormat3 = new DecimalFormat();
        DecimalFormat decimalFormat4 = new DecimalFormat();
        DecimalFormat decimalFormat5 = new DecimalFormat();
        DecimalFormat decimalFormat6 = new DecimalFormat();
        DecimalFormat decimalFormat7 = new DecimalFormat();
        DecimalFormat decimalFormat8 = new DecimalFormat();
        DecimalFormat decimalFormat9 = new DecimalFormat();
        Hashtable<String, String> stringStringHashTable = new Hashtable<>();
        // Tag and message are both decoded from fixed strings on each call, so the logged text
        // does not vary with the method's arguments.
        Log.d(ReviewConfig.decodeString("nQEfhGo|FfnwRwg"), ReviewConfig.decodeString("hig}h}fgfK}PKuW"));
        return new String();
    }

    /**
     * Prints the running sum of the odd numbers from 1 to 9, one per line, as 1, 4, 9, 16 and 25;
     * the parameters are ignored.
     */
    public void printOddSum(long stamp, int count, String label) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            // i % 2 != 0 keeps 1, 3, 5, 7 and 9, so five values are printed and sum ends at 25.
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Reads the wall clock once into l, then compares fresh readings against it and logs one of
     * three debug lines.
     */
    public void logTimeState(float scale, long stamp, String label, double ratio, int count, String tag, long delay, boolean flag) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        HashMap<String, String> stringStringHashMap2 = new HashMap<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        ArrayList<String> stringArrayList = new ArrayList<>();
        long l = System.currentTimeMillis();
        // System.currentTimeMillis is not monotonic, so this branch runs only if the system clock
        // was set back between the two reads.
        if (System.currentTimeMillis() < l) {
            Log.d(ReviewConfig.decodeString("jUHYXG[fL|iJWf"), ReviewConfig.decodeString("mQhWce^"));
        } else if (System.currentTimeMillis() == l) {
            // Reached when the second read still equals l, that is, within the same millisecond;
            // each condition takes its own reading, so the two checks can see different times.
            Log.d(ReviewConfig.decodeString("UM|vq"), ReviewConfig.decodeString("KkU}f^^M"));
        } else {
            // The usual case, reached once at least one millisecond has passed since l was taken.
            Log.d(ReviewConfig.decodeString("Ry[}uYQFlpLGsn"), ReviewConfig.decodeString("hrlXh~^"));
        }
    }

    /**
     * Builds a nine-character message from a fixed code string and constructs an Exception with it
     * without throwing it; the parameters are not read.
     */
    public void checkConfig(String label, long stamp, double ratio, boolean flag, int count) {
        DecimalFormat decimalFormat = new DecimalFormat();
        JarException jarException = new JarException();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        try {
            char[] chars = new char[9];
            for (int c = 0; c < 9; c++) {
                int code = "E{NwukR^V".charAt(c);
                // Only codes 33 to 127 are transformed; any other character is copied into the
                // array unchanged.
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    // A negative result from DB.hW is raised by one step of 94 before the offset
                    // of 33 is added.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    // Adding 33 moves a result in 0 to 93 back onto codes 33 to 126.
                    code = shifted + 33;
                }
                chars[c] = (char) code;
            }
            String message = new String(chars);
            // Constructing an Exception does not throw it, so execution continues normally past
            // this line.
            new Exception(message);
        } catch (Exception e) {
            // Any exception raised inside the try block is rethrown wrapped in an unchecked
            // RuntimeException, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Collects entries into stringArrayList2 through ImageProxyHelper.appendAndAdd, prints them,
     * then counts j up to 79.
     */
    public void printCollectedList() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        Date date = new Date();
        ArrayList<String> stringArrayList = new ArrayList<>();
        ArrayList<String> stringArrayList2 = new ArrayList<>();
        int j = 0;
        // builder and chars are assigned at the top of each pass, before the update expression
        // reads them, which is why they can be declared here without initial values.
        StringBuilder builder;
        char[] chars;
        // The counter is replaced by appendAndAdd's return value, so the number of passes depends
        // on that call; the loop stops once it returns 10 or more.
        for (int i = 0; i < 10; i = ImageProxyHelper.appendAndAdd(chars, builder, i, stringArrayList2, i, 1)) {
            builder = new StringBuilder();
            // A new array is made on each pass, so the one handed to appendAndAdd holds only this
            // pass's six characters.
            chars = new char[6];
            for (int index = 0; index < 6; index++) {
                int code = "Wxvmrk".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
        }
        // ArrayList iteration follows insertion order, so entries print in the order they were
        // added.
        Iterator<String> iterator = stringArrayList2.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        for (; j < 79; j++) {
            ;
        }
    }

    /**
     * Converts a fixed four-code string the same way as checkConfig, hands the text to noOpSink,
     * whose body is empty, and returns a new plain Object.
     */
    public Object createPlaceholder(int count) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        JarException jarException = new JarException();
        char[] chars = new char[4];
        for (int c = 0; c < 4; c++) {
            int code = "j}}X".charAt(c);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[c] = (char) code;
        }
        noOpSink(0.0, 1671L, true, new String(chars), 1.3623865506338189, 7265L, 639L);
        return new Object();
    }

    /**
     * Returns a new Date holding the time of the call; the two earlier Date values are replaced
     * and dropped, and the parameters are not read.
     */
    public Date currentDate(float scale, long stamp, int count, String label, String tag, float factor, float factor2, float factor3) {
        Date date = new Date();
        date = new Date();
        return new Date();
    }

    /**
     * Constructs three objects and lets them go; nothing is returned or stored.
     */
    public void warmUpCollections(long stamp, int count, double ratio, float scale, boolean flag) {
        JarException jarException = new JarException();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        Manifest manifest = new Manifest();
    }

    /**
     * Prints a 3 by 4 table of products (row+1)*(col+1), whose rows are 1 2 3 4, 2 4 6 8 and 3 6 9
     * 12, then writes one debug log line.
     */
    public void printGridAndLog(long stamp, int count) {
        JarException jarException = new JarException();
        Date date = new Date();
        date = new Date();
        int[][] array = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                array[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(array[row][col]);
                char[] separator = new char[1];
                int code = " ".charAt(0);
                // The separator is a space, code 32, which is below 33, so the shift is skipped
                // and the separator stays a space.
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    // For a code of 33 the steps give 33-37 = -4; Java's % keeps the dividend's
                    // sign, so -4 % 94 is -4, the next step lifts it to 90, and adding 33 gives
                    // 123.
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                StringHelper.printToStream(separator, builder, out);
            }
            // Ends each row after its four cells have been passed to printToStream.
            System.out.println();
        }
        Log.d(ReviewConfig.decodeString("rstVHZMHuS^n"), ReviewConfig.decodeString("}XLYKrgUIP"));
    }

    public void logRecursively(String first, String second, String third, long stamp, long delay, boolean flag, long limit, boolean flag2, int count) {
        logRecursively(ReviewConfig.decodeString("Y{c|v"), ReviewConfig.decodeString("H^sKV"), ReviewConfig.decodeString("usV"), 5487L, 5548L, false, 9637L, true, 2797);
    }

    /**
     * Ignores its parameters and delegates to printMatrixGrid with fixed values, which that method
     * also ignores.
     */
    public void runMatrixSetup(int count, String label, long stamp, int index, String tag, double ratio, long delay, float scale) {
        DecimalFormat decimalFormat = new DecimalFormat();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        ArrayList<String> stringArrayList = new ArrayList<>();
        printMatrixGrid(1.564871215023186, true);
    }

    /**
     * Prints the same 3 by 4 product table as printGridAndLog, without the log line.
     */
    public void printMatrixGrid(double ratio, boolean flag) {
        Date date = new Date();
        int[][] array = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                array[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(array[row][col]);
                char[] separator = new char[1];
                for (int c = 0; c < 1; c++) {
                    int code = " ".charAt(c);
                    // For the space separator, code 32 fails this test, so DB.hW is not reached
                    // and the separator stays a space.
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[c] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Empty body, so calls to it change nothing.
     */
    private void reserveSlot(boolean flag, long stamp) {
    }

    /**
     * Empty body; createPlaceholder's call into it has no effect.
     */
    public void noOpSink(double ratio, long stamp, boolean flag, String label, double ratio2, long stamp2, long stamp3) {
    }

    /**
     * Empty body; returns at once whatever the arguments.
     */
    public void noOpConfig(int count, int index, long stamp, boolean flag, double ratio, boolean flag2, long stamp2, double ratio2) {
    }

    /**
     * Empty body; returns at once whatever the arguments.
     */
    public void noOpUpdate(float scale, double ratio, String label, long stamp, boolean flag, boolean flag2, int count) {
    }
}
