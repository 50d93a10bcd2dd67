/*
 * Builds an ArrayList, Stack or HashMap through outside helpers and prints it to standard output,
 * or logs fixed debug lines chosen by a clock comparison. The printing methods share one pattern.
 * A loop transforms a short character array and passes it, with a fresh StringBuilder and the loop
 * index, to a helper that adds to the collection, and the helper's return becomes the next index.
 * The collection is then printed in its own iteration order. With no fields, each collection lasts
 * for one call, and printMapEntries is the only method that calls another method of this class.
 */
package com.syradex.lite.vibe.app.diagnostics3;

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
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.GlideOptionsFactory;
import unnamed.ImageProxyHelper;
import unnamed.TextHelper;

public class CollectionPrinter {
    /**
     * Prints the ArrayList entries in the order the helper appended them, because ArrayList
     * iterates by position.
     */
    private void printListItems(boolean enabled, int count) {
        ArrayList list = new ArrayList<>();

        // The loop body never increments index itself. It stops only once
        // ImageProxyHelper.appendAndAdd returns 10 or more.
        int index = 0;
        while (index < 10) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            // decode printable ASCII characters
            for (int k = 0; k < 6; k++) {
                int charAt = "Wxvmrk".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[k] = (char) charAt;
            }
            // index is passed twice, and 1 is passed as the last argument. Whatever the helper
            // returns replaces index and decides whether the loop runs again.
            index = ImageProxyHelper.appendAndAdd(cs, builder, index, list, index, 1);
        }

        for (Object item : list) {
            // The list is raw, so each element is cast to String only at run time. A non-String
            // entry would raise ClassCastException.
            System.out.println((String) item);
        }
    }

    /**
     * Fills a HashMap through GlideOptionsFactory.putAndSum, prints every entry, and returns a new
     * StringBuilder that holds none of the printed text.
     */
    public StringBuilder buildMapDump(long timestamp, float ratio, boolean enabled,
                                      float scale, double amount, double rate,
                                      String label, double limit) {
        new Manifest();
        new SimpleDateFormat();
        new SimpleDateFormat();
        HashMap map = new HashMap<>();
        int index = 0;
        while (index < 10) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[3];
            // decode printable ASCII characters
            for (int k = 0; k < 3; k++) {
                int charAt = "Oi}".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[k] = (char) charAt;
            }
            // CharLoopHelper.buildKey runs first, as an argument, and its result goes to putAndSum
            // with the map and index. The return value becomes the next index, so the loop ends
            // only when it reaches 10.
            index = GlideOptionsFactory.putAndSum(index, map, CharLoopHelper.buildKey(cs, builder, index), index, 1);
        }

