/*
 * Collects unrelated report helpers that write Logcat lines, print short arithmetic results to
 * standard output, and rebuild short literal strings into char arrays by remapping each printable
 * ASCII code. The class holds no fields and none of its methods calls another, so no method
 * depends on another's state or call order. Several methods build collections, dates or formatters
 * that are simply dropped when the method returns.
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
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.GlideOptionsFactory;
import unnamed.LogHelper;
import unnamed.StringHelper;

public class DebugReport {
    public void logCharsAndSum(String label) {
        Manifest manifest = new Manifest();
ArrayList list = new ArrayList();
ArrayList list2 = new ArrayList();
Date date = new Date();
Date date2 = new Date();
        try {
            char[] chars = new char[2];
            // Each code from 33 to 127 is passed to DB.hW with 33, 4 and 94. A negative result is
            // raised by 94, then 33 is added back. Any other character is copied unchanged.
            for (int k = 0; k < 2; k++) {
                int ch = "Fr".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            // The string from the rebuilt chars only feeds an Exception that is never thrown. The
            // catch only wraps a failure raised inside the block.
            new Exception(new String(chars));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
// Running totals go 1, 3, 6, and the loop breaks at the first total of at least 5, so 6 is
// printed.
int total =0;
        for (int i = 1; i <= 10; i++) {
            total+=i;
            if(total >=5){
                break;
            }
        }
        System.out.println(total);
        try {
            // Same remapping as the first block, applied to a nine-character literal.
            char[] chars = new char[9];
            for (int k = 0; k < 9; k++) {
                int ch = "OtgY[cL[I".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            new Exception(new String(chars));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void logSetup(int num, String name, float delta, int count, String unit, boolean success, boolean retry) {
        HashMap<String, String> map = new HashMap<>();
        JarException thr = new JarException();
        Log.d(ReviewConfig.decode("kpVlKGo|"), ReviewConfig.decode("VJ}qttjUf}qROs"));
    }
    public Object createPlaceholder(boolean ready, long total, float density, boolean enabled, float scale, long timeSpeed) {
        JarException thr = new JarException();
        JarException thr2 = new JarException();
        return new Object();
    }
    /**
     * Runs three steps in order: an exception block, a clock comparison against now, and a second
     * exception block. Each exception is only constructed, so an error escapes, wrapped in a
     * RuntimeException, only if decode or a constructor throws.
     */
    public void logTimeAndFail(int first, int second, int third) {
        try {
            new Exception(ReviewConfig.decode("XrSvUZyhljHR"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        long now = System.currentTimeMillis();
        // This branch needs the clock to move backwards between reads. Each condition reads the
        // clock afresh, so a tick can skip the equality branch.
        if(System.currentTimeMillis()<now){
            Log.d(ReviewConfig.decode("L[\\IUI}zYmh"), ReviewConfig.decode("XU"));
        }else if(System.currentTimeMillis()==now){
            Log.d(ReviewConfig.decode("][P~SOPTjxtiRq"), ReviewConfig.decode("yFjMcMEcg"));
        }else{
            Log.d(ReviewConfig.decode("IHgq[|Jp}"), ReviewConfig.decode("hSqy}jvFMxwO"));
        }
        try {
            new Exception(ReviewConfig.decode("UZsip"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void allocateMapsStub(boolean done, String note) {
HashMap<String, String> map = new HashMap<>();
HashMap<String, String> map2 = new HashMap<>();
HashMap<String, String> map3 = new HashMap<>();
HashMap<String, String> map4 = new HashMap<>();
HashMap<String, String> map5 = new HashMap<>();
HashMap<String, String> map6 = new HashMap<>();
HashMap<String, String> map7 = new HashMap<>();
HashMap<String, String> map8 = new HashMap<>();
HashMap<String, String> map9 = new HashMap<>();
    }
    public void createFormatter(float bytes, double retry, int fps, double duration, String text, String msg, double level, int timeSpeed) {
        DecimalFormat decimalFormat = new DecimalFormat();
    }
    public void dumpMapEntries(double seed, long start, long end, int index, float ratio, boolean active, int frames, long frameGuaranteedUs, float bytes) {
        Manifest manifest = new Manifest();
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        HashMap<String, String> map = new HashMap<>();
        // The tag is the return value of LogHelper.logDebugAndReturn, so that call completes
        // before Log.d writes the line.
        Log.d(LogHelper.logDebugAndReturn("MqEHzg|", ReviewConfig.decode("q|MjMgxG[S[gmVW"), "EWiYqyfPxqfpZ}"), ReviewConfig.decode("\\gUMG]OVfRg"));
HashMap obj = new HashMap<>();
        StringBuilder builder;
        char[] chars;
        // The next i is whatever GlideOptionsFactory.putAndSum returns from i, obj, the result of
        // CharLoopHelper.appendChars and 1, so that return decides how many passes run. chars and
        // builder are assigned in the body before the update uses them, which satisfies Java's
        // definite-assignment rule.
        for (int i = 0; i < 10; i = GlideOptionsFactory.putAndSum(i, obj, CharLoopHelper.appendChars(chars,
builder, i),i,1)) {
            builder = new StringBuilder();
            chars = new char[3];
            for (int k = 0; k < 3; k++) {
                int ch = "Oi}".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    // Subtracts 37 and reduces modulo 94. Java's % keeps the dividend's sign, so
                    // codes 33 to 36 give -4 to -1 and are lifted by 94. After 33 is added, every
                    // result lies from 33 to 126.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
        }
        // Prints each entry of obj, as key=value, in HashMap order, which is unspecified. obj only
        // receives data through the loop's update calls.
        Iterator it = obj.entrySet().iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }
    }
    /**
     * Stops at the first running total of at least 5: 1, 3, 6, so 6 is printed.
     */
    public void sumUntilLimit(int count, boolean flag, long bytes, double retry, float bottom, float y) {
        DecimalFormat decimalFormat = new DecimalFormat();
        int total =0;
        for (int i = 1; i <= 10; i++) {
            total+=i;
            if(total >=5){
                break;
            }
        }
        System.out.println(total);
    }
    /**
     * Returns a new empty string; the list and formatters built first are discarded.
     */
    public String emptyString(long value) {
        ArrayList list = new ArrayList();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat();
        return new String();
    }
    public void logFormatted(double scale, float bitsPerPixel, int frameCount) {
        Manifest manifest = new Manifest();
        DecimalFormat decimalFormat = new DecimalFormat();
        Log.d(LogHelper.logDebugAndReturn("sO}nW[ctzTNnHrH", ReviewConfig.decode("OoJ"), "OUhNH]{]ySXJ"), ReviewConfig.decode("nE"));
    }
    /**
     * Prints the 3-by-4 product table row by row, each value through StringHelper.printToStream,
     * and then the running sum that stops at 6.
     */
    public void printMatrixAndSum() {
        HashMap<String, String> map = new HashMap<>();
        ArrayList<Object> list = new ArrayList<>();
        final int rows = 3;
        final int cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringHelper.printToStream(new char[]{' '}, new StringBuilder().append(matrix[i][j]), System.out);
            }
            System.out.println();
        }
        int total =0;
        for (int i = 1; i <= 10; i++) {
            total+=i;
            if(total>=5){
                break;
            }
        }
        System.out.println(total);
    }
    public void spinLoop(long ms, String text) {
        for (int i = 0; i < 34; i++) {
        }
    }
    public void createFormatterFlags(boolean ready, boolean visible, boolean flag) {
        DecimalFormat decimalFormat = new DecimalFormat();
    }
    public void logMapSetup(int retry, int limit, double level) {
        HashMap<String, String> map = new HashMap<>();
        Date date = new Date();
        Log.d(ReviewConfig.decode("]mq]HsigwIF"), ReviewConfig.decode("KoHcL^K~"));
    }
    public void prepareMapAndManifest(double density, String tag, double level, boolean ready, String name, int bytes, float progress, double total, int unit) {
        HashMap<String, String> map = new HashMap<>();
        Manifest manifest = new Manifest();
    }
    /**
     * Creates a manifest and two dates that are dropped on return.
     */
    public void prepareDates(boolean enabled) {
        Manifest manifest = new Manifest();
Date date2 = new Date();
Date date3 = new Date();
    }
    public void idleFloat(float value) {
    }
}
