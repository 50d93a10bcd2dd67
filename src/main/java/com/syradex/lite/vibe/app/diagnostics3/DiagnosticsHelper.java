package com.syradex.lite.vibe.app.diagnostics3;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.MapLoopHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * Methods here print fixed sample output to standard output and write debug log lines; every tag
 * and message goes through ReviewConfig.decodeString first.
 */
public class DiagnosticsHelper {

    /**
     * Fills a list through ImageProxyHelper.addAndStep, then prints every entry in insertion
     * order. The arguments are not read.
     */
    public void printDecodedList(long j, String str, boolean flag, boolean flag2, int i, boolean flag3, String str2, int i2) {
        ArrayList<String> arrayList = new ArrayList<>();
        // The loop has no update clause. The counter moves only through the index addAndStep
        // returns, so the loop ends only once that value reaches 10.
        for (int i3 = 0; i3 < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            for (int i4 = 0; i4 < 6; i4++) {
                int c = "Wxvmrk".charAt(i4);
                // Only codes 33 to 127 are remapped. Anything else, including a space (32), is
                // copied as is.
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    // A negative result from DB.hW is brought into 0..93 by adding 94, then
                    // shifted up by 33.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i4] = (char) c;
            }
            i3 = ImageProxyHelper.addAndStep(cs, builder, i3, arrayList, i3, 1);
        }
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }
    }

    /**
     * Builds characters the same way as printDecodedList but collects them on a stack, so output
     * comes out in reverse push order.
     */
    public void printStackContents() {
        DecimalFormat decimalFormat = new DecimalFormat();
        Manifest manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            for (int i1 = 0; i1 < 6; i1++) {
                int c = "Wxvmrk".charAt(i1);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i1] = (char) c;
            }
            i = TextHelper.pushAndStep(cs, builder, i, stack, i, 1);
        }
        // Popping empties the stack, so a second pass would print nothing.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Always prints 6. The running sum goes 1, 3, 6 and stops at the first value of at least 5.
     */
    public void sumUntilThreshold(float f, float f2, int i, int i2) {
        Date date = new Date();
        int i3 = 0;
        for (int i4 = 1; i4 <= 10; i4++) {
            i3 += i4;
            if (i3 >= 5) {
                break;
            }
        }
        System.out.println(i3);
    }

    /**
     * Same loop as sumUntilThreshold, so the printed result is always 6.
     */
    public void sumWithBreak(long j, float f, int i, float f2, int i2, boolean flag, float f3, long j2) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        int i3 = 0;
        for (int i4 = 1; i4 <= 10; i4++) {
            i3 += i4;
            if (i3 >= 5) {
                break;
            }
        }
        System.out.println(i3);
    }

    public void createList(float f, boolean flag, String str, int i, float f2) {
        ArrayList<String> arrayList = new ArrayList<>();
    }

    private void initBuffers(long j, long j2, String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        Hashtable<String, String> hashtable = new Hashtable<>();
    }

    public void initMaps(String str, float f, float f2, String str2, float f3, long j, float f4, boolean flag, int i) {
        HashMap<String, Integer> hashMap = new HashMap<>();
    }

    public void initManifest(boolean flag, double d) {
        Manifest manifest = new Manifest();
        for (int i = 0; i < 96; i++) {
        }
    }

    public void formatDates(String str, float f, boolean flag, boolean flag2, float f2, float f3, int i) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Date date = new Date();
    }

    public void logHashMap(double d, float f, long j) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        Date date = new Date();
    }

    /**
     * Puts entries into a HashMap keyed by the joined characters, prints each entry, then logs one
     * debug line.
     */
    public void printMapEntries(String str, long j, double d, int i, String str2, float f, float f2) {
        Manifest manifest = new Manifest();
        Hashtable<String, String> hashtable = new Hashtable<>();
        HashMap<String, Integer> hashMap = new HashMap<>();
        for (int i2 = 0; i2 < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[3];
            for (int i3 = 0; i3 < 3; i3++) {
                int c = "Oi}".charAt(i3);
                // Rotation that keeps codes within 33..126: subtract 37, take the remainder mod
                // 94, wrap negatives, add 33. For example, 40 becomes 3 and then 36, and 33
                // becomes -4, wraps to 90 and ends as 123.
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i3] = (char) c;
            }
            // The key comes from CharLoopHelper.joinChars. The index returned by putAndSum decides
            // when the loop exits.
            i2 = MapLoopHelper.putAndSum(i2, hashMap, CharLoopHelper.joinChars(cs, builder, i2), i2, 1);
        }
        // HashMap iteration order is unspecified, so entries may print in a different order from
        // insertion.
        for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
            System.out.println(entry);
        }
        Log.d(ReviewConfig.decodeString("JXhIfwS"), ReviewConfig.decodeString("Umm{LO"));
    }

    public void noOpStub(int i, String str, int i2, boolean flag) {
    }

    public void runSumUntilThreshold(long j, long j2, String str, double d, int i, float f, long j3) {
        // The printed value does not depend on these fixed arguments, since sumUntilThreshold
        // always prints 6.
        sumUntilThreshold(-0.027451038f, 1.4692476f, 1948, 5563);
    }

    public void logStartup(float f) {
        ArrayList<String> arrayList = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Hashtable<String, String> hashtable = new Hashtable<>();
        HashMap<String, Integer> hashMap = new HashMap<>();
        Log.d(ReviewConfig.decodeString("F]oZhm[zsXeqfZZ"), ReviewConfig.decodeString("IUukcP[RRo"));
    }

    /**
     * Prints the odd values 1, 3 and 5, then returns a new empty builder.
     */
    public StringBuilder buildOddReport(long j) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        Hashtable<String, String> hashtable = new Hashtable<>();
        Date date = new Date();
        for (int i : new int[]{1, 2, 3, 4, 5}) {
            if (i % 2 != 0) {
                System.out.println(i);
            }
        }
        return new StringBuilder();
    }

    public void printMatrixAndLog(int i, String str, long j, long j2, float f, double d, int i2, long j3, boolean flag) {
        Manifest manifest = new Manifest();
        Hashtable<String, String> hashtable = new Hashtable<>();
        ArrayList<String> arrayList = new ArrayList<>();
        // Array.newInstance with dimensions {3, 4} yields an int[3][4].
        int[] iArr = {3, 4};
        int[][] iArr2 = (int[][]) Array.newInstance(Integer.TYPE, iArr);
        for (int i3 = 0; i3 < 3; i3++) {
            for (int i4 = 0; i4 < 4; i4++) {
                int[] iArr3 = iArr2[i3];
                // Each cell holds (row+1)*(col+1), so row 2, column 3 gives 12.
                iArr3[i4] = (i3 + 1) * (i4 + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(iArr2[i3][i4]);
                char[] cs = new char[1];
                // A space is below 33, so the rotation is skipped and the separator stays a space.
                int c = " ".charAt(0);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[0] = (char) c;
                // Prints the value followed by the separator. The println after the inner loop
                // ends each row.
                StringHelper.printAppended(cs, builder, out);
            }
            System.out.println();
        }
        // The clock is read again for each comparison. The first branch runs only if the clock
        // stepped back, the second when both reads fall in the same millisecond, and the third
        // otherwise.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(ReviewConfig.decodeString("UJxLes\\n"), ReviewConfig.decodeString("]rF"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(ReviewConfig.decodeString("VMWxE"), ReviewConfig.decodeString("nimlYwj[ko|"));
        } else {
            Log.d(ReviewConfig.decodeString("}rnWG~WVZS"), ReviewConfig.decodeString("X]\\}HPStwhMLt"));
        }
    }

    /**
     * Prints 1, 3 and 5, then returns a new default-pattern SimpleDateFormat rather than the local
     * one.
     */
    public SimpleDateFormat createFormatter(long j, float f, double d, double d2, long j2, boolean flag, int i) {
        Date date = new Date();
        Date date2 = new Date();
        Hashtable<String, String> hashtable = new Hashtable<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        for (int i2 = 0; i2 < 56; i2++) {
        }
        for (int i3 : new int[]{1, 2, 3, 4, 5}) {
            if (i3 % 2 != 0) {
                System.out.println(i3);
            }
        }
        return new SimpleDateFormat();
    }
}
