/*
 * Prints a multiplication table, strings and map entries built from rotated character literals,
 * and running sums of odd numbers, and writes Android debug log entries whose tags and messages
 * come from StringDecoder.decodeString. Two forwarding methods call receiveWord and receiveLabels
 * with fixed arguments; both receivers have empty bodies, so only the callers' own printing and
 * decoding take effect. No fields are shared between methods. Each string-building loop advances
 * its counter only through the value a helper returns.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import app.strings.StringDecoder;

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
import unnamed.StringHelper;
import unnamed.TextHelper;

public class DiagnosticsPrinter {

    /**
     * Reads neither parameter; prints the 3-by-4 table of products with a space after each cell
     * and a newline after each row, then writes one debug entry.
     */
    private void logMultiplyTable(int value, float factor) {
        int[][] table = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                table[i][j] = (i + 1) * (j + 1);
                StringBuilder builder = new StringBuilder().append(table[i][j]);
                char[] separator = new char[1];
                int code = " ".charAt(0);
                // rotate printable ASCII characters within the 94-character range
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                StringHelper.printToStream(separator, builder, System.out);
            }
            System.out.println();
        }
        Log.d(StringDecoder.decodeString("l]LQ"), StringDecoder.decodeString("NfsW"));
    }

    private void runStackTask(long first, long second) {
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                if (code <= 127 && code >= 33) {
                    // The code, 33, 4 and 94 go to DB.hW; a negative result is lifted by 94 before
                    // the offset of 33 is added back.
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
            // The loop has no increment, so it ends only when the value returned by
            // appendPushAndSum reaches 10.
            i = TextHelper.appendPushAndSum(chars, builder, i, stack, i, 1);
        }
        // Prints from the top of the stack down until it is empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        try {
            // Builds a three-character message by the same rotation and passes it to an Exception
            // constructor; the catch wraps any exception raised inside in a RuntimeException.
            char[] message = new char[3];
            for (int k = 0; k < 3; k++) {
                int code = "m|f".charAt(k);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                message[k] = (char) code;
            }
            String text = new String(message);
            new Exception(text);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printMapHelper(boolean flag, int count, long start, long end) {
        new DecimalFormat();
        new DecimalFormat();
        // Raw HashMap, so keys and values are plain Objects.
        HashMap map = new HashMap<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[3];
            for (int j = 0; j < 3; j++) {
                int code = "Oi}".charAt(j);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
            // The result of appendCharMix is passed in as the entry argument of putAndAdvance,
            // whose return value becomes the next i.
            i = GlideOptionsFactory.putAndAdvance(i, map, CharLoopHelper.appendCharMix(chars, builder, i), i, 1);
        }
        // HashMap iteration follows hash order, not insertion order, so entries may print in any
        // order.
        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }
    }

    public void allocateFormatters(float ratio, long first, int count, long second, int limit) {
        new Date();
        new DecimalFormat();
        new Hashtable<>();
        new JarException();
    }

    public void allocateDateFormats(double value, String text) {
        new SimpleDateFormat();
        new JarException();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        for (int i = 0; i < 6; i++) {}
    }

    public void allocateMapsAndLog(float ratio, boolean flag, long first, long second, long third, double value, long fourth, String text) {
        new SimpleDateFormat();
        new HashMap<>();
        new Hashtable<>();
        Log.d(StringDecoder.decodeString("}J\\kvHkgPo"), StringDecoder.decodeString("SHk~G^"));
    }

    public void forwardAndPrintWords(long time, float x, float y, float z, String text) {
        char[] chars = new char[5];
        // Rotates all five characters of the literal with the same DB.hW step used elsewhere.
        for (int i = 0; i < 5; i++) {
            int code = "NHjWQ".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        // The rotated characters become the word argument; receiveWord has an empty body, so
        // nothing here depends on the other fixed values.
        receiveWord(true, new String(chars), 1316L, false, 5.7292547F, -1.316818507115214, true, 3368L, -3.117315470801829);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] wordChars = new char[6];
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                wordChars[j] = (char) code;
            }
            // Fills the list through appendAndAdd; the returned counter ends the loop once it
            // reaches 10.
            i = ImageProxyHelper.appendAndAdd(wordChars, builder, i, list, i, 1);
        }
        for (String word : list) {
            System.out.println(word);
        }
        for (int i = 0; i < 6; i++) {}
    }

    public void logMemoScan(double value, float x, float y, long time) {
        new HashMap<>();
        new Date();
    }

    public void logClockDiff(int count, long time, float x, float y) {
        new SimpleDateFormat();
        // The baseline is read once and each condition makes its own read: the first branch needs
        // the clock to move backwards, the second the same millisecond, and the third any later
        // time.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("RRcOEro}XHSisQ"), StringDecoder.decodeString("mLXl[hr"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("\\pZQcVP"), StringDecoder.decodeString("Pc\\uVt]S"));
        } else {
            Log.d(StringDecoder.decodeString("oz\\PrLT{J"), StringDecoder.decodeString("ks["));
        }
    }

    public void forwardLabels(String first, boolean flag, float x, String second, float y, int count, long time) {
        new DecimalFormat();
        // Both labels are decoded before the call; receiveLabels ignores all nine arguments.
        receiveLabels(StringDecoder.decodeString("ezwfz}eR"), -2.7543051253683632, 5594L, StringDecoder.decodeString("msf["), 6.938214F, true, true, 7822, 5759L);
    }

    public void allocateManifestAndLog(String first, boolean flag, String second, int count, long time, String third, boolean flag2, String fourth, boolean flag3) {
        new Manifest();
        new ArrayList<>();
        new JarException();
        new Hashtable<>();
        Log.d(StringDecoder.decodeString("NLvEjp"), StringDecoder.decodeString("TULgRKHT|"));
    }

    public void recurseAndLog(long first, float ratio, long second, long third) {
        new Manifest();
        new ArrayList<>();
        new ArrayList<>();
        recurseAndLog(262L, -0.9932508F, 3776L, 1003L);
        Log.d(StringDecoder.decodeString("UuWVJX"), StringDecoder.decodeString("|RJrwqUUs"));
    }

    public void sumOddStep(double a, double b) {
        // Same three-way clock comparison, followed by the odd-number sum.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            Log.d(StringDecoder.decodeString("yz{"), StringDecoder.decodeString("~OuIWmmoIcv"));
        } else if (System.currentTimeMillis() == t) {
            Log.d(StringDecoder.decodeString("TEwwWcTlU|"), StringDecoder.decodeString("whPVX\\"));
        } else {
            Log.d(StringDecoder.decodeString("xP"), StringDecoder.decodeString("zj"));
        }
        // Prints the running totals 1, 4, 9, 16, 25 of the odd numbers 1 to 9; the parameters a
        // and b are never read.
        int sum = 0; for (int i = 1; i <= 10; i++) { if (i % 2 != 0) { sum += i; System.out.println(sum); } }
    }

    /**
     * Has no body and returns at once.
     */
    public void emptyHook() {}

    /**
     * Takes nine arguments and returns without reading any of them.
     */
    public void emptyCallback(float ratio, String text, long first, double x, double y, long second, long third, double z, boolean flag) {}

    /**
     * Target of forwardLabels; its body is empty, so the forwarded values are dropped.
     */
    public void receiveLabels(String first, double value, long time, String second, float ratio, boolean flag, boolean flag2, int count, long duration) {}

    /**
     * Target of forwardAndPrintWords; its body is empty, so the rotated word and the fixed values
     * go unused.
     */
    public void receiveWord(boolean flag, String word, long time, boolean flag2, float ratio, double x, boolean flag3, long duration, double y) {}
}
