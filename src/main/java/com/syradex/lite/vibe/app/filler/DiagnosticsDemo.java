/*
 * Groups independent helpers that create short-lived dates, formatters, maps, tables and
 * exceptions, print a 3 by 4 product table or running odd sums to standard output, and send debug
 * lines through android.util.Log with tags and messages built by ReviewConfig.decodeString or
 * LogHelper.combine. The class has no fields, so the methods share no state and can run in any
 * order. Several methods build strings from fixed character arrays whose characters in the range
 * 33 to 127 pass through DB.hW, then hand them to helpers that fill a map or list and return the
 * next loop index. Only two call chains exist: createStringBuilder runs checkClockAndLog first,
 * and printListAndRunWarmup ends by calling runWarmupLoop.
 */
package com.syradex.lite.vibe.app.filler;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarException;

import unnamed.ImageProxyHelper;
import unnamed.GlideOptionsFactory;
import unnamed.LogHelper;
import unnamed.MediaExtractorFactory;
import unnamed.StringHelper;

/**
 * 诊断示例工具类，包含多个辅助方法。
 */
public class DiagnosticsDemo {
    /**
     * Creates a Date for the current time and a JarException with no message, which is not thrown;
     * none of the arguments changes what happens.
     */
    private void probeDateAndJar(double amount, float ratio, long offset, int count, float scaleX, float scaleY, long timeout) {
        Date current = new Date();
        JarException checker = new JarException();
    }

    public void createHashtable(double amount, long offset) {
        Hashtable<String, Integer> table = new Hashtable<>();
    }