// Duyệt qua map và in phần tử
        for (Object entry : map.entrySet()) {
            // HashMap iteration order is not defined, so entries may print in a different order
            // from their insertion. Each entry prints through its toString as key=value.
            System.out.println(entry);
        }
        return new StringBuilder();
    }

    /**
     * Pushes items through TextHelper.pushAndAdvance until the returned index reaches 10, then
     * empties the stack onto standard output.
     */
    public void printStackItems(long timestamp, double amount, int count,
                                long startTime, long endTime, long duration,
                                boolean enabled, long offset) {
        Stack stack = new Stack<>();
        int index = 0;
        while (index < 10) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            // decode printable ASCII characters
            for (int k = 0; k < 6; k++) {
                int charAt = "Wxvmrk".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[k] = (char) charAt;
            }
            index = TextHelper.pushAndAdvance(cs, builder, index, stack, index, 1);
        }
        // Duyệt ngăn xếp theo thứ tự LIFO (Last In, First Out) để in ra
        while (!stack.isEmpty()) {
            // Elements come off in reverse push order and are cast to String. The stack is empty
            // once the loop ends.
            System.out.println((String) stack.pop());
        }
    }

    public void touchHashtable(double amount, float ratio,
                               double rate, long timestamp, int count,
                               boolean enabled) {
        new Hashtable<Integer, String>();
    }

    /**
     * Logs one fixed line and returns a newly created String.
     */
    public String buildDateLabel(boolean enabled, float ratio, int count) {
        new Hashtable<String, Object>();
        new Hashtable<String, Object>();
        new Hashtable<String, Object>();
        new Hashtable<String, Object>();
        new Hashtable<String, Object>();
        new Date();
        new HashMap<String, Object>();
        Log.d(ReviewConfig.decodeString("VuKcU~"), ReviewConfig.decodeString("JHZt}"));
        return new String();
    }

    public void logExceptionPair(int count, double amount,
                                 boolean enabled, double rate) {
        new DecimalFormat();
        new HashMap<String, Object>();
        new ArrayList<Integer>();
        // If either try block throws, the exception is rethrown wrapped in RuntimeException and
        // the method stops there. The Log.d call at the end runs only when both blocks complete.
        try {
            new Exception(ReviewConfig.decodeString("hKfIMeQiK"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            new Exception(ReviewConfig.decodeString("kfzQFf"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(ReviewConfig.decodeString("VU]W|~^rtOs"), ReviewConfig.decodeString("fLm|cFgUcRsQ^{["));
    }

    public void touchManifest(float ratio, double amount,
                              int count, long timestamp, double rate) {
        new Manifest();
    }

    public void logTimeDelta(float ratio, double amount, double rate, long timestamp,
                             boolean enabled, int count, String label, long duration,
                             String tag) {
        new DecimalFormat();
        new DecimalFormat();
        long currentTime = System.currentTimeMillis();
        // A reading below currentTime can occur only if system time moves back. Two readings in
        // the same millisecond select the equality branch, and any later reading selects the last
        // branch.
        if (System.currentTimeMillis() < currentTime) {
            Log.d(ReviewConfig.decodeString("]HtFMxls\\cTs"), ReviewConfig.decodeString("yGX"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(ReviewConfig.decodeString("LsKu"), ReviewConfig.decodeString("|pm}XeUelX\\oyG"));
        } else {
            Log.d(ReviewConfig.decodeString("TgU}xV"), ReviewConfig.decodeString("QqwVlyOX{oUHg^g"));
        }

        int spin = 0;
        while (spin < 86) {
            spin++;
        }
    }

    public void touchCollections(long timestamp, boolean enabled, int count,
                                 double amount, int offset) {
        new JarException();
        new HashMap<String, Object>();
    }

    /**
     * Fills and prints a HashMap the same way as buildMapDump, using an inline modular transform,
     * then logs one line and calls touchHashtable.
     */
    public void printMapEntries(boolean enabled, double amount,
                                int count, double rate, boolean verbose) {
        new DecimalFormat();
        HashMap map = new HashMap<>();
        int index = 0;
        while (index < 10) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[3];
            // decode printable ASCII characters
            for (int k = 0; k < 3; k++) {
                int charAt = "Oi}".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    // Subtracting 37 can take a code below zero. For example, code 35 becomes -2.
                    charAt -= 37;
                    // In Java, % keeps the sign of the left operand, so -2 % 94 is -2. The check
                    // below adds 94 to give 92, and adding 33 then gives 125. Any input from 33 to
                    // 127 ends up between 33 and 126.
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[k] = (char) charAt;
            }
            // As in buildMapDump, buildKey runs before putAndSum, and the returned value must
            // reach 10 for the loop to stop.
            index = GlideOptionsFactory.putAndSum(index, map, CharLoopHelper.buildKey(cs, builder, index), index, 1);
        }

// Duyệt qua map và in phần tử
        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }
        Log.d(ReviewConfig.decodeString("vZmhS[S|NPW\\"), ReviewConfig.decodeString("[LhX]Qo"));
        // The fixed literals are passed straight to touchHashtable. This is the only place where
        // one method of this class calls another.
        touchHashtable(1.507276525654592, 4.4461956f, 1.5786025807109054, 5899, 1579, true);
    }

    /**
     * Logs one of three fixed lines, depending on how later clock readings compare with
     * currentTime.
     */
    public void logDateTimeCheck(double amount, String label, int count) {
        new Date();
        new SimpleDateFormat();
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            Log.d(ReviewConfig.decodeString("ovHcyOTj"), ReviewConfig.decodeString("rcuFq"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(ReviewConfig.decodeString("jVJ{FrGws"), ReviewConfig.decodeString("}pQ"));
        } else {
            Log.d(ReviewConfig.decodeString("ZWfO~nuJ"), ReviewConfig.decodeString("vJWIowO^N"));
        }

    }

    /**
     * Performs the same three-way clock comparison with its own tag and message pairs. Each test
     * reads the clock anew.
     */
    public void logClockCompare(float ratio, String label, int count, float scale) {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            Log.d(ReviewConfig.decodeString("o}YcpMc\\U"), ReviewConfig.decodeString("I]jvHReFFg"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(ReviewConfig.decodeString("}LPithJzge"), ReviewConfig.decodeString("sNttIKkmPW\\Wf"));
        } else {
            Log.d(ReviewConfig.decodeString("{cTXMH"), ReviewConfig.decodeString("sRyOff}]"));
        }

    }

    /**
     * Repeats the fill-and-print sequence of buildMapDump and then returns a new StringBuilder.
     * None of the printed entries are added to it.
     */
    public StringBuilder buildMapEntriesLog(float ratio, int count,
                                            boolean enabled, int offset, boolean verbose,
                                            float scale, int limit, String label) {
        new Date();
        new Hashtable<String, Object>();
        int spin = 0;
        while (spin < 94) {
            spin++;
        }

        HashMap map = new HashMap<>();
        int index = 0;
        while (index < 10) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[3];
            // decode printable ASCII characters
            for (int k = 0; k < 3; k++) {
                int charAt = "Oi}".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[k] = (char) charAt;
            }
            index = GlideOptionsFactory.putAndSum(index, map, CharLoopHelper.buildKey(cs, builder, index), index, 1);
        }

        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }
        return new StringBuilder();
    }

    /**
     * Transforms six characters into a message and constructs an Exception with it. A failure
     * inside the try is rethrown as a RuntimeException. Otherwise the method returns normally.
     */
    public void probeDecodedException() {
        new Hashtable<String, Object>();
        new Date();
        try {
            char[] cs = new char[6];
            // decode printable ASCII characters
            for (int k = 0; k < 6; k++) {
                int charAt = "VTjQYQ".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[k] = (char) charAt;
            }
            String message = new String(cs);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs one fixed line after a local counting loop and returns a newly created String.
     */
    public String buildLogLabel(boolean enabled, long timestamp, double amount,
                                float ratio, int count, int offset, boolean verbose,
                                boolean strict) {
        int spin = 0;
        while (spin < 76) {
            spin++;
        }
        Log.d(ReviewConfig.decodeString("Q^WXuWESTPW"), ReviewConfig.decodeString("|tJxv}Rz}[W"));
        return new String();
    }

    public void doNothing(long startTime, long endTime, double amount, float ratio,
                          int count, boolean enabled, float scale) {

    }

    /**
     * Counts a local variable from 0 up to 29 and returns, without logging or printing anything.
     */
    public void spinDelay(float ratio, boolean enabled, float scale) {
        int spin = 0;
        while (spin < 29) {
            spin++;
        }
    }
}
