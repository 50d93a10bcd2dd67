/*
 * Builds Android widgets and wrapper views with the service as their Context, writes debug log
 * lines whose tag and text come from StringDecoder, and prints number sequences, 3x4 product
 * tables and helper-filled map entries to standard output. There are no fields, so no state is
 * shared between calls; each method works on locals only. Some calls chain: scheduleStartup feeds
 * a LogHelper result into logTimeCheck, prepareTrackLater delegates to refreshViews, and
 * runErrorProbe calls logCollections between two of its log lines. onBind returns null, so clients
 * cannot bind to the service.
 */
package com.syradex.lite.vibe.app.diagnostics2.core.runtime.tasks.service;

import strings.StringDecoder;

import FormatUtil.CharLoopHelper;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.StackView;
import android.widget.TableLayout;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.ProgressBarWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.CellPrinter;
import unnamed.LogHelper;
import unnamed.MapFiller;

class WidgetProbeService extends Service {

    public WidgetProbeService() {}

    public void printSequences(boolean isEnabled, String resVa, long val, float val1, double val2,
                               double val3, long val4, int val5) {
        GridView gridView = new GridView(this);
        Hashtable<String, Integer> hashTable = new Hashtable<>();
        HashMap hashMap = new HashMap<>();
        int sum = 0;
        StringBuilder builder;
        char[] charArray;
        // each round shifts the characters and hands them to the map helper, which returns the next index
        for (int i = 0; i < 10; i = MapFiller.putAndAdvance(i, hashMap, CharLoopHelper.toText(charArray, builder, i), i, 1)) {
            builder = new StringBuilder();
            charArray = new char[3];
            // Each of the three literal characters with a code in 33..127 goes through DB.hW, gets
            // 94 added if the result is negative, and then gets 33 added; others are kept as they
            // are.
            for (int number1 = 0; number1 < 3; number1++) {
                int number = "Oi}".charAt(number1);
                if (number <= 127 && number >= 33) {
                    int shifted = DB.hW(number, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    number = shifted + 33;
                }
                charArray[number1] = (char) number;
            }
        }
        // HashMap does not define an iteration order, so entries can print in any order; each line
        // is the entry's key=value form.
        Iterator iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        // Adds each odd number from 1 to 9 to a running total and prints the total after every
        // addition: 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void scheduleStartup(int num, long val, boolean isEnabled, double val2,
                                boolean isEnabled1, String resVa, double val3, String resVab, String resVac) {
        StackView stackView = new StackView(this);
        {
            // The LogHelper.logDebugAndReturn result becomes logTimeCheck's first argument, and a
            // StringDecoder result becomes its third; the remaining arguments are constants.
            logTimeCheck(LogHelper.logDebugAndReturn(
                    "q{VkYIt\\YW",
                    StringDecoder.decodeString("eq[~NyyscYcvH"),
                    "Qgg"),
                    8772L, StringDecoder.decodeString("GR{LiSs"), 432L,
                    false, 48L, 0.0F);
        }
        for (int i = 0; i < 22; i++) {}
    }

    public void prepareTrackLater(long val, long val1, float val2, int num1) {
        // Only calls refreshViews with a fixed 8525L; none of this method's own arguments are
        // passed on.
        refreshViews(8525L);
    }

    public void logTimeCheck(String resVa, long val, String resVab, long val1, boolean isEnabled, long val2, float val3) {
        TableLayout tableLayout = new TableLayout(this);
        TableLayout tableLayout2 = new TableLayout(this);
        TableLayout tableLayout3 = new TableLayout(this);
        RadioButtonWrapper radioButtonWrapper = new RadioButtonWrapper(this);
        DecimalFormat decimalFormat = new DecimalFormat();
        {
            try {
                new Exception(
                        StringDecoder.decodeString("rQEnucnrYMMyN"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        {
            long time = System.currentTimeMillis();
            {
                // time is read once and the clock is read again for each test: the first branch
                // runs only if the clock goes backwards, the second if both reads share a
                // millisecond, and the last otherwise.
                if (System.currentTimeMillis() < time) {
                    {
                        Log.d(StringDecoder
                                        .decodeString("nHin}qUmstL{u"),
                                StringDecoder
                                        .decodeString("FFm}}"));
                    }
                } else if (System.currentTimeMillis() == time) {
                    {
                        Log.d(StringDecoder
                                        .decodeString("jEGsmlOQkx"),
                                StringDecoder.decodeString("E["));
                    }
                } else {
                    {
                        Log.d(StringDecoder.decodeString("r~~EtsMe"), StringDecoder
                                .decodeString("FnhoRcTN"));
                    }
                }
            }

            {
                int number = 0;
                int i = 1;
                // i starts at 1, so the running totals printed are 1, 4, 9, 16 and 25.
                for (; i <= 10; i++) {
                    if (i % 2 != 0) {
                        number += i;
                        System.out.println(number);
                    }
                }
            }
        }
    }

    public void setupControls(String resVa, String resVab, double val, int i,
                              String resVac, int num) {
        HashMap hashMap = new HashMap<Object, Object>();
        SeekBar seekBar = new SeekBar(this);
        Button button = new Button(this);
    }

    public void initTextPanel(double val, double val1, float val2, boolean isEnabled, boolean isEnabled1, float val3, float val4, String resVa) {
        JarException jarException = new JarException();
        TextViewWrapper textViewWrapper = new TextViewWrapper(this);
        HashMap hashMap = new HashMap<Object, Object>();
        for (int i = 0; i < 46; i++) {}
    }

    /**
     * Prints the odd elements 1, 3 and 5, then the running totals of odd numbers up to 10, and
     * returns a new Object, so no two calls return the same instance.
     */
    public Object createPlaceholder() {
        ProgressBarWrapper progressBarWrapper = new ProgressBarWrapper(this);
        int number = 1;
        int[] iArray = {1, 2, 3, 4, 5};
        int sum = 0;
        for (int i2 = 0; i2 < 5; i2++) {
            int element = iArray[i2];
            if (element % 2 != 0) {
                System.out.println(element);
            }
        }
        // number starts at 1 from its declaration and is the loop counter here; sum starts at 0,
        // giving totals 1, 4, 9, 16, 25.
        for (; number <= 10; number++) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }

        return new Object();
    }

    public void logCollections(long val, double val1, double val2, boolean isEnabled) {
        ArrayList arrayList = new ArrayList<>();
        Hashtable<String, Integer> hashTable = new Hashtable<>();
        JarException jarException = new JarException();
        Log.d(StringDecoder.decodeString("oPzEnjO"),
                StringDecoder.decodeString("Ocn]"));
    }

    public void restartPlayback(long val, String resVa, boolean isEnabled) {
        DecimalFormat decimalFormat = new DecimalFormat();
        JarException jarException = new JarException();
        char[] charArray = new char[10];
        // Builds ten characters: a code in 33..127 goes through DB.hW, gets 94 added if negative,
        // and then gets 33 added; any other code is copied as it is.
        for (int i = 0; i < 10; i++) {
            int number = "RXthooivLz".charAt(i);
            if (number <= 127 && number >= 33) {
                int shifted = DB.hW(number, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                number = shifted + 33;
            }
            charArray[i] = (char) number;
        }
        restartPlayback(1560L, new String(charArray), false);
    }

    public void refreshViews(long val) {
        GridView gridView = new GridView(this);
        TextViewWrapper textViewWrapper = new TextViewWrapper(this);
    }

    public void initImageViews(double val, double val1, String resVa, float val2, long val3, int num, long val4, int num2) {
        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);
        FrameLayoutWrapper frameLayoutWrapper = new FrameLayoutWrapper(this);
        EditTextWrapper editTextWrapper = new EditTextWrapper(this);
        Manifest manifest = new Manifest();
        {
            int number = 0;
            int i = 1;
            // Prints the same running totals of odd numbers from 1 to 9 before the single log
            // line.
            for (; i <= 10; i++) {
                if (i % 2 != 0) {
                    number += i;
                    System.out.println(number);
                }
            }
        }
        Log.d(StringDecoder.decodeString("lSulfpQK"),
                StringDecoder.decodeString("oZyj|rFRiP]xxE|"));
    }

    public void logWrappers(double val, String resVa, float val1, int i, long val2) {
        HashMap hashMap = new HashMap<Object, Object>();
        HashMap hashMap2 = new HashMap<Object, Object>();
        HashMap hashMap3 = new HashMap<Object, Object>();
        HashMap hashMap4 = new HashMap<Object, Object>();
        HashMap hashMap5 = new HashMap<Object, Object>();
        FrameLayoutWrapper frameLayoutWrapper = new FrameLayoutWrapper(this);
        Log.d(StringDecoder.decodeString("Rk}EE^HcsHgZ"),
                StringDecoder.decodeString("MHWPjhf^}Rcx]zw"));
    }

    public void printMatrix(float val, long val1, float val2, int num, double val3,
                            long val4, int num1, int num2, boolean isEnabled) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        HashMap<String, Integer> hashMap = new HashMap<>();
        Button button = new Button(this);
        Button button2 = new Button(this);
        Button button3 = new Button(this);
        Button button4 = new Button(this);
        Button button5 = new Button(this);
        Button button6 = new Button(this);
        int[][] iArray = new int[3][4];
        // fill a 3x4 multiplication table and print it row by row
        for (int i2 = 0; i2 < 3; i2++) {
            for (int i3 = 0; i3 < 4; i3++) {
                // Each cell is (row+1)*(column+1), so the three printed rows are 1 2 3 4, 2 4 6 8
                // and 3 6 9 12.
                iArray[i2][i3] = (i2 + 1) * (i3 + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(iArray[i2][i3]);
                char[] charArray = new char[1];
                int number = " ".charAt(0);
                if (number <= 127 && number >= 33) {
                    // Subtract 37, take the remainder by 94, add 94 if it is negative, then add
                    // 33; the space literal is code 32, below the 33..127 range, so it stays a
                    // space separator.
                    number -= 37;
                    int shifted = number % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    number = shifted + 33;
                }
                charArray[0] = (char) number;
                CellPrinter.printCell(charArray, builder, out);
            }
            System.out.println();
        }
        Log.d(StringDecoder.decodeString("MSjQsw^p"),
                StringDecoder.decodeString("LhstQqvmHEzz"));
    }

    public void setupGridViews(String resVa, String resVab, int num, int num1, String resVac, long val, String resVad, float f) {
        ProgressBarWrapper progressBarWrapper = new ProgressBarWrapper(this);
        GridView gridView = new GridView(this);
    }

    public void runErrorProbe(String resVa, int i) {
        Log.d(StringDecoder.decodeString("XZImrKmMM}clxU{"),
                StringDecoder.decodeString("pnpOTtYYQVlzI"));
        // Runs between the two log calls, so its log line appears after the first line and before
        // the second.
        logCollections(9899L, -3.243859947662087,
                4.020930541887887, false);
        Log.d(StringDecoder.decodeString("tSeOST\\ySyV"),
                StringDecoder.decodeString("}wfmzjos~ix"));
        {
            try {
                new Exception(
                        StringDecoder.decodeString("z~vLT"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void printMatrixAndLog(String resVa, double val, boolean isEnabled,
        boolean isEnabled1, int i, boolean isEnabled2) {
        // round starts at 1 and drops to 0 after the first pass, so the table is built and printed
        // exactly once.
        for (int round = 1; round > 0; round--) {
            int[][] iArray = new int[3][4];
            // fill a 3x4 multiplication table and print it row by row
            for (int i2 = 0; i2 < 3; i2++) {
                for (int i3 = 0; i3 < 4; i3++) {
                    iArray[i2][i3] = (i2 + 1) * (i3 + 1);
                    PrintStream out = System.out;
                    StringBuilder builder = new StringBuilder().append(iArray[i2][i3]);
                    char[] charArray = new char[1];
                    // The separator is a space, code 32, which is outside 33..127, so it skips the
                    // shift and is copied unchanged.
                    int number = " ".charAt(0);
                    if (number <= 127 && number >= 33) {
                        number -= 37;
                        int shifted = number % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        number = shifted + 33;
                    }
                    charArray[0] = (char) number;
                    CellPrinter.printCell(charArray, builder, out);
                }
                System.out.println();
            }
        }
        // Clock comparison as in logTimeCheck: the backwards-clock branch, then the
        // same-millisecond branch, otherwise the final branch.
        long time = System.currentTimeMillis();
        {
            if (System.currentTimeMillis() < time) {
                {
                    Log.d(StringDecoder
                                    .decodeString("JHzkjewYPUp"),
                            StringDecoder
                                    .decodeString("hjcgnknoSs{"));
                }
            } else if (System.currentTimeMillis() == time) {
                {
                    Log.d(StringDecoder.decodeString("we^I{y"),
                            StringDecoder.decodeString("PVjqnJP^NoU}l]m"));
                }
            } else {
                {
                    Log.d(StringDecoder.decodeString("}rFjfWWjS"), StringDecoder
                            .decodeString("ZWGij"));
                }
            }
        }
        // This line is logged after whichever branch ran, so every call ends with it.
        Log.d(StringDecoder.decodeString("NnQFi~"),
                StringDecoder.decodeString("fykI]h"));
    }

    private void placeholderHook(boolean isEnabled, String resVa, int i, long val, float val1) {
    }

    @Override
    public IBinder onBind(Intent unused) {
        return null;
    }

}
