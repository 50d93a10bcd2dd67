package com.syradex.lite.vibe.app.diagnostics2;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.RadioButtonWrapper;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;
import java.util.Stack;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

class DiagnosticService extends android.app.Service {

    /**
     * Android creates services through a public no-argument constructor, so this constructor must
     * stay.
     */
    public DiagnosticService() {
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Returning null gives binding clients no binder, so the service can only be started, not
        // bound.
        return null;
    }

    private void logStatus(int unused, float unused2, boolean unused3, double unused4) {
        android.util.Log.d(unnamed.LogHelper.logDebugAndReturn("|\\zlRu", app.strings.ReviewConfig.decodeString("Flf"), "f}fj|ym{Z}fxy"), app.strings.ReviewConfig.decodeString("tTutSW}"));
    }

    public void printStackAndFail(int number) {
        com.syradex.lib.images.wrapper.EditTextWrapper editTextWrapper = new com.syradex.lib.images.wrapper.EditTextWrapper(this);
        int i = 0;
        // Prints the running odd sums 1, 4, 9, 16, 25.
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                i += n;
                System.out.println(i);
            }
        }

        java.util.Stack stack = new java.util.Stack();
        StringBuilder builder;
        char[] chars;
        // The update clause runs after the body, which is why chars and builder are declared
        // outside the loop. index advances only through the returned value, and the loop stops
        // once that value reaches 10.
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
        // Popping drains the stack in reverse order of pushing and leaves it empty.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        try {
            char[] message = new char[4];
            for (int pos = 0; pos < 4; pos++) {
                int c = "Pi]F".charAt(pos);
                // Shift printable ASCII characters within the 33..126 range
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                message[pos] = (char) c;
            }
            String messageText = new String(message);
            new Exception(messageText);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void sumUntilLimit(long limit, float ratio) {
        int i = 0;
        for (int n = 1; n <= 10; n++) {
            // The total goes 1, 3, 6 and stops at 6, the first value at or above 5. limit and
            // ratio are not read, so this always prints 6.
            i += n;
            if (i >= 5) break;
        }
        System.out.println(i);
    }

    public void logAndPrintList(boolean flag, java.lang.String msg, double value, java.lang.String descriptor, long timestamp) {
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
        long now = System.currentTimeMillis();
        // now and the test read the wall clock separately, so the first branch needs the clock to
        // step back between the reads, and the second needs both reads in the same millisecond.
        if (System.currentTimeMillis() < now) {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("XG"), app.strings.ReviewConfig.decodeString("F{lGzgmjTp"));
        } else if (System.currentTimeMillis() == now) {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("foYVZKZZ]peZZ~"), app.strings.ReviewConfig.decodeString("]|Gq~Ni|U"));
        } else {
            android.util.Log.d(app.strings.ReviewConfig.decodeString("]RW"), app.strings.ReviewConfig.decodeString("GGNPxN^"));
        }

        java.util.ArrayList arrayList = new java.util.ArrayList();
        StringBuilder builder;
        char[] chars;
        for (int index = 0; index < 10; index = ImageProxyHelper.appendAndAdd(chars, builder, index, arrayList, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int pos = 0; pos < 6; pos++) {
                // Characters in 33..127 become (c - 37) mod 94 + 33. That is c - 4 for 37..127,
                // with 33..36 wrapping to 123..126. Other characters pass unchanged.
                int c = "Wxvmrk".charAt(pos);
                // Shift printable ASCII characters within the 33..126 range
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    // Java's remainder keeps the dividend's sign. For c in 33..36, c - 37 is
                    // -4..-1, and adding 94 maps those codes to 123..126 once 33 is added.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[pos] = (char) c;
            }
        }
        // Entries print in the order they were added.
        java.util.Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
    }

    public void runLoops(double d, boolean overlay, boolean invert, double angle, float strength, long originTime) {
        // These views use the service as their Context and are not attached to any window here.
        android.widget.Button button = new android.widget.Button(this);
        java.util.Date date = new java.util.Date();
        com.syradex.lib.images.wrapper.EditTextWrapper editTextWrapper = new com.syradex.lib.images.wrapper.EditTextWrapper(this);

        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        for (int i2 = 0; i2 < 40; i2++) {
        }
    }

    public void initFrameAndLoops(String halign, int top, double durationMs, boolean elevated) {
        com.syradex.lib.images.wrapper.FrameLayoutWrapper layoutWrapper = new com.syradex.lib.images.wrapper.FrameLayoutWrapper(this);
        java.util.HashMap hashMap = new java.util.HashMap();

        for (int i = 0; i < 47; i++) {
        }

        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void initStackView(int height, String msg) {
        android.widget.StackView stackView = new android.widget.StackView(this);
        java.util.Date date = new java.util.Date();
    }

    public Properties createDefaultProperties() {
        java.util.Date date = new java.util.Date();
        com.syradex.lib.images.wrapper.RadioButtonWrapper radioButtonWrapper = new com.syradex.lib.images.wrapper.RadioButtonWrapper(this);
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
        android.widget.GridView gridView = new android.widget.GridView(this);
        int[] dimensions = {3, 4};
        // A zero-filled int[3][4]. Cell [row][col] becomes (row+1)*(col+1), e.g. row 1, col 2
        // gives 6.
        int[][] table = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            int next;
            for (int col = 0; col < 4; col = next) {
                int[] rowValues = table[row];
                next = col + 1;
                rowValues[col] = (row + 1) * next;
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table[row][col]);
                char[] separator = new char[1];
                // A space (32) is below 33, so it passes unchanged and the separator is always one
                // space.
                int c = " ".charAt(0);
                // Shift printable ASCII characters within the 33..126 range
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                separator[0] = (char) c;
                StringHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }
        android.util.Log.d(app.strings.ReviewConfig.decodeString("mWXrJ"), app.strings.ReviewConfig.decodeString("[GzfK["));
        // Each call returns a new, empty Properties with no defaults.
        java.util.Properties properties = new java.util.Properties();
        return properties;
    }

    public SimpleDateFormat createDateFormat(long offsetMs, boolean lenient) {
        android.widget.ScrollView scrollView = new android.widget.ScrollView(this);
        java.util.HashMap hashMap = new java.util.HashMap();
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        java.util.jar.Manifest manifest2 = new java.util.jar.Manifest();
        java.util.jar.Manifest manifest3 = new java.util.jar.Manifest();
        java.util.jar.Manifest manifest4 = new java.util.jar.Manifest();
        java.util.jar.Manifest manifest5 = new java.util.jar.Manifest();
        java.util.jar.Manifest manifest6 = new java.util.jar.Manifest();
        java.util.jar.Manifest manifest7 = new java.util.jar.Manifest();
        java.util.jar.Manifest manifest8 = new java.util.jar.Manifest();
        java.util.jar.Manifest manifest9 = new java.util.jar.Manifest();
        // Uses the default pattern and locale, and offsetMs and lenient are not applied.
        // SimpleDateFormat holds mutable parsing state, so each caller gets its own instance.
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
        return dateFormat;
    }

    public void initViews(double width, double height, java.lang.String label, boolean active, java.lang.String description, int elevation) {
        java.util.ArrayList arrayList = new java.util.ArrayList();
        java.util.jar.JarException exception = new java.util.jar.JarException();
        android.widget.ScrollView scrollView = new android.widget.ScrollView(this);
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
    }

    public void initScrollView(boolean z, long j, int width, int height) {
        android.widget.ScrollView scrollView = new android.widget.ScrollView(this);
        java.util.Hashtable hashtable = new java.util.Hashtable();
        java.util.Date date = new java.util.Date();
    }

    public void initRadioButton(long offsetMs, long timeoutMs, int elevation, double angle, float length, java.lang.String style, long radiusMs) {
        RadioButtonWrapper radioButtonWrapper = new RadioButtonWrapper(this);
        ArrayList arrayList = new ArrayList();
    }

    public void printStackAndMatrix(boolean visibility, int value, boolean flag, java.lang.String str, java.lang.String str2) {
        java.util.HashMap hashMap = new java.util.HashMap();
        java.util.Stack stack = new java.util.Stack();
        StringBuilder builder;
        char[] chars;
        for (int index = 0; index < 10; index = TextHelper.pushAndAdvance(chars, builder, index, stack, index, 1)) {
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
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        int[] dimensions = {3, 4};
        // Same 3 by 4 table as in createDefaultProperties: each cell is (row+1)*(col+1), printed
        // row by row.
        int[][] table = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            int next;
            for (int col = 0; col < 4; col = next) {
                int[] rowValues = table[row];
                next = col + 1;
                // next is set before the cell, so it doubles as the multiplier and the column
                // step.
                rowValues[col] = (row + 1) * next;
                PrintStream out = System.out;
                StringBuilder rowBuilder = new StringBuilder().append(table[row][col]);
                char[] separator = new char[1];
                for (int pos = 0; pos < 1; pos++) {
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
                StringHelper.printAppended(separator, rowBuilder, out);
            }
            System.out.println();
        }
    }

    public Thread createWorkerThread(int id, java.lang.String identifier, java.lang.String flag, java.lang.String category, java.lang.String label, int size, float weight) {
        // The thread has no Runnable, so starting it runs nothing and it ends at once. It is
        // returned unstarted.
        java.lang.Thread thread = new java.lang.Thread();
        return thread;
    }

    public void idleLoop(java.lang.String msg, double duration, float radius, double area, boolean flag, boolean loop, java.lang.String message, int number) {
        java.util.Hashtable hashtable = new java.util.Hashtable();

        for (int i = 0; i < 99; i++) {
        }
    }

    public void touchDateFormat(java.lang.String msg, long time, float frequency, boolean flag, int count, int totalCount) {
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
    }

    public void noOpService(float f, long l, long l2, float f2, int i, String str, float f3) {
    }


}
