/*
 * Prints small arithmetic results and decoded text to standard output, and writes decoded debug
 * lines to the Android log. The class holds no fields, so the methods share no state through the
 * instance. Several methods follow the same shape. A char array is filled from a string literal,
 * with each code from 33 to 127 remapped through DB.hW and lifted by 33. The chars are then handed
 * with a StringBuilder to a static helper whose return value becomes the loop counter. Other
 * methods compare consecutive clock readings to pick one of three log calls.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import strings.StringDecoder;

import FormatUtil.CharLoopHelper;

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
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringHelper;
import unnamed.ImageProxyHelper;
import unnamed.LogHelper;
import unnamed.MapHelper;
import unnamed.TextHelper;

public class DiagnosticReporter {
    /**
     * Builds nine DecimalFormat objects and one SimpleDateFormat with default patterns, then
     * returns a new plain Object. logStatus and logClockCheck call it and discard the result.
     */
    private Object initFormatters(long num) {
        final DecimalFormat decimalFormat = new DecimalFormat();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        final DecimalFormat decimalFormat2 = new DecimalFormat();
        final DecimalFormat decimalFormat3 = new DecimalFormat();
        final DecimalFormat decimalFormat4 = new DecimalFormat();
        final DecimalFormat decimalFormat5 = new DecimalFormat();
        final DecimalFormat decimalFormat6 = new DecimalFormat();
        final DecimalFormat decimalFormat7 = new DecimalFormat();
        final DecimalFormat decimalFormat8 = new DecimalFormat();
        final DecimalFormat decimalFormat9 = new DecimalFormat();
        return new Object();
    }

    /**
     * Adds each odd number from 1 to 10 into a running total and prints the total after every
     * addition, so the output lines are 1, 4, 9, 16 and 25.
     */
    public void printOddSums(final double n, final String s, final float n2, final float n3, final long n4, final int n5, final int n6) {
        new Date();
        new Manifest();
        int n7 = 0;
        int n8 = 1;
        while (n8 <= 10) {
            if (n8 % 2 != 0) {
                n7 += n8;
                System.out.println(n7);
            }
            ++n8;
        }
    }

    public void printSumsAndMatrix(final String s, final int n) {
        new Hashtable();
        int n2 = 0;
        // The total stops at the first value that reaches 5: 1, then 3, then 6, so 6 is printed
        // and the bound of 10 is never reached.
        for (int n3 = 1; n3 <= 10; ++n3) {
            n2 += n3;
            if (n2 >= 5) {
                break;
            }
        }
        System.out.println(n2);
        // Repeats the same computation with fresh variables, so 6 is printed a second time.
        int n4 = 0;
        for (int n5 = 1; n5 <= 10; ++n5) {
            n4 += n5;
            if (n4 >= 5) {
                break;
            }
        }
        System.out.println(n4);
        // Cell (i, j) holds (i+1)*(j+1), which gives the rows 1 2 3 4, 2 4 6 8 and 3 6 9 12.
        final int[][] array = new int[3][4];
        for (int i = 0; i < array.length; ++i) {
            for (int j = 0; j < array[i].length; ++j) {
                array[i][j] = (i + 1) * (j + 1);
                final PrintStream out = System.out;
                final StringBuilder builder = new StringBuilder().append(array[i][j]);
                final char[] cs = new char[1];
                // shift printable ASCII characters to decode the separator
                for (int k = 0; k < 1; ++k) {
                    // The literal is a single space, code 32, which is below 33, so the remap
                    // branch is skipped and cs holds a plain space.
                    int c = " ".charAt(k);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        // A negative result from DB.hW is raised by 94 once, and 33 is then added
                        // back so the code starts at the first printable position.
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[k] = (char) c;
                }
                // Passes the separator chars, the builder already holding the cell value, and
                // System.out to StringHelper.printAppended.
                StringHelper.printAppended(cs, builder, out);
            }
            // Closes each grid row after its four cells.
            System.out.println();
        }
    }

    /**
     * Fills an ArrayList through ImageProxyHelper.appendAndAdd on the same decoded six-char text
     * each pass, then prints the list in insertion order.
     */
    public void printDecodedList(final boolean b, final String s, final float n) {
        new Manifest();
        new HashMap();
        new SimpleDateFormat();
        for (int i = 0; i < 7; ++i) {
        }
        final ArrayList list = new ArrayList();
        // j moves only through appendAndAdd's return value, so the loop ends only once that value
        // reaches 10.
        for (int j = 0; j < 10; ) {
            final StringBuilder builder = new StringBuilder();
            // The chars and the builder are rebuilt on every pass, so the helper receives the same
            // decoded text and a new empty builder each time, with only j changing.
            final char[] cs = new char[6];
            for (int k = 0; k < 6; ++k) {
                int c = "Wxvmrk".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[k] = (char) c;
            }
            j = ImageProxyHelper.appendAndAdd(cs, builder, j, list, j, 1);
        }
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // The cast requires every list element to be a String; any other element would raise
            // ClassCastException here.
            System.out.println((String) iterator.next());
        }
    }

    /**
     * Writes one debug line. Its tag is the value returned by LogHelper.logDebugAndReturn for two
     * literals and a decoded string, and its message is decoded by StringDecoder.
     */
    public void logStatus(final float n, final int n2, final boolean b, final double n3, final double n4, final boolean b2) {
        new DecimalFormat();
        initFormatters(4204L);
        Log.d(LogHelper.logDebugAndReturn("f\\T~JswSjlhKW", StringDecoder.decodeString("tZieK"), "\\o^szSZWT}r|~"), StringDecoder.decodeString("{KM}iHKRWoQs{e"));
    }

    /**
     * Decodes a 12-char literal inside a try block, then fills a HashMap through
     * MapHelper.putEntry and prints every entry.
     */
    public void printMapEntries(final float n, final float n2, final boolean b, final long n3, final String s, final int n4) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        try {
            final char[] cs = new char[12];
            // Only codes from 33 to 127 are remapped; any other char is copied into cs unchanged.
            for (int i = 0; i < 12; i++) {
                int x = "FTlvT{O}|Egq".charAt(i);
                if (x <= 127 && x >= 33) {
                    int shifted = DB.hW(x, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    x = shifted + 33;
                }
                cs[i] = (char) x;
            }
            final String s2 = new String(cs);
            new Exception(s2);
        }
        catch (Exception ex) {
            // Any exception raised while decoding is wrapped in a RuntimeException, so the method
            // declares no checked exceptions.
            throw new RuntimeException(ex);
        }
        final HashMap map = new HashMap();
        // k advances only through putEntry's return value. Each key comes from
        // CharLoopHelper.buildKey, applied to the freshly decoded chars, the builder and the
        // current k.
        for (int k = 0; k < 10; ) {
            final StringBuilder builder = new StringBuilder();
            final char[] cs = new char[3];
            for (int i = 0; i < 3; ++i) {
                int c = "Oi}".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            k = MapHelper.putEntry(k, map, CharLoopHelper.buildKey(cs, builder, k), k, 1);
        }
        // HashMap guarantees no iteration order, so entries can print in any order. Each entry
        // prints through its toString in the form key=value.
        final Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }

    public void touchPlaceholders(final boolean b, final double n, final double n2, final float n3, final String s, final int n4, final long n5, final String s2, final boolean b2) {
        new DecimalFormat();
        new JarException();
        for (int i = 0; i < 11 * 4; ++i) {
        }
    }

    public void logClockCheck(final long n, final String s, final float n2, final double n3, final long n4) {
        try {
            // A failure while decoding the message is rethrown unchecked before any clock reading
            // is taken.
            new Exception(StringDecoder.decodeString("iEg^z"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        final long currentTimeMillis = System.currentTimeMillis();
        // The second reading is compared with the first. Less means the wall clock was set back
        // between the calls, equal means both readings fell in the same millisecond, and greater
        // means time moved on. The else-if takes a third reading, so the equality test does not
        // reuse the second one.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decodeString("q}mRfEW[itIl"), StringDecoder.decodeString("RcVrRxTcZQxZvk"));
        }
        else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decodeString("Fv"), StringDecoder.decodeString("}rYMcJSR~"));
        }
        else {
            Log.d(StringDecoder.decodeString("FhEGMUuoPcOGnIn"), StringDecoder.decodeString("FiIfcH|ZI"));
        }
        initFormatters(4592L);
    }

    /**
     * Prints 6, the first running total of 1, 2, 3 that reaches 5, then decodes a three-char
     * literal inside a try block.
     */
    public void printPartialSum(final float n, final long n2) {
        int n3 = 0;
        for (int n4 = 1; n4 <= 10; ++n4) {
            n3 += n4;
            if (n3 >= 5) {
                break;
            }
        }
        System.out.println(n3);
        try {
            final char[] cs = new char[3];
            for (int i = 0; i < 3; i++) {
                int ij = "Tf^".charAt(i);
                if (ij <= 127 && ij >= 33) {
                    int shifted = DB.hW(ij, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ij = shifted + 33;
                }
                cs[i] = (char) ij;
            }
            final String s = new String(cs);
            new Exception(s);
        }
        catch (Exception ex) {
            // Decoding failures surface as an unchecked RuntimeException.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Logs one decoded debug line and returns a new SimpleDateFormat with the default pattern and
     * locale. SimpleDateFormat is not thread-safe, so a caller sharing the result across threads
     * must synchronize access to it.
     */
    public SimpleDateFormat createDateFormat(final String s, final String s2, final double n, final float n2, final float n3) {
        new HashMap();
        Log.d(StringDecoder.decodeString("LRVKgnJYoT^H"), StringDecoder.decodeString("niVplrE"));
        return new SimpleDateFormat();
    }

    public void padLoop(final boolean b) {
        new JarException();
        new SimpleDateFormat();
        for (int i = 0; i < 37 * 2; ++i) {
        }
    }

    /**
     * Fills and prints two collections in turn. A Stack is filled through
     * TextHelper.pushAndAdvance and printed by popping, then a HashMap is filled through
     * MapHelper.putEntry as in printMapEntries.
     */
    public void printStackAndEntries(final String s) {
        new JarException();
        new Hashtable();
        new DecimalFormat();
        final Stack stack = new Stack();
        // i moves only through pushAndAdvance's return value, and the loop ends once that value
        // reaches 10.
        for (int i = 0; i < 10; ) {
            final StringBuilder builder = new StringBuilder();
            final char[] cs = new char[6];
            for (int k = 0; k < 6; ++k) {
                int c = "Wxvmrk".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[k] = (char) c;
            }
            i = TextHelper.pushAndAdvance(cs, builder, i, stack, i, 1);
        }
        // Popping prints items last-in first-out, the reverse of push order, and leaves the stack
        // empty.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        // Repeats printMapEntries' loop with the same three-char literal, so the printed order of
        // these entries is also unspecified.
        final HashMap map = new HashMap();
        for (int j = 0; j < 10; ) {
            final StringBuilder builder = new StringBuilder();
            final char[] cs = new char[3];
            for (int k = 0; k < 3; ++k) {
                int c = "Oi}".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[k] = (char) c;
            }
            j = MapHelper.putEntry(j, map, CharLoopHelper.buildKey(cs, builder, j), j, 1);
        }
        final Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }

    /**
     * Picks one of three decoded log lines by comparing a fresh clock reading with one taken just
     * before it. The equality test reads the clock a third time.
     */
    public void logClockComparison() {
        new HashMap();
        final long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decodeString("oXRuGGE"), StringDecoder.decodeString("FOzPxE\\j[oj"));
        }
        else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decodeString("R\\\\efJ"), StringDecoder.decodeString("zkukUnX"));
        }
        else {
            Log.d(StringDecoder.decodeString("^[KUzVIwx"), StringDecoder.decodeString("Jutwhl{wi"));
        }
    }

    /**
     * Logs one decoded line first, then prints the same odd running sums as printOddSums: 1, 4, 9,
     * 16, 25.
     */
    public void logAndSumOdds(final int n, final float n2, final double n3, final float n4, final String s) {
        Log.d(StringDecoder.decodeString("}}GWyUk}iQZ\\}r"), StringDecoder.decodeString("EqLs"));
        int n5 = 0;
        int n6 = 1;
        while (n6 <= 10) {
            if (n6 % 2 != 0) {
                n5 += n6;
                System.out.println(n5);
            }
            ++n6;
        }
    }

    public void idle(final float n, final String s, final long n2) {
    }

    /**
     * Returns a new default-pattern SimpleDateFormat on each call, like createDateFormat but
     * without writing to the log.
     */
    public SimpleDateFormat newDateFormat(final long n, final String s, final float n2, final long n3, final float n4, final String s2, final int n5, final int n6) {
        new DecimalFormat();
        new Manifest();
        return new SimpleDateFormat();
    }

    public void pause(final float n, final int n2, final long n3, final boolean b, final float n4) {
    }
}