    /**
     * Prints the entries of a map filled from ten passes of key building, then the 3 by 4 product
     * table; none of the six parameters is read.
     */
    public void printMapAndMatrix(double ratio, int count, long start, long end, float scale, String label) {
        List<String> list = new ArrayList<>();
        SimpleDateFormat formatter = new SimpleDateFormat();
        // Entries print through Map.Entry's key=value form, in HashMap iteration order rather than
        // insertion order.
        HashMap counts = new HashMap<>();
        // The loop header has no increment, so index changes only through the value returned by
        // putAndAdvance, and that helper decides how many passes run before index reaches 10.
        for (int index = 0; index < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[3];
            for (int k = 0; k < 3; k++) {
                int c = "Oi}".charAt(k);
                // rotate printable ASCII characters
                if (c <= 127 && c >= 33) {
                    // Only codes 33 through 127 reach DB.hW with 33, 4 and 94; a negative result
                    // is raised by 94 before 33 is added back, and any other code is copied
                    // unchanged.
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[k] = (char) c;
            }
            // buildKey receives the finished chars, a fresh builder and the index; putAndAdvance
            // gets the map, that key, the index twice and a step of 1, and its result becomes the
            // next index.
            index = MediaExtractorFactory.putAndAdvance(index, counts, CharLoopHelper.buildKey(chars, builder, index), index, 1);
        }
        for (Object entry : counts.entrySet()) {
            System.out.println(entry);
        }
        int[][] numbers = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell holds the product of the one-based row and column, so row 2 column 3
                // gives 3 * 4 = 12, the largest value in the table.
                numbers[i][j] = (i + 1) * (j + 1);
                // The cell value goes to printAppended inside a new StringBuilder, with a
                // one-space char array and System.out.
                ImageProxyHelper.printAppended(" ".toCharArray(), new StringBuilder().append(numbers[i][j]), System.out);
            }
            // Ends the row after its four cells, so the output has three lines.
            System.out.println();
        }
    }

    public void runWarmupLoop(int count, double ratio, double factor, boolean flagA, boolean flagB, String label) {
        Date beginWarmUp = new Date();
        Date firstEnd = new Date();
        Date secondBegin = new Date();
        Date secondEnd = new Date();
        Date thirdBegin = new Date();
        Date endWarmUp = new Date();
        Date current = new Date();
        Date next = new Date();
        Date nextNext = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date fun = new Date();
        // The body is empty, so the 77 passes change no state; callers may pass any arguments.
        for (int i = 0; i < 77; i++) {
        }
    }

    public void allocateHashMaps(double ratio, boolean flagA, boolean flagB, float scale, long offset) {
        Date now = new Date();
        Map<String, Integer> hashMap = new HashMap<>();
        Map<String, String> hashMapString = new HashMap<>();
        Map<Integer, String> hashMapInteger = new HashMap<>();
        Map<Object, Object> hashMapObject = new HashMap<>();
    }

    public void printMatrixAndLogTag(boolean flag, String label, double ratioA, String tag, double ratioB) {
        Date now = new Date();
        JarException checker = new JarException();
        int[][] numbers = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                numbers[i][j] = (i + 1) * (j + 1);
                ImageProxyHelper.printAppended(" ".toCharArray(), new StringBuilder().append(numbers[i][j]), System.out);
            }
            System.out.println();
        }
        // The tag is combined from a raw string, a decoded string and another raw string, while
        // the message is decoded on its own.
        Log.d(LogHelper.combine("ut^sQ~", ReviewConfig.decodeString("MJ~gs{"), "hwi\\pVPcqTfmsr\\"), ReviewConfig.decodeString("ovJHth~EXJHKSE"));
    }

    public void logTimeComparison(boolean flag, float scale, long offset, float ratio, String label) {
        // The deadline in milliseconds comes from StringHelper.toLong applied to a raw string and
        // a decoded one.
        long deadline = StringHelper.toLong("rieG}fSMi]nVy", ReviewConfig.decodeString("I^Zfrw"));
        // Each comparison reads the clock again, so the equality branch compares a later reading
        // than the first test.
        if (System.currentTimeMillis() < deadline) {
            Log.d(ReviewConfig.decodeString("fk"), ReviewConfig.decodeString("GtVnNj\\|f"));
        } else if (System.currentTimeMillis() == deadline) {
            Log.d(ReviewConfig.decodeString("^wfkLNVzYt"), ReviewConfig.decodeString("hZv|XGczTTuQt"));
        } else {
            Log.d(ReviewConfig.decodeString("lgVwkrZIZe|HL"), ReviewConfig.decodeString("FHMpl"));
        }
    }

    public StringBuilder createStringBuilder(double ratio) {
        // Fixed arguments are passed and not read; a RuntimeException from checkClockAndLog
        // propagates, and then no builder is returned.
        checkClockAndLog(6773, 2.8670778f, 5735);
        return new StringBuilder();
    }

    public void createDateFormatter(long offset, float scaleX, float scaleY) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
    }

    public void sumOddAndLogTime(boolean flag, String label) {
        Map<String, Integer> map = new HashMap<>();
        Map<String, String> anotherMap = new HashMap<>();
        Map<Integer, String> delegateMap = new HashMap<>();
        JarException ex = new JarException();
        JarException ex2 = new JarException();
        JarException ex3 = new JarException();
        JarException ex4 = new JarException();
        JarException ex5 = new JarException();
        Hashtable<String, String> table = new Hashtable<>();
        JarException ex6 = new JarException();
        int sum = 0;
        int i = 1;
        Log.d(ReviewConfig.decodeString("WvE{FQlFGkm"), ReviewConfig.decodeString("hIQn\\FLzFYv"));
        // Only odd i add to the sum, so the printed values are 1, 4, 9, 16 and 25.
        for (i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        // now is read first and the clock is read again in each test, so the later readings are
        // compared with that earlier value.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(ReviewConfig.decodeString("uXJXSh^x"), ReviewConfig.decodeString("otPfZNJcZu"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(ReviewConfig.decodeString("hW"), ReviewConfig.decodeString("V|zwNG"));
        } else {
            Log.d(ReviewConfig.decodeString("jfq]^lPI"), ReviewConfig.decodeString("[hgEk{Ivo|n"));
        }
    }

    public void printMatrix() {
        int[][] numbers = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                numbers[i][j] = (i + 1) * (j + 1);
                ImageProxyHelper.printAppended(" ".toCharArray(), new StringBuilder().append(numbers[i][j]), System.out);
            }
            System.out.println();
        }
    }

    public void checkClockAndLog(int count, float scale, int index) {
        // Only the construction of the exception and its decoded message sit in the try; the
        // exception is not thrown, and any failure in between is wrapped in a RuntimeException.
        try {
            new Exception(ReviewConfig.decodeString("]XjRiIekotvhT"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(ReviewConfig.decodeString("Pr\\"), ReviewConfig.decodeString("mucon|IILUc\\LlX"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(ReviewConfig.decodeString("GsJrcNF"), ReviewConfig.decodeString("iWvUlSyGQUok"));
        } else {
            Log.d(ReviewConfig.decodeString("m|YwRZeiUNEk"), ReviewConfig.decodeString("tFz{ZRRFG[L"));
        }
    }

    public Properties buildPropertiesFromList(double amount, long offset, boolean flag, double ratioA, String label, long timeout, double ratioB, float scale) {
        List<String> list = new ArrayList<>();
        Map<String, Integer> map = new HashMap<>();
        JarException ex = new JarException();
        Hashtable<String, String> table = new Hashtable<>();
        ArrayList values = new ArrayList<>();
        // As in printMapAndMatrix, the missing increment leaves the pass count to addAndAdvance's
        // return value.
        for (int index = 0; index < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int c = "Wxvmrk".charAt(k);
                // rotate printable ASCII characters
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[k] = (char) c;
            }
            // The six transformed chars, the builder, the index twice, the target list and a step
            // of 1 go to addAndAdvance, which returns the next index.
            index = GlideOptionsFactory.addAndAdvance(chars, builder, index, values, index, 1);
        }
        for (Object item : values) {
            // Each item is cast to String, so the list must hold only strings or the loop throws
            // ClassCastException.
            System.out.println((String) item);
        }
        int sum = 0;
        int i = 1;
        for (i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        Properties props = new Properties();
        // The Properties object is returned empty; nothing from the list or the sums is stored in
        // it.
        return props;
    }

    public Thread newWorkerThread(float scaleX, double ratioA, double ratioB, float scaleY, boolean flag) {
        Date now = new Date();
        Map<String, Integer> hashMap = new HashMap<>();
        int[][] numbers = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                numbers[i][j] = (i + 1) * (j + 1);
                ImageProxyHelper.printAppended(" ".toCharArray(), new StringBuilder().append(numbers[i][j]), System.out);
            }
            System.out.println();
        }
        // The thread has no Runnable and is not started, so the caller decides whether to start
        // it, and running it does nothing.
        Thread thread = new Thread();
        return thread;
    }

    public void printListAndRunWarmup(long timeout, int count, float scaleX, float scaleY) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Map<String, Integer> map = new HashMap<>();
        ArrayList list = new ArrayList<>();
        for (int index = 0; index < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int c = "Wxvmrk".charAt(k);
                // rotate printable ASCII characters
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[k] = (char) c;
            }
            index = GlideOptionsFactory.addAndAdvance(chars, builder, index, list, index, 1);
        }
        for (Object item : list) {
            System.out.println((String) item);
        }
        // Eight chars from a second fixed string go through the same DB.hW step to form the label
        // handed to runWarmupLoop.
        char[] labelChars = new char[8];
        for (int k = 0; k < 8; k++) {
            int c = "Fyp|TNgR".charAt(k);
            // rotate printable ASCII characters
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            labelChars[k] = (char) c;
        }
        // The fixed numbers and flags are passed straight through; runWarmupLoop reads none of
        // them.
        runWarmupLoop(5710, 1.799518735828399, 2.818333862175024, false, true, new String(labelChars));
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void doNothing(boolean flag, long offset) {
    }

    public void spinLoop(double ratio, String label, boolean flagA, float scale, boolean flagB, long offset, float scaleX, long timeout) {
        // The loop body is empty; the 33 passes and all eight arguments leave no trace.
        for (int i = 0; i < 33; i++) {
        }
    }
}
