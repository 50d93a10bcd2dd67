/*
 * Holds private and public routines, with no shared fields, that print generated strings and
 * 3-by-4 product grids or write timing-dependent debug logs. Strings are built one character at a
 * time. Printable ASCII codes 33 to 127 are shifted, either through DB.hW or inline as subtract
 * 37, wrap by 94, add 33, while other codes pass through unchanged. The list and stack builders
 * give each array to a helper whose return value becomes the next loop index, then print the
 * collection. runDecodedCheck calls placeholderStub and resetCachesWrapper calls resetCaches; the
 * other methods stand alone.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import app.strings.ReviewConfig;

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
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class DiagnosticsSequencer {

    /**
     * Builds six shifted characters per pass and adds the string to the list through the helper.
     * The loop index comes only from the helper's return value, and the list is printed in
     * insertion order once the index reaches 10.
     */
    private void printListItems(long j, float f) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        JarException jarException = new JarException();
        ArrayList<String> arrayList = new ArrayList<>();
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
            i = ImageProxyHelper.appendAndAdd(cs, builder, i, arrayList, i, 1);
        }
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }
    }

    /**
     * Builds the same string as printListItems but pushes it onto a Stack, so the pop loop prints
     * the entries in reverse push order and leaves the stack empty.
     */
    private void printStackItems(float f, int i, String str, boolean flag, int i2, boolean flag2, boolean flag3) {
        JarException jarException = new JarException();
        DecimalFormat decimalFormat = new DecimalFormat();
        Manifest manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        Stack<String> stack = new Stack<>();
        for (int i3 = 0; i3 < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            for (int i4 = 0; i4 < 6; i4++) {
                int c = "Wxvmrk".charAt(i4);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i4] = (char) c;
            }
            // The returned index replaces i3; the loop header has no increment of its own.
            i3 = TextHelper.pushAndAdvance(cs, builder, i3, stack, i3, 1);
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void noOpStub(boolean flag, float f, long j, int i, int i2, float f2, int i3, double d, String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }

    /**
     * Builds a 13-character message with the DB.hW shift and constructs an Exception from it
     * without throwing it. Anything thrown inside the try is wrapped in a RuntimeException, and
     * only then is placeholderStub called, whose body is empty.
     */
    public void runDecodedCheck(int i, boolean flag, long j, long j2, int i2, String str, int i3, int i4, long j3) {
        Date date = new Date();
        try {
            char[] cs = new char[13];
            for (int i5 = 0; i5 < 13; i5++) {
                int c = "JrNFSmWzYQOmi".charAt(i5);
                // Codes outside 33..127 keep their value; those inside wrap within the 94
                // printable codes.
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i5] = (char) c;
            }
            String sg = new String(cs);
            new Exception(sg);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        placeholderStub(3227, -0.62495509395658d, 7859L, 8510, 9652, 8580L, 5315, 1601L);
        for (int i5 = 0; i5 < 37; i5++) {
        }
    }

    public void logMessage(double d, int i, float f, float f2, boolean flag, String str) {
        Manifest manifest = new Manifest();
        Date date = new Date();
        Log.d(ReviewConfig.decodeString("PLo"), ReviewConfig.decodeString("nqHoplH"));
    }

    /**
     * Builds a four-character message the same way as runDecodedCheck. Only a failure while
     * building it or constructing the Exception leaves the method as a RuntimeException.
     */
    public void checkException(double d) {
        Date date = new Date();
        try {
            char[] cs = new char[4];
            for (int i = 0; i < 4; i++) {
                int c = "zfci".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String sg = new String(cs);
            new Exception(sg);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date for the moment of the call; the arguments, the local collections and the
     * empty loop do not affect it.
     */
    public Date currentDate(long j, long j2, boolean flag, long j3, String str, long j4, double d) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        ArrayList<String> arrayList = new ArrayList<>();
        HashMap<String, Integer> hashMap = new HashMap<>();
        for (int i = 0; i < 52; i++) {
        }
        return new Date();
    }

    public void noOpStub(boolean flag, String str, String str2, int i, float f, long j, double d, float f2, String str3) {
        ArrayList<String> arrayList = new ArrayList<>();
        JarException jarException = new JarException();
    }

    /**
     * Prints the generated list, logs one of three messages depending on two clock reads, and then
     * counts i2 up before returning.
     */
    public void printListAndLog(int i, String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        int i2 = 0;
        for (int i3 = 0; i3 < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            for (int i4 = 0; i4 < 6; i4++) {
                int c = "Wxvmrk".charAt(i4);
                if (c <= 127 && c >= 33) {
                    // Inline form of the shift: code 65 becomes 28, then 61, and code 33 becomes
                    // -4, wraps to 90 and ends as 123.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i4] = (char) c;
            }
            i3 = ImageProxyHelper.appendAndAdd(cs, builder, i3, arrayList, i3, 1);
        }
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The clock is read again for each test, so the first branch needs the clock to go
        // backwards and the second needs both reads in the same millisecond.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(ReviewConfig.decodeString("PQyEm"), ReviewConfig.decodeString("LV"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(ReviewConfig.decodeString("ecw"), ReviewConfig.decodeString("fz~m"));
        } else {
            Log.d(ReviewConfig.decodeString("Nx[GW|TFgsEcgTj"), ReviewConfig.decodeString("yxkNHnPQYHL"));
        }
        // i2 starts at 0 and grows by one per pass, so the loop makes 21 passes and returns when
        // it reaches 21.
        while (true) {
            int i4 = i2;
            if (i4 >= 21) {
                return;
            }
            i2 = i4 + 1;
        }
    }

    /**
     * Delegates straight to resetCaches; none of the arguments are passed on.
     */
    public void resetCachesWrapper(double d, double d2, boolean flag, float f, boolean flag2, long j, String str, double d3, float f2) {
        resetCaches();
    }

    /**
     * Creates a Hashtable, a date, a formatter and nine HashMaps, all local to this call, so
     * nothing survives it.
     */
    public void initCaches(int i, float f, double d, float f2, String str, float f3) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        HashMap<String, Integer> hashMap = new HashMap<>();
        HashMap<String, Integer> hashMap2 = new HashMap<>();
        HashMap<String, Integer> hashMap3 = new HashMap<>();
        HashMap<String, Integer> hashMap4 = new HashMap<>();
        HashMap<String, Integer> hashMap5 = new HashMap<>();
        HashMap<String, Integer> hashMap6 = new HashMap<>();
        HashMap<String, Integer> hashMap7 = new HashMap<>();
        HashMap<String, Integer> hashMap8 = new HashMap<>();
        HashMap<String, Integer> hashMap9 = new HashMap<>();
    }

    public void noOpStub() {
    }

    public void placeholderStub(int i, double d, long j, int i2, int i3, long j2, int i4, long j3) {
    }

    /**
     * The eight Hashtables are locals created empty on each call, so no structure outside the
     * method is touched.
     */
    public void resetCaches() {
        Hashtable<String, String> hashtable = new Hashtable<>();
        Hashtable<String, String> hashtable2 = new Hashtable<>();
        Hashtable<String, String> hashtable3 = new Hashtable<>();
        Hashtable<String, String> hashtable4 = new Hashtable<>();
        Hashtable<String, String> hashtable5 = new Hashtable<>();
        Hashtable<String, String> hashtable6 = new Hashtable<>();
        Hashtable<String, String> hashtable7 = new Hashtable<>();
        Hashtable<String, String> hashtable8 = new Hashtable<>();
    }

    public void noOpStub2() {
    }

    /**
     * Writes a single debug line whose tag and message both come from ReviewConfig.decodeString.
     */
    public void logDiagnostics() {
        Manifest manifest = new Manifest();
        JarException jarException = new JarException();
        DecimalFormat decimalFormat = new DecimalFormat();
        Log.d(ReviewConfig.decodeString("SOjEENnZq"), ReviewConfig.decodeString("o\\OVWPQhIq{"));
    }

    /**
     * Prints the 3-by-4 product grid twice, each time from its own array created through
     * Array.newInstance. The output is two identical blocks of three rows, after which a new
     * default SimpleDateFormat is returned.
     */
    public SimpleDateFormat printMatrices(boolean flag, long j, double d, int i, String str, int i2) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        Hashtable<String, String> hashtable = new Hashtable<>();
        JarException jarException = new JarException();
        Manifest manifest = new Manifest();
        Date date = new Date();
        int[] iArr = {3, 4};
        int[][] iArr2 = (int[][]) Array.newInstance(Integer.TYPE, iArr);
        for (int i3 = 0; i3 < 3; i3++) {
            for (int i4 = 0; i4 < 4; i4++) {
                int[] iArr3 = iArr2[i3];
                // Values run from 1 at [0][0] to 12 at [2][3], for example 2, 4, 6, 8 in the
                // second row.
                iArr3[i4] = (i3 + 1) * (i4 + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(iArr2[i3][i4]);
                char[] cs = new char[1];
                for (int i7 = 0; i7 < 1; i7++) {
                    // The separator is a space, code 32, so the shift branch is skipped and the
                    // space is printed unchanged.
                    int c = " ".charAt(i7);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[i7] = (char) c;
                }
                StringHelper.printAppended(cs, builder, out);
            }
            System.out.println();
        }
        // The second grid is built independently of the first, so changing one block's size or
        // values leaves the other block unaffected.
        int[] iArr4 = {3, 4};
        int[][] iArr5 = (int[][]) Array.newInstance(Integer.TYPE, iArr4);
        for (int i5 = 0; i5 < 3; i5++) {
            for (int i6 = 0; i6 < 4; i6++) {
                int[] iArr6 = iArr5[i5];
                iArr6[i6] = (i5 + 1) * (i6 + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(iArr5[i5][i6]);
                char[] cs = new char[1];
                for (int i7 = 0; i7 < 1; i7++) {
                    int c = " ".charAt(i7);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[i7] = (char) c;
                }
                StringHelper.printAppended(cs, builder, out);
            }
            System.out.println();
        }
        return new SimpleDateFormat();
    }
}
