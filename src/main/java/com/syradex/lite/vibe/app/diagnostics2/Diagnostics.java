package com.syradex.lite.vibe.app.diagnostics2;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Stack;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class Diagnostics {

    public void noOpWithText(String s, long l, long l2) {
    }

    public void logTimeComparison(float f, int i, boolean z, double d, int i2) {
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        long timestamp = unnamed.MediaExtractorFactory.logTimestamp("HZvLtSzHQJe", app.strings.ReviewConfig.decodeString("IKr"));
        // Exactly one of the three branches runs, chosen by the current wall-clock time against
        // timestamp.
        if (System.currentTimeMillis() < timestamp) {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("}e"), app.strings.ReviewConfig.decodeString("K[YVN"));
        } else if (System.currentTimeMillis() == timestamp) {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("u}"), app.strings.ReviewConfig.decodeString("lvhrmVIOHYJi[o"));
        } else {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("jJFv"), app.strings.ReviewConfig.decodeString("~{s^Np"));
        }
        long now = System.currentTimeMillis();
        // now and the test read the wall clock separately, so the first branch runs only if the
        // clock steps back between the two reads, and the second only if both reads fall in the
        // same millisecond.
        if (System.currentTimeMillis() < now) {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("zMoP|"), app.strings.ReviewConfig.decodeString("yIl{VYLxy|vOLx{"));
        } else if (System.currentTimeMillis() == now) {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("hXEoE^EcNV|ogq"), app.strings.ReviewConfig.decodeString("Oufeg"));
        } else {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("r{|S"), app.strings.ReviewConfig.decodeString("XkkvUJK|KgyJo"));
        }
    }

    private void warmUpFormatters(boolean flag, String text, boolean enabled, long nowMs, String msg, boolean post, boolean clear, String suffix) {
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat();
        java.util.ArrayList arrayList = new java.util.ArrayList();
    }

    public void printOddElements(float f, double sum, boolean post, long timestamp, double d2) {
        // Prints 1, 3 and 5. None of the arguments are read.
        for (int num : new int[]{1, 2, 3, 4, 5}) {
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }
    }

    public void noOpWithValues(String s, float f, float f2, long l, double d, double d2, boolean b, double d3, long l2) {
    }

    public void sumOddNumbers(float sum, int i, String s, long l, int i2, double d, boolean post, double nowMs) {
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat();
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
        java.util.Date date = new java.util.Date();
        int sum2 = 0;

        // Prints the running total after each odd k: 1, 4, 9, 16, 25.
        for (int k = 1; k <= 10; k++) {
            if (k % 2 != 0) {
                sum2 += k;
                System.out.println(sum2);
            }
        }

        for (int z = 0; z < 53; z++) {
        }
    }

    public void checkTimeAndThrow(String text, int i, double d, double d2, long l, boolean z) {
        java.util.jar.JarException jarException = new java.util.jar.JarException();
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("K^XVoWOQVU~y\\M"), app.strings.ReviewConfig.decodeString("uW~qut"));
        } else if (System.currentTimeMillis() == now) {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("xtZyS~mn"), app.strings.ReviewConfig.decodeString("gW}kTl~u"));
        } else {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("TFtLTqJPt"), app.strings.ReviewConfig.decodeString("LZpFmN"));
        }

        try {
            char[] message = new char[8];
            for (int index = 0; index < 8; index++) {
                // Each character in 33..127 becomes (c - 37) mod 94 + 33. That is c - 4 for
                // 37..127, while 33..36 wrap round to 123..126. Any other character is kept as is.
                int c = "\\|Ik|fJN".charAt(index);
                // Shift printable ASCII characters within the 33..126 range
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    // Java's % keeps the sign of the dividend. For c in 33..36, c - 37 is -4..-1,
                    // and adding 94 brings it back into 0..93.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                message[index] = (char) c;
            }
            String messageText = new String(message);
            new Exception(messageText);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runTimedProbe(float f, double d, float sampleRate, double d2, double sum, boolean z, float f5, double d3, double duration) {
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat();
        // logTimeStamp does not read its arguments, so the literal values passed here have no
        // effect.
        logTimeStamp(true, 3.9313667f, 4508, -1.8721126f, 9809, 7042L, app.strings.ReviewConfig.decodeString("s|vxkj"), 5332L);
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("{zx"), app.strings.ReviewConfig.decodeString("lHLVUMlNHhK|}"));
        } else if (System.currentTimeMillis() == now) {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("\\jU"), app.strings.ReviewConfig.decodeString("G}XPN"));
        } else {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("|e}rP}cQ"), app.strings.ReviewConfig.decodeString("~X~^s~^omL"));
        }
    }

    private void allocateScratch() {
        java.util.jar.JarException exception = new java.util.jar.JarException();
        java.util.HashMap hashMap = new java.util.HashMap();
        java.util.HashMap hashMap2 = new java.util.HashMap();
    }

    public void failAfterSetup(int i, float f, double d, int i2, int i3, float f2, double d2, boolean b, int i4) {
        java.util.HashMap hashMap = new java.util.HashMap();
        java.util.ArrayList arrayList = new java.util.ArrayList();
        java.util.ArrayList arrayList2 = new java.util.ArrayList();
        warmUpFormatters(true, app.strings.ReviewConfig.decodeString("yVV~"), false, 5960L, app.strings.ReviewConfig.decodeString("]nhE}nJ"), false, true, app.strings.ReviewConfig.decodeString("i]"));
        android.util.Log.d(app.strings.ReviewConfig.decodeString("LH|rwS"), app.strings.ReviewConfig.decodeString("KgmeY\\JLLEk}oxe"));

        try {
            new Exception(app.strings.ReviewConfig.decodeString("\\[Y}xluw"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logTimeStamp(boolean valid, float sampleRate, int frameCount, float volume, int latencyMs, long duration, String prefix, long nowMs) {
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat();
        java.util.ArrayList arrayList = new java.util.ArrayList();
        java.util.HashMap hashMap = new java.util.HashMap();
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("hv|Y{G"), app.strings.ReviewConfig.decodeString("FYJuWR~vn"));
        } else if (System.currentTimeMillis() == now) {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("}qGRixr^"), app.strings.ReviewConfig.decodeString("QMvHRYIfmXvo"));
        } else {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("HRJLemexkjROS}"), app.strings.ReviewConfig.decodeString("o|xwMxFQt"));
        }
    }

    public void printOddSumsAndStack(int i, float f, boolean b, long l, long l2, float f2, boolean b2, boolean b3) {
        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
        Stack stack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        // chars and builder are declared outside the loop because the update clause runs after the
        // body and needs the values the body just assigned. index moves only through the returned
        // value, and the loop ends once that value reaches 10.
        for (int index = 0; index < 10; index = TextHelper.pushAndAdvance(chars, builder, index, stack, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int pos = 0; pos < 6; pos++) {
                int c = "Wxvmrk".charAt(pos);
                // Shift printable ASCII characters within the 33..126 range
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    // A negative result is lifted by 94 so that the final code, after adding 33,
                    // is at least 33.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[pos] = (char) c;
            }
        }
        // A Stack pops in reverse order of pushing, so the last string pushed prints first, and
        // the stack ends empty.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void printMultiplicationTable(long value, long g, long rows) {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        java.util.jar.Manifest manifest2 = new java.util.jar.Manifest();
        java.util.jar.Manifest manifest3 = new java.util.jar.Manifest();
        java.util.jar.Manifest manifest4 = new java.util.jar.Manifest();
        java.util.jar.Manifest manifest5 = new java.util.jar.Manifest();
        java.util.jar.Manifest manifest6 = new java.util.jar.Manifest();
        int[] dimensions = {3, 4};
        // Creates a zero-filled int[3][4]. Every cell is overwritten below before it is printed.
        int[][] table = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            int next;
            for (int col = 0; col < 4; col = next) {
                int[] rowValues = table[row];
                // next is set before the cell so it serves both as the multiplier and as the next
                // column. Cell [row][col] holds (row+1)*(col+1), e.g. [2][3] = 12.
                next = col + 1;
                rowValues[col] = (row + 1) * next;
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table[row][col]);
                char[] separator = new char[1];
                for (int pos = 0; pos < 1; pos++) {
                    // A space is 32, below 33, so the shift is skipped and the separator is always
                    // a single space.
                    int c = " ".charAt(pos);
                    // Shift printable ASCII characters within the 33..126 range
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    separator[pos] = (char) c;
                }
                StringHelper.printAppended(separator, builder, out);
            }
            // Ends each row, giving three lines of four values.
            System.out.println();
        }
    }

    public void allocateTables() {
        java.util.jar.JarException exception = new java.util.jar.JarException();
        java.util.jar.JarException exception2 = new java.util.jar.JarException();
        java.util.jar.JarException exception3 = new java.util.jar.JarException();
        java.util.Hashtable hashtable = new java.util.Hashtable();
    }

    public Object printCollectedStrings(int i, String str, String str2, String str3, int i2, long l, long l2, int i3, float f) {
        java.util.ArrayList arrayList = new java.util.ArrayList();
        int sum = 0;
        StringBuilder builder;
        char[] chars;
        // Only the returned value moves index forward. chars and builder sit outside the loop so
        // this clause can see what the body assigned.
        for (int index = 0; index < 10; index = ImageProxyHelper.appendAndAdd(chars, builder, index, arrayList, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int pos = 0; pos < 6; pos++) {
                int c = "Wxvmrk".charAt(pos);
                // Shift printable ASCII characters within the 33..126 range
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[pos] = (char) c;
            }
        }
        // ArrayList iteration keeps insertion order, unlike the stack-based printers, which print
        // in reverse.
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
        // Prints the running odd sums 1, 4, 9, 16, 25. sum is still 0 here because the loop above
        // never touches it.
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
        // A new Object is returned on every call, so no two results are the same instance.
        return new Object();
    }

    public Object createPlaceholder(int i, double d, float f, float f2, long l, String str, boolean z, double d2) {
        java.util.Date date = new java.util.Date();
        return new Object();
    }

    public void touchFormatter(float f, long l, double d, float f2, String str, int i, String str2) {
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat();
    }

}
