/*
 * Writes debug lines to Android's Log, using tags and messages that ReviewConfig.decodeString
 * produces at run time. It also prints to standard output the entries that helper loops collect in
 * a Stack or map through TextHelper, GlideOptionsFactory and CharLoopHelper. Several methods
 * rebuild a short literal character by character into a char array before passing it to those
 * helpers. The timed methods read the system clock again in each branch test and log one of three
 * lines. The class has no fields, so methods share no state and can be called in any order.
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
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.GlideOptionsFactory;
import unnamed.TextHelper;

public class DebugLogger {

    private void initBuffers(double ratio, String label, int count, double offset, float scale, boolean enabled, boolean verbose) {
        List<String> obsolete = new ArrayList<>();
        Map<String, Integer> metrics = new Hashtable<>();
        Map<String, Object> stats = new HashMap<>();
        Map<String, Object> sessionInfo = new HashMap<>();
    }

    /**
     * Forwards to onIdle, whose body is empty; scale and force do not change what the call does.
     */
    public void  refresh(float scale, boolean force) {
        Map<String, Object> deviceInfo = new HashMap<>();
        onIdle();
    }

    /**
     * The message parameter is not read; the text comes from the literal below.
     */
    public void prepareException(String message) {
        try {
            char[] decoded = new char[12];
            // decode the obfuscated text character by character (printable ASCII only)
            for (int i = 0; i < 12; i++) {
                int ch = "q\\upv]ZV{TOS".charAt(i);
                // Only code points 33 through 127 are remapped; anything else, such as a space, is
                // copied into the array unchanged.
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                decoded[i] = (char) ch;
            }
            String text = new String(decoded);
            // The Exception is only constructed and never thrown here, so the catch block sees
            // only exceptions from the decoding steps and rethrows them wrapped in a
            // RuntimeException.
            new Exception(text);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Object on every call, whatever key is passed.
     */
    public Object newDummyObject(String key) {
        DecimalFormat fmt = new DecimalFormat();
        SimpleDateFormat sdf = new SimpleDateFormat();
        return new Object();
    }

    public void logDebugEvent(long timestamp, boolean enabled, double value, int count) {
        // Tag and message are decoded again on every call; none of the parameters affects the
        // output.
        Log.d(ReviewConfig.decodeString("hKtj]F{~G~xZWr^"), ReviewConfig.decodeString("qeHzrcT{Ivy"));
    }

    public void createFormatters(long start, int count, long end, double value) {
        Map<String, DecimalFormat> formatters = new HashMap<>();
        DecimalFormat localFmt = new DecimalFormat();
    }

    public void logTimedOperation(
            long timestamp,
            String label,
            double value,
            String source,
            String target,
            long duration,
            boolean enabled,
            String tag
    ) {
        DecimalFormat numFmt = new DecimalFormat();
        SimpleDateFormat dateFmt = new SimpleDateFormat();
        Map<String, Integer> table = new Hashtable<>();
        // Each condition below calls currentTimeMillis again, so the else-if compares a newer
        // reading than the first test did.
        long t1 = System.currentTimeMillis();
        // This branch runs only if the clock moved backwards after t1 was taken; the next one runs
        // when the reading is still in the same millisecond.
        if (System.currentTimeMillis() < t1) {
            Log.d(ReviewConfig.decodeString("mO"), ReviewConfig.decodeString("FTUvvX"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(ReviewConfig.decodeString("My~kmWeq"), ReviewConfig.decodeString("FOMcSHtpRpg"));
        } else {
            Log.d(ReviewConfig.decodeString("TwIsWJJPW"), ReviewConfig.decodeString("Lj^wVv\\PFQj"));
        }
        Stack<String> stack2 = new Stack<>();
        // This loop has no increment of its own. It ends only once the value returned by
        // appendPushAndSum reaches 10.
        for (int i = 0; i < 10; ) {
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[6];
            // decode the obfuscated text character by character (printable ASCII only)
            for (int j = 0; j < 6; j++) {
                int ch = "Wxvmrk".charAt(j);
                if (ch <= 127 && ch >= 33) {
                    // The value is shifted down by 37 and wrapped into 94 slots. For ch 33: 33 -
                    // 37 = -4, and Java's % keeps the sign, so -4 % 94 = -4, which becomes 90
                    // after adding 94 and 123 after adding 33. For ch 127: 90 % 94 = 90, which
                    // also gives 123.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[j] = (char) ch;
            }
            i = TextHelper.appendPushAndSum(chars, sb, i, stack2, i, 1);
        }
        // Popping prints the entries in reverse of the order in which appendPushAndSum pushed
        // them.
        while (!stack2.isEmpty()) {
            System.out.println(stack2.pop());
        }
        // Logged after the stack is drained, whichever timing branch ran.
        Log.d(ReviewConfig.decodeString("GU{{wElj~np\\fm}"), ReviewConfig.decodeString("Mh}SXXYI}jOJ"));
    }

    public void logTimeCheck(String label, boolean enabled, long timestamp, double value, float scale) {
        Date now = new Date();
        try {
            // The try block only builds an Exception without throwing it, so the catch can fire
            // only if decodeString itself throws.
            new Exception(ReviewConfig.decodeString("o]ceuTeH[kOIJ"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        long t1 = System.currentTimeMillis();
        // Same three-way clock comparison as in logTimedOperation; the later tests read the clock
        // again.
        if (System.currentTimeMillis() < t1) {
            Log.d(ReviewConfig.decodeString("ZcY\\tWPxl"), ReviewConfig.decodeString("StfNH"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(ReviewConfig.decodeString("i[xVGW"), ReviewConfig.decodeString("QK}hSPw^"));
        } else {
            Log.d(ReviewConfig.decodeString("QiI|w"), ReviewConfig.decodeString("mvflnT~SjvmPylf"));
        }
    }

    public void touchDates(double value, long timestamp) {
        Date firstSeen = new Date();
        Date lastSeen = new Date();
    }

    /**
     * Prints whatever the loop pushed, then returns a new Object; the parameters are not
     * consulted.
     */
    public Object computeDummy(int count, boolean enabled, double value, boolean verbose) {
        Map<String, Object> temp = new HashMap<>();
        Stack<String> stack = new Stack<>();
        // i advances only through the return value of appendPushAndSum, so the loop ends once that
        // value reaches 10.
        for (int i = 0; i < 10; ) {
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[6];
            // decode the obfuscated text character by character (printable ASCII only)
            for (int j = 0; j < 6; j++) {
                int ch = "Wxvmrk".charAt(j);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[j] = (char) ch;
            }
            i = TextHelper.appendPushAndSum(chars, sb, i, stack, i, 1);
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        return new Object();
    }

    public void createFormatCaches(float scale, int width, int height, String pattern, boolean enabled) {
        SimpleDateFormat dateFmt = new SimpleDateFormat();
        DecimalFormat numFmt = new DecimalFormat();
        Map<String, Object> cache = new Hashtable<>();
    }

    public void createManifestHelpers(int count, long timestamp, int limit, double ratio, double scale, int flags) {
        JarException je = new JarException();
        DecimalFormat fmt = new DecimalFormat();
        Manifest mf = new Manifest();
    }

    /**
     * Prints the filler entries and logs one line, then returns a new empty String instead of the
     * map.
     */
    public String dumpMap() {
        Map<String, Object> dump = new HashMap<>();
        Manifest mf = new Manifest();
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat();
        SimpleDateFormat otherSdf = new SimpleDateFormat();
        Map<String, Object> filler = new HashMap<>();
        for (int i = 0; i < 10; ) {
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[3];
            // decode the obfuscated text character by character (printable ASCII only)
            for (int j = 0; j < 3; j++) {
                int ch = "Oi}".charAt(j);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[j] = (char) ch;
            }
            // The string from CharLoopHelper.appendChars is passed to putAndAdvance, and its
            // return value becomes the next i, so the loop stops only when that value reaches 10
            // or more.
            i = GlideOptionsFactory.putAndAdvance(i, filler, CharLoopHelper.appendChars(chars, sb, i), i, 1);
        }
        // HashMap does not define an iteration order, so entries may print in a different order
        // from the one in which they were put.
        for (Map.Entry<String, Object> entry : filler.entrySet()) {
            System.out.println(entry);
        }
        Log.d(ReviewConfig.decodeString("vxwOZGYcV}"), ReviewConfig.decodeString("S{yOgooSjpmzW"));
        return new String();
    }

    public void prepareFormats(String pattern, float scale, String locale, int count) {
        DecimalFormat fmt = new DecimalFormat();
        SimpleDateFormat sdf = new SimpleDateFormat();
    }

    /**
     * Empty body; the call has no effect whatever arguments are given.
     */
    public void placeholderUpdate(String id, boolean enabled, String name, String value, long start, boolean force, boolean verbose, long end) {
    }

    /**
     * Empty body; none of the parameters is read.
     */
    public void placeholderApply(boolean enabled, float x, float y, boolean visible, int width, int height, double ratio, long timestamp, float scale) {
    }

    /**
     * Empty body, which makes refresh a no-op apart from its local allocation.
     */
    public void onIdle() {
    }
}
